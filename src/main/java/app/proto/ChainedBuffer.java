/*
 * Appends to a BaseBuffer array, copying it first when it is flagged copy-on-write or too small.
 */
package app.proto;

import java.util.Arrays;

public final class ChainedBuffer extends BaseBuffer {
    public final ChainedBuffer append(Object item) {
        int minCapacity = count + 1;
        final Object[] current = this.elements;

        if (current.length >= minCapacity) {
            // The array is cloned before writing so the flagged array stays untouched, and later
            // appends then write in place.
            if (copyOnWrite) {
                this.elements = current.clone();
                copyOnWrite = false;
            }
        } else {
            this.elements = Arrays.copyOf(current, BaseBuffer.grownCapacity(current.length, minCapacity));
            copyOnWrite = false;
        }

        int idx = count;
        count = idx + 1;
        this.elements[idx] = item;
        return this;
    }
}
