/*
 * Implements ObjectEncoder for MapHolder values, used through INSTANCE, which the static block
 * assigns before it builds any annotation. The block builds Protobuf field annotations for tags 1
 * and 2, both with IntEncoding.DEFAULT.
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

public final class NoOpCodecP implements ObjectEncoder {
    public static final NoOpCodecP INSTANCE;

    static {
        Protobuf.IntEncoding BASE_BUFFER = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new NoOpCodecP();
        Protobuf annotation = AtProtobuf.builder().tag(1).intEncoding(BASE_BUFFER).build();
        HashMap annotations = new HashMap();
        // Tag 1 goes into its own fresh map, keyed by its annotationType().
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(annotations));
        annotation = AtProtobuf.builder().tag(2).intEncoding(BASE_BUFFER).build();
        // The map is replaced before registration, so registerEncoder receives the tag 2
        // annotation and an empty map, each passed twice.
        annotations = new HashMap();
        UiHelpers.registerEncoder(annotation, annotations, annotation, annotations);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        MapHolder mapHolder = (MapHolder) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }

}
