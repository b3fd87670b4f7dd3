/*
 * Entry-set view over a multimap owner's backing map. It iterates with EntryIterator, checks
 * membership against the backing entries, and removes whole keys while keeping the multimap's
 * total value count in step.
 */
package app.collect2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapEntrySetView extends AbstractEntrySet {
    public final MultimapOwner owner;

    public MapEntrySetView(MultimapOwner owner) {
        this.owner = owner;
    }


    @Override
    public final Iterator iterator() {
        return new EntryIterator(this.owner);
    }


    @Override
    public final boolean contains(Object e) {
        Collection entries = this.owner.value.entrySet();
        // A null entry set is rejected with NullPointerException before the lookup.
        Objects.requireNonNull(entries);
        boolean found = false;
        // A ClassCastException or NullPointerException from the lookup is treated as not
        // contained.
        try {
            found = entries.contains(e);
        }
        catch (ClassCastException | NullPointerException ignored) {
        }
        return found;
    }


    @Override
    public final boolean remove(Object obj) {
        // Only an entry that passes contains is removed; anything else returns false with the map
        // untouched.
        if (!this.contains(obj)) {
            return false;
        }

        Map.Entry entry = (Map.Entry)obj;
        Objects.requireNonNull(entry);
        MultimapOwner owner = this.owner;
        Object key = entry.getKey();
        Multimap multimap = owner.multimap;
        Map map = multimap.map;
        Objects.requireNonNull(map);
        Object removed = null;
        try {
            removed = map.remove(key);
        }
        catch (ClassCastException | NullPointerException ignored) {
        }

        Collection value = (Collection) removed;
        if (value != null) {
            // The size is read before clearing, e.g. a key holding 4 values lowers totalSize by 4.
            int count = value.size();
            value.clear();
            multimap.totalSize -= count;
        }

        // Returns true once contains succeeded, whether or not the map remove found a collection.
        return true;
    }
}
