/*
 * Sorted map that keeps up to maxSize of the smallest keys in a sorted entry list searched by
 * binary search, and puts every larger key in a TreeMap overflow. Every list key stays below every
 * overflow key: putEntry evicts the list's largest entry into overflow when the list is full, and
 * removeArrayEntry refills the list from the smallest overflow entry. Both stores start as shared
 * empty collections and are replaced on first write. After makeImmutable, each mutator here throws
 * UnsupportedOperationException through checkMutable.
 */
package app.face.proto;

import collect.EmptyEntries;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class SmallSortedMap extends AbstractMap {
    public static final int ID;
    /**
     * Capacity of the sorted list; a key whose insertion index is at or past it goes straight to
     * overflow.
     */
    public final int maxSize;
    /**
     * Kept in ascending key order; it is a shared empty list until the first insert.
     */
    public List entries;
    public Map overflow;
    /**
     * Live descending view of overflow once getOverflowMap has created the TreeMap.
     */
    public Map overflowDescending;
    public boolean immutable;
    /**
     * Built on the first entrySet call and reused afterwards.
     */
    public volatile SmallSortedMapEntrySet entrySetCache;

    static {
        ID = 0;
    }

    /**
     * Nothing is allocated here; putEntry and getOverflowMap swap in an ArrayList sized maxSize
     * and a TreeMap only when first needed.
     */
    public SmallSortedMap(int i) {
        this.maxSize = i;
        this.entries = Collections.emptyList();
        this.overflow = Collections.emptyMap();
        this.overflowDescending = Collections.emptyMap();
    }

    /**
     * Wraps the overflow maps in read-only views, or empty maps when empty. The flag makes repeat
     * calls no-ops and makes checkMutable throw from then on.
     */
    public void makeImmutable() {
        if (!this.immutable) {
            this.overflow = this.overflow.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(this.overflow);
            this.overflowDescending = this.overflowDescending.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(this.overflowDescending);
            this.immutable = true;
        }
    }

    public final Iterable overflowEntries() {
        // Returns a shared empty iterable when nothing has overflowed; otherwise returns the
        // overflow's entries in ascending key order.
        return this.overflow.isEmpty() ? EmptyEntries.INSTANCE : this.overflow.entrySet();
    }

    @Override
    public final void clear() {
        // Checked first, so clearing a frozen map throws even when the map is already empty.
        checkMutable();
        if (!this.entries.isEmpty()) {
            this.entries.clear();
        }
        if (!this.overflow.isEmpty()) {
            this.overflow.clear();
        }
    }

    @Override
    public final boolean containsKey(Object obj) {
        // Keys must be Comparable; any other key fails here with ClassCastException.
        Comparable comparable = (Comparable) obj;
        return binarySearch(comparable) >= 0 || this.overflow.containsKey(comparable);
    }

    public final Object putEntry(Comparable comparable, Object obj) {
        int iBinarySearch;
        checkMutable();
        int iBinarySearch2 = binarySearch(comparable);
        // An existing list key is updated in place through its entry, which returns the old value.
        if (iBinarySearch2 >= 0) {
            return ((SmallSortedMapEntry) this.entries.get(iBinarySearch2)).setValue(obj);
        }
        checkMutable();
        if (this.entries.isEmpty() && !(this.entries instanceof ArrayList)) {
            this.entries = new ArrayList(this.maxSize);
        }
        // Converts the negative search result back to an insertion index. With maxSize 2 and keys
        // 1 and 3 in the list, putting 2 gives -2 and index 1, so 3 is evicted to overflow and the
        // list becomes 1, 2. Putting 5 then gives -3 and index 2, which is not below maxSize, so 5
        // goes straight to overflow.
        iBinarySearch = -(iBinarySearch2 + 1);
        if (iBinarySearch >= this.maxSize) {
            return getOverflowMap().put(comparable, obj);
        }
        if (this.entries.size() == this.maxSize) {
            // Evicting the last, largest entry keeps every list key below every overflow key.
            SmallSortedMapEntry smallSortedMapEntry = (SmallSortedMapEntry) this.entries.remove(this.maxSize - 1);
            getOverflowMap().put(smallSortedMapEntry.key, smallSortedMapEntry.value);
        }
        this.entries.add(iBinarySearch, new SmallSortedMapEntry(this, comparable, obj));
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SmallSortedMap)) {
                return super.equals(obj);
            }
            SmallSortedMap smallSortedMap = (SmallSortedMap) obj;
            int size = size();
            if (size != smallSortedMap.size()) {
                return false;
            }
            // With equal sizes and the same list length, entries are compared pairwise in sorted
            // order, then the overflow maps only if any keys overflowed. A different split falls
            // back to comparing entry sets.
            int arraySize = getArraySize();
            if (arraySize == smallSortedMap.getArraySize()) {
                for (int i = 0; i < arraySize; i++) {
                    if (!getArrayEntry(i).equals(smallSortedMap.getArrayEntry(i))) {
                        return false;
                    }
                }
                if (arraySize != size) {
                    return this.overflow.equals(smallSortedMap.overflow);
                }
                return true;
            }
            return entrySet().equals(smallSortedMap.entrySet());
        }
        return true;
    }

    // Returns the index of the key in the array, or -(insertion point + 1) when it is absent.
    public final int binarySearch(Comparable value) {
        int low = 0;
        int high = this.entries.size() - 1;
        // An empty list gives -1, which means insertion point 0.
        if (high < 0) {
            return -1;
        }
        // The last key is checked first, so a key above all stored keys skips the loop. For
        // example, with three entries and a larger key the result is -4, meaning append at index
        // 3.
        int cmp = value.compareTo(((SmallSortedMapEntry) this.entries.get(high)).key);
        if (cmp > 0) {
            return -(high + 2);
        }

        if (cmp == 0) {
            return high;
        }
        while (low <= high) {
            int mid = (low + high) / 2;
            int result = value.compareTo(((SmallSortedMapEntry) this.entries.get(mid)).key);
            if (result < 0) {
                high = mid - 1;
            } else if (result <= 0) {
                return mid;
            } else {
                low = mid + 1;
            }
        }
        // For an absent key, low is the insertion point. Searching 2 among 1 and 3 ends with low 1
        // and returns -2.
        return -(low + 1);
    }

    public final Object removeArrayEntry(int index) {
        checkMutable();
        Object removedValue = ((SmallSortedMapEntry) this.entries.remove(index)).value;

        // Moves the smallest overflow entry to the end of the list. This keeps the list full and
        // still sorted, because that key exceeds every remaining list key.
        if (!this.overflow.isEmpty()) {
            Iterator iterator = getOverflowMap().entrySet().iterator();
            List list = this.entries;
            java.util.Map.Entry entry = (java.util.Map.Entry) iterator.next();
            list.add(new SmallSortedMapEntry(this, (Comparable) entry.getKey(), entry.getValue()));
            iterator.remove();
        }
        return removedValue;
    }

    @Override
    public final Object get(Object obj) {
        Comparable comparable = (Comparable) obj;
        int iBinarySearch = binarySearch(comparable);
        // Looks in the list first and falls back to overflow, so a missing key gives null.
        return iBinarySearch >= 0 ? ((SmallSortedMapEntry) this.entries.get(iBinarySearch)).value : this.overflow.get(comparable);
    }

    public final SortedMap getOverflowMap() {
        checkMutable();
        // Replaces the shared empty map with a TreeMap only once, and sets overflowDescending to a
        // live descending view of it.
        if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
            this.overflow = new TreeMap<>();
            Map underlyingMap = this.overflow;
            this.overflowDescending = ((TreeMap<?, ?>) underlyingMap).descendingMap();
        }
        return (SortedMap) this.overflow;
    }

    @Override
    public final int hashCode() {
        int arraySize = getArraySize();
        int result = 0;
        for (int i = 0; i < arraySize; i++) {
            result += ((SmallSortedMapEntry) this.entries.get(i)).hashCode();
        }
        // Adds the overflow map's hash, itself the sum of its entry hashes under the Map contract,
        // to the sum over list entries.
        return this.overflow.size() > 0 ? result + this.overflow.hashCode() : result;
    }

    @Override
    public final Object remove(Object obj) {
        checkMutable();
        Comparable comparable = (Comparable) obj;
        int iBinarySearch = binarySearch(comparable);
        // A list hit also pulls an overflow entry into the list. An absent key with an empty
        // overflow returns null without touching the overflow.
        if (iBinarySearch >= 0) {
            return removeArrayEntry(iBinarySearch);
        }
        if (this.overflow.isEmpty()) {
            return null;
        }
        return this.overflow.remove(comparable);
    }

    public final int getArraySize() {
        return this.entries.size();
    }

    public final java.util.Map.Entry getArrayEntry(int i) {
        return (java.util.Map.Entry) this.entries.get(i);
    }

    @Override
    public final Set entrySet() {
        if (this.entrySetCache == null) {
            this.entrySetCache = new SmallSortedMapEntrySet(this);
        }
        return this.entrySetCache;
    }

    public final void checkMutable() {
        if (this.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        return putEntry((Comparable) obj, obj2);
    }

    @Override
    public final int size() {
        // Counts both the list and the overflow.
        return this.entries.size() + this.overflow.size();
    }
}
