/*
 * Stores a multimap as a map from each key to its own collection, plus a running total of values
 * in size. put looks up the key's collection, creates one through createCollection on first use,
 * and adds that collection to the map only after the first value is in. put increases size for
 * each accepted value. The static helpers let other code adjust size directly.
 */
package app.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public abstract class ListMultimapBase extends MultimapBase implements Serializable {
    public transient Map map;
    public transient int size;

    public ListMultimapBase(Map map) {
        super();
        // The map must start empty so that size, which begins at 0, matches the values held; a
        // non-empty map throws IllegalArgumentException.
        if(!map.isEmpty()) {
            throw new IllegalArgumentException();
        }

        this.map = map;
    }

    abstract Collection createCollection();

    /**
     * Returns the value from before the change, like a postfix decrement; e.g. size 5 returns 5
     * and leaves 4.
     */
    public static int getAndDecrementSize(ListMultimapBase listMultimapBase) {
        int oldSize = listMultimapBase.size;
        listMultimapBase.size = oldSize - 1;
        return oldSize;
    }

    public static int getAndIncrementSize(ListMultimapBase listMultimapBase) {
        int oldSize = listMultimapBase.size;
        listMultimapBase.size = oldSize + 1;
        return oldSize;
    }

    /**
     * Returns the size after the change; e.g. size 5 with v 3 returns 8, and a negative v lowers
     * it.
     */
    public static int addToSize(ListMultimapBase listMultimapBase, int v) {
        listMultimapBase.size += v;
        return listMultimapBase.size;
    }

    public static int subtractFromSize(ListMultimapBase listMultimapBase, int v) {
        listMultimapBase.size -= v;
        return listMultimapBase.size;
    }

    @Override
    public final boolean put(Object key, Object value) {
        Collection collection = (Collection) this.map.get(key);
        if(collection == null) {
            collection = this.createCollection();
            // The new collection is cast to ArrayList, so createCollection must return one or this
            // throws ClassCastException. The key enters the map only after the add succeeds, so
            // put never leaves a key mapped to an empty new collection.
            if(((ArrayList)collection).add(value)) {
                ++this.size;
                this.map.put(key, collection);
                return true;
            }

            throw new AssertionError("New Collection violated the Collection spec");
        }

        // When the existing collection's add returns false, put returns false and size stays
        // unchanged.
        if(collection.add(value)) {
            ++this.size;
            return true;
        }

        return false;
    }

    abstract Collection wrapCollection(Object key, Collection collection);
}
