/*
 * Adapts a ProtoWriter to the FieldSink interface, turning each typed field call into the writer's
 * tag-and-value encoding. Floats and doubles become their raw bit patterns, signed varints get
 * ZigZag encoding, and nested messages, groups and MessageSet items get their framing tags and
 * length prefixes here. Nested bodies are written through the writer's fieldWriter, which the
 * constructor sets to this object, so one writer and its sink stay paired for the whole message
 * tree.
 */
package app.messages;

import java.io.IOException;

public final class FieldWriter implements FieldSink {
    public final ProtoWriter writer;

    /**
     * Storing this adapter on the writer is what lets writeGroup and writeMessage hand
     * writer.fieldWriter to the schema; if this link is not set, nested writes would have no sink.
     */
    public FieldWriter(ProtoWriter instance) {
        byte[] emptyBytes = Internal.EMPTY_BYTE_ARRAY;
        this.writer = instance;
        instance.fieldWriter = this;
    }

    public final void writeBoolField(int fieldNumber, boolean value) throws IOException {
        this.writer.writeBool(fieldNumber, value);
    }

    public final void writeBytesField(int fieldNumber, ByteString value) throws IOException {
        this.writer.writeBytes(fieldNumber, value);
    }

    /**
     * The 64 raw bits of the double are written as a fixed64, so NaN payloads and negative zero
     * keep their exact bits.
     */
    public final void writeDouble(int fieldNumber, double value) throws IOException {
        this.writer.writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    /**
     * Enum values use the same varint encoding as int32.
     */
    public final void writeEnumField(int fieldNumber, int value) throws IOException {
        this.writer.writeInt32(fieldNumber, value);
    }

    public final void writeFixed32Field(int fieldNumber, int value) throws IOException {
        this.writer.writeFixed32(fieldNumber, value);
    }

    public final void writeFixed64Field(int fieldNumber, long value) throws IOException {
        this.writer.writeFixed64(fieldNumber, value);
    }

    public final void writeFloat(int fieldNumber, float value) throws IOException {
        this.writer.writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * A group has no length prefix: a start tag with wire type 3 comes before the body and an end
     * tag with wire type 4 with the same field number comes after it.
     */
    public final void writeGroup(int fieldNumber, Object value, SchemaWriter schema) throws IOException {
        ProtoWriter writer2 = this.writer;
        MessageLite messageLite = (MessageLite) value;
        writer2.writeTag(fieldNumber, 3);
        schema.writeTo(messageLite, writer2.fieldWriter);
        writer2.writeTag(fieldNumber, 4);
    }

    public final void writeInt32Field(int fieldNumber, int value) throws IOException {
        this.writer.writeInt32(fieldNumber, value);
    }

    /**
     * int64 and uint64 share one varint encoding of the two's-complement bits, so the signed value
     * goes through writeUInt64 unchanged.
     */
    public final void writeInt64Field(int fieldNumber, long value) throws IOException {
        this.writer.writeUInt64(fieldNumber, value);
    }

    public final void writeMessage(int fieldNumber, Object value, SchemaWriter schema) throws IOException {
        ProtoWriter writer2 = this.writer;
        MessageLite messageLite = (MessageLite) value;
        ProtoWriterImpl writer3 = (ProtoWriterImpl) writer2;
        // Tag with wire type 2 (length-delimited); for field 5 this is 5 << 3 | 2 = 42.
        writer3.writeRawVarint32Value((fieldNumber << 3) | 2);
        MessageSchema schema2 = (MessageSchema) messageLite;
        // The body size must be written before the body, so it is computed from the schema first.
        writer3.writeRawVarint32Value(schema2.computeSize(schema));
        schema.writeTo(messageLite, writer3.fieldWriter);
    }

    /**
     * Writes one MessageSet item as a group on field 1: tag 11 is 1 << 3 | 3 (start group), field
     * 2 carries the type id, field 3 carries the payload, and tag 12 is 1 << 3 | 4 (end group).
     */
    public final void writeMessageSetItem(int fieldNumber, Object value) throws IOException {
        if (value instanceof ByteString) {
            ProtoWriter writer2 = this.writer;
            ByteString byteString = (ByteString) value;
            ProtoWriterImpl writer3 = (ProtoWriterImpl) writer2;
            // A ByteString payload is already serialized, so writeBytes can add its own length
            // prefix.
            writer3.writeRawVarint32Value(11);
            writer3.writeUInt32(2, fieldNumber);
            writer3.writeBytes(3, byteString);
            writer3.writeRawVarint32Value(12);
            return;
        }
        ProtoWriter writer4 = this.writer;
        MessageLite messageLite = (MessageLite) value;
        ProtoWriterImpl writer5 = (ProtoWriterImpl) writer4;
        writer5.writeRawVarint32Value(11);
        writer5.writeUInt32(2, fieldNumber);
        // Tag 26 is 3 << 3 | 2; a message payload needs its size written by hand before its bytes.
        writer5.writeRawVarint32Value(26);
        writer5.writeRawVarint32Value(messageLite.getSerializedSize());
        messageLite.writeTo(writer4);
        writer5.writeRawVarint32Value(12);
    }

    public final void writeSFixed32Field(int fieldNumber, int value) throws IOException {
        this.writer.writeFixed32(fieldNumber, value);
    }

    public final void writeSFixed64Field(int fieldNumber, long value) throws IOException {
        this.writer.writeFixed64(fieldNumber, value);
    }

    // ZigZag encoding
    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        // For example, -1 gives (-1 >> 31) ^ -2 = 1 and 1 gives 0 ^ 2 = 2, so small magnitudes of
        // either sign stay short varints; value + value is the same as value << 1.
        this.writer.writeUInt32(fieldNumber, (value >> 31) ^ (value + value));
    }

    // ZigZag encoding
    public final void writeSInt64(int fieldNumber, long value) throws IOException {
        this.writer.writeUInt64(fieldNumber, (value >> 63) ^ (value + value));
    }

    public final void writeUInt32Field(int fieldNumber, int value) throws IOException {
        this.writer.writeUInt32(fieldNumber, value);
    }

    public final void writeUInt64Field(int fieldNumber, long value) throws IOException {
        this.writer.writeUInt64(fieldNumber, value);
    }
}
