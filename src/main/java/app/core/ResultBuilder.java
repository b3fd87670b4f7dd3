/*
 * Collects key-value pairs in one flat array and turns them into an ImmutableMapping through
 * AccountDetails.create. A DuplicateKeyEntry in error makes buildOrThrow throw that entry's
 * exception instead of returning a map.
 */
package app.core;

import entries.ListUtils;
import java.util.Arrays;

public final class ResultBuilder {
    public DuplicateKeyEntry error;
    // Keys and values stored as alternating pairs.
    public Object[] entries = new Object[8];
    public int size = 0;

    /**
     * Pair i sits at slots 2i and 2i+1, so the array must reach 2 * (size + 1) slots; the starting
     * 8 slots fit four pairs, and the fifth put grows the array through
     * CollectionSizing.expandedCapacity.
     */
    public final ResultBuilder put(Object key, Object value) {
        int newSize = this.size + 1;
        int requiredLength = newSize + newSize;
        Object[] entries = this.entries;
        int length = entries.length;
        if (requiredLength > length) {
            this.entries = Arrays.copyOf(entries, CollectionSizing.expandedCapacity(length, requiredLength));
        }
        ListUtils.checkEntryNotNull(key, value);
        Object[] current = this.entries;
        int size = this.size;
        int index = size + size;
        current[index] = key;
        current[index + 1] = value;
        this.size = size + 1;
        return this;
    }

    public final ImmutableMapping buildOrThrow() {
        DuplicateKeyEntry duplicateKeyEntry = this.error;
        if (duplicateKeyEntry != null) {
            throw duplicateKeyEntry.duplicateKeyException();
        }
        // The builder itself is passed to create, so error is checked a second time once create
        // returns.
        AccountDetails accountDetails = AccountDetails.create(this.size, this.entries, this);
        duplicateKeyEntry = this.error;
        if (duplicateKeyEntry != null) {
            throw duplicateKeyEntry.duplicateKeyException();
        }
        return accountDetails;
    }
}
