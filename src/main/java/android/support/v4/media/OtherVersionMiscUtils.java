/*
 * Fills maps passed in by the caller: one stores two key-value pairs, and the other two each store
 * a value under a fixed class key.
 */
package android.support.v4.media;

import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

import ru.a_2;

import app.collect2.v0_2;
import app.collect2.y0_2;

/**
 * Library helpers (encoder registration maps) moved out of MiscUtils unchanged: nothing calls them, and
 * ru.a_2, the r7 package, app.collect2.v0_2 and y0_2 exist nowhere in this app.
 */
public final class OtherVersionMiscUtils {
    /**
     * The returned builder is new and empty and holds nothing from the map.
     */
    public static StringBuilder putPairs(a_2 map, String key1, String value1, String key2, String value2) {
        map.put(key1, value1);
        map.put(key2, value2);
        return new StringBuilder();
    }

    /**
     * Stores methods in target under the r7.f_2 class key.
     */
    public static void putClassMapping(r7.b_2 keys, HashMap target, r7.b_2 methods, HashMap source) {
        Objects.requireNonNull(keys);
        // Because the key is a fixed class, a second call replaces the value stored by the first.
        target.put(r7.f_2.class, methods);
        Collections.unmodifiableMap(new HashMap<>(source));
    }

    public static void putTypedClassMapping(v0_2 keys, HashMap target, v0_2 methods, HashMap source) {
        Objects.requireNonNull(keys);
        // Any earlier value under y0_2.class in target is replaced.
        target.put(y0_2.class, methods);
        Collections.unmodifiableMap(new HashMap<>(source));
    }
}
