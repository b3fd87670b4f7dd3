/*
 * Entry set over a flat table holding size key/value pairs, with keyIndex answering membership.
 * contains looks the entry's key up in keyIndex and compares values. iterator and copyTo share an
 * EntryListView that is created on first use and cached in cachedList.
 */
package app.metrics.codec;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends ListBackedSet {
    public final transient BillRequestSettings keyIndex;
    public final transient int size;
    public final transient Object[] table;

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // A null entry value never matches, and only keyIndex is consulted, not the table.
            if (value != null && value.equals(this.keyIndex.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final AccountAdapter createEntryList() {
        return new EntryListView(this);
    }

    @Override
    public final int copyTo(Object[] objArr) {
        // copyTo creates the view directly and iterator goes through createEntryList; either way,
        // later calls reuse the cached view.
        AccountAdapter accountAdapter = this.cachedList;
        if (accountAdapter == null) {
            EntryListView entryListView = new EntryListView(this);
            this.cachedList = entryListView;
            accountAdapter = entryListView;
        }
        return accountAdapter.copyTo(objArr);
    }

    @Override
    public final Iterator iterator() {
        AccountAdapter accountAdapter = this.cachedList;
        if (accountAdapter == null) {
            accountAdapter = createEntryList();
            this.cachedList = accountAdapter;
        }
        return accountAdapter.listIterator(0);
    }

    /**
     * The table is kept as given and needs at least 2 * size slots, for example six for three
     * entries.
     */
    public MapEntrySet(BillRequestSettings linkedListMultimap, Object[] objArr, int i) {
        this.keyIndex = linkedListMultimap;
        this.table = objArr;
        this.size = i;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
