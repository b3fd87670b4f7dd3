/*
 * Implements a Map without per-entry node objects: entry i lives in keys[i], values[i] and
 * links[i], with live entries packed into indices 0 to count-1. A power-of-two table maps each
 * bucket to the 1-based index of its first entry, so 0 means an empty bucket or the end of a
 * chain. The first put allocates everything. Later puts grow the table when the count would pass
 * its mask and grow the arrays by half, and remove moves the last entry into the hole. Once put
 * walks a chain of 9 or more entries, everything moves into a LinkedHashMap kept in the table
 * field, and the map methods then forward to it.
 */
package app.collect;

import app.booking.ui.Hashing;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A map that keeps its keys and values in compact arrays, chained through a hash table of
 * links. Null keys and values are supported. When a bucket chain grows too long, all entries
 * are moved into a {@link java.util.LinkedHashMap} delegate, which then serves every call.
 */
public final class CompactHashMap extends AbstractMap
    implements Serializable {

    /**
     * Before the arrays are allocated this holds the expected size. Afterwards the low 5 bits
     * hold the number of hash bits of the table and the remaining bits count modifications.
     */
    public transient int hashBits = Math.min(Math.max(12, 1), 1073741823);

    /**
     * One entry per key: the high bits of its hash combined with the 1-based index of the next
     * entry in the same bucket (0 ends the chain).
     */
    public transient int[] links;
    /**
     * Null before the first put, then the byte[], short[] or int[] bucket table from
     * Hashing.newTable, and after too many collisions the LinkedHashMap delegate; isUninitialized
     * and delegateMap both test this one field.
     */
    public transient Object table;
    /**
     * keys[i] and values[i] belong to the entry whose link is links[i]; the three arrays are
     * allocated, grown and dropped together, so they keep the same length.
     */
    public transient Object[] keys;
    public transient Object[] values;
    /**
     * Live entries while the compact arrays are in use; once the delegate takes over, size asks
     * the delegate instead.
     */
    public transient int count;
    public transient EntrySetView entrySetView;
    public transient PayloadModelE keySetView;
    public transient DetectorRecordBuilder valuesView;
    /**
     * Returned by removeFromTable for a missing key, so that case can be told apart from a key
     * that maps to null.
     */
    public static final Object NOT_PRESENT = new Object();

    public final Map delegateMap() {
        Object table = this.table;
        if (table instanceof Map) {
            return (Map) table;
        }
        return null;
    }

    /**
     * Moves the last entry into slot dstIndex so live entries stay packed. size() must still count
     * the removed entry here, which is why removeFromTable decrements count only afterwards; mask
     * is the current hashMask.
     */
    public final void removeEntry(int dstIndex, int mask) {
        Object table = this.table;
        Objects.requireNonNull(table);
        int[] links = this.links;
        Objects.requireNonNull(links);
        Object[] keys = this.keys;
        Objects.requireNonNull(keys);
        Object[] values = this.values;
        Objects.requireNonNull(values);
        int srcIndex = size() - 1;
        if (dstIndex < srcIndex) {
            // Moves the last entry into the freed slot and points its chain at the new slot.
            Object key = keys[dstIndex] = keys[srcIndex];
            values[dstIndex] = values[srcIndex];
            keys[srcIndex] = null;
            values[srcIndex] = null;
            links[dstIndex] = links[srcIndex];
            links[srcIndex] = 0;
            // Rehashes the moved key to find its bucket, then repoints whichever reference held
            // srcIndex+1 to dstIndex+1: either the bucket head or a predecessor's link. Example:
            // with 7 entries and dstIndex 2, srcNext is 7, so a head of 7 becomes 3, or the link
            // ending in 7 ends in 3.
            int bucket = Hashing.hashOf(key) & mask;
            int next = Hashing.getArrayValue(table, bucket);
            int srcNext = srcIndex + 1;
            if (next != srcNext) {
                int link;
                while (true) {
                    next--;
                    link = links[next];
                    int following = link & mask;
                    if (following == srcNext) {
                        break;
                    }
                    next = following;
                }
                // Keeps the predecessor's stored hash bits above the mask and replaces only its
                // next-index bits.
                links[next] = ((dstIndex + 1) & mask) | (link & (mask ^ -1));
                return;
            }
            Hashing.setArrayValue(table, bucket, dstIndex + 1);
            return;
        }
        // dstIndex is already the last entry, so clearing its slot is enough and no reference
        // needs repointing.
        keys[dstIndex] = null;
        values[dstIndex] = null;
        links[dstIndex] = 0;
    }

    @Override
    public final void clear() {
        // Nothing is allocated yet, so there is nothing to wipe and the modification count is left
        // as it is.
        if (isUninitialized()) {
            return;
        }
        incrementModCount();
        Map delegateMap = delegateMap();
        // Compact mode keeps the arrays and table at their sizes and wipes only the first count
        // slots, so later puts reuse them.
        if (delegateMap == null) {
            Object[] keys = this.keys;
            Objects.requireNonNull(keys);
            Arrays.fill(keys, 0, this.count, null);
            Object[] values = this.values;
            Objects.requireNonNull(values);
            Arrays.fill(values, 0, this.count, null);
            Object table = this.table;
            Objects.requireNonNull(table);
            if (table instanceof byte[]) {
                Arrays.fill((byte[]) table, (byte) 0);
            } else if (table instanceof short[]) {
                Arrays.fill((short[]) table, (short) 0);
            } else {
                Arrays.fill((int[]) table, 0);
            }
            int[] links = this.links;
            Objects.requireNonNull(links);
            Arrays.fill(links, 0, this.count, 0);
            this.count = 0;
            return;
        }
        // In delegate mode the current size, at least 3, becomes the expected size, read before
        // the delegate is cleared. Then table is set to null, so the next put builds fresh compact
        // arrays. Example: clearing a delegate with 40 entries makes the next put build a 64-slot
        // table and arrays of length 40.
        this.hashBits = Math.min(Math.max(size(), 3), 1073741823);
        delegateMap.clear();
        this.table = null;
        this.count = 0;
    }

    @Override
    public final boolean containsKey(Object key) {
        Map delegateMap = delegateMap();
        if (delegateMap != null) {
            return delegateMap.containsKey(key);
        }
        return indexOf(key) != -1;
    }

    @Override
    public final boolean containsValue(Object value) {
        Map delegateMap = delegateMap();
        if (delegateMap != null) {
            return delegateMap.containsValue(value);
        }
        // Linear scan of the live entries; Objects.equals lets a null value match a stored null.
        for (int i = 0; i < this.count; i++) {
            Object[] values = this.values;
            Objects.requireNonNull(values);
            if (Objects.equals(value, values[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the 0-based index of the key's entry, or -1 when the map is unallocated or the key
     * is absent.
     */
    public final int indexOf(Object key) {
        if (isUninitialized()) {
            return -1;
        }
        int hash = Hashing.hashOf(key);
        int hashMask = hashMask();
        Object table = this.table;
        Objects.requireNonNull(table);
        int next = Hashing.getArrayValue(table, hash & hashMask);
        if (next == 0) {
            return -1;
        }
        // The bucket already fixes the hash bits below the mask, so matching the stored high bits
        // means the full hashes are equal and Objects.equals runs only on those entries.
        int hashPrefix = hash & (hashMask ^ -1);
        do {
            int index = next - 1;
            int[] links = this.links;
            Objects.requireNonNull(links);
            int link = links[index];
            if ((link & (hashMask ^ -1)) == hashPrefix) {
                Object[] keys = this.keys;
                Objects.requireNonNull(keys);
                if (Objects.equals(key, keys[index])) {
                    return index;
                }
            }
            next = link & hashMask;
        } while (next != 0);
        return -1;
    }

    /**
     * Builds a table of newCapacity slots, relinks every entry into it and returns the new mask. A
     * non-zero targetEntryIndex is first made the head of its new bucket, so put can add that
     * entry afterwards without walking a chain; rehashed entries that land in the same bucket are
     * pushed in front of it.
     */
    public final int resizeTable(int oldMask, int newCapacity, int targetHash, int targetEntryIndex) {
        Object newTable = Hashing.newTable(newCapacity);
        int newMask = newCapacity - 1;
        if (targetEntryIndex != 0) {
            Hashing.setArrayValue(newTable, targetHash & newMask, targetEntryIndex + 1);
        }
        Object oldTable = this.table;
        Objects.requireNonNull(oldTable);
        int[] links = this.links;
        Objects.requireNonNull(links);
        for (int bucket = 0; bucket <= oldMask; bucket++) {
            int next = Hashing.getArrayValue(oldTable, bucket);
            while (next != 0) {
                int index = next - 1;
                int link = links[index];
                // The link keeps every hash bit above oldMask and the bucket number supplies the
                // bits below it, so together they give back the entry's full hash.
                int hash = (link & (oldMask ^ -1)) | bucket;
                int newBucket = hash & newMask;
                int newNext = Hashing.getArrayValue(newTable, newBucket);
                Hashing.setArrayValue(newTable, newBucket, next);
                // Pushes the entry onto the front of its new bucket; the link gets the hash bits
                // above newMask and points at the former head.
                links[index] = ((newMask ^ -1) & hash) | (newNext & newMask);
                next = link & oldMask;
            }
        }
        this.table = newTable;
        // Stores log2 of the new capacity in the low 5 bits and keeps the modification count above
        // them; for newCapacity 64 the mask is 63 and the stored value is 6.
        this.hashBits = ((32 - Integer.numberOfLeadingZeros(newMask)) & 31) | (this.hashBits & (-32));
        return newMask;
    }

    @Override
    public final Object get(Object key) {
        Map delegateMap = delegateMap();
        if (delegateMap != null) {
            return delegateMap.get(key);
        }
        int indexOf = indexOf(key);
        if (indexOf == -1) {
            return null;
        }
        Object[] values = this.values;
        Objects.requireNonNull(values);
        return values[indexOf];
    }

    /**
     * Returns the removed value, or NOT_PRESENT when unallocated or not found.
     * Hashing.findEntryIndex locates the entry, and removeEntry compacts the arrays before count
     * is decremented.
     */
    public final Object removeFromTable(Object key) {
        if (isUninitialized()) {
            return NOT_PRESENT;
        }
        int hashMask = hashMask();
        Object table = this.table;
        Objects.requireNonNull(table);
        int[] links = this.links;
        Objects.requireNonNull(links);
        Object[] keys = this.keys;
        Objects.requireNonNull(keys);
        int index = Hashing.findEntryIndex(key, null, hashMask, table, links, keys, null);
        if (index == -1) {
            return NOT_PRESENT;
        }
        Object[] values = this.values;
        Objects.requireNonNull(values);
        Object oldValue = values[index];
        removeEntry(index, hashMask);
        this.count--;
        incrementModCount();
        return oldValue;
    }

    @Override
    public final Object put(Object key, Object value) {
        if (isUninitialized()) {
            Preconditions.checkState(isUninitialized(), "Arrays already allocated");
            int expectedSize = this.hashBits;
            int max = Math.max(expectedSize + 1, 2);
            int highestOneBit = Integer.highestOneBit(max);
            // The table size is the smallest power of two above the expected size, at least 4,
            // capped at 2^30 if doubling overflows. Example: the default expected size 12 gives
            // max 13 and highestOneBit 8, doubled to 16, so a 16-slot table with mask 15 and
            // hashBits 4.
            if (max > ((int) (1.0d * highestOneBit))) {
                highestOneBit += highestOneBit;
                if (highestOneBit <= 0) {
                    highestOneBit = 1073741824;
                }
            }
            int tableSize = Math.max(4, highestOneBit);
            this.table = Hashing.newTable(tableSize);
            this.hashBits = ((32 - Integer.numberOfLeadingZeros(tableSize - 1)) & 31) | (this.hashBits & (-32));
            // The arrays get exactly the expected size, which can be smaller than the table; they
            // grow separately as entries are added.
            this.links = new int[expectedSize];
            this.keys = new Object[expectedSize];
            this.values = new Object[expectedSize];
        }
        Map delegateMap = delegateMap();
        if (delegateMap != null) {
            return delegateMap.put(key, value);
        }
        int[] links = this.links;
        Objects.requireNonNull(links);
        Object[] keys = this.keys;
        Objects.requireNonNull(keys);
        Object[] values = this.values;
        Objects.requireNonNull(values);
        // A new entry would go at index count; newSize is both its 1-based index and the count
        // after adding it.
        int newEntryIndex = this.count;
        int newSize = newEntryIndex + 1;
        int hash = Hashing.hashOf(key);
        int hashMask = hashMask();
        int bucket = hash & hashMask;
        Object table = this.table;
        Objects.requireNonNull(table);
        int next = Hashing.getArrayValue(table, bucket);
        if (next == 0) {
            // The table grows when the count would pass the mask: four times while the mask is
            // below 32, otherwise twice. Example: with mask 15 the 16th entry gives newSize 16, so
            // the table becomes 64 slots with mask 63.
            if (newSize > hashMask) {
                hashMask = resizeTable(hashMask, (hashMask + 1) * (hashMask < 32 ? 4 : 2), hash, newEntryIndex);
            } else {
                Object currentTable = this.table;
                Objects.requireNonNull(currentTable);
                Hashing.setArrayValue(currentTable, bucket, newSize);
            }
        } else {
            int hashPrefix = hash & (hashMask ^ -1);
            int chainLength = 0;
            int index;
            int lastPrefix;
            do {
                index = next - 1;
                int link = links[index];
                lastPrefix = link & (hashMask ^ -1);
                // An existing key only has its value replaced; count and the modification count
                // stay as they are.
                if (lastPrefix == hashPrefix && Objects.equals(key, keys[index])) {
                    Object oldValue = values[index];
                    values[index] = value;
                    return oldValue;
                }
                next = link & hashMask;
                chainLength++;
            } while (next != 0);
            if (chainLength >= 9) {
                // Too many collisions in one bucket: hand all entries over to a LinkedHashMap.
                int capacity = hashMask() + 1;
                // Sized to the current table with load factor 1.0 and filled in array order, index
                // 0 to count-1; the new key, which the chain walk showed is absent, is put last.
                Map linkedHashMap = new LinkedHashMap(capacity, 1.0f);
                int entryIndex = 0;
                if (isEmpty()) {
                    entryIndex = -1;
                }
                while (entryIndex >= 0) {
                    Object[] currentKeys = this.keys;
                    Objects.requireNonNull(currentKeys);
                    Object entryKey = currentKeys[entryIndex];
                    Object[] currentValues = this.values;
                    Objects.requireNonNull(currentValues);
                    linkedHashMap.put(entryKey, currentValues[entryIndex]);
                    entryIndex++;
                    if (entryIndex < this.count) {
                        continue;
                    }
                    entryIndex = -1;
                }
                // From here delegateMap returns the LinkedHashMap and the arrays are dropped, so
                // calls forward to it until clear.
                this.table = linkedHashMap;
                this.links = null;
                this.keys = null;
                this.values = null;
                incrementModCount();
                return linkedHashMap.put(key, value);
            }
            if (newSize > hashMask) {
                hashMask = resizeTable(hashMask, (hashMask + 1) * (hashMask < 32 ? 4 : 2), hash, newEntryIndex);
            } else {
                // Appends the new entry at the tail: the last visited entry keeps its hash bits,
                // and its next bits become newSize.
                links[index] = (newSize & hashMask) | lastPrefix;
            }
        }
        int[] currentLinks = this.links;
        Objects.requireNonNull(currentLinks);
        int length = currentLinks.length;
        if (newSize > length) {
            // Arrays grow by half their length, at least 1, with the low bit set and a cap of
            // 2^30-1; a length of 12 grows to 19, then 29.
            int newLength = Math.min(1073741823, (Math.max(1, length >>> 1) + length) | 1);
            if (newLength != length) {
                int[] oldLinks = this.links;
                Objects.requireNonNull(oldLinks);
                this.links = Arrays.copyOf(oldLinks, newLength);
                Object[] oldKeys = this.keys;
                Objects.requireNonNull(oldKeys);
                this.keys = Arrays.copyOf(oldKeys, newLength);
                Object[] oldValues = this.values;
                Objects.requireNonNull(oldValues);
                this.values = Arrays.copyOf(oldValues, newLength);
            }
        }
        // The new entry's link holds its hash bits above the current mask with a next of 0, ending
        // its chain; hashMask was reassigned after any resize, so the bits match the new table.
        int entryLink = (hashMask ^ -1) & hash;
        int[] resizedLinks = this.links;
        Objects.requireNonNull(resizedLinks);
        resizedLinks[newEntryIndex] = entryLink;
        Object[] resizedKeys = this.keys;
        Objects.requireNonNull(resizedKeys);
        resizedKeys[newEntryIndex] = key;
        Object[] resizedValues = this.values;
        Objects.requireNonNull(resizedValues);
        resizedValues[newEntryIndex] = value;
        this.count = newSize;
        incrementModCount();
        return null;
    }

    @Override
    public final Object remove(Object key) {
        Map delegateMap = delegateMap();
        if (delegateMap != null) {
            return delegateMap.remove(key);
        }
        Object removeFromTable = removeFromTable(key);
        // A missing key and a key mapped to null both return null here.
        if (removeFromTable == NOT_PRESENT) {
            return null;
        }
        return removeFromTable;
    }

    @Override
    public final int size() {
        Map delegateMap = delegateMap();
        if (delegateMap == null) {
            return this.count;
        }
        return delegateMap.size();
    }

    /**
     * Adding 32 leaves the low 5 hash bits untouched.
     */
    public final void incrementModCount() {
        this.hashBits += 32;
    }

    public final boolean isUninitialized() {
        return this.table == null;
    }

    public final int hashMask() {
        return (1 << (this.hashBits & 31)) - 1;
    }

    @Override
    public final Set entrySet() {
        // The view is made on the first call and cached, so later calls return the same object;
        // keySet and values follow the same pattern.
        EntrySetView entrySet = this.entrySetView;
        if (entrySet != null) {
            return entrySet;
        }
        EntrySetView newEntrySet = new EntrySetView(this);
        this.entrySetView = newEntrySet;
        return newEntrySet;
    }

    @Override
    public final boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public final Set keySet() {
        PayloadModelE keySet = this.keySetView;
        if (keySet != null) {
            return keySet;
        }
        PayloadModelE newKeySet = new PayloadModelE(this, 0);
        this.keySetView = newKeySet;
        return newKeySet;
    }

    @Override
    public final Collection values() {
        DetectorRecordBuilder valuesCollection = this.valuesView;
        if (valuesCollection != null) {
            return valuesCollection;
        }
        DetectorRecordBuilder newValuesCollection = new DetectorRecordBuilder(this, 0);
        this.valuesView = newValuesCollection;
        return newValuesCollection;
    }

    /**
     * Writes the entry count, then each key and value in entrySet order; the transient fields
     * themselves are not written.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        stream.writeInt(size());
        for (Object entry : entrySet()) {
            Map.Entry mapEntry = (Map.Entry) entry;
            stream.writeObject(mapEntry.getKey());
            stream.writeObject(mapEntry.getValue());
        }
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        int size = stream.readInt();
        // The stored count, at least 3, becomes the expected size, so the first put allocates for
        // all entries; 100 entries give a 128-slot table and arrays of length 100.
        this.hashBits = Math.min(Math.max(size, 3), 1073741823);
        for (int i = 0; i < size; i++) {
            Object key = stream.readObject();
            put(key, stream.readObject());
        }
    }
}
