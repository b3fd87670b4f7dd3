package app.util2;

import java.io.Serializable;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps a forward and a reverse map; forward and reverse are written by separate calls, so they
 * are not updated as one atomic step.
 */
public final class BiMap<K, V> implements Serializable {
    public final ConcurrentHashMap<K, V> forward = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<V, K> reverse = new ConcurrentHashMap<>();

    public final void put(K key, V value) {
        // The forward entry is written first; a null key or value makes ConcurrentHashMap throw.
        forward.put(key, value);
        reverse.put(value, key);
    }
}
