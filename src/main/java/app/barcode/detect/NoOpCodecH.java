/*
 * Implements ObjectEncoder for PayloadModelI, used through INSTANCE, which the static block
 * assigns first. The block builds Protobuf field annotations for tags 1 through 4 in order, all
 * with IntEncoding.DEFAULT.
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

public final class NoOpCodecH implements ObjectEncoder {
    public static final NoOpCodecH INSTANCE;

    static {
        Protobuf.IntEncoding BASE_BUFFER = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new NoOpCodecH();
        Protobuf annotation = AtProtobuf.builder().tag(1).intEncoding(BASE_BUFFER).build();
        HashMap annotations = new HashMap();
        // Tags 1 to 3 each land in their own new map keyed by annotationType(), one entry per map.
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
        // The map is replaced with an empty one here, so registerEncoder receives the tag 4
        // annotation and an empty map, each twice.
        annotations = new HashMap();
        UiHelpers.registerEncoder(annotation, annotations, annotation, annotations);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Values of any other type fail this cast with ClassCastException.
        PayloadModelI payloadModelI = (PayloadModelI) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
