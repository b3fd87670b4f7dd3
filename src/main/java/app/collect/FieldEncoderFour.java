package app.collect;

import encoders.Encoder;
import encoders.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import shared.FieldDescriptors;

/**
 * Encoder for FourFieldMessage; its static block builds descriptors numbered 1 to 4 with the
 * default codec options.
 */
public final class FieldEncoderFour implements Encoder {

    public static final FieldEncoderFour INSTANCE;

    static {
        CodecOptions options = CodecOptions.DEFAULT;
        // Assigned first in the static block, before any descriptor is built.
        INSTANCE = new FieldEncoderFour();
        Annotation annotation = new IntegerAnnotation(1, options);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = new IntegerAnnotation(2, options);
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation2 = new IntegerAnnotation(3, options);
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map4));
        // The fourth and last descriptor is the one handed to FieldDescriptors.addAnnotation.
        IntegerAnnotation lastAnnotation = new IntegerAnnotation(4, options);
        HashMap map6 = new HashMap<>();
        FieldDescriptors.addAnnotation(lastAnnotation, map6, lastAnnotation, map6);
    }

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        FourFieldMessage message = (FourFieldMessage) o;
        ObjectEncoderContext context = (ObjectEncoderContext) o1;
        throw null;
    }
}
