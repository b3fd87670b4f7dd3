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
 * Stateless singleton encoder; the static block builds annotation maps for field tags 1 and 2.
 */
public final class EncoderF implements Encoder {
    public static final EncoderF INSTANCE;

    static {
        EncodingStrategy encodingStrategy = EncodingStrategy.DEFAULT;
        INSTANCE = new EncoderF();
        // One annotation map per field tag; only the last one is handed on.
        Annotation annotation = new FieldTag(1, encodingStrategy);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        FieldTag lastTag = new FieldTag(2, encodingStrategy);
        HashMap lastMap = new HashMap<>();
        // The same tag and map are passed twice; the map for tag 1 is built but not kept.
        AnnotationMaps.addAnnotation(lastTag, lastMap, lastTag, lastMap);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The casts throw ClassCastException if value or context has the wrong type.
        ErrorCodeValue errorCodeValue = (ErrorCodeValue) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
