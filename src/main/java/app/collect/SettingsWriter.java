package app.collect;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.metrics.codec.UiHelpers;

/**
 * Encoder for ChargeRecord values; the static block numbers five fields in order.
 */
public final class SettingsWriter implements rc.c_2 {
    public static final SettingsWriter INSTANCE;

    static {
        CodecOptions options = CodecOptions.DEFAULT;
        INSTANCE = new SettingsWriter();
        Annotation annotation = new IntegerAnnotation(1, options);
        Map map = new HashMap();
        map.put(annotation.annotationType(), annotation);
        // Each wrapped map is built and dropped, so the four earlier annotations leave no stored
        // result.
        Collections.unmodifiableMap(new HashMap(map));
        Annotation annotation2 = new IntegerAnnotation(2, options);
        Map map2 = new HashMap();
        map2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap(map2));
        Annotation annotation3 = new IntegerAnnotation(3, options);
        Map map3 = new HashMap();
        map3.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap(map3));
        Annotation annotation4 = new IntegerAnnotation(4, options);
        Map map4 = new HashMap();
        map4.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap(map4));
        // Field five is the only one passed to the helper, so the numbering must stay contiguous
        // after four.
        IntegerAnnotation lastAnnotation = new IntegerAnnotation(5, options);
        HashMap lastMap = new HashMap();
        UiHelpers.putAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        ChargeRecord chargeRecord = (ChargeRecord) value;
        rc.d_2 encoderContext = (rc.d_2) context;
        // Always throws; a non-ChargeRecord value fails earlier at the cast.
        throw null;
    }
}
