package app.collect2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ResultRecordEncoder implements rc.c_2 {

    public static final ResultRecordEncoder INSTANCE = new ResultRecordEncoder();

    static {
        EncodingStrategy encodingStrategy2 = EncodingStrategy.DEFAULT;
        Map hashMap;
        Annotation annotationImpl;

        // Field tag 1 gets its own annotation map, and the last tag, 2, is passed to e_2.o with
        // the default strategy.
        annotationImpl = new AnnotationImpl(1, encodingStrategy2);
        hashMap = new HashMap();
        hashMap.put(annotationImpl.annotationType(), annotationImpl);
        Collections.unmodifiableMap(new HashMap(hashMap));
        AnnotationImpl lastAnnotation = new AnnotationImpl(2, encodingStrategy2);
        HashMap lastMap = new HashMap();
        android.support.v4.media.e_2.o(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        // The value must be a ResultRecord, or the cast throws.
        ResultRecord resultRecord = (ResultRecord) value;
        rc.d_2 encoderContext = (rc.d_2) context;
        throw null;
    }
}
