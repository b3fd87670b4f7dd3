/*
 * Iterator over a WrappedCollection's backing collection that, before each hasNext and next, has
 * the owner refresh and throws ConcurrentModificationException if the owner now holds a different
 * collection object than the one captured at construction. Removal goes through the inner
 * iterator, then lowers the multimap's total size and calls the owner's removeIfEmpty.
 */
package app.collect2;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

public class CheckedIterator implements Iterator {
	public final Iterator iterator;
	public final WrappedCollection owner;
	public final Collection collection;

	public CheckedIterator(WrappedCollection wrappedCollection) {
		this.owner = wrappedCollection;
		Collection backing = wrappedCollection.collection;
		this.collection = backing;
		this.iterator = backing instanceof List ? ((List) backing).listIterator() : backing.iterator();
	}

	final void checkForComodification() {
		this.owner.refreshIfEmpty();
		// Identity comparison: a replaced backing collection counts as a modification even when
		// its contents match.
		if (this.owner.collection != this.collection) {
			throw new ConcurrentModificationException();
		}
	}

	@Override
	public final boolean hasNext() {
		checkForComodification();
		return this.iterator.hasNext();
	}

	@Override
	public final Object next() {
		checkForComodification();
		return this.iterator.next();
	}

	@Override
	public final void remove() {
		// Removing first lets decrementTotalSize and removeIfEmpty see the collection after the
		// removal; this path does no comodification check.
		this.iterator.remove();
		Multimap.decrementTotalSize(this.owner.multimap);
		this.owner.removeIfEmpty();
	}

	public CheckedIterator(WrappedCollection wrappedCollection, Iterator it) {
		this.owner = wrappedCollection;
		this.collection = wrappedCollection.collection;
		this.iterator = it;
	}
}
