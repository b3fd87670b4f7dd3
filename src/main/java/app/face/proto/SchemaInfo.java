/*
 * Implements TypedValue2's accessors for a field's type, repeated flag and number.
 */
package app.face.proto;

public final class SchemaInfo implements TypedValue2 {
    @Override
    public final UnknownFieldSet2 getType() {
        throw null;
    }

    @Override
    public final boolean isRepeated() {
        throw null;
    }

    @Override
    public final int getNumber() {
        throw null;
    }
}
