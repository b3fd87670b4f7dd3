/*
 * Holds a non-null source, set once by either constructor, plus mutable index, timestamp and value
 * fields that start at 0, 0 and null.
 */
package app.messages;

import java.util.Objects;

public final class ObjectHolder {
    public int index;
    public final Object source;
    public long timestamp;
    public Object value;

    public ObjectHolder(com.google.android.gms.internal.mlkit_vision_mediapipe.p4_2 source) {
        // A null source throws NullPointerException here, before the field is set.
        Objects.requireNonNull(source);
        this.source = source;
    }

    public ObjectHolder(ImmutableListIterator immutableListIterator) {
        Objects.requireNonNull(immutableListIterator);
        this.source = immutableListIterator;
    }
}
