package app.collect;

import app.metrics.codec.UiHelpers;
import encoders.Encoder;
import encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Encoder with field annotations 1 to 3; encode always throws.
 */
public final class EncoderStub8 implements Encoder {
    public static final EncoderStub8 INSTANCE;

    static {
        CodecOptions options = CodecOptions.DEFAULT;
        // INSTANCE is assigned before the annotation maps are built.
        INSTANCE = new EncoderStub8();
        IntegerAnnotation ann1 = new IntegerAnnotation(1, options);
        Map m1 = new HashMap();
        m1.put(ann1.annotationType(), ann1);
        Collections.unmodifiableMap(new HashMap(m1));

        IntegerAnnotation ann2 = new IntegerAnnotation(2, options);
        Map m2 = new HashMap();
        m2.put(ann2.annotationType(), ann2);
        Collections.unmodifiableMap(new HashMap(m2));

        IntegerAnnotation ann3 = new IntegerAnnotation(3, options);
        HashMap m3 = new HashMap();
        // Only the last field goes through UiHelpers; fields 1 and 2 end up in discarded local
        // maps.
        UiHelpers.putAnnotation(ann3, m3, ann3, m3);
    }

    @Override
    public final void encode(Object value, Object ctx) throws IOException {
        // A value that is not a TaskMessage fails the cast first.
        TaskMessage message = (TaskMessage) value;
        ObjectEncoderContext e = (ObjectEncoderContext) ctx;
        throw null;
    }
}
