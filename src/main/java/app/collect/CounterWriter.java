package app.collect;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.metrics.codec.UiHelpers;

/**
 * Encoder whose value cast targets PaymentAmountDialogFragment, with four numbered fields.
 */
public final class CounterWriter implements rc.c_2 {
    public static final CounterWriter INSTANCE;

    static {
        CodecOptions options = CodecOptions.DEFAULT;
        INSTANCE = new CounterWriter();
        Annotation annotation = new IntegerAnnotation(1, options);
        Map map = new HashMap();
        map.put(annotation.annotationType(), annotation);
        // The wrapped map is built and dropped; only annotation construction has lasting effect.
        Collections.unmodifiableMap(new HashMap(map));
        Annotation annotation2 = new IntegerAnnotation(2, options);
        Map map2 = new HashMap();
        map2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap(map2));
        Annotation annotation3 = new IntegerAnnotation(3, options);
        Map map3 = new HashMap();
        map3.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap(map3));
        // Field four, the last, is registered through the helper with annotation and map each
        // passed twice.
        IntegerAnnotation lastAnnotation = new IntegerAnnotation(4, options);
        HashMap lastMap = new HashMap();
        UiHelpers.putAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        PaymentAmountDialogFragment paymentAmountDialogFragment = (PaymentAmountDialogFragment) value;
        rc.d_2 encoderContext = (rc.d_2) context;
        // Always throws; a value of another type fails earlier at the cast.
        throw null;
    }
}
