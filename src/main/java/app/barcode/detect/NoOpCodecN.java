/*
 * Implements ObjectEncoder for PayloadModelG, used through INSTANCE, which the static block
 * assigns before it builds any annotation. The block creates five Protobuf field annotations, tags
 * 1 to 5, and registers only the last.
 */
package app.barcode.detect;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.metrics.codec.UiHelpers;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class NoOpCodecN implements ObjectEncoder {
    public static final NoOpCodecN INSTANCE;

    static {
        Protobuf.IntEncoding BASE_BUFFER = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new NoOpCodecN();
        // Tags are built in ascending order, 1 through 5, all with the DEFAULT integer encoding
        // held in BASE_BUFFER.
        Protobuf annotation = AtProtobuf.builder().tag(1).intEncoding(BASE_BUFFER).build();
        HashMap annotations = new HashMap();
        // Each of tags 1 to 4 is put into its own new map keyed by annotationType(), one entry per
        // map.
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(annotations));
        annotation = AtProtobuf.builder().tag(2).intEncoding(BASE_BUFFER).build();
        annotations = new HashMap();
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(annotations));
        annotation = AtProtobuf.builder().tag(3).intEncoding(BASE_BUFFER).build();
        annotations = new HashMap();
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(annotations));
        annotation = AtProtobuf.builder().tag(4).intEncoding(BASE_BUFFER).build();
        annotations = new HashMap();
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(annotations));
        annotation = AtProtobuf.builder().tag(5).intEncoding(BASE_BUFFER).build();
        // The map is replaced with an empty one, so only tag 5 reaches UiHelpers.registerEncoder,
        // paired with that empty map, each argument passed twice.
        annotations = new HashMap();
        UiHelpers.registerEncoder(annotation, annotations, annotation, annotations);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value of another type fails this cast with ClassCastException, and so does a context
        // that is not an ObjectEncoderContext.
        PayloadModelG payloadModelG = (PayloadModelG) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
