/*
 * Immutable key pairing a type with a version, both read from a builder. Two keys are equal when
 * both fields match, with nulls matching nulls, and the hash is built from the same fields.
 */
package app.immutable;

import java.util.Arrays;

import java.util.Objects;

public final class EncodingKey {

    public final EncodedTypeThree type;
    public final Integer version;

    /**
     * Casts the builder's r_3 and s fields, so values of other types throw ClassCastException.
     */
    public EncodingKey(androidx.appcompat.widget.k_2 builder) {
        this.type = (EncodedTypeThree) builder.r_3;
        this.version = (Integer) builder.s;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EncodingKey)) {
            return false;
        }
        EncodingKey encodingKey = (EncodingKey) obj;
        return Objects.equals(this.type, encodingKey.type) && Objects.equals(this.version, encodingKey.version) && Objects.equals(null, null) && Objects.equals(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.type, this.version, null, null});
    }
}
