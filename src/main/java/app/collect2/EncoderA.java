package app.collect2;

import android.support.v4.media.AnnotationMaps;

import app.encoders.Encoder;
import app.encoders.EncoderContext;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stateless singleton encoder; the static block builds one annotation map per field tag 1 to 5.
 */
public final class EncoderA implements Encoder {
    public static final EncoderA INSTANCE;

    static {
        EncodingStrategy encodingStrategy = EncodingStrategy.DEFAULT;
        INSTANCE = new EncoderA();
        // One annotation map per field tag; only the last one is handed on.
        Annotation annotation = new FieldTag(1, encodingStrategy);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = new FieldTag(2, encodingStrategy);
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation2 = new FieldTag(3, encodingStrategy);
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map4));
        Annotation annotation3 = new FieldTag(4, encodingStrategy);
        Map map6 = new HashMap<>();
        map6.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(map6));
        FieldTag lastTag = new FieldTag(5, encodingStrategy);
        HashMap lastMap = new HashMap<>();
        // The same tag and map are passed twice; the maps for tags 1 to 4 are built but not kept.
        AnnotationMaps.addAnnotation(lastTag, lastMap, lastTag, lastMap);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The casts throw ClassCastException before anything is written if value or context has
        // the wrong type.
        EqualsStubB equalsStubB = (EqualsStubB) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
