/*
 * Base class for protobuf wire writers: subclasses supply the tag, varint, fixed-width and raw
 * byte output, and the static helpers compute encoded sizes ahead of writing. Length-delimited
 * fields need these sizes, since a length prefix must be written before its body. The fieldWriter
 * field holds the FieldSink adapter that FieldWriter's constructor sets on the writer.
 */
package app.messages;

import java.io.IOException;
import java.util.logging.Logger;

import app.utils.AppUtils;
import util.ListUtils;

public abstract class ProtoWriter extends AppUtils {
    public static final Logger LOGGER = Logger.getLogger(ProtoWriter.class.getName());
    public static final boolean USE_UNSAFE = UnsafeUtil.ENABLED;
    public FieldWriter fieldWriter;

    public ProtoWriter() {
    }

    public ProtoWriter(ListUtils marker) {
    }

    @Deprecated
    public static int computeGroupSize(int fieldNumber, MessageLite value, SchemaWriter schema) {
        // A group is framed by a start tag and an end tag that differ only in wire type, so the
        // tag size is counted twice and no length prefix is added.
        int groupSize = ((MessageSchema) value).computeSize(schema);
        // The wire type bits sit in the low three bits and do not change the varint length, so
        // shifting the field number alone gives the tag size; field 5 gives 40, one byte, so the
        // tags cost two bytes.
        int tagSize = computeUInt32SizeNoTag(fieldNumber << 3);
        return tagSize + tagSize + groupSize;
    }

    public abstract void writeBool(int fieldNumber, boolean value) throws IOException;

    public abstract void writeBytes(int fieldNumber, ByteString value) throws IOException;

    public abstract void writeFixed32(int fieldNumber, int value) throws IOException;

    public abstract void writeFixed64(int fieldNumber, long value) throws IOException;

    public abstract void writeInt32(int fieldNumber, int value) throws IOException;

    public abstract void writeInt32NoTag(int value) throws IOException;

    public abstract void writeRawByte(byte value) throws IOException;

    public abstract void writeRawVarint32(int value) throws IOException;

    public abstract void writeRawVarint32Value(int value) throws IOException;

    public abstract void writeRawVarint64(long value) throws IOException;

    public abstract void writeRawVarint64Value(long value) throws IOException;

    public abstract void writeString(int fieldNumber, String value) throws IOException;

    public abstract void writeTag(int fieldNumber, int wireType) throws IOException;

    public abstract void writeUInt32(int fieldNumber, int value) throws IOException;

    public abstract void writeUInt64(int fieldNumber, long value) throws IOException;

    public static int computeInt32Size(int fieldNumber) {
        // A negative int32 is sign-extended to 64 bits on the wire, so it always takes the full
        // ten varint bytes.
        return fieldNumber >= 0 ? computeUInt32SizeNoTag(fieldNumber) : 10;
    }

    public static int computeStringSize(String fieldNumber) {
        int packedLength;
        try {
            // If the string has an unpaired surrogate, the length falls back to the byte count
            // from Java's own UTF-8 encoder.
            packedLength = Utf8Util.encodedLength(fieldNumber);
        } catch (UnpairedSurrogateException e) {
            byte[] bytes = fieldNumber.getBytes(Internal.UTF_8);
            packedLength = bytes.length;
        }
        // Length prefix plus payload; "abc" gives 1 + 3 = 4.
        return computeUInt32SizeNoTag(packedLength) + packedLength;
    }

    public static int computeUInt32SizeNoTag(int fieldNumber) {
        // Each mask tests whether any bit above 7, 14, 21 or 28 is set; 300 has a bit above 7 but
        // none above 14, so it needs 2 bytes, and any negative int needs 5.
        if ((fieldNumber & -128) == 0) {
            return 1;
        } else if ((fieldNumber & -16384) == 0) {
            return 2;
        } else if ((-2097152 & fieldNumber) == 0) {
            return 3;
        } else {
            return (fieldNumber & -268435456) == 0 ? 4 : 5;
        }
    }

    public static int computeUInt64SizeNoTag(long value) {
        if ((-128 & value) == 0) {
            return 1;
        } else if (value < 0) {
            // A negative long has its top bit set, which takes the maximum of ten 7-bit groups.
            return 10;
        } else {
            int bytesRequired = 2;
            // Each step counts groups and shifts the value down; 2^35 sets a bit above 35, giving
            // 6 and shifting to 128, which passes both later checks unchanged, so the result is 6.
            if ((-34359738368L & value) != 0) {
                bytesRequired = 6;
                value >>>= 28;
            }
            if ((-2097152 & value) != 0) {
                bytesRequired += 2;
                value >>>= 14;
            }
            return (value & -16384) != 0 ? bytesRequired + 1 : bytesRequired;
        }
    }
}
