package app.collect2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import rc.ObjectEncoder;
import rc.ObjectEncoderContext;

/**
 * Singleton encoder for two fields, with INSTANCE assigned before its annotations.
 */
public final class FaceEncoderSix implements ObjectEncoder {
    public static final FaceEncoderSix INSTANCE;

    static {
        final ConfigDefaults defaultEncoding = ConfigDefaults.DEFAULT;

        INSTANCE = new FaceEncoderSix();
        AnnotationImpl annoIntProterties = new AnnotationImpl(1, defaultEncoding);
        Map<Class<? extends Annotation>, Annotation> map = new HashMap<>();
        Class<? extends Annotation> clazz = annoIntProterties.annotationType();
        map.put(clazz, annoIntProterties);
        Collections.unmodifiableMap(new HashMap<>(map));

        AnnotationImpl annoIntProterties2 = new AnnotationImpl(2, defaultEncoding);
        HashMap map2 = new HashMap();
        // The second field is handed to the shared helper, which takes the same annotation and map
        // twice.
        android.support.v4.media.e_2.o(annoIntProterties2, map2, annoIntProterties2, map2);
    }

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        MessageNineB msgNineB = (MessageNineB) obj;
        ObjectEncoderContext oec = (ObjectEncoderContext) ctx;
        // Throws NullPointerException once the casts succeed, and encodes nothing.
        throw null;
    }
}
