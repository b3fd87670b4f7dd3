/*
 * Exposes the keys of a map as a set. Membership asks the map for a non-null value, so a key
 * mapped to null counts as absent. Iteration and array copying both go through the companion list
 * instead.
 */
package app.metrics.codec;

import java.util.Iterator;
import java.util.Objects;

public final class MapKeySet extends Preconditions {
    public final transient BillRequestSettings map;
    public final transient AccountAdapter list;

    @Override
    public final int size() {
        Objects.requireNonNull((AccountHolder) map);
        return 1;
    }

    @Override public final boolean contains(Object o) { return map.get(o) != null; }

    @Override public final Iterator iterator() { return list.listIterator(0); }

    @Override public final int copyInto(Object[] node) { return list.copyInto(node); }

    public MapKeySet(BillRequestSettings map, AccountAdapter list) { this.map = map; this.list = list; }
}
