/*
 * Walks the nodes of either a ClickListener or an OrderedTreeMap, chosen by the constructor and
 * recorded in kind. Both cases start just after the owner's header and stop on returning to it.
 * They fail fast when the owner's modCount changes, and they can remove the node last returned.
 * nextNode serves only the OrderedTreeMap case and nextEntry only the ClickListener case; calling
 * the wrong one fails with ClassCastException. Concrete subclasses supply next() on top of these.
 */
package app.booking.ui;

import app.core3.OrderedTreeMap;
import app.core3.OrderedTreeNode;
import java.util.AbstractMap;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class KeyIteratorBase implements Iterator {
  // 0 walks a ClickListener, 1 walks an OrderedTreeMap.
  public final int kind;
  public final AbstractMap owner;
  /**
   * Node to return next; once it equals the owner's header, the walk is done.
   */
  public Map.Entry next;
  /**
   * Node last returned. remove clears it, so a second remove without an advance in between throws
   * IllegalStateException.
   */
  public Map.Entry last;

  /**
   * Snapshot of the owner's modCount, refreshed after this iterator's own removals so they do not
   * trip the check.
   */
  public int expectedModCount;

  public KeyIteratorBase(ClickListener owner) {
    kind = 0;
    this.owner = owner;
    next = owner.header.next;
    last = null;
    expectedModCount = owner.modCount;
  }

  public KeyIteratorBase(OrderedTreeMap owner) {
    kind = 1;
    this.owner = owner;
    next = owner.header.next;
    last = null;
    expectedModCount = owner.modCount;
  }

  @Override
  public final boolean hasNext() {
    switch (kind) {
      default:
        // The default branch handles kind 1.
        return (OrderedTreeNode) next != ((OrderedTreeMap) owner).header;
      case 0:
        return (LinkedNode) next != ((ClickListener) owner).header;
    }
  }

  public final OrderedTreeNode nextNode() {
    OrderedTreeNode nextNode = (OrderedTreeNode) next;
    OrderedTreeMap owner = ((OrderedTreeMap) this.owner);
    if (nextNode == owner.header) {
      throw new NoSuchElementException();
    }
    if (owner.modCount != expectedModCount) {
      throw new ConcurrentModificationException();
    }
    // Advances before returning, so removing the returned node afterwards does not lose the
    // position.
    this.next = nextNode.next;
    last = nextNode;
    return nextNode;
  }

  public final LinkedNode nextEntry() {
    LinkedNode nextEntry = (LinkedNode) next;
    if (nextEntry == ((ClickListener) owner).header) {
      throw new NoSuchElementException();
    }
    if (((ClickListener) owner).modCount != expectedModCount) {
      throw new ConcurrentModificationException();
    }
    next = nextEntry.next;
    last = nextEntry;
    return nextEntry;
  }

  @Override
  public final void remove() {
    switch (kind) {
      default:
        OrderedTreeNode lastToRemove = (OrderedTreeNode) last;
        if (lastToRemove == null) {
          throw new IllegalStateException();
        }
        ((OrderedTreeMap) owner).removeInternal(lastToRemove, true);
        last = null;
        expectedModCount = ((OrderedTreeMap) owner).modCount;
        return;
      case 0:
        LinkedNode lastToRemove2 = (LinkedNode) last;
        if (lastToRemove2 == null) {
          throw new IllegalStateException();
        }
        ((ClickListener) owner).removeInternal(lastToRemove2, true);
        last = null;
        expectedModCount = ((ClickListener) owner).modCount;
    }
  }
}
