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
 * Encoder for TwoFieldMessage; its static block builds descriptors numbered 1 and 2 with the
 * default codec options.
 */
public final class FieldEncoderSix implements Encoder {

    public static final FieldEncoderSix INSTANCE;

    static {
        CodecOptions options = CodecOptions.DEFAULT;
        INSTANCE = new FieldEncoderSix();
        Annotation annotation = new IntegerAnnotation(1, options);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        // The second and last descriptor is the one handed to FieldDescriptors.addAnnotation.
        IntegerAnnotation lastAnnotation = new IntegerAnnotation(2, options);
        HashMap map2 = new HashMap<>();
        FieldDescriptors.addAnnotation(lastAnnotation, map2, lastAnnotation, map2);
    }

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        TwoFieldMessage message = (TwoFieldMessage) o;
        ObjectEncoderContext context = (ObjectEncoderContext) o1;
        throw null;
    }
}
