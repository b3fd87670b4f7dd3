package app.barcode.detect;

import app.metrics.codec.UiHelpers;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import app.encoders.Encoder;
import app.encoders.ObjectEncoderContext;

/**
 * Singleton encoder that builds tags 1 and 2 in order; only the last tag and its empty map reach
 * registerEncoder.
 */
public final class NoOpCodecB implements Encoder {
    public static final NoOpCodecB INSTANCE;

    static {
        BaseBuffer BASE_BUFFER = BaseBuffer.DEFAULT;
        // INSTANCE is assigned before the tag setup, so it is already set if a later step throws.
        INSTANCE = new NoOpCodecB();
        FieldTag annotation = new FieldTag(1, BASE_BUFFER);
        HashMap annotations = new HashMap();
        annotations.put(annotation.annotationType(), annotation);
        // The result of unmodifiableMap is discarded; it has no effect on what is registered.
        Collections.unmodifiableMap(new HashMap(annotations));
        annotation = new FieldTag(2, BASE_BUFFER);
        annotations = new HashMap();
        UiHelpers.registerEncoder(annotation, annotations, annotation, annotations);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        PayloadModelB payloadModelB = (PayloadModelB) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Every call ends in a NullPointerException after the two casts.
        throw null;
    }
}
