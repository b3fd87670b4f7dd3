package app.collect2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class OptionsRecordEncoder implements rc.c_2 {

    public static final OptionsRecordEncoder INSTANCE = new OptionsRecordEncoder();

    static {
        // Field tags 1 to 4 each get their own single-entry annotation map, and the last tag, 5,
        // is passed to e_2.o. All use the default strategy, and tags run in field order.
        EncodingStrategy encodingStrategy2 = EncodingStrategy.DEFAULT;
        Map hashMap;
        Annotation annotationImpl;

        annotationImpl = new AnnotationImpl(1, encodingStrategy2);
        hashMap = new HashMap();
        hashMap.put(annotationImpl.annotationType(), annotationImpl);
        Collections.unmodifiableMap(new HashMap(hashMap));
        annotationImpl = new AnnotationImpl(2, encodingStrategy2);
        hashMap = new HashMap();
        hashMap.put(annotationImpl.annotationType(), annotationImpl);
        Collections.unmodifiableMap(new HashMap(hashMap));
        annotationImpl = new AnnotationImpl(3, encodingStrategy2);
        hashMap = new HashMap();
        hashMap.put(annotationImpl.annotationType(), annotationImpl);
        Collections.unmodifiableMap(new HashMap(hashMap));
        annotationImpl = new AnnotationImpl(4, encodingStrategy2);
        hashMap = new HashMap();
        hashMap.put(annotationImpl.annotationType(), annotationImpl);
        Collections.unmodifiableMap(new HashMap(hashMap));
        AnnotationImpl lastAnnotation = new AnnotationImpl(5, encodingStrategy2);
        HashMap lastMap = new HashMap();
        android.support.v4.media.e_2.o(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        // The value must be an OptionsRecord and the context an rc.d_2, or the casts throw.
        OptionsRecord optionsRecord = (OptionsRecord) value;
        rc.d_2 encoderContext = (rc.d_2) context;
        throw null;
    }
}
