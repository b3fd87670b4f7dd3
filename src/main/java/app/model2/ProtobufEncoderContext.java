/*
 * Writes objects as protobuf wire-format bytes to an output stream. encodeObject picks a form by
 * runtime type: strings, byte arrays and nested messages are length-delimited, doubles and floats
 * are fixed little-endian, and other numbers and booleans go through encodeInt or encodeLong.
 * Those two read the field's annotation to choose plain varint, zigzag varint or fixed width.
 * Other types go to a registered object encoder, then a value encoder, then the fallback. The
 * output field is shared mutable state, because encodeNested swaps it for a counting stream to
 * measure a nested message before writing it.
 */
package app.model2;

import app.metrics.codec.UiHelpers;
import app.transport.CountingStream;
import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProtobufEncoderContext implements rc.d_2 {
    public final Map objectEncoders;
    public final Map valueEncoders;
    /**
     * Used for objects that match no other case, always wrapped as a nested message.
     */
    public final rc.c_2 fallbackEncoder;
    public OutputStream output;
    /**
     * A single context reused for every value-encoder call, so encodeObject resets its fields
     * before each use.
     */
    public final ValueEncoderContext valueContext = new ValueEncoderContext(this);

    public ProtobufEncoderContext(OutputStream output, Map objectEncoders, Map valueEncoders, rc.c_2 fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * z means skip defaults, so an empty string or byte array, a zero number, false, or a nested
     * message of length 0 writes nothing. The order of the instanceof tests matters: Double and
     * Float come before Number so they keep fixed-width encoding instead of being truncated by
     * longValue.
     */
    public final rc.d_2 encodeObject(rc.b_2 fieldDescriptor, Object obj, boolean z) throws IOException {
        if (obj == null) {
            return this;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (z && charSequence.length() == 0) {
                return this;
            }
            // Tag with wire type 2, length-delimited; for field 3 this is (3 << 3) | 2 = 26.
            writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 2);
            // The length prefix counts UTF-8 bytes, not characters, so a single é is written with
            // length 2.
            byte[] bytes = charSequence.toString().getBytes(UTF_8);
            writeVarint32(bytes.length);
            this.output.write(bytes);
            return this;
        } else if (obj instanceof Collection) {
            for (Object next : (Collection) obj) {
                // Each element is written as its own field under the same number with z false, so
                // empty or zero elements are still written.
                encodeObject(fieldDescriptor, next, false);
            }
            return this;
        } else if (obj instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                // Each entry becomes a nested message under this field; z is false, so even an
                // entry that encodes to no bytes is written.
                encodeNested(mapEntryEncoder, fieldDescriptor, entry, false);
            }
            return this;
        } else if (obj instanceof Double) {
            double doubleValue = ((Double) obj).doubleValue();
            // Because -0.0 == 0.0, negative zero is skipped as well when z is set; NaN is not.
            if (z && doubleValue == 0.0d) {
                return this;
            }
            // Wire type 1 followed by eight little-endian bytes.
            writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 1);
            this.output.write(allocateLittleEndian(8).putDouble(doubleValue).array());
            return this;
        } else if (obj instanceof Float) {
            float floatValue = ((Float) obj).floatValue();
            if (z && floatValue == 0.0f) {
                return this;
            }
            // Wire type 5 followed by four little-endian bytes.
            writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 5);
            this.output.write(allocateLittleEndian(4).putFloat(floatValue).array());
            return this;
        } else if (obj instanceof Number) {
            // Integer, Long, Short and other Number types arrive as a long, so the field's
            // annotation decides their encoding.
            encodeLong(fieldDescriptor, ((Number) obj).longValue(), z);
            return this;
        } else if (obj instanceof Boolean) {
            encodeInt(fieldDescriptor, ((Boolean) obj).booleanValue() ? 1 : 0, z);
            return this;
        } else if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            if (z && bArr.length == 0) {
                return this;
            }
            writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 2);
            writeVarint32(bArr.length);
            this.output.write(bArr);
            return this;
        } else {
            // The lookup uses the exact runtime class, so a subclass of a registered type does not
            // match.
            rc.c_2 encoder = (rc.c_2) this.objectEncoders.get(obj.getClass());
            if (encoder != null) {
                encodeNested(encoder, fieldDescriptor, obj, z);
                return this;
            }
            rc.a_2 valueEncoder = (rc.e_2) this.valueEncoders.get(obj.getClass());
            if (valueEncoder != null) {
                ValueEncoderContext valueContext = this.valueContext;
                valueContext.encoded = false;
                valueContext.field = fieldDescriptor;
                valueContext.skipDefault = z;
                valueEncoder.a(obj, valueContext);
                return this;
            } else if (obj instanceof Sized) {
                // Sized values and enums always skip defaults whatever z says, so size 0 or
                // ordinal 0 writes nothing.
                encodeInt(fieldDescriptor, ((Sized) obj).size(), true);
                return this;
            } else if (obj instanceof Enum) {
                encodeInt(fieldDescriptor, ((Enum) obj).ordinal(), true);
                return this;
            } else {
                encodeNested(this.fallbackEncoder, fieldDescriptor, obj, z);
                return this;
            }
        }
    }

    public static ByteBuffer allocateLittleEndian(int i) {
        return ByteBuffer.allocate(i).order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * Throws EncodingException when the descriptor carries no ProtobufAnnotation, even for values
     * that would be written.
     */
    public final ProtobufEncoderContext encodeInt(rc.b_2 fieldDescriptor, int i, boolean z) throws IOException {
        if (z && i == 0) {
            return this;
        }
        FieldAnnotation annotationContainer = (FieldAnnotation) fieldDescriptor.a(ProtobufAnnotation.class);
        if (annotationContainer != null) {
            int ordinal = annotationContainer.encoding.ordinal();
            if (ordinal == 0) {
                writeVarint32(annotationContainer.number << 3);
                // A plain varint; a negative value such as -1 goes out as five bytes because
                // writeVarint32 shifts without sign.
                writeVarint32(i);
            } else if (ordinal == 1) {
                writeVarint32(annotationContainer.number << 3);
                // Zigzag maps small negatives to small codes: -1 becomes 1, 1 becomes 2 and -2
                // becomes 3.
                writeVarint32(((i >> 31) ^ (i + i)));
            } else if (ordinal == 2) {
                writeVarint32((annotationContainer.number << 3) | 5);
                this.output.write(allocateLittleEndian(4).putInt(i).array());
            }
            return this;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    /**
     * The 64-bit counterpart of encodeInt, using writeVarint64 and wire type 1 for the fixed-width
     * case.
     */
    public final ProtobufEncoderContext encodeLong(rc.b_2 fieldDescriptor, long j, boolean z) throws IOException {
        if (z && j == 0) {
            return this;
        }
        final FieldAnnotation annotationContainer = (FieldAnnotation) fieldDescriptor.a(ProtobufAnnotation.class);
        if (annotationContainer != null) {
            int ordinal = annotationContainer.encoding.ordinal();
            if (ordinal == 0) {
                writeVarint32(annotationContainer.number << 3);
                writeVarint64(j);
            } else if (ordinal == 1) {
                writeVarint32(annotationContainer.number << 3);
                writeVarint64(((j >> 63) ^ (j + j)));
            } else if (ordinal == 2) {
                writeVarint32((annotationContainer.number << 3) | 1);
                this.output.write(allocateLittleEndian(8).putLong(j).array());
            }
            return this;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    /**
     * The encoder runs twice, once to count bytes and once to write them, so it must produce
     * identical output both times or the length prefix will not match the body.
     */
    public final ProtobufEncoderContext encodeNested(rc.c_2 encoder, rc.b_2 fieldDescriptor, Object obj, boolean z) throws IOException {
        long j;
        // First pass only measures the encoded length of the nested message.
        try (CountingStream countingStream = new CountingStream(6)) {
            OutputStream outputStream = this.output;
            this.output = countingStream;
            try {
                encoder.a(obj, this);
            } finally {
                // Restored in finally so that an exception from the encoder does not leave later
                // writes going into the counting stream.
                this.output = outputStream;
            }
            j = countingStream.count();
        }
        // With z set, a nested message that encodes to nothing is omitted entirely, tag included.
        if (z && j == 0) {
            return this;
        }
        writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 2);
        writeVarint64(j);
        encoder.a(obj, this);
        return this;
    }

    /**
     * Writes seven bits per byte, lowest first, with the high bit set on every byte but the last;
     * 300 becomes 0xAC then 0x02.
     */
    public final void writeVarint32(int i) throws IOException {
        while (true) {
            if ((i & -128) == 0) {
                this.output.write(i & 127);
                return;
            } else {
                this.output.write((i & 127) | 128);
                // The unsigned shift makes the loop end for negative values, after at most five
                // bytes.
                i >>>= 7;
            }
        }
    }

    public final void writeVarint64(long j) throws IOException {
        while (true) {
            if ((j & -128) == 0) {
                this.output.write(((int) j) & 127);
                return;
            } else {
                this.output.write((((int) j) & 127) | 128);
                // A negative long takes ten bytes, since 64 bits need ten groups of seven.
                j >>>= 7;
            }
        }
    }
    
    /**
     * Returns only the field number, for callers that choose the wire type themselves.
     */
    public static int getFieldNumber(rc.b_2 fieldDescriptor) {
        FieldAnnotation protobufAnnotation = (FieldAnnotation) fieldDescriptor.a(ProtobufAnnotation.class);
        if (protobufAnnotation != null) {
            return protobufAnnotation.number;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    @Override
    public final rc.d_2 a(rc.b_2 fieldDescriptor, int i) throws IOException {
        encodeInt(fieldDescriptor, i, true);
        return this;
    }

    @Override
    public final rc.d_2 b(rc.b_2 fieldDescriptor, long j) throws IOException {
        encodeLong(fieldDescriptor, j, true);
        return this;
    }

    @Override
    public final rc.d_2 e(rc.b_2 fieldDescriptor, Object obj) throws IOException {
        encodeObject(fieldDescriptor, obj, true);
        return this;
    }

    @Override
    public final rc.d_2 f(rc.b_2 fieldDescriptor, boolean z) throws IOException {
        encodeInt(fieldDescriptor, z ? 1 : 0, true);
        return this;
    }
    
    /**
     * The key and value descriptors use field numbers 1 and 2 with the default integer encoding.
     */
    public static final rc.b_2 keyDescriptor;
    public static final rc.b_2 valueDescriptor;
    public static final MapEntryEncoder mapEntryEncoder;

    static {
        IntegerEncoding integerEncoding = IntegerEncoding.DEFAULT;
        // Assigned here although the field is declared further down; it is set during class
        // initialization, before any string can be encoded.
        UTF_8 = Charset.forName("UTF-8");
        HashMap hashMap = new HashMap();
        hashMap.put(ProtobufAnnotation.class, new FieldAnnotation(1, integerEncoding));
        keyDescriptor = new rc.b_2("key", UiHelpers.unmodifiableCopy(hashMap), null);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(ProtobufAnnotation.class, new FieldAnnotation(2, integerEncoding));
        valueDescriptor = new rc.b_2("value", UiHelpers.unmodifiableCopy(hashMap2), null);
        mapEntryEncoder = MapEntryEncoder.INSTANCE;
    }
    
    public static final Charset UTF_8;
}
