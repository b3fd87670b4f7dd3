/*
 * Iterates over a WrappedCollection's current delegate and fails fast when the owner replaces that
 * delegate. Each constructor captures the owner's delegate collection. Before every hasNext and
 * next, the owner's refreshIfEmpty runs, and a ConcurrentModificationException is thrown if the
 * owner's delegate is no longer the captured one. remove goes through the underlying iterator,
 * lowers totalSize on the owner's own owner, then calls removeIfEmpty.
 */
package app.collect;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

public class CheckedIterator implements Iterator {
  public final Collection collection;
  public final Iterator delegate;
  public final WrappedCollection owner;

  public CheckedIterator(WrappedCollection wrapperCollect) {
    this.owner = wrapperCollect;
    this.collection = wrapperCollect.delegate;
    this.delegate = this.collection instanceof List ? ((List) this.collection).listIterator()
        : this.collection.iterator();
  }

  public CheckedIterator(WrappedCollection wrapperCollect, Iterator delegate) {
    this.owner = wrapperCollect;
    this.collection = wrapperCollect.delegate;
    this.delegate = delegate;
  }

  final void checkForComodification() {
    this.owner.refreshIfEmpty();
    if (this.owner.delegate != this.collection) {
      throw new ConcurrentModificationException();
    }
  }

  @Override // java.util.Iterator
  public final boolean hasNext() {
    checkForComodification();
    return this.delegate.hasNext();
  }

  @Override // java.util.Iterator
  public final Object next() {
    checkForComodification();
    return this.delegate.next();
  }

  @Override // java.util.Iterator
  public final void remove() {
    // Removing first means a rejected remove, such as one before any next, throws before totalSize
    // is decremented.
    this.delegate.remove();
    WrappedCollection wrapperCollect = this.owner;
    wrapperCollect.owner.totalSize--;
    this.owner.removeIfEmpty();
  }
}
