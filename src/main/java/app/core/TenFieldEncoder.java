package app.core;

import encoding.Encoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encoder for AppEvent values. One shared instance lives in INSTANCE and is created once, when the
 * class is first initialized.
 */
public final class TenFieldEncoder
implements Encoder {
    public static final TenFieldEncoder INSTANCE;

    // Field annotations for tags 1 to 10; the earlier maps are built and discarded.
    static {
        // All ten keys share the DEFAULT mode, so changing it here changes every tag at once.
        EncodeMode encodeMode = EncodeMode.DEFAULT;
        // INSTANCE is assigned before any key is built, so it is already set when registerEncoder
        // runs at the end of this block.
        INSTANCE = new TenFieldEncoder();
        AnnotationKey annotationKey = new AnnotationKey(1, encodeMode);
        HashMap<Class<? extends Annotation>, Annotation> hashMap = new HashMap<Class<? extends Annotation>, Annotation>();
        Annotation annotation = annotationKey;
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<Class<? extends Annotation>, Annotation>(hashMap));
        annotationKey = new AnnotationKey(2, encodeMode);
        hashMap = new HashMap();
        annotation = annotationKey;
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        annotationKey = new AnnotationKey(3, encodeMode);
        hashMap = new HashMap();
        annotation = annotationKey;
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        annotationKey = new AnnotationKey(4, encodeMode);
        hashMap = new HashMap();
        annotation = annotationKey;
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        annotationKey = new AnnotationKey(5, encodeMode);
        hashMap = new HashMap();
        annotation = annotationKey;
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        annotationKey = new AnnotationKey(6, encodeMode);
        hashMap = new HashMap();
        annotation = annotationKey;
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        annotationKey = new AnnotationKey(7, encodeMode);
        hashMap = new HashMap();
        annotation = annotationKey;
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        annotationKey = new AnnotationKey(8, encodeMode);
        hashMap = new HashMap();
        annotation = annotationKey;
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        annotationKey = new AnnotationKey(9, encodeMode);
        hashMap = new HashMap();
        annotation = annotationKey;
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        annotationKey = new AnnotationKey(10, encodeMode);
        hashMap = new HashMap();
        // Only the tag 10 key and a fresh, empty map reach registerEncoder, each passed twice. The
        // maps for tags 1 to 9 never leave this block.
        GeneralUtils.registerEncoder(annotationKey, hashMap, annotationKey, hashMap);
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        // Any value that is not an AppEvent fails here with a ClassCastException, before the
        // context is cast.
        AppEvent appEvent = (AppEvent)object;
        ObjectEncoderContext context = (ObjectEncoderContext)object2;
        // Always fails with a NullPointerException.
        throw null;
    }
}
