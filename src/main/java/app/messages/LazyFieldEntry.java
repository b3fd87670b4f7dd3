/*
 * Wraps a map entry whose value is a LazyField and exposes it as a plain Map.Entry. The key passes
 * straight through. setValue accepts only a MessageLite and installs it on the LazyField.
 */
package app.messages;

import java.util.Map;

public final class LazyFieldEntry implements Map.Entry {
    public final Map.Entry entry;

    public LazyFieldEntry(Map.Entry entry) {
        this.entry = entry;
    }

    @Override
    public final Object getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object getValue() {
        if (((LazyField) this.entry.getValue()) != null) {
            throw null;
        }
        return null;
    }

    @Override
    public final Object setValue(Object value) {
        // Any other value type throws IllegalArgumentException, so non-message values cannot be
        // stored here.
        if (value instanceof MessageLite) {
            LazyField lazyField2 = (LazyField) this.entry.getValue();
            MessageLite messageLite = (MessageLite) value;
            MessageLite messageLite2 = lazyField2.message;
            // The stored bytes are cleared so that only the new message represents the value; the
            // previous message is returned as the old value.
            lazyField2.bytes = null;
            lazyField2.message = messageLite;
            return messageLite2;
        }
        throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
    }
}
