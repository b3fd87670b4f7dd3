/*
 * A multimap whose get returns a List view of a key's values, wrapped around a collection from
 * createCollection, which subclasses must override. ListMultimap supplies ArrayLists.
 */
package app.collect2;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

public class WrappingMultimap extends Multimap implements BillHistoryFragment {
    protected Collection createCollection() {
        throw new AbstractMethodError();
    }

    @Override
    public final List get(Object key) {
        // For an absent key, a fresh collection is wrapped without being stored here.
        Collection collection = (Collection) this.map.get(key);
        if (collection == null) {
            collection = createCollection();
        }
        return (List) wrapCollection(key, collection);
    }

    public WrappingMultimap(Map map) {
        super(map);
    }

    @Override
    public final Collection wrapCollection(Object key, Collection collection) {
        // An ArrayList, as ListMultimap creates, is RandomAccess and gets a WrappedRandomList.
        // Either branch needs the collection to be a List.
        return collection instanceof RandomAccess ? new WrappedRandomList(this, key, (List) collection, null) : new WrappedList(this, key, (List) collection, null);
    }
}
