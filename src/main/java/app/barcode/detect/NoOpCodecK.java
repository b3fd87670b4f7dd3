package app.barcode.detect;

import app.metrics.codec.UiHelpers;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import app.encoders.Encoder;
import app.encoders.ObjectEncoderContext;

/**
 * Singleton encoder that creates tags 1 to 7 in order, each with its own map. Only tag 7, paired
 * with an empty map, is passed to registerEncoder; the unmodifiable copies built for tags 1 to 6
 * are discarded.
 */
public final class NoOpCodecK implements Encoder {
    public static final NoOpCodecK INSTANCE;

    static {
        BaseBuffer BASE_BUFFER = BaseBuffer.DEFAULT;
        // INSTANCE is assigned before any tag work, so it is already set if a later line throws.
        INSTANCE = new NoOpCodecK();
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
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(annotations));
        annotation = new FieldTag(7, BASE_BUFFER);
        annotations = new HashMap();
        // Registers tag 7 alone, with an empty map.
        UiHelpers.registerEncoder(annotation, annotations, annotation, annotations);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        BottomSheetController bottomSheetController = (BottomSheetController) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException after casting to BottomSheetController.
        throw null;
    }
}
