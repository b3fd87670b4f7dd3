/*
 * Implements ObjectEncoder for AbstractMultiMap values, used through INSTANCE, which the static
 * block assigns first. The block then builds Protobuf field annotations for tags 1, 2 and 3 in
 * order, each with IntEncoding.DEFAULT.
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

public final class NoOpCodecE implements ObjectEncoder {
    public static final NoOpCodecE INSTANCE;

    static {
        Protobuf.IntEncoding baseBuffer = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new NoOpCodecE();
        Protobuf annotation = AtProtobuf.builder().tag(1).intEncoding(baseBuffer).build();
        HashMap annotations = new HashMap();
        // Tags 1 and 2 each go into their own new map keyed by annotationType(), so each of those
        // maps holds a single entry.
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(annotations));
        annotation = AtProtobuf.builder().tag(2).intEncoding(baseBuffer).build();
        annotations = new HashMap();
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(annotations));
        annotation = AtProtobuf.builder().tag(3).intEncoding(baseBuffer).build();
        // A new, empty map replaces the previous one, so only the tag 3 annotation reaches
        // registerEncoder, paired with that empty map, each argument passed twice.
        annotations = new HashMap();
        UiHelpers.registerEncoder(annotation, annotations, annotation, annotations);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Any other value type, or a context that is not an ObjectEncoderContext, fails these
        // casts with ClassCastException.
        AbstractMultiMap abstractMultiMap = (AbstractMultiMap) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
