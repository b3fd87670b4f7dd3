package app.model2;

import com.google.firebase.encoders.proto.Protobuf;

import java.lang.annotation.Annotation;

/**
 * A field's protobuf number and integer encoding, built at run time. It is also a firebase
 * encoders-proto Protobuf, so the shared registration helpers take it.
 */
public final class FieldAnnotation implements ProtobufAnnotation, Protobuf {
    /**
     * The protobuf field number; tag() returns it unchanged, and equals, hashCode and toString use
     * it.
     */
    public final int number;
    public final IntegerEncoding encoding;

    public FieldAnnotation(int number, IntegerEncoding encoding) {
        this.number = number;
        this.encoding = encoding;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        // This reports ProtobufAnnotation, not Protobuf, so lookups keyed by
        // ProtobufAnnotation.class find this object.
        return ProtobufAnnotation.class;
    }

    @Override
    public final int tag() {
        return number;
    }

    // IntegerEncoding and Protobuf.IntEncoding list DEFAULT, SIGNED and FIXED in the same order.
    @Override
    public final Protobuf.IntEncoding intEncoding() {
        // The mapping goes by position, so reordering or adding constants in either enum changes
        // it or makes this throw.
        return Protobuf.IntEncoding.values()[encoding.ordinal()];
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any Protobuf with the same tag and int encoding is equal, whatever its class.
        if (!(obj instanceof Protobuf)) {
            return false;
        }
        Protobuf other = (Protobuf) obj;
        return number == other.tag() && intEncoding().equals(other.intEncoding());
    }

    // The hash that java.lang.annotation.Annotation prescribes for these two members.
    @Override
    public final int hashCode() {
        return (("tag".hashCode() * 127) ^ number) + (("intEncoding".hashCode() * 127) ^ intEncoding().hashCode());
    }

    @Override
    public final String toString() {
        // For number 3 and DEFAULT this gives
        // "@app.model2.ProtobufAnnotation(tag=3intEncoding=DEFAULT)".
        return "@app.model2.ProtobufAnnotation(tag=" + number + "intEncoding=" + intEncoding() + ')';
    }
}
