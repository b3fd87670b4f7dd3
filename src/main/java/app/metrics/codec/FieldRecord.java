/*
 * Holds a typed snapshot of a Builder's three values, taken once in the constructor; a value of
 * the wrong type makes its cast throw ClassCastException.
 */
package app.metrics.codec;

import z5.Builder;

/**
 * Copies kind, index and options out of a Builder, casting each to its field type.
 */
public final class FieldRecord {
    public final FieldType kind;
    public final Integer index;
    public final CursorModel options;

    public FieldRecord(Builder builder) {
        kind = (FieldType) builder.kind;
        index = (Integer) builder.index;
        options = (CursorModel) builder.options;
    }
}
