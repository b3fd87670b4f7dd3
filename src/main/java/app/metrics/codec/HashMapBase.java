package app.metrics.codec;

import static hashcodes.HashCodes.hashOne;
import static java.util.Objects.requireNonNull;

import app.booking.ui.Hashing;
import app.metrics.codec.UiHelpers;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Compact hash map that keeps its entries in parallel arrays reached through a hash table, and
 * switches to a {@link LinkedHashMap} once a bucket chain grows too long.
 */
public final class HashMapBase extends AbstractMap implements Serializable {

  /**
   * Sentinel returned by removeEntry for an absent key, so a stored null value can be told apart
   * from a missing key.
   */
  public static final Object NOT_FOUND = new Object();

  /**
   * The hash table (a byte[], short[] or int[] of 1-based entry indices, 0 meaning empty), the
   * backing map after falling back to one, or null before the first insertion.
   */
  public transient Object table;

  /**
   * Per entry, the hash bits above the table mask combined with the 1-based index of the next
   * entry in the same bucket (0 at the end of the chain).
   */
  public transient int[] entries;

  /**
   * The keys and values corresponding to entries, parallel to that array.
   */
  public transient Object[] keys;
  public transient Object[] values;

  /**
   * Number of entries in use (the arrays may have more space).
   */
  public transient int size;

  /**
   * Before the arrays are allocated, the expected number of entries. Afterwards the low 5 bits
   * hold log2 of the table size and the higher bits a modification count.
   */
  public transient int metadata = Math.min(Math.max(12, 1), 1073741823);

  /**
   * Lazily created views.
   */
  public transient KeySetView keySetView;
  public transient EntrySetView entrySetView;
  public transient ValuesView valuesView;

  /**
   * Reads the key at a 0-based entry index. Valid only while the arrays are in use; after the
   * fallback keys is null and requireNonNull throws.
   */
  public static Object keyAt(HashMapBase map, int i) {
    Object[] k = map.keys;
    requireNonNull(k);
    return k[i];
  }

  /**
   * Reads the value at a 0-based entry index, under the same rule as keyAt.
   */
  public static Object valueAt(HashMapBase map, int i) {
    Object[] v = map.values;
    requireNonNull(v);
    return v[i];
  }

  /**
   * Returns the backing map if the table fell back to one, else null.
   */
  public Map backingMap() {
    return table instanceof Map ? (Map) table : null;
  }

  @Override
  public void clear() {
    if (isUninitialized()) {
      return;
    }
    incrementModCount();
    Map backingMap = backingMap();
    if (backingMap != null) {
      // The expected size becomes the current size, at least 3, so the next put allocates arrays
      // that fit. A null table marks the map as uninitialized again.
      metadata = Math.min(Math.max(size(), 3), 1073741823);
      backingMap.clear();
      table = null;
      size = 0;
      return;
    }
    Object[] keysArray = keys;
    requireNonNull(keysArray);
    // Only the first size slots can hold references; later slots are already null.
    Arrays.fill(keysArray, 0, size, null);
    Object[] valuesArray = values;
    requireNonNull(valuesArray);
    Arrays.fill(valuesArray, 0, size, null);
    Object tableArray = table;
    requireNonNull(tableArray);
    // The table may be any of the three array types listed in its field comment, so each is
    // cleared with its own fill.
    if (tableArray instanceof byte[]) {
      Arrays.fill((byte[]) tableArray, (byte) 0);
    } else if (tableArray instanceof short[]) {
      Arrays.fill((short[]) tableArray, (short) 0);
    } else {
      Arrays.fill((int[]) tableArray, 0);
    }
    int[] entriesArray = entries;
    requireNonNull(entriesArray);
    Arrays.fill(entriesArray, 0, size, 0);
    size = 0;
  }

  @Override
  public boolean containsKey(Object o) {
    Map backingMap = backingMap();
    return backingMap != null ? backingMap.containsKey(o) : findIndex(o) != -1;
  }

  @Override
  public boolean containsValue(Object o) {
    Map backingMap = backingMap();
    if (backingMap != null) {
      return backingMap.containsValue(o);
    }
    for (int i = 0; i < size; i++) {
      Object[] valuesArray = values;
      requireNonNull(valuesArray);
      if (ObjectUtils.equal(o, valuesArray[i])) {
        return true;
      }
    }
    return false;
  }

  @Override
  public Set entrySet() {
    EntrySetView es = entrySetView;
    if (es == null) {
      es = new EntrySetView(this);
      entrySetView = es;
    }
    return es;
  }

  public Object get(Object key) {
    Map backingMap = backingMap();
    if (backingMap != null) {
      return backingMap.get(key);
    }
    int i = findIndex(key);
    if (i == -1) {
      return null;
    }
    Object[] valuesArray = values;
    requireNonNull(valuesArray);
    return valuesArray[i];
  }

  @Override
  public boolean isEmpty() {
    return size() == 0;
  }

  @Override
  public Set keySet() {
    KeySetView ks = keySetView;
    if (ks == null) {
      ks = new KeySetView(this, 0);
      keySetView = ks;
    }
    return ks;
  }

  public Object put(Object key, Object value) {
    if (isUninitialized()) {
      UiHelpers.checkState(isUninitialized(), "Arrays already allocated");
      int elements = metadata;
      // Worked example: metadata 12 gives buckets 13 and highestOneBit 8. Since 13 > 8 the table
      // doubles to 16 slots. The table never has fewer than 4 slots.
      int buckets = Math.max(elements + 1, 2);
      int newTableSize = Integer.highestOneBit(buckets);
      if (buckets > (int) (double) newTableSize) {
        newTableSize += newTableSize;
        // Doubling past 2^30 overflows to a non-positive int, so the size is pinned at 2^30.
        if (newTableSize <= 0) {
          newTableSize = 1073741824;
        }
      }
      int tableLength = Math.max(4, newTableSize);
      this.table = Hashing.newTable(tableLength);
      // Puts log2 of the table length into the low 5 bits and keeps the higher bits. A length of
      // 16 stores 4, so hashMask() returns 15.
      metadata = ((32 - Integer.numberOfLeadingZeros(tableLength - 1)) & 0x1f) | (metadata & ~0x1f);
      // The arrays hold exactly the expected count; they grow further down once an insert would
      // overfill them.
      this.entries = new int[elements];
      this.keys = new Object[elements];
      this.values = new Object[elements];
    }
    Map backingMap = backingMap();
    if (backingMap != null) {
      return backingMap.put(key, value);
    }
    int[] entriesArray = entries;
    requireNonNull(entriesArray);
    Object[] keysArray = keys;
    requireNonNull(keysArray);
    Object[] valuesArray = values;
    requireNonNull(valuesArray);

    int newSize = size + 1;
    // The low hash bits pick the bucket. The high bits are kept in the entry, so most non-matching
    // keys are skipped without calling equals.
    int newEntry = hashOne(key);
    int mask = hashMask();
    int wholeHash = newEntry & mask;
    Object tableArray = table;
    requireNonNull(tableArray);
    int next = Hashing.getArrayValue(tableArray, wholeHash);
    if (next != 0) {
      // The complement of mask selects the hash bits stored in each entry.
      int hashPrefix = mask ^ 0xffffffff;
      int hashSuffix = newEntry & hashPrefix;
      int bucketLength = 0;
      int index;
      int entryPrefix;
      do {
        index = next - 1;
        int entry = entries[index];
        entryPrefix = entry & hashPrefix;
        // Existing key: the value is replaced and the old one returned. Size and modification
        // count stay unchanged.
        if (entryPrefix == hashSuffix && ObjectUtils.equal(key, keysArray[index])) {
          Object o = valuesArray[index];
          valuesArray[index] = value;
          return o;
        }
        next = entry & mask;
        bucketLength++;
      } while (next != 0);
      if (bucketLength >= 9) {
        // The chain is too long: move all entries into a LinkedHashMap and use it from now on.
        Map oldValues = new LinkedHashMap(hashMask() + 1, 1.0F);
        // Copies indices 0 to size - 1 in array order; -1 ends the loop, and an empty map skips it
        // entirely.
        int i = isEmpty() ? -1 : 0;
        while (i >= 0) {
          Object[] k = keys;
          requireNonNull(k);
          Object oo = k[i];
          Object[] vvv = values;
          requireNonNull(vvv);
          Object vv = vvv[i];
          oldValues.put(oo, vv);
          i++;
          i = i < size ? i : -1;
        }
        // From here on table holds the map and the arrays are dropped, so every other method
        // delegates through backingMap().
        table = oldValues;
        entries = null;
        keys = null;
        values = null;
        incrementModCount();
        return oldValues.put(key, value);
      } else if (newSize <= (mask)) {
        // Appends to the chain: the low bits of the last entry now hold the new entry's 1-based
        // index, newSize.
        entriesArray[index] = (newSize & mask) | entryPrefix;
      } else {
        // Grows 4x below 32 buckets and 2x above. Mask 15 gives 64 buckets; mask 63 gives 128.
        // Passing size links the new entry at index size.
        mask = resizeTable(mask, (mask + 1) * (mask < 32 ? 4 : 2), newEntry, size);
      }
    } else if (newSize <= (mask)) {
      Object currentTable = table;
      requireNonNull(currentTable);
      // Empty bucket: the slot points straight at the new entry's 1-based index.
      Hashing.setArrayValue(currentTable, wholeHash, newSize);
    } else {
      mask = resizeTable(mask, (mask + 1) * (mask < 32 ? 4 : 2), newEntry, size);
    }
    int[] recheckA = entries;
    requireNonNull(recheckA);
    int oldSize = recheckA.length;
    // Arrays grow to oldSize + max(1, oldSize / 2), forced odd and capped at 1073741823. For
    // example, 12 grows to 19.
    if (newSize > oldSize) {
      int sizeShift = oldSize >>> 1;
      int quarterSize = sizeShift;
      quarterSize = Math.max(1, quarterSize);
      int sizeIncrement = oldSize + quarterSize;
      sizeIncrement = sizeIncrement | 1;
      int newAllocationSize = Math.min(1073741823, sizeIncrement);
      if (newAllocationSize != oldSize) {
        int[] array = entries;
        requireNonNull(array);
        entries = Arrays.copyOf(array, newAllocationSize);
        Object[] array2 = keys;
        requireNonNull(array2);
        keys = Arrays.copyOf(array2, newAllocationSize);
        Object[] array3 = values;
        requireNonNull(array3);
        values = Arrays.copyOf(array3, newAllocationSize);
      }
    }
    recheckA = entries;
    requireNonNull(recheckA);
    // Uses the current mask, which resizeTable may just have changed. The next bits stay 0 because
    // the new entry ends its chain.
    recheckA[size] = newEntry & ~mask;
    Object[] recheckB = keys;
    requireNonNull(recheckB);
    recheckB[size] = key;
    Object[] recheckC = values;
    requireNonNull(recheckC);
    recheckC[size] = value;
    this.size = newSize;
    // The modification count rises only when an entry is added, not when a value is replaced.
    incrementModCount();
    return null;
  }

  public Object remove(Object k) {
    Map backingMap = backingMap();
    if (backingMap != null) {
      return backingMap.remove(k);
    }
    Object old = removeEntry(k);
    // NOT_FOUND becomes null, matching what Map.remove returns for an absent key.
    return old == NOT_FOUND ? null : old;
  }

  @Override
  public int size() {
    Map backingMap = backingMap();
    return backingMap != null ? backingMap.size() : size;
  }

  @Override
  public Collection values() {
    ValuesView vs = valuesView;
    if (vs == null) {
      vs = new ValuesView(this, 0);
      valuesView = vs;
    }
    return vs;
  }

  public void incrementModCount() {
    // Bumps the modification count kept above the low 5 bits.
    metadata += 32;
  }

  public boolean isUninitialized() {
    return table == null;
  }

  /**
   * Returns the table mask: 2 to the power of the low 5 bits of metadata, minus 1.
   */
  public int hashMask() {
    return (1 << (metadata & 31)) - 1;
  }

  /**
   * Returns the index of the entry for the given key, or -1.
   */
  public int findIndex(Object key) {
    if (isUninitialized()) {
      return -1;
    }
    // Same split as put: low bits choose the bucket, and the stored high bits are compared before
    // equals.
    int newEntry = hashOne(key);
    int mask = hashMask();
    Object tableArray = table;
    requireNonNull(tableArray);
    int next = Hashing.getArrayValue(tableArray, newEntry & mask);
    if (next != 0) {
      int hashPrefix = mask ^ 0xffffffff;
      int hashSuffix = newEntry & hashPrefix;

      do {
        int index = next - 1;
        int entry = entries[index];
        if ((entry & hashPrefix) == hashSuffix && ObjectUtils.equal(key, keys[index])) {
          return index;
        }
        next = entry & mask;
      } while (next != 0);
    }
    return -1;
  }

  /**
   * Rehashes all entries into a new table of newSize buckets and returns the new mask. If
   * {@code entry != 0}, also stores index {@code entry + 1} in the bucket of newEntry.
   */
  public int resizeTable(int oldMask, int newSize, int newEntry, int entry) {
    // The new entry is placed first. The rehash pushes each old entry in front of the chain head,
    // so the new entry ends its chain, matching the zero next bits put writes.
    Object newCurrent = Hashing.newTable(newSize);
    int newMask = newSize - 1;
    if (entry != 0) {
      int newEntryIndex = newEntry & newMask;
      Hashing.setArrayValue(newCurrent, newEntryIndex, entry + 1);
    }

    Object tableArray = table;
    requireNonNull(tableArray);

    int[] nallocs = entries;
    requireNonNull(nallocs);
    for (int oldEntry = 0; oldEntry <= oldMask; oldEntry++) {
      int next = Hashing.getArrayValue(tableArray, oldEntry);
      while (next != 0) {
        int index = next - 1;
        int oldNext = nallocs[index];
        // Rebuilds the hash bits known so far: the stored high bits plus the old bucket index as
        // the low bits.
        int oldWholeHash = oldNext & ~oldMask | oldEntry;
        int newWholeHash = (oldWholeHash & newMask);
        int newNext = Hashing.getArrayValue(newCurrent, newWholeHash);
        Hashing.setArrayValue(newCurrent, newWholeHash, next);
        // The entry becomes the chain head; it now stores the old head as next plus the hash bits
        // above the new mask.
        nallocs[index] = newNext & newMask | oldWholeHash & ~newMask;
        next = (oldNext & oldMask);
      }
    }

    table = newCurrent;
    // Records log2 of the new size in the low 5 bits and keeps the modification count.
    metadata = ((32 - Integer.numberOfLeadingZeros(newMask)) & 0x1f) | (metadata & ~0x1f);
    return newMask;
  }

  /**
   * Clears the slot at index by moving the last entry into it; the caller updates size.
   */
  public void removeAt(int index, int mask) {
    Object tableArray = table;
    requireNonNull(tableArray);
    int[] entriesArray = entries;
    requireNonNull(entriesArray);
    Object[] keysArray = keys;
    requireNonNull(keysArray);
    Object[] valuesArray = values;
    requireNonNull(valuesArray);

    // size is still the old count here; the caller decrements it only after this returns.
    int tail = size() - 1;

    if (index < tail) {
      // Move the last entry into index.
      Object keyTail = keysArray[index] = keysArray[tail];
      valuesArray[index] = valuesArray[tail];
      keysArray[tail] = null;
      valuesArray[tail] = null;
      entriesArray[index] = entriesArray[tail];
      entriesArray[tail] = 0;
      // The bucket head or a chain predecessor still points at tail + 1; the steps below redirect
      // that link to index + 1.
      int tailHC = hashOne(keyTail) & mask;
      int newTailHC = tailHC & ~mask | index + 1;
      int next = Hashing.getArrayValue(tableArray, tailHC);
      if (next == tail + 1) {
        Hashing.setArrayValue(tableArray, tailHC, index + 1);
      } else {
        while (true) {
          int entry = next - 1;
          int oldNewTail = entriesArray[entry];
          next = oldNewTail & mask;
          if (next == tail + 1) {
            entriesArray[entry] = newTailHC | oldNewTail & ~mask;
            break;
          }
        }
      }
    } else {
      keysArray[index] = null;
      valuesArray[index] = null;
      entriesArray[index] = 0;
    }
  }

  /**
   * Removes the entry for the given key and returns its value, or {@link #NOT_FOUND}.
   */
  public Object removeEntry(Object k) {
    if (isUninitialized()) {
      return NOT_FOUND;
    }

    int mask = hashMask();

    Object tableArray = table;
    requireNonNull(tableArray);
    int[] entriesArray = entries;
    requireNonNull(entriesArray);
    Object[] keysArray = keys;
    requireNonNull(keysArray);

    int index = Hashing.findEntryIndex(k, null, mask, tableArray, entriesArray, keysArray, null);
    if (index == -1) {
      return NOT_FOUND;
    }

    Object[] valuesArray = values;
    requireNonNull(valuesArray);
    Object oldValue = valuesArray[index];
    removeAt(index, mask);

    // Decremented only after removeAt, which reads size() to find the last entry.
    size--;
    incrementModCount();
    return oldValue;
  }

  /**
   * Writes the entry count followed by each key and value.
   */
  private void writeObject(ObjectOutputStream stream) throws IOException {
    stream.defaultWriteObject();
    stream.writeInt(size());
    Map backingMap = backingMap();
    if (backingMap != null) {
      for (Object o : backingMap.entrySet()) {
        Map.Entry e = (Map.Entry) o;
        stream.writeObject(e.getKey());
        stream.writeObject(e.getValue());
      }
      return;
    }
    for (int i = 0; i < size; i++) {
      stream.writeObject(keyAt(this, i));
      stream.writeObject(valueAt(this, i));
    }
  }

  /**
   * Reads the entry count and then re-inserts each key and value.
   */
  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    stream.defaultReadObject();
    int elementCount = stream.readInt();
    metadata = Math.min(Math.max(elementCount, 3), 1073741823);
    for (int i = 0; i < elementCount; i++) {
      Object key = stream.readObject();
      Object value = stream.readObject();
      put(key, value);
    }
  }
}
