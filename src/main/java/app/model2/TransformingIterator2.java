/*
 * Wraps another iterator and maps each element through the subclass's transform as it is returned;
 * hasNext and remove go straight to the backing iterator, so removal follows its rules and acts on
 * the element it last returned.
 */
package app.model2;

import java.util.Iterator;
import java.util.Objects;

public abstract class TransformingIterator2 implements Iterator {
    public final Iterator backingIterator;

    public TransformingIterator2(Iterator backingIterator) {
        // A null backing iterator fails here with NullPointerException instead of on first use.
        Objects.requireNonNull(backingIterator);
        this.backingIterator = backingIterator;
    }

    abstract Object transform(Object from);

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.backingIterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        return transform(this.backingIterator.next());
    }

    @Override // java.util.Iterator
    public final void remove() {
        this.backingIterator.remove();
    }
}
