/*
 * Stores a multimap as a map from each key to a collection of its values, plus a running count of
 * values across all keys. put looks up the key's collection and, on the first value for a key,
 * gets a new one from the subclass's createCollection. totalSize grows only when an add really
 * changes a collection. The static helpers adjust totalSize on a given instance: the post-
 * variants return the old count, and addToSize and subtractFromSize return the new one.
 */
package app.immutable;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

public abstract class AbstractMapBasedMultimap extends AbstractMultimap implements Serializable {

    abstract Collection createCollection();

    abstract Collection wrapCollection(Object key, Collection collection);

    public transient Map map;
    public transient int totalSize;

    /**
     * Only an empty map is accepted, so totalSize, which starts at 0, matches the map's contents;
     * a non-empty map throws IllegalArgumentException.
     */
    public AbstractMapBasedMultimap(Map map) {
        if (map.isEmpty()) {
            this.map = map;
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final boolean put(Object obj, Object obj2) {
        Collection collection = (Collection) this.map.get(obj);
        if (collection == null) {
            Collection createCollection = createCollection();
            // A fresh collection that refuses its first element breaks the Collection contract, so
            // that case throws AssertionError instead of returning false. The map entry is stored
            // only after the add succeeds, so no empty collection is left under a key.
            if (createCollection.add(obj2)) {
                this.totalSize++;
                this.map.put(obj, createCollection);
                return true;
            }
            throw new AssertionError("New Collection violated the Collection spec");
        } else if (!collection.add(obj2)) {
            return false;
        } else {
            this.totalSize++;
            return true;
        }
    }

    /**
     * Returns the count from before the change; for example, totalSize 4 returns 4 and leaves 5.
     */
    public static int postIncrementSize(AbstractMapBasedMultimap abstractMapBasedMultimap) {
        int i = abstractMapBasedMultimap.totalSize;
        abstractMapBasedMultimap.totalSize = i + 1;
        return i;
    }

    public static int postDecrementSize(AbstractMapBasedMultimap abstractMapBasedMultimap) {
        int i = abstractMapBasedMultimap.totalSize;
        abstractMapBasedMultimap.totalSize = i - 1;
        return i;
    }

    public static int addToSize(AbstractMapBasedMultimap abstractMapBasedMultimap, int i) {
        int i2 = i + abstractMapBasedMultimap.totalSize;
        abstractMapBasedMultimap.totalSize = i2;
        return i2;
    }

    /**
     * Returns the count after the change; for example, totalSize 7 minus 3 leaves and returns 4.
     */
    public static int subtractFromSize(AbstractMapBasedMultimap abstractMapBasedMultimap, int i) {
        int i2 = abstractMapBasedMultimap.totalSize - i;
        abstractMapBasedMultimap.totalSize = i2;
        return i2;
    }
}
