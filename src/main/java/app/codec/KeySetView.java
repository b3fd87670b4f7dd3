/*
 * Answers membership, emptiness and size for a map's keys by asking the backing map directly, so
 * results track later changes to that map.
 */
package app.codec;

import app.collect.AbstractCollectionBase;

import java.util.Map;
import java.util.Objects;

public class KeySetView extends AbstractCollectionBase {
    public final Map backingMap;

    public KeySetView(Map map) {
        super(3);
        // A null map is rejected here, so the delegating methods below need no null checks.
        Objects.requireNonNull(map);
        this.backingMap = map;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.backingMap.containsKey(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override
    public final int size() {
        return this.backingMap.size();
    }
}
