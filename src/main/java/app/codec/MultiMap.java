/*
 * Defines what a multimap exposes: its entries, its backing map, and adding a single pair.
 */
package app.codec;

import java.util.Map;
import java.util.Set;

public interface MultiMap {
    Set entrySet();

    Map getMap();

    boolean putPair(Object obj, Object obj2);
}
