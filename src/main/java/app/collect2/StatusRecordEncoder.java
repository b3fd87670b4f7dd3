package app.collect2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class StatusRecordEncoder implements rc.c_2 {

    public static final StatusRecordEncoder INSTANCE = new StatusRecordEncoder();

    static {
        // Field tags 1 and 2 each get an annotation with the default strategy; the last tag's
        // annotation and map go to e_2.o.
        EncodingStrategy encodingStrategy2 = EncodingStrategy.DEFAULT;
        Map hashMap;
        Annotation annotationImpl;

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
        // The value must be a StatusRecord and the context an rc.d_2, or the casts throw.
        StatusRecord statusRecord = (StatusRecord) value;
        rc.d_2 encoderContext = (rc.d_2) context;
        throw null;
    }
}
