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
 * Singleton encoder for SixFieldMessage. The static block builds ProtobufAnnotations for tags 1 to
 * 6, in order, with DEFAULT visibility.
 */
public final class SextEncoder implements ObjectEncoder {
    public static final SextEncoder INSTANCE;

    @Override
    public final void encode(Object value, Object context) throws IOException {
        SixFieldMessage sixFieldMessage = (SixFieldMessage) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        Visibility visibility = Visibility.DEFAULT;
        INSTANCE = new SextEncoder();
        // Tags 1 to 5 each get a single-entry map keyed by annotation type. Each map is copied and
        // wrapped unmodifiable.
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
        Annotation protobufAnnotation5 = new ProtobufAnnotation(5, visibility);
        Map hashMap5 = new HashMap();
        hashMap5.put(protobufAnnotation5.annotationType(), protobufAnnotation5);
        Collections.unmodifiableMap(new HashMap(hashMap5));
        ProtobufAnnotation example = new ProtobufAnnotation(6, visibility);
        HashMap hashMap6 = new HashMap();
        // Only tag 6 reaches registerEncoder, with the same annotation and map passed as both
        // pairs.
        GeneralUtils.registerEncoder(example, hashMap6, example, hashMap6);
    }
}
