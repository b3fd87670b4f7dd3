/*
 * Presents a map's values as a live collection. Queries and clear delegate to the backing map, and
 * iteration wraps the entry-set iterator in PayloadModelE. Each removal method first tries the
 * AbstractCollection route through that iterator; if it throws UnsupportedOperationException, it
 * falls back to removing the keys whose values match.
 */
package app.model2;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import app.collect.ObjectUtils;

public final class ValuesView extends AbstractCollection {

  public final Map backingMap;

  public ValuesView(Map map) {
    this.backingMap = map;
  }

  @Override
  public final Iterator iterator() {
    // Each call wraps a fresh entry-set iterator, so iteration reflects the map's current
    // contents.
    return new PayloadModelE(this.backingMap.entrySet().iterator());
  }

  @Override
  public final boolean remove(Object obj) {
    try {
      // AbstractCollection.remove walks the iterator and calls its remove on the first match.
      return super.remove(obj);
    } catch (UnsupportedOperationException e) {
      // Removes only the first entry whose value matches, then returns at once so the loop never
      // advances after the map has changed. For example, with {a=1, b=1}, remove(1) drops one of
      // the two keys, chosen by entry-set order, and returns true.
      for (Map.Entry entry : (Set<Map.Entry>) this.backingMap.entrySet()) {
        if (ObjectUtils.equal(obj, entry.getValue())) {
          this.backingMap.remove(entry.getKey());
          return true;
        }
      }
      return false;
    }
  }

  @Override
  public final boolean removeAll(Collection collection) {
    // A null argument fails with NullPointerException before any entry is touched.
    Objects.requireNonNull(collection);
    try {
      return super.removeAll(collection);
    } catch (UnsupportedOperationException e) {
      // Matching keys are gathered first and removed afterwards through keySet, so the map is not
      // changed while its entry set is being iterated.
      HashSet hashSet = new HashSet();
      for (Map.Entry entry : (Set<Map.Entry>) this.backingMap.entrySet()) {
        if (collection.contains(entry.getValue())) {
          hashSet.add(entry.getKey());
        }
      }
      // Returns true if at least one key was removed. Every entry whose value is in the collection
      // goes, including duplicates.
      return this.backingMap.keySet().removeAll(hashSet);
    }
  }

  @Override
  public final boolean retainAll(Collection collection) {
    Objects.requireNonNull(collection);
    try {
      return super.retainAll(collection);
    } catch (UnsupportedOperationException e) {
      // Collects the keys to keep, then removes every other key. For example, with {a=1, b=2},
      // retainAll([2]) keeps b, removes a and returns true.
      HashSet hashSet = new HashSet();
      for (Map.Entry entry : (Set<Map.Entry>) this.backingMap.entrySet()) {
        if (collection.contains(entry.getValue())) {
          hashSet.add(entry.getKey());
        }
      }
      return this.backingMap.keySet().retainAll(hashSet);
    }
  }

  @Override
  public final void clear() {
    this.backingMap.clear();
  }

  @Override
  public final boolean contains(Object obj) {
    return this.backingMap.containsValue(obj);
  }

  @Override
  public final boolean isEmpty() {
    return this.backingMap.isEmpty();
  }

  @Override
  public final int size() {
    return this.backingMap.size();
  }
}
