package app.barcode.detect;

import app.metrics.codec.UiHelpers;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import app.encoders.Encoder;
import app.encoders.ObjectEncoderContext;

/**
 * Singleton encoder that creates tags 1 to 4 in order; only tag 4, with an empty map, reaches
 * registerEncoder. The maps built for tags 1 to 3 are copied, wrapped and dropped.
 */
public final class NoOpCodecH implements Encoder {
    public static final NoOpCodecH INSTANCE;

    static {
        BaseBuffer BASE_BUFFER = BaseBuffer.DEFAULT;
        INSTANCE = new NoOpCodecH();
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
        // Tag 4 is the only tag passed here.
        UiHelpers.registerEncoder(annotation, annotations, annotation, annotations);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        PayloadModelI payloadModelI = (PayloadModelI) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException, so encoding a PayloadModelI never finishes.
        throw null;
    }
}
