package app.collect2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import rc.ObjectEncoder;
import rc.ObjectEncoderContext;

/**
 * Singleton encoder for three fields; here INSTANCE is assigned before the annotations are built.
 */
public final class FaceEncoderFive implements ObjectEncoder {
    public static final FaceEncoderFive INSTANCE;

    static {
        final ConfigDefaults defaultEncoding = ConfigDefaults.DEFAULT;

        // Because this assignment comes first, an exception later in the block still leaves the
        // class uninitialised.
        INSTANCE = new FaceEncoderFive();
        AnnotationImpl annoIntProterties = new AnnotationImpl(1, defaultEncoding);
        Map<Class<? extends Annotation>, Annotation> map = new HashMap<>();
        Class<? extends Annotation> clazz = annoIntProterties.annotationType();
        map.put(clazz, annoIntProterties);
        Collections.unmodifiableMap(new HashMap<>(map));

        AnnotationImpl annoIntProterties2 = new AnnotationImpl(2, defaultEncoding);
        Map<Class<? extends Annotation>, Annotation> map2 = new HashMap<>();
        Class<? extends Annotation> clazz2 = annoIntProterties2.annotationType();
        map2.put(clazz2, annoIntProterties2);
        Collections.unmodifiableMap(new HashMap<>(map2));

        AnnotationImpl annoIntProterties3 = new AnnotationImpl(3, defaultEncoding);
        HashMap map3 = new HashMap();
        // Field 3 passes through the shared helper, getting its annotation and map twice each.
        android.support.v4.media.e_2.o(annoIntProterties3, map3, annoIntProterties3, map3);
    }

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
       OpaqueKey opaqueKey = (OpaqueKey) obj;
       ObjectEncoderContext oec = (ObjectEncoderContext) ctx;
       // The casts check the argument types, and then every call throws NullPointerException.
       throw null;
    }
}
