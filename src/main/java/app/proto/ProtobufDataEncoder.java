/*
 * Writes objects as protobuf wire-format bytes to outputStream. encodeObject picks an encoding
 * from the value's runtime type: strings, byte arrays and nested messages become length-delimited
 * fields. Doubles and floats become fixed-width little-endian fields, while other numbers and
 * booleans go through encodeLong or encodeInt. Collections become repeated fields, and maps become
 * repeated key/value entries. Field numbers come from the Protobuf config stored on each
 * FieldDescriptor, and the add overloads that encoders call all skip default values.
 */
package app.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;
import app.encoders.GenericEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import app.metrics.codec.UiHelpers;
import app.transport.LengthCountingOutputStream;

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

public final class ProtobufDataEncoder implements ObjectEncoderContext {

    public static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Encoder applied to each map entry; KEY_DESCRIPTOR and VALUE_DESCRIPTOR below carry tags 1
     * and 2.
     */
    public static final MapEntryEncoder DEFAULT_FIELD_ENCODER;
    public static final FieldDescriptor KEY_DESCRIPTOR;
    public static final FieldDescriptor VALUE_DESCRIPTOR;
    public final ObjectEncoder fallbackEncoder;
    /**
     * One adapter is reused for every value-encoder call. encodeObject resets its encoded, field
     * and skipDefault fields before each use, so the adapter reflects only the latest call.
     */
    public final BillHistoryFragment contextAdapter = new BillHistoryFragment(this);
    /**
     * Not final because encodeNestedObject swaps in a length counter for its measuring pass and
     * restores the real stream afterwards.
     */
    public OutputStream outputStream;
    public final Map objectEncoders;
    public final Map valueEncoders;

    /**
     * Reads the tag from the property stored under FragmentStopChargingBinding.class, as the
     * static block below does for the map descriptors. A descriptor without that property makes
     * encoding fail with EncodingException.
     */
    public static int getFieldNumber(FieldDescriptor fieldDescriptor) {
        FragmentStopChargingBinding fragmentStopChargingBinding = (FragmentStopChargingBinding) fieldDescriptor.getProperty(FragmentStopChargingBinding.class);
        if (fragmentStopChargingBinding != null) {
            return ((ChargingFragment) fragmentStopChargingBinding).tag;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    public ProtobufDataEncoder(OutputStream outputStream2, Map map, Map map2, ObjectEncoder encoder) {
        this.outputStream = outputStream2;
        this.objectEncoders = map;
        this.valueEncoders = map2;
        this.fallbackEncoder = encoder;
    }

    /**
     * z means skip defaults: with it set, empty strings, empty byte arrays, zero numbers, false
     * and nested messages of zero length are left out entirely. Null is left out whatever z is.
     */
    public final ObjectEncoderContext encodeObject(FieldDescriptor fieldDescriptor, Object obj, boolean z) throws IOException {
        if (obj == null) {
            return this;
        }
        if (obj instanceof CharSequence) {
            if (z) {
                if (((CharSequence) obj).length() == 0) {
                    return this;
                }
            }
            // The key is the field number shifted left 3 with wire type 2 (length-delimited). For
            // field 3 holding "ab", the bytes are 26, 2, then the two UTF-8 bytes.
            writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 2);
            byte[] bytes = obj.toString().getBytes(UTF_8);
            writeVarint32(bytes.length);
            this.outputStream.write(bytes);
            return this;
        } else if (obj instanceof Collection) {
            // Each element is written as a repeated occurrence of the same field with skipping
            // off, so an empty string inside a collection still produces an entry.
            for (Object element : (Collection) obj) {
                encodeObject(fieldDescriptor, element, false);
            }
            return this;
        } else if (obj instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                // Skipping is off here, so each entry is written even if it encodes to zero bytes;
                // an empty map writes nothing.
                encodeNestedObject(DEFAULT_FIELD_ENCODER, fieldDescriptor, entry, false);
            }
            return this;
        } else if (obj instanceof Double) {
            double doubleValue = ((Double) obj).doubleValue();
            if (!z || doubleValue != 0.0d) {
                writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 1);
                this.outputStream.write(littleEndianBuffer(8).putDouble(doubleValue).array());
            }
            return this;
        } else {
            if (obj instanceof Float) {
                float floatValue = ((Float) obj).floatValue();
                if (!z || floatValue != 0.0f) {
                    writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 5);
                    this.outputStream.write(littleEndianBuffer(4).putFloat(floatValue).array());
                }
                return this;
            } else if (obj instanceof Number) {
                // Integer, Long, Short and any other Number land here widened to long, so even an
                // int-valued field goes through encodeLong.
                encodeLong(fieldDescriptor, ((Number) obj).longValue(), z);
                return this;
            } else if (obj instanceof Boolean) {
                encodeInt(fieldDescriptor, ((Boolean) obj).booleanValue() ? 1 : 0, z);
                return this;
            } else {
                if (obj instanceof byte[]) {
                    if (z) {
                        if (((byte[]) obj).length == 0) {
                            return this;
                        }
                    }
                    writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 2);
                    writeVarint32(((byte[]) obj).length);
                    this.outputStream.write((byte[]) obj);
                    return this;
                }
                // Lookup is by exact runtime class, so a subclass of a registered type misses here
                // and continues to the value encoders, the numbered and enum checks, and finally
                // the fallback.
                ObjectEncoder encoder = (ObjectEncoder) this.objectEncoders.get(obj.getClass());
                if (encoder != null) {
                    encodeNestedObject(encoder, fieldDescriptor, obj, z);
                    return this;
                }
                GenericEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(obj.getClass());
                if (valueEncoder != null) {
                    BillHistoryFragment billHistoryFragment = this.contextAdapter;
                    billHistoryFragment.encoded = false;
                    billHistoryFragment.field = fieldDescriptor;
                    billHistoryFragment.skipDefault = z;
                    valueEncoder.encode(obj, billHistoryFragment);
                    return this;
                } else if (obj instanceof OftenPaidClickListener) {
                    // Numbered values and enums pass skip as true whatever z is, so a number of 0
                    // or an ordinal of 0 is not written at all.
                    encodeInt(fieldDescriptor, ((OftenPaidClickListener) obj).getNumber(), true);
                    return this;
                } else if (obj instanceof Enum) {
                    encodeInt(fieldDescriptor, ((Enum) obj).ordinal(), true);
                    return this;
                } else {
                    // Anything unmatched is written as a nested message by the fallback encoder.
                    encodeNestedObject(this.fallbackEncoder, fieldDescriptor, obj, z);
                    return this;
                }
            }
        }
    }

    public final ProtobufDataEncoder encodeInt(FieldDescriptor fieldDescriptor, int i, boolean z) throws IOException {
        if (z && i == 0) {
            return this;
        }
        FragmentStopChargingBinding fragmentStopChargingBinding = (FragmentStopChargingBinding) fieldDescriptor.getProperty(FragmentStopChargingBinding.class);
        if (fragmentStopChargingBinding != null) {
            ChargingFragment chargingFragment = (ChargingFragment) fragmentStopChargingBinding;
            int ordinal = chargingFragment.intEncoding.ordinal();
            // Ordinal 0 is DEFAULT (plain varint), 1 is SIGNED (ZigZag varint) and 2 is FIXED
            // (wire type 5 with four little-endian bytes).
            if (ordinal == 0) {
                writeVarint32(chargingFragment.tag << 3);
                // With DEFAULT, a negative int is written as its 32 bits: -1 becomes four bytes of
                // 255 followed by 15.
                writeVarint32(i);
            } else if (ordinal == 1) {
                writeVarint32(chargingFragment.tag << 3);
                // ZigZag maps small magnitudes to small codes: 0 to 0, -1 to 1, 1 to 2 and -2 to
                // 3, so small negatives take one byte.
                writeVarint32((i >> 31) ^ (i + i));
            } else if (ordinal == 2) {
                writeVarint32((chargingFragment.tag << 3) | 5);
                this.outputStream.write(littleEndianBuffer(4).putInt(i).array());
            }
            return this;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    /**
     * Same scheme as encodeInt on 64-bit values: SIGNED uses (j >> 63) ^ 2j, and FIXED writes wire
     * type 1 with eight bytes.
     */
    public final ProtobufDataEncoder encodeLong(FieldDescriptor fieldDescriptor, long j, boolean z) throws IOException {
        if (z && j == 0) {
            return this;
        }
        FragmentStopChargingBinding fragmentStopChargingBinding = (FragmentStopChargingBinding) fieldDescriptor.getProperty(FragmentStopChargingBinding.class);
        if (fragmentStopChargingBinding != null) {
            ChargingFragment chargingFragment = (ChargingFragment) fragmentStopChargingBinding;
            int ordinal = chargingFragment.intEncoding.ordinal();
            if (ordinal == 0) {
                writeVarint32(chargingFragment.tag << 3);
                writeVarint64(j);
            } else if (ordinal == 1) {
                writeVarint32(chargingFragment.tag << 3);
                writeVarint64((j >> 63) ^ (j + j));
            } else if (ordinal == 2) {
                writeVarint32((chargingFragment.tag << 3) | 1);
                this.outputStream.write(littleEndianBuffer(8).putLong(j).array());
            }
            return this;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    /**
     * The encoder must write the same bytes on both passes, or the length prefix will not match
     * the body. Nested messages inside are measured again on each pass, so a message d levels deep
     * is encoded 2^d times.
     */
    public final ProtobufDataEncoder encodeNestedObject(ObjectEncoder encoder, FieldDescriptor fieldDescriptor, Object obj, boolean z) throws IOException {
        long j;
        // The object is encoded once into a counter to learn its length, then encoded again for real.
        LengthCountingOutputStream lengthCounter = new LengthCountingOutputStream(1);
        try {
            OutputStream outputStream2 = this.outputStream;
            this.outputStream = lengthCounter;
            try {
                encoder.encode(obj, this);
            } finally {
                // Restoring in finally keeps the real stream in place even when the encoder throws
                // while measuring.
                this.outputStream = outputStream2;
            }
            j = lengthCounter.length();
        } catch (Throwable th) {
            try {
                lengthCounter.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        lengthCounter.close();
        // With skipping on, a message that encodes to zero bytes is omitted, key included.
        if (z && j == 0) {
            return this;
        }
        writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 2);
        // The counter reports a long, so the length goes out as a 64-bit varint.
        writeVarint64(j);
        encoder.encode(obj, this);
        return this;
    }

    /**
     * Emits seven bits per byte, lowest group first, with the top bit set on every byte but the
     * last; 300 becomes 172 then 2. The unsigned shift ends a negative value after five bytes.
     */
    public final void writeVarint32(int i) throws IOException {
        while ((i & -128) != 0) {
            this.outputStream.write((i & 127) | 128);
            i >>>= 7;
        }
        this.outputStream.write(i & 127);
    }

    /**
     * Same layout for long values; a negative long takes ten bytes because the unsigned shift runs
     * through all 64 bits.
     */
    public final void writeVarint64(long j) throws IOException {
        while ((-128 & j) != 0) {
            this.outputStream.write((((int) j) & 127) | 128);
            j >>>= 7;
        }
        this.outputStream.write(((int) j) & 127);
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, boolean z) throws IOException {
        // False maps to 0 and is skipped, so only true reaches the output.
        encodeInt(fieldDescriptor, z ? 1 : 0, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        encodeObject(fieldDescriptor, obj, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long j) throws IOException {
        encodeLong(fieldDescriptor, j, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int i) throws IOException {
        encodeInt(fieldDescriptor, i, true);
        return this;
    }

    static {
        // Both descriptors store their Protobuf config under FragmentStopChargingBinding.class,
        // the key that getFieldNumber and encodeInt look up. This gives map keys tag 1 and map
        // values tag 2.
        Protobuf.IntEncoding billPaymentFragment = Protobuf.IntEncoding.DEFAULT;
        Protobuf chargingFragment = AtProtobuf.builder().tag(1).intEncoding(billPaymentFragment).build();
        HashMap hashMap = new HashMap();
        hashMap.put(FragmentStopChargingBinding.class, chargingFragment);
        KEY_DESCRIPTOR = new FieldDescriptor("key", UiHelpers.unmodifiableCopy(hashMap), null);
        Protobuf chargingFragment2 = AtProtobuf.builder().tag(2).intEncoding(billPaymentFragment).build();
        HashMap hashMap2 = new HashMap();
        hashMap2.put(FragmentStopChargingBinding.class, chargingFragment2);
        VALUE_DESCRIPTOR = new FieldDescriptor("value", UiHelpers.unmodifiableCopy(hashMap2), null);
        DEFAULT_FIELD_ENCODER = MapEntryEncoder.INSTANCE;
    }

    /**
     * Protobuf fixed-width fields are little-endian while ByteBuffer defaults to big-endian, so
     * the order is set explicitly.
     */
    public static ByteBuffer littleEndianBuffer(int i) {
        return ByteBuffer.allocate(i).order(ByteOrder.LITTLE_ENDIAN);
    }
}
