package app.core;

import encoding.Encoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encoder for SessionEvent values. One shared instance lives in INSTANCE.
 */
public final class ThreeFieldEncoderC
implements Encoder {
    public static final ThreeFieldEncoderC INSTANCE;

    // Field annotations for tags 1 to 3; the earlier maps are built and discarded.
    static {
        EncodeMode encodeMode = EncodeMode.DEFAULT;
        // INSTANCE is assigned before the keys are built, so it is set when registerEncoder runs.
        INSTANCE = new ThreeFieldEncoderC();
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
        // Only the tag 3 key and an empty map reach registerEncoder, each passed twice.
        GeneralUtils.registerEncoder(annotationKey, hashMap, annotationKey, hashMap);
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        // A value that is not a SessionEvent fails here with a ClassCastException.
        SessionEvent sessionEvent = (SessionEvent)object;
        ObjectEncoderContext context = (ObjectEncoderContext)object2;
        // Always fails with a NullPointerException.
        throw null;
    }
}
