package app.collect;

import app.metrics.codec.UiHelpers;
import encoders.Encoder;
import encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Encoder with field annotations 1 to 4; encode always throws.
 */
public final class EncoderStub6 implements Encoder {
    public static final EncoderStub6 INSTANCE;

    static {
        CodecOptions options = CodecOptions.DEFAULT;
        INSTANCE = new EncoderStub6();
        IntegerAnnotation ann1 = new IntegerAnnotation(1, options);
        Map m1 = new HashMap();
        m1.put(ann1.annotationType(), ann1);
        // The unmodifiable copy is discarded after construction, the same for fields 1 to 3.
        Collections.unmodifiableMap(new HashMap(m1));

        IntegerAnnotation ann2 = new IntegerAnnotation(2, options);
        Map m2 = new HashMap();
        m2.put(ann2.annotationType(), ann2);
        Collections.unmodifiableMap(new HashMap(m2));

        IntegerAnnotation ann3 = new IntegerAnnotation(3, options);
        Map m3 = new HashMap();
        m3.put(ann3.annotationType(), ann3);
        Collections.unmodifiableMap(new HashMap(m3));

        IntegerAnnotation ann4 = new IntegerAnnotation(4, options);
        HashMap m4 = new HashMap();
        // Only field 4, the last one, is registered through UiHelpers.
        UiHelpers.putAnnotation(ann4, m4, ann4, m4);
    }

    @Override
    public final void encode(Object value, Object ctx) throws IOException {
        // A value that is not a SessionMessage fails the cast first.
        SessionMessage message = (SessionMessage) value;
        ObjectEncoderContext e = (ObjectEncoderContext) ctx;
        throw null;
    }
}
