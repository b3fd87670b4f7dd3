package app.barcode.detect;

import app.metrics.codec.UiHelpers;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import app.encoders.Encoder;
import app.encoders.ObjectEncoderContext;

/**
 * Singleton encoder that builds tags 1 to 3 in order; only tag 3 and its empty map are passed to
 * registerEncoder.
 */
public final class NoOpCodecE implements Encoder {
    public static final NoOpCodecE INSTANCE;

    static {
        BaseBuffer baseBuffer = BaseBuffer.DEFAULT;
        INSTANCE = new NoOpCodecE();
        FieldTag annotation = new FieldTag(1, baseBuffer);
        HashMap annotations = new HashMap();
        annotations.put(annotation.annotationType(), annotation);
        // Wrapped copy is discarded; each tag gets a fresh map on the next step.
        Collections.unmodifiableMap(new HashMap(annotations));
        annotation = new FieldTag(2, baseBuffer);
        annotations = new HashMap();
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(annotations));
        annotation = new FieldTag(3, baseBuffer);
        annotations = new HashMap();
        // Receives tag 3 with an empty map; tags 1 and 2 are not passed here.
        UiHelpers.registerEncoder(annotation, annotations, annotation, annotations);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        AbstractMultiMap abstractMultiMap = (AbstractMultiMap) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException after casting to AbstractMultiMap.
        throw null;
    }
}
