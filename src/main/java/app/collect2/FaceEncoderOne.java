package app.collect2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import rc.ObjectEncoder;
import rc.ObjectEncoderContext;

/**
 * Singleton encoder for three fields sharing the default encoding; INSTANCE is assigned first.
 */
public final class FaceEncoderOne implements ObjectEncoder {
    public static final FaceEncoderOne INSTANCE;

    static {
        final ConfigDefaults defaultEncoding = ConfigDefaults.DEFAULT;

        INSTANCE = new FaceEncoderOne();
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
        // The third field goes through the shared helper, which receives the same annotation and
        // map twice.
        android.support.v4.media.e_2.o(annoIntProterties3, map3, annoIntProterties3, map3);
    }

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        ItemClickListener itemClick = (ItemClickListener) obj;
        ObjectEncoderContext oecContext = (ObjectEncoderContext) ctx;
        // The argument casts run first, then every call throws NullPointerException.
        throw null;
    }
}
