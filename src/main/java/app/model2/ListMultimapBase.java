/*
 * Keeps a map from each key to a collection of values. A key's collection is created through
 * createCollection only on its first put, and modCount counts every successful addition.
 */
package app.model2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public abstract class ListMultimapBase extends BaseFragment implements Serializable {

  public transient Map map;
  public transient int modCount;

  public ListMultimapBase(Map map) {
    // The map must start empty, so every key's collection comes from createCollection through put;
    // a pre-filled map fails with IllegalArgumentException.
    if (!map.isEmpty()) {
      throw new IllegalArgumentException();
    }
    this.map = map;
  }

  @Override
  public final boolean put(Object key, Object value) {
    Collection collection = (Collection) map.get(key);
    if (collection == null) {
      Collection created = createCollection();
      // The new collection is cast to ArrayList. If it rejects its first value, put throws
      // AssertionError and the key is never inserted.
      if (!((ArrayList) created).add(value)) {
        throw new AssertionError("New Collection violated the Collection spec");
      }
      modCount++;
      map.put(key, created);
      return true;
    } else if (collection.add(value)) {
      // modCount grows only when the collection reports a change. A collection that rejects a
      // duplicate returns false and leaves modCount unchanged.
      modCount++;
      return true;
    } else {
      return false;
    }
  }

  abstract Collection createCollection();

  abstract Collection wrapCollection(Object key, Collection collection);
}
