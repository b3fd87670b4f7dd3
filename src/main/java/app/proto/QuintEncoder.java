package app.proto;

import app.core.GeneralUtils;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Singleton encoder for FiveFieldMessage. The static block builds ProtobufAnnotations for tags 1
 * to 5, in order, each with DEFAULT visibility.
 */
public final class QuintEncoder implements ObjectEncoder {
    public static final QuintEncoder INSTANCE;

    @Override
    public final void encode(Object value, Object context) throws IOException {
        FiveFieldMessage fiveFieldMessage = (FiveFieldMessage) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        Visibility visibility = Visibility.DEFAULT;
        INSTANCE = new QuintEncoder();
        // Tags 1 to 4 each get a single-entry map keyed by annotation type. Each map is copied
        // into an unmodifiable view.
        Annotation protobufAnnotation = new ProtobufAnnotation(1, visibility);
        Map hashMap = new HashMap();
        hashMap.put(protobufAnnotation.annotationType(), protobufAnnotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        Annotation protobufAnnotation2 = new ProtobufAnnotation(2, visibility);
        Map hashMap2 = new HashMap();
        hashMap2.put(protobufAnnotation2.annotationType(), protobufAnnotation2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        Annotation protobufAnnotation3 = new ProtobufAnnotation(3, visibility);
        Map hashMap3 = new HashMap();
        hashMap3.put(protobufAnnotation3.annotationType(), protobufAnnotation3);
        Collections.unmodifiableMap(new HashMap(hashMap3));
        Annotation protobufAnnotation4 = new ProtobufAnnotation(4, visibility);
        Map hashMap4 = new HashMap();
        hashMap4.put(protobufAnnotation4.annotationType(), protobufAnnotation4);
        Collections.unmodifiableMap(new HashMap(hashMap4));
        ProtobufAnnotation example = new ProtobufAnnotation(5, visibility);
        HashMap hashMap5 = new HashMap();
        // Only tag 5 reaches registerEncoder, with the same annotation and map passed as both
        // pairs.
        GeneralUtils.registerEncoder(example, hashMap5, example, hashMap5);
    }
}
