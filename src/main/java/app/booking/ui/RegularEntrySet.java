package app.booking.ui;

import java.util.Iterator;
import java.util.Map;

/**
 * Entry set view of a {@link RemoteConfig} backed by a list of its entries.
 */
public final class RegularEntrySet extends BottomSheetController {
      public final transient RemoteConfig map;
      public final transient AbstractImmutableList entries;

      public RegularEntrySet(RemoteConfig map, AbstractImmutableList entries) {
        this.map = map;
        this.entries = entries;
      }

      @Override
      public final Iterator iterator() {
        return entries.listIterator(0);
      }

      @Override
      public final int copyInto(Object[] dst) {
        return entries.copyInto(dst);
      }

      /**
       * The size comes from the map, not from the entries list.
       */
      @Override
      public final int size() {
        return map.size();
      }

      /**
       * Looks o up as an entry. It holds when the map has a non-null value for its key equal to its value.
       */
      @Override
      public final boolean contains(Object o) {
        if (!(o instanceof Map.Entry)) {
          return false;
        }
        Map.Entry entry = (Map.Entry) o;
        Object value = map.get(entry.getKey());
        return value != null && value.equals(entry.getValue());
      }
    }
