package app.barcode.detect;

import app.metrics.codec.UiHelpers;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import app.encoders.Encoder;
import app.encoders.ObjectEncoderContext;

/**
 * Singleton encoder that builds tags 1 to 6 in order. Only tag 6, with an empty map, reaches
 * registerEncoder; each earlier map is copied into an unmodifiable view that is dropped at once.
 */
public final class NoOpCodecL implements Encoder {
    public static final NoOpCodecL INSTANCE;

    static {
        BaseBuffer BASE_BUFFER = BaseBuffer.DEFAULT;
        INSTANCE = new NoOpCodecL();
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
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(annotations));
        annotation = new FieldTag(6, BASE_BUFFER);
        annotations = new HashMap();
        // Tag 6 is the only tag passed here.
        UiHelpers.registerEncoder(annotation, annotations, annotation, annotations);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        Record6 record6 = (Record6) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException after casting to Record6.
        throw null;
    }
}
