package app.collect2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class KeyValueHolderEncoder implements rc.c_2 {

    public static final KeyValueHolderEncoder INSTANCE = new KeyValueHolderEncoder();

    static {
        EncodingStrategy encodingStrategy2 = EncodingStrategy.DEFAULT;
        Map hashMap;
        Annotation annotationImpl;

        // Tags start at 3, not 1: tags 3 and 4 get their own maps and tag 5 goes to e_2.o. Keep
        // these numbers unchanged when editing fields.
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
        // The value must be a KeyValueHolder, or the cast throws.
        KeyValueHolder keyValueHolder = (KeyValueHolder) value;
        rc.d_2 encoderContext = (rc.d_2) context;
        throw null;
    }
}
