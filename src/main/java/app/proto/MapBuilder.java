/*
 * Collects key/value pairs in a growing array and turns them into an ArrayImmutableMap. Any
 * BuildException stored in error, before or after the build, is turned into the exception that
 * build throws.
 */
package app.proto;

import java.util.Arrays;

public final class MapBuilder {
    public BuildException error;
    // keys and values stored alternately
    public Object[] entries = new Object[8];
    public int size = 0;

    public final MapBuilder put(Object key, Object value) {
        // Pair n needs 2n slots. The initial 8 slots hold four pairs, so the fifth put (required =
        // 10) grows the array through CapacityUtils.newCapacity.
        int newSize = this.size + 1;
        Object[] current = this.entries;
        int length = current.length;
        int required = newSize + newSize;
        if (required > length) {
            this.entries = Arrays.copyOf(current, CapacityUtils.newCapacity(length, required));
        }
        Object[] target = this.entries;
        int count = this.size;
        // Pair i lives at slots 2i and 2i+1. A repeated key is appended as a new pair and is not
        // merged here.
        int index = count + count;
        target[index] = key;
        target[index + 1] = value;
        this.size = count + 1;
        return this;
    }

    public final ImmutableMapBase build() {
        BuildException buildException = this.error;
        if (buildException == null) {
            ArrayImmutableMap create = ArrayImmutableMap.create(this.size, this.entries, this);
            // Checked again because create receives this builder.
            BuildException buildException2 = this.error;
            if (buildException2 != null) {
                throw buildException2.create();
            }
            return create;
        }
        throw buildException.create();
    }
}
