/*
 * Encodes a PayloadW8 through the Firebase ObjectEncoder interface with one shared INSTANCE.
 * Loading the class builds default-int-encoding protobuf annotations for tags 1 and 2, and passes
 * only tag 2's, with an empty map, to ProtoEncoder.putAnnotation.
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

public final class EncoderForW8 implements ObjectEncoder
{
    public static final EncoderForW8 INSTANCE;

    static {
        final Protobuf.IntEncoding instance = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new EncoderForW8();
        // Field properties are built for each tag; the resulting maps are not kept
        final Annotation field1 = AtProtobuf.builder().tag(1).intEncoding(instance).build();
        // Keyed by annotationType(), so the map has one entry.
        final Map field1Properties = new HashMap<>();
        field1Properties.put(field1.annotationType(), field1);
        Collections.unmodifiableMap(new HashMap<>(field1Properties));
        final Protobuf field2 = AtProtobuf.builder().tag(2).intEncoding(instance).build();
        final HashMap field2Properties = new HashMap<>();
        ProtoEncoder.putAnnotation(field2, field2Properties, field2, field2Properties);
    }

    @Override
    public final void encode(final Object value, final Object target) throws IOException {
        // The value must be a PayloadW8 and the target an ObjectEncoderContext, or the casts throw
        // ClassCastException.
        final PayloadW8 payload = (PayloadW8) value;
        final ObjectEncoderContext context = (ObjectEncoderContext) target;
        throw null;
    }
}
