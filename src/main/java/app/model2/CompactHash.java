package app.model2;

import app.collect.Utils;
import app.core2.Preconditions;

/**
 * Static helpers for hash tables stored compactly in byte, short or int arrays.
 */
public final class CompactHash {

    /**
     * Unlinks the entry matching {@code key} (and {@code value}, when {@code values} is non-null) from its
     * bucket chain. Returns the index of that entry, or -1 if not found.
     */
    public static int findInTable(Object key, Object value, int mask, Object table, int[] next, Object[] keys,
            Object[] values) {
        // Each next[] slot packs two parts. The bits above mask hold the entry's hash prefix, and
        // the bits under mask hold the 1-based index of the following entry, with 0 ending the
        // chain.
        int hash = Preconditions.hash(key);
        int tableIndex = hash & mask;
        int entry = readTable(table, tableIndex);
        if (entry == 0) { // empty
            return -1;
        } else {
            // Comparing the stored prefixes rejects most mismatches without calling equal.
            int hashPrefix = hash & ~mask;
            int lastEntry = -1;
            while (true) {
                int index = entry - 1;
                int curNext = next[index];
                if ((curNext & ~mask) == hashPrefix &&
                        Utils.equal(key, keys[index]) &&
                        (values == null || Utils.equal(value, values[index]))) {
                    int nextEntry = (curNext & mask);
                    if (lastEntry == -1) {
                        writeTable(table, tableIndex, nextEntry);
                    } else {
                        // Only the predecessor's link bits change; its own hash prefix is kept.
                        next[lastEntry] = (next[lastEntry] & ~mask) | (nextEntry & mask);
                    }
                    return index;
                }
                entry = curNext & mask;
                if (entry == 0) {
                    return -1;
                }
                lastEntry = index;
            }
        }
    }

    /**
     * Reads the entry of the table at the specified index. The returned entry is offset by 1 as 0 is interpreted
     * as unset entry.
     */
    public static int readTable(Object table, int index) {
        if (table instanceof byte[]) {
            // The mask undoes sign extension from the narrowing in writeTable. For example, entry
            // 200 is stored as byte -56 and read back as 200.
            return ((byte[]) table)[index] & 0xFF;
        } else if (table instanceof short[]) {
            return ((short[]) table)[index] & 0xFFFF;
        } else {
            // A table that is neither byte[] nor short[] must be int[], or the cast throws
            // ClassCastException.
            return ((int[]) table)[index];
        }
    }

    /**
     * Writes an entry into the table at the specified index. The specified entry is offset by 1 as 0 is interpreted
     * as unset entry.
     */
    public static void writeTable(Object table, int index, int entry) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) entry;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) entry;
        } else {
            ((int[]) table)[index] = entry;
        }
    }

    /**
     * Creates a table of the given power-of-two size, using the smallest element type that fits.
     */
    public static Object newTable(int size) {
        if (size < 2 || size > (1 << 30) || Integer.highestOneBit(size) != size) {
            throw new IllegalArgumentException("must be power of 2 between 2^1 and 2^30: " + size);
        }
        // Up to 2^8 slots use byte[] and up to 2^16 use short[]; readTable reads both back as
        // unsigned.
        if (size <= (1 << 8)) {
            return new byte[size];
        } else if (size <= (1 << 16)) {
            return new short[size];
        } else {
            return new int[size];
        }
    }

}
