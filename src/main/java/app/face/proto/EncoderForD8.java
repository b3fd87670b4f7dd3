/*
 * Encodes a Record8B through the Firebase ObjectEncoder interface with one shared INSTANCE.
 * Loading the class builds protobuf annotations for tags 1 through 4, each with the default int
 * encoding, and only the tag 4 annotation is passed on, with a new empty map, to
 * ProtoEncoder.putAnnotation.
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

public final class EncoderForD8 implements ObjectEncoder {
    public static final EncoderForD8 INSTANCE;

    static {
        final Protobuf.IntEncoding instance = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new EncoderForD8();
        // Field properties are built for each tag; the resulting maps are not kept
        final Annotation field1 = AtProtobuf.builder().tag(1).intEncoding(instance).build();
        // Keyed by annotationType(), so each of these maps holds one entry.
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
        // The final tag is typed as Protobuf rather than Annotation because it goes to
        // ProtoEncoder.putAnnotation, given twice along with the same map.
        final Protobuf field4 = AtProtobuf.builder().tag(4).intEncoding(instance).build();
        final HashMap field4Properties = new HashMap<>();
        ProtoEncoder.putAnnotation(field4, field4Properties, field4, field4Properties);
    }

    @Override
    public final void encode(final Object value, final Object target) throws IOException {
        // A value that is not a Record8B, or a target that is not an ObjectEncoderContext, makes
        // these casts throw ClassCastException.
        final Record8B payload = (Record8B) value;
        final ObjectEncoderContext context = (ObjectEncoderContext) target;
        throw null;
    }
}
