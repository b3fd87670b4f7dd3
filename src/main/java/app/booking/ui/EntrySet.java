/*
 * Presents the entries of a RemoteConfig as a set, where the entries sit in an array and the count
 * is held separately. Membership is checked against the map's own lookup. Iteration and copying
 * both go through a list view that is built on first use and then kept in the inherited cachedList
 * field.
 */
package app.booking.ui;

import java.util.Iterator;
import java.util.Map;

/**
 * Entry set view of a {@link RemoteConfig} whose entries are kept in an array.
 */
public final class EntrySet extends BottomSheetController {
      @Override
      public final boolean contains(Object o) {
        // An entry matches only when the map holds a non-null value for its key and that value
        // equals the entry's value, so an entry with a null value never matches.
        if (o instanceof Map.Entry) {
          Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
          Object key = entry.getKey();
          Object value = entry.getValue();
          return value != null && value.equals(map.get(key));
        } else {
          return false;
        }
      }

      @Override
      public final int copyInto(Object[] dst) {
        // Lazily creates the shared list view.
        AbstractImmutableList list = cachedList;
        if (list == null) {
          list = new AccountHolder(this);
          cachedList = list;
        }
        return list.copyInto(dst);
      }

      @Override
      public final Iterator iterator() {
        AbstractImmutableList list = cachedList;
        // This shares the same cached list with copyInto, so whichever of the two runs first
        // builds it.
        if (list == null) {
          list = createAsList();
          cachedList = list;
        }
        return list.listIterator(0);
      }

      public final AbstractImmutableList createAsList() {
        return new AccountHolder(this);
      }
      public final transient RemoteConfig map;
      public final transient Object[] entries;
    /**
     * Number of entries, which size() returns directly instead of asking the map.
     */
    public final transient int size;

      public EntrySet(RemoteConfig map, Object[] entries, int size) {
        this.map = map;
        this.entries = entries;
        this.size = size;
      }

      @Override
      public final int size() {
        return size;
      }
    }
