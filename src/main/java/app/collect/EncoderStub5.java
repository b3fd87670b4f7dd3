package app.collect;

import app.metrics.codec.UiHelpers;
import encoders.Encoder;
import encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Encoder with field annotations 1 to 10; encode always throws.
 */
public final class EncoderStub5 implements Encoder {
    public static final EncoderStub5 INSTANCE;

    static {
        CodecOptions options = CodecOptions.DEFAULT;
        // INSTANCE is set before the annotation work, so it is available even if a later step
        // fails.
        INSTANCE = new EncoderStub5();
        IntegerAnnotation ann1 = new IntegerAnnotation(1, options);
        // Fields 1 to 9 each build a single-entry map keyed by annotation type, copy it
        // unmodifiably, and discard the copy.
        Map m1 = new HashMap();
        m1.put(ann1.annotationType(), ann1);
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
        Map m4 = new HashMap();
        m4.put(ann4.annotationType(), ann4);
        Collections.unmodifiableMap(new HashMap(m4));

        IntegerAnnotation ann5 = new IntegerAnnotation(5, options);
        Map m5 = new HashMap();
        m5.put(ann5.annotationType(), ann5);
        Collections.unmodifiableMap(new HashMap(m5));

        IntegerAnnotation ann6 = new IntegerAnnotation(6, options);
        Map m6 = new HashMap();
        m6.put(ann6.annotationType(), ann6);
        Collections.unmodifiableMap(new HashMap(m6));

        IntegerAnnotation ann7 = new IntegerAnnotation(7, options);
        Map m7 = new HashMap();
        m7.put(ann7.annotationType(), ann7);
        Collections.unmodifiableMap(new HashMap(m7));

        IntegerAnnotation ann8 = new IntegerAnnotation(8, options);
        Map m8 = new HashMap();
        m8.put(ann8.annotationType(), ann8);
        Collections.unmodifiableMap(new HashMap(m8));

        IntegerAnnotation ann9 = new IntegerAnnotation(9, options);
        Map m9 = new HashMap();
        m9.put(ann9.annotationType(), ann9);
        Collections.unmodifiableMap(new HashMap(m9));

        IntegerAnnotation ann10 = new IntegerAnnotation(10, options);
        HashMap m10 = new HashMap();
        // Only the last field, 10, goes through UiHelpers.putAnnotation.
        UiHelpers.putAnnotation(ann10, m10, ann10, m10);
    }

    @Override
    public final void encode(Object value, Object ctx) throws IOException {
        // A value of any type other than ProfileMessage raises ClassCastException before the
        // throw.
        ProfileMessage message = (ProfileMessage) value;
        ObjectEncoderContext e = (ObjectEncoderContext) ctx;
        throw null;
    }
}
