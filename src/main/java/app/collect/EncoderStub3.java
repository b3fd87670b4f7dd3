package app.collect;

import app.metrics.codec.UiHelpers;
import encoders.Encoder;
import encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Encoder whose encode always throws; the static block only builds field annotations 1 to 3.
 */
public final class EncoderStub3 implements Encoder {
    public static final EncoderStub3 INSTANCE;

    static {
        CodecOptions options = CodecOptions.DEFAULT;
        // INSTANCE is assigned before the annotations are built, so it is set even while the
        // static block is still running.
        INSTANCE = new EncoderStub3();
        IntegerAnnotation ann1 = new IntegerAnnotation(1, options);
        Map m1 = new HashMap();
        m1.put(ann1.annotationType(), ann1);
        // The unmodifiable copy is discarded; only its construction runs.
        Collections.unmodifiableMap(new HashMap(m1));

        IntegerAnnotation ann2 = new IntegerAnnotation(2, options);
        Map m2 = new HashMap();
        m2.put(ann2.annotationType(), ann2);
        Collections.unmodifiableMap(new HashMap(m2));

        IntegerAnnotation ann3 = new IntegerAnnotation(3, options);
        HashMap m3 = new HashMap();
        // Field 3 is registered through UiHelpers rather than built as a local map like 1 and 2.
        UiHelpers.putAnnotation(ann3, m3, ann3, m3);
    }

    @Override
    public final void encode(Object value, Object ctx) throws IOException {
        Sentinel message = (Sentinel) value;
        ObjectEncoderContext e = (ObjectEncoderContext) ctx;
        throw null;
    }
}
