/*
 * Encodes a PayloadA7 through the Firebase ObjectEncoder interface using one shared INSTANCE.
 * Loading the class builds protobuf field annotations for tags 1 through 10, all with the default
 * int encoding. Tag 10's annotation is the only one handed on, to ProtoEncoder.putAnnotation.
 * encode receives the payload and an ObjectEncoderContext as plain Objects and casts them.
 */
package app.face.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import codec.ProtoEncoder;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EncoderForA7 implements ObjectEncoder {
    /**
     * The class has no instance fields, so this single instance can be shared by every caller.
     */
    public static final EncoderForA7 INSTANCE;

    static {
        // One DEFAULT int encoding is reused for all ten tags, so every field annotation carries
        // the same integer encoding.
        final Protobuf.IntEncoding instance = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new EncoderForA7();
        // Field properties are built for each tag; the resulting maps are not kept
        final Annotation field1 = AtProtobuf.builder().tag(1).intEncoding(instance).build();
        // Keyed by annotationType(), so each map holds exactly one entry: the Protobuf annotation
        // for its tag.
        final Map field1Properties = new HashMap<>();
        field1Properties.put(field1.annotationType(), field1);
        Collections.unmodifiableMap(new HashMap<>(field1Properties));
        final Annotation field2 = AtProtobuf.builder().tag(2).intEncoding(instance).build();
        final Map field2Properties = new HashMap<>();
        field2Properties.put(field2.annotationType(), field2);
        Collections.unmodifiableMap(new HashMap<>(field2Properties));
        final Annotation field3 = AtProtobuf.builder().tag(3).intEncoding(instance).build();
        final Map field3Properties = new HashMap<>();
        field3Properties.put(field3.annotationType(), field3);
        Collections.unmodifiableMap(new HashMap<>(field3Properties));
        final Annotation field4 = AtProtobuf.builder().tag(4).intEncoding(instance).build();
        final Map field4Properties = new HashMap<>();
        field4Properties.put(field4.annotationType(), field4);
        Collections.unmodifiableMap(new HashMap<>(field4Properties));
        final Annotation field5 = AtProtobuf.builder().tag(5).intEncoding(instance).build();
        final Map field5Properties = new HashMap<>();
        field5Properties.put(field5.annotationType(), field5);
        Collections.unmodifiableMap(new HashMap<>(field5Properties));
        final Annotation field6 = AtProtobuf.builder().tag(6).intEncoding(instance).build();
        final Map field6Properties = new HashMap<>();
        field6Properties.put(field6.annotationType(), field6);
        Collections.unmodifiableMap(new HashMap<>(field6Properties));
        final Annotation field7 = AtProtobuf.builder().tag(7).intEncoding(instance).build();
        final Map field7Properties = new HashMap<>();
        field7Properties.put(field7.annotationType(), field7);
        Collections.unmodifiableMap(new HashMap<>(field7Properties));
        final Annotation field8 = AtProtobuf.builder().tag(8).intEncoding(instance).build();
        final Map field8Properties = new HashMap<>();
        field8Properties.put(field8.annotationType(), field8);
        Collections.unmodifiableMap(new HashMap<>(field8Properties));
        final Annotation field9 = AtProtobuf.builder().tag(9).intEncoding(instance).build();
        final Map field9Properties = new HashMap<>();
        field9Properties.put(field9.annotationType(), field9);
        Collections.unmodifiableMap(new HashMap<>(field9Properties));
        // Unlike tags 1 to 9, the last annotation is typed as Protobuf and passed twice, together
        // with the same new empty map, to ProtoEncoder.putAnnotation instead of being wrapped
        // locally.
        final Protobuf field10 = AtProtobuf.builder().tag(10).intEncoding(instance).build();
        final HashMap field10Properties = new HashMap<>();
        ProtoEncoder.putAnnotation(field10, field10Properties, field10, field10Properties);
    }

    @Override
    public final void encode(final Object value, final Object target) throws IOException {
        // Both casts throw ClassCastException if the value is not a PayloadA7 or the target is not
        // an ObjectEncoderContext, so this encoder must be registered only for PayloadA7.
        final PayloadA7 payload = (PayloadA7) value;
        final ObjectEncoderContext context = (ObjectEncoderContext) target;
        throw null;
    }
}
