package app.barcode.detect;

import app.metrics.codec.UiHelpers;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import app.encoders.Encoder;
import app.encoders.ObjectEncoderContext;

/**
 * Singleton encoder that creates tags 1 to 5 in order. Only tag 5, with an empty map, is passed to
 * registerEncoder; the unmodifiable copies built for tags 1 to 4 are not kept.
 */
public final class NoOpCodecN implements Encoder {
    public static final NoOpCodecN INSTANCE;

    static {
        BaseBuffer BASE_BUFFER = BaseBuffer.DEFAULT;
        // INSTANCE is set before the tag steps run.
        INSTANCE = new NoOpCodecN();
        FieldTag annotation = new FieldTag(1, BASE_BUFFER);
        HashMap annotations = new HashMap();
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(annotations));
        annotation = new FieldTag(2, BASE_BUFFER);
        annotations = new HashMap();
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(annotations));
        annotation = new FieldTag(3, BASE_BUFFER);
        annotations = new HashMap();
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(annotations));
        annotation = new FieldTag(4, BASE_BUFFER);
        annotations = new HashMap();
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(annotations));
        annotation = new FieldTag(5, BASE_BUFFER);
        annotations = new HashMap();
        // Tag 5 is registered with an empty map.
        UiHelpers.registerEncoder(annotation, annotations, annotation, annotations);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        PayloadModelG payloadModelG = (PayloadModelG) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException after casting to PayloadModelG.
        throw null;
    }
}
