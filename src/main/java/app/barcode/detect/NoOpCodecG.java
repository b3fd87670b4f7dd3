/*
 * Implements ObjectEncoder for PayloadModelK, used through INSTANCE, which the static block
 * assigns before it builds any annotation. The block then creates six Protobuf field annotations,
 * tags 1 to 6, and registers only the last.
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

public final class NoOpCodecG implements ObjectEncoder {
    public static final NoOpCodecG INSTANCE;

    static {
        Protobuf.IntEncoding BASE_BUFFER = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new NoOpCodecG();
        // Tags are built in ascending order, 1 through 6, all with the single DEFAULT integer
        // encoding held in BASE_BUFFER.
        Protobuf annotation = AtProtobuf.builder().tag(1).intEncoding(BASE_BUFFER).build();
        HashMap annotations = new HashMap();
        // Each of tags 1 to 5 is put into its own new map keyed by annotationType(), so every such
        // map holds a single entry.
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
        annotations = new HashMap();
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(annotations));
        annotation = AtProtobuf.builder().tag(6).intEncoding(BASE_BUFFER).build();
        // Only tag 6 reaches UiHelpers.registerEncoder, paired with the freshly created empty map,
        // each argument passed twice.
        annotations = new HashMap();
        UiHelpers.registerEncoder(annotation, annotations, annotation, annotations);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value of another type fails this cast with ClassCastException, and so does a context
        // that is not an ObjectEncoderContext.
        PayloadModelK payloadModelK = (PayloadModelK) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }

}
