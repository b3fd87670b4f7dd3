/*
 * Multimap over a map of lists whose get always returns a List view tied to a key, choosing a
 * random-access wrapper when the backing list supports it.
 */
package app.booking.ui;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

public class ListValuedMultimap extends MapBackedMultimap implements AbstractMultiMap {

    // Subclasses supply the empty list used for absent keys.
    protected Collection createCollection() {
        throw new AbstractMethodError();
    }

    public ListValuedMultimap(Map map) {
        super(map);
    }

    @Override
    public final List get(Object key) {
        Collection collection = (Collection) this.map.get(key);
        if (collection == null) {
            // An absent key gets a new collection that get itself never puts into the map; here
            // createCollection throws AbstractMethodError unless overridden.
            collection = createCollection();
        }
        return (List) wrapCollection(key, collection);
    }

    @Override
    public final Collection wrapCollection(Object key, Collection collection) {
        List list = (List) collection;
        // Lists implementing RandomAccess get RandomAccessKeyedList and others get KeyedList; both
        // receive this multimap and the key.
        return list instanceof RandomAccess ? new RandomAccessKeyedList(this, key, list, null) : new KeyedList(this, key, list, null);
    }
}
