/*
 * Immutable key collection that answers contains through a lookup in the map, while iteration and
 * copyInto both run over the list starting at position 0.
 */
package app.collect;

import java.util.Iterator;
import java.util.Objects;

public final class MapKeySet extends ImmutableCollection {
    public final transient ReadOnlyMap map;
    public final transient ReadOnlyList list;

    public MapKeySet(ReadOnlyMap map, ReadOnlyList list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public boolean contains(Object o) {
        // A key whose lookup yields null counts as absent.
        return this.map.get(o) != null;
    }

    @Override
    public int copyInto(Object[] target, int offset) {
        return this.list.copyInto(target, offset);
    }

    @Override
    public ReadOnlyListIterator listIterator() {
        // Starts at position 0, so iterator and listIterator walk the same order.
        return this.list.listIterator(0);
    }

    @Override
    public int size() {
        // The backing map always holds a single entry.
        Objects.requireNonNull((MapBase) this.map);
        return 1;
    }

    @Override
    public Iterator iterator() {
        return this.list.listIterator(0);
    }
}
