package app.codec;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

public abstract class MapBasedMultimap extends ServiceItemListener implements Serializable {

    /**
     * Transient, so neither the map nor the count is serialized with the object.
     */
    public transient Map map;
    /**
     * Must equal the total number of values over all keys; the static helpers below change it with
     * no check.
     */
    public transient int totalSize;

    /**
     * Subclasses must ensure that there are no keys or values are present in
     * {@code map} upon entry.
     */
    public MapBasedMultimap(Map map) {
        // An empty map is required so that totalSize, which starts at zero, matches the contents.
        if (!map.isEmpty()) {
            throw new IllegalArgumentException();
        }
        this.map = map;
    }

    /** Creates the empty collection that holds the values of a new key. */
    abstract Collection createCollection();

    abstract Collection wrapCollection(Object key, Collection collection);

    // Inc/dec counters
    public static int postIncrementSize(MapBasedMultimap holder) {
        // Returns the count before the increment.
        return holder.totalSize++;
    }

    public static int postDecrementSize(MapBasedMultimap holder) {
        // Returns the count before the decrement.
        return holder.totalSize--;
    }

    public static int addToSize(MapBasedMultimap holder, int delta) {
        return holder.totalSize += delta;
    }

    public static int subtractFromSize(MapBasedMultimap holder, int delta) {
        return holder.totalSize -= delta;
    }

    // Adds the value to the key's collection, creating the collection on first use.
    @Override
    public final boolean put(Object key, Object value) {
        Collection collection = (Collection) map.get(key);
        // The key is stored only after its first value is added, so the map never holds an empty
        // collection.
        if (collection == null) {
            Collection created = createCollection();
            if (created.add(value)) {
                totalSize++;
                map.put(key, created);
                return true;
            } else {
                // A new empty collection must accept its first value; refusing it breaks the
                // collection contract.
                throw new AssertionError("New Collection violated the Collection spec");
            }
        } else if (collection.add(value)) {
            totalSize++;
            return true;
        } else {
            // The existing collection refused the value, for example a duplicate in a set, so the
            // count does not change.
            return false;
        }
    }
}
