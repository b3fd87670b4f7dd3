/*
 * Writes objects to an OutputStream in protobuf wire format, taking each field's tag and integer
 * encoding from the Protobuf config that its descriptor returns. encodeValue dispatches on the
 * runtime type. Strings, bytes, numbers and booleans are written directly, collections become
 * repeated fields, and maps become repeated key/value messages. Other objects go to a registered
 * object encoder or value encoder, the enum path, or the fallback encoder. Nested messages go
 * through encodeNested, which temporarily points the shared out field at a counting stream to
 * measure the body. The interface methods a, b, f and e all omit default values.
 */
package app.core3;

import app.metrics.codec.UiHelpers;
import app.transport.LengthCountingOutputStream;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.ProtoEnum;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ProtobufWriter implements rc.d_2 {
    public static final rc.b_2 KEY_DESCRIPTOR;
    public static final rc.c_2 MAP_ENCODER;
    public static final rc.b_2 VALUE_DESCRIPTOR;
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * One context object is reused for every value-encoder call and reset before each use rather
     * than allocated per value.
     */
    public final ProtobufValueEncoderContext context = new ProtobufValueEncoderContext(this);
    public final rc.c_2 fallbackEncoder;
    public final Map objectEncoders;
    public OutputStream out;
    public final Map valueEncoders;

    static {
        Protobuf protobufConfig = AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build();
        HashMap keyProperties = new HashMap<>();
        keyProperties.put(Protobuf.class, protobufConfig);
        KEY_DESCRIPTOR = new rc.b_2("key", UiHelpers.unmodifiableCopy(keyProperties), null);
        Protobuf protobufConfig2 = AtProtobuf.builder().tag(2).intEncoding(Protobuf.IntEncoding.DEFAULT).build();
        HashMap valueProperties = new HashMap<>();
        valueProperties.put(Protobuf.class, protobufConfig2);
        VALUE_DESCRIPTOR = new rc.b_2("value", UiHelpers.unmodifiableCopy(valueProperties), null);
        // A map entry is written as a nested message with the key under tag 1 and the value under
        // tag 2, each through e, so a null, zero or empty key or value is left out.
        MAP_ENCODER = (entry, ctx) -> {
            ((rc.d_2) ctx).e(KEY_DESCRIPTOR, ((Map.Entry) entry).getKey());
            ((rc.d_2) ctx).e(VALUE_DESCRIPTOR, ((Map.Entry) entry).getValue());
        };
    }

    public ProtobufWriter(OutputStream outputStream, Map map, Map map2, rc.c_2 encoder) {
        this.out = outputStream;
        this.objectEncoders = map;
        this.valueEncoders = map2;
        this.fallbackEncoder = encoder;
    }

    /**
     * Protobuf fixed-width fields are little-endian, which is why the byte order is set here.
     */
    public static ByteBuffer allocateLittleEndian(int i) {
        return ByteBuffer.allocate(i).order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * A descriptor without a Protobuf config fails with EncodingException instead of writing tag
     * 0.
     */
    public static int fieldNumber(rc.b_2 fieldDescriptor) {
        Protobuf encodingStrategy = fieldDescriptor.a(Protobuf.class);
        if (encodingStrategy != null) {
            return encodingStrategy.tag();
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    // Encodes once into a counting stream to learn the length, then writes the length-prefixed message.
    public final ProtobufWriter encodeNested(rc.c_2 encoder, rc.b_2 fieldDescriptor, Object obj, boolean z) throws IOException {
        LengthCountingOutputStream countingStream = new LengthCountingOutputStream();
        long length;
        try {
            OutputStream outputStream = this.out;
            // The finally restores out even if the encoder throws; otherwise later writes would go
            // to the counter instead of the real stream.
            this.out = countingStream;
            try {
                encoder.a(obj, this);
            } finally {
                this.out = outputStream;
            }
            length = countingStream.getLength();
        } catch (Throwable th) {
            try {
                countingStream.close();
            } catch (Throwable th2) {
                try {
                    // A failure while closing is attached to the original error as suppressed
                    // through reflection, and the original error is then rethrown.
                    Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, th2);
                } catch (Exception unused) {
                }
            }
            throw th;
        }
        countingStream.close();
        // With z set, an empty nested message writes no key at all.
        if (z && length == 0) {
            return this;
        }
        // Wire type 2 marks a length-delimited field, so tag 3 gives the key (3 << 3) | 2 = 26.
        // The encoder then runs a second time for the body, so it must write the same bytes on
        // both passes or the length prefix will not match.
        writeVarint32((fieldNumber(fieldDescriptor) << 3) | 2);
        writeVarint64(length);
        encoder.a(obj, this);
        return this;
    }

    public final rc.d_2 encodeValue(rc.b_2 fieldDescriptor, Object obj, boolean z) throws IOException {
        // A null value writes nothing, whatever z is.
        if (obj == null) {
            return this;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            // The length prefix is the UTF-8 byte count, not the char count, so "é" is one char
            // but two bytes.
            if (!z || charSequence.length() != 0) {
                writeVarint32((fieldNumber(fieldDescriptor) << 3) | 2);
                byte[] bytes = charSequence.toString().getBytes(UTF_8);
                writeVarint32(bytes.length);
                this.out.write(bytes);
            }
            return this;
        }
        if (obj instanceof Collection) {
            // Each element is written with z false under the same tag, so the collection becomes a
            // repeated field and zero or empty elements are still written; an empty collection
            // writes nothing.
            Iterator it = ((Collection) obj).iterator();
            while (it.hasNext()) {
                encodeValue(fieldDescriptor, it.next(), false);
            }
            return this;
        }
        boolean z2 = obj instanceof Map;
        if (z2) {
            // Each entry becomes its own length-delimited message under this field's tag, with z
            // false, so an entry whose key and value are both omitted still writes a zero-length
            // message.
            Iterator it2 = ((Map) obj).entrySet().iterator();
            while (it2.hasNext()) {
                encodeNested(MAP_ENCODER, fieldDescriptor, (Map.Entry) it2.next(), false);
            }
            return this;
        }
        // Double and Float are checked before Number, because the Number case would send them to
        // encodeLong and drop the fraction.
        if (obj instanceof Double) {
            double doubleValue = ((Double) obj).doubleValue();
            if (!z || doubleValue != 0.0d) {
                // Wire type 1 is fixed 64-bit, written as 8 little-endian bytes.
                writeVarint32((fieldNumber(fieldDescriptor) << 3) | 1);
                this.out.write(allocateLittleEndian(8).putDouble(doubleValue).array());
            }
            return this;
        }
        if (obj instanceof Float) {
            float floatValue = ((Float) obj).floatValue();
            if (!z || floatValue != 0.0f) {
                // Wire type 5 is fixed 32-bit, written as 4 little-endian bytes.
                writeVarint32((fieldNumber(fieldDescriptor) << 3) | 5);
                this.out.write(allocateLittleEndian(4).putFloat(floatValue).array());
            }
            return this;
        }
        if (obj instanceof Number) {
            // Any other Number is converted with longValue, so a fractional type such as
            // BigDecimal loses its fraction.
            return encodeLong(fieldDescriptor, ((Number) obj).longValue(), z);
        }
        if (obj instanceof Boolean) {
            return encodeInt(fieldDescriptor, ((Boolean) obj).booleanValue() ? 1 : 0, z);
        }
        if (!(obj instanceof byte[])) {
            // The lookup uses the exact runtime class, so a subclass of a registered type does not
            // match and falls through to the later cases.
            rc.c_2 encoder = (rc.c_2) this.objectEncoders.get(obj.getClass());
            if (encoder != null) {
                return encodeNested(encoder, fieldDescriptor, obj, z);
            }
            rc.a_2 valueEncoder = (rc.e_2) this.valueEncoders.get(obj.getClass());
            if (valueEncoder != null) {
                ProtobufValueEncoderContext savingTipsFragment = this.context;
                savingTipsFragment.encoded = false;
                savingTipsFragment.field = fieldDescriptor;
                savingTipsFragment.skipDefault = z;
                valueEncoder.a(obj, savingTipsFragment);
                return this;
            }
            if (obj instanceof ProtoEnum) {
                // Enums pass z as true whatever the caller gave, so number 0 or ordinal 0 is never
                // written, even inside a collection.
                return encodeInt(fieldDescriptor, ((ProtoEnum) obj).getNumber(), true);
            }
            if (obj instanceof Enum) {
                return encodeInt(fieldDescriptor, ((Enum) obj).ordinal(), true);
            }
            return encodeNested(this.fallbackEncoder, fieldDescriptor, obj, z);
        }
        byte[] bArr = (byte[]) obj;
        if (!z || bArr.length != 0) {
            writeVarint32((fieldNumber(fieldDescriptor) << 3) | 2);
            writeVarint32(bArr.length);
            this.out.write(bArr);
        }
        return this;
    }

    public final ProtobufWriter encodeInt(rc.b_2 fieldDescriptor, int i, boolean z) throws IOException {
        // With z set, a zero value is omitted entirely, and a reader sees the field as absent.
        if (z && i == 0) {
            return this;
        }
        Protobuf protobufConfig = fieldDescriptor.a(Protobuf.class);
        if (protobufConfig == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        // The ordinal picks the wire form: 0 writes a plain varint, 1 a zigzag varint, and 2 four
        // little-endian bytes with wire type 5.
        int ordinal = protobufConfig.intEncoding().ordinal();
        if (ordinal == 0) {
            writeVarint32(protobufConfig.tag() << 3);
            writeVarint32(i);
        } else if (ordinal == 1) {
            writeVarint32(protobufConfig.tag() << 3);
            // Zigzag keeps small negative values short: (i >> 31) ^ (i + i) turns 0, -1, 1 and -2
            // into 0, 1, 2 and 3.
            writeVarint32((i >> 31) ^ (i + i));
        } else if (ordinal == 2) {
            writeVarint32((protobufConfig.tag() << 3) | 5);
            this.out.write(allocateLittleEndian(4).putInt(i).array());
        }
        return this;
    }

    public final ProtobufWriter encodeLong(rc.b_2 fieldDescriptor, long j, boolean z) throws IOException {
        if (z && j == 0) {
            return this;
        }
        Protobuf protobufConfig = fieldDescriptor.a(Protobuf.class);
        if (protobufConfig == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        int ordinal = protobufConfig.intEncoding().ordinal();
        if (ordinal == 0) {
            writeVarint32(protobufConfig.tag() << 3);
            writeVarint64(j);
        } else if (ordinal == 1) {
            writeVarint32(protobufConfig.tag() << 3);
            // The same zigzag with a 63-bit shift, so -3 becomes (-1) ^ (-6) = 5.
            writeVarint64((j >> 63) ^ (j + j));
        } else if (ordinal == 2) {
            writeVarint32((protobufConfig.tag() << 3) | 1);
            this.out.write(allocateLittleEndian(8).putLong(j).array());
        }
        return this;
    }

    public final void writeVarint32(int i) throws IOException {
        // Emits seven bits per byte, low bits first, and sets the high bit while more bytes
        // follow; 300 writes 0xAC then 0x02. The unsigned shift makes a negative int end after
        // five bytes.
        while ((i & (-128)) != 0) {
            this.out.write((i & 127) | 128);
            i >>>= 7;
        }
        this.out.write(i & 127);
    }

    public final void writeVarint64(long j) throws IOException {
        // Same scheme for long, where a negative value takes ten bytes.
        while (((-128) & j) != 0) {
            this.out.write((((int) j) & 127) | 128);
            j >>>= 7;
        }
        this.out.write(((int) j) & 127);
    }

    @Override
    public final rc.d_2 a(rc.b_2 fieldDescriptor, int i) throws IOException {
        // Like b, f and e, this passes z as true, so zero, false and empty values write nothing.
        encodeInt(fieldDescriptor, i, true);
        return this;
    }

    @Override
    public final rc.d_2 b(rc.b_2 fieldDescriptor, long j) throws IOException {
        encodeLong(fieldDescriptor, j, true);
        return this;
    }

    @Override
    public final rc.d_2 f(rc.b_2 fieldDescriptor, boolean z) throws IOException {
        // false becomes 0 and is therefore omitted.
        encodeInt(fieldDescriptor, z ? 1 : 0, true);
        return this;
    }

    @Override
    public final rc.d_2 e(rc.b_2 fieldDescriptor, Object obj) throws IOException {
        // e goes through the full type dispatch in encodeValue, unlike the typed methods above.
        encodeValue(fieldDescriptor, obj, true);
        return this;
    }
}
