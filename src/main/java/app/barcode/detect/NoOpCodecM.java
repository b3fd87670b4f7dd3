package app.barcode.detect;

import app.metrics.codec.UiHelpers;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import app.encoders.Encoder;
import app.encoders.ObjectEncoderContext;

/**
 * Singleton encoder that builds tags 1 to 3; only tag 3 and its empty map reach registerEncoder,
 * and earlier copies are discarded.
 */
public final class NoOpCodecM implements Encoder {
    public static final NoOpCodecM INSTANCE;

    static {
        BaseBuffer BASE_BUFFER = BaseBuffer.DEFAULT;
        INSTANCE = new NoOpCodecM();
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
        // Registers tag 3 alone.
        UiHelpers.registerEncoder(annotation, annotations, annotation, annotations);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        PayloadModelJ payloadModelJ = (PayloadModelJ) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException after casting to PayloadModelJ.
        throw null;
    }
}
