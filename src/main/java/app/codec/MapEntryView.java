/*
 * Live entry over one key of an AttachmentFragment. When the map has a delegate Map, getValue and
 * setValue go to it by key. Otherwise refreshIndex checks that the cached slot still holds this
 * key, and looks the key up again if not, before the keys and values arrays are read.
 */
package app.codec;

import app.utils.AppUtils;
import java.util.Map;
import java.util.Objects;

public final class MapEntryView extends AbstractMapEntry {
    public final AttachmentFragment backingMap;
    public final Object key;
    /**
     * Cached slot of key; -1 is treated as absent, so getValue then returns null.
     */
    public int index;

    public MapEntryView(AttachmentFragment backingMap, int index) {
        this.backingMap = backingMap;
        Object[] keys = backingMap.keys;
        Objects.requireNonNull(keys);
        // The key is captured once here, so index must lie within the keys array.
        this.key = keys[index];
        this.index = index;
    }

    // Re-resolves the entry's slot when the backing map has moved it.
    public final void refreshIndex() {
        // The cached slot is kept only while it is set, below size and still holds an equal key.
        if (this.index == -1
            || this.index >= this.backingMap.size()
            || !AppUtils.objectsEqual(this.key, AttachmentFragment.keyAt(this.backingMap, this.index))) {
            this.index = backingMap.indexOf(this.key);
        }
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        Map delegate = backingMap.delegate();
        if (delegate != null) {
            return delegate.get(this.key);
        }
        refreshIndex();
        return (this.index == -1) ? null : AttachmentFragment.valueAt(this.backingMap, this.index);
    }

    @Override
    public final Object setValue(Object value) {
        Map delegate = backingMap.delegate();
        if (delegate != null) {
            return delegate.put(this.key, value);
        }
        refreshIndex();
        // Key no longer present: it is put back through put, and null is returned as the old
        // value.
        if (this.index == -1) {
            this.backingMap.put(this.key, value);
            return null;
        }
        Object old = AttachmentFragment.valueAt(this.backingMap, this.index);
        Object[] values = this.backingMap.values;
        Objects.requireNonNull(values);
        values[this.index] = value;
        return old;
    }
}
