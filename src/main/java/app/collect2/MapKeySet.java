/*
 * Key set of a one-entry map: membership is checked through the map, while iteration and array
 * copying come from the backing list.
 */
package app.collect2;

import java.util.Iterator;
import java.util.Objects;

/**
 * {@code keySet()} implementation for {@link ImmutableMapBase}.
 */
public final class MapKeySet extends ImmutableSetBase {
    public MapKeySet(ImmutableMapBase map, RawResponse list) {
        this.map = map;
        this.list = list;
    }

    public final transient ImmutableMapBase map;
    public final transient RawResponse list;

    @Override
    public final boolean contains(Object target) {
        // contains(null) is false, since SingletonMap.get returns null for a null key.
        return map.get(target) != null;
    }

    @Override
    public final int size() {
        // A map that is not a SingletonMap throws ClassCastException here.
        Objects.requireNonNull((SingletonMap) map);
        return 1;
    }

    @Override
    public final Iterator iterator() {
        return list.listIterator(0);
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        return list.copyIntoArray(dst);
    }
}
