/*
 * Keeps two concurrent maps as mirror images, so a value can be found from its key and a key from
 * its value; put drops stale pairs on both sides.
 */
package app.util2;

import java.io.Serializable;
import java.util.concurrent.ConcurrentHashMap;

public final class BiMap<K, V> implements Serializable {
    public final ConcurrentHashMap<K, V> forward = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<V, K> reverse = new ConcurrentHashMap<>();

    public final void put(K key, V value) {
        V oldValue = forward.put(key, value);
        // The two-argument remove drops the old reverse entry only if it still points at this key.
        if (oldValue != null) reverse.remove(oldValue, key);
        K oldKey = reverse.put(value, key);
        if (oldKey != null && !oldKey.equals(key)) forward.remove(oldKey, value);
    }
}
