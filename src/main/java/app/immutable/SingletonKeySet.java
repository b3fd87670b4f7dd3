/*
 * A key set for a single-entry map. Membership asks the map for a non-null value. Iteration and
 * copying go through the element list given at construction.
 */
package app.immutable;

import java.util.Iterator;
import java.util.Objects;

public final class SingletonKeySet extends ImmutableSet {

    public final transient ImmutableMap map;
    public final transient ImmutableList elements;

    public SingletonKeySet(ImmutableMap immutableMap, ImmutableList immutableList) {
        this.map = immutableMap;
        this.elements = immutableList;
    }

    @Override
    public final int copyInto(Object[] objArr) {
        return this.elements.copyInto(objArr);
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.get(obj) != null;
    }

    @Override
    public final int size() {
        // The map must be a SingleEntryMap: another type throws ClassCastException and null throws
        // NullPointerException. Otherwise the size is always 1.
        Objects.requireNonNull((SingleEntryMap) this.map);
        return 1;
    }

    @Override
    public final Iterator iterator() {
        return this.elements.listIterator(0);
    }
}
