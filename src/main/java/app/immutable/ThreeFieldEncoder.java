package app.immutable;

import app.core.GeneralUtils;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Encoder whose static block builds tags 3, 4 and 5, with no tags 1 or 2.
 */
public final class ThreeFieldEncoder implements ObjectEncoder {
    public static final ThreeFieldEncoder INSTANCE = new ThreeFieldEncoder();

    static {
        PaymentDetailsFragment encoding = PaymentDetailsFragment.DEFAULT;
        Annotation annotation = new BillHistoryFragment(3, encoding);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation2 = new BillHistoryFragment(4, encoding);
        Map map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map2));
        BillHistoryFragment lastAnnotation = new BillHistoryFragment(5, encoding);
        HashMap lastMap = new HashMap<>();
        GeneralUtils.putAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ThreeFieldRecord record = (ThreeFieldRecord) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // Encoding of this type is not supported.
        throw null;
    }
}
