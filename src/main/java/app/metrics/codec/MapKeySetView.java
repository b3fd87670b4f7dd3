/*
 * Presents a map's keys. Contains, isEmpty and size read the wrapped map directly, so later
 * changes to the map show through. A null map is rejected at construction.
 */
package app.metrics.codec;

import java.util.Map;
import java.util.Objects;

public class MapKeySetView extends RawResponse {
    public final Map map;

    public MapKeySetView(Map map) {
        super(0);
        Objects.requireNonNull(map);
        this.map = map;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
