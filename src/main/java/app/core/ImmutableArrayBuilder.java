/*
 * Accumulates non-null objects in a growable array and hands that array and the element count to
 * ImmutableArray.of. After build, forceCopy is set, so the next add copies the array before
 * writing to it rather than changing the array just handed out.
 */
package app.core;

import java.util.Arrays;
import java.util.Objects;

public final class ImmutableArrayBuilder extends ArrayBuilderBase {
    public final ImmutableArrayBuilder add(Object object) {
        // A null element throws NullPointerException before size or contents change.
        Objects.requireNonNull(object);
        int newSize = this.size + 1;
        int length = this.contents.length;
        // Growing through Arrays.copyOf already yields a fresh array, so forceCopy can be cleared
        // here as well; e.g. size 4 in length 4 grows to expandedCapacity(4, 5).
        if(length < newSize) {
            this.contents = Arrays.copyOf(this.contents, ArrayBuilderBase.expandedCapacity(length, newSize));
            this.forceCopy = false;
        }
        else if(this.forceCopy) {
            this.contents = this.contents.clone();
            this.forceCopy = false;
        }

        Object[] array = this.contents;
        int index = this.size;
        this.size = index + 1;
        array[index] = object;
        return this;
    }

    public ImmutableArrayBuilder(int capacity) {
    }

    public final ImmutableArray build() {
        this.forceCopy = true;
        return ImmutableArray.of(this.contents, this.size);
    }
}
