/*
 * ObjectEncoder singleton for PayloadModelA, built on Firebase's protobuf annotations. The static
 * block makes tags 1 to 4 with default integer encoding. Tags 1 to 3 are each placed in a
 * one-entry map keyed by annotation type, while tag 4 is given to DescriptorMaps.putTag. Encode
 * uses none of this and writes no fields.
 */
package app.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import helpers.DescriptorMaps;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ModelEncoder4 implements ObjectEncoder {
    /**
     * Created once when the class loads.
     */
    public static final ModelEncoder4 INSTANCE;

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ModelEncoder4();
        // Per-field tag properties; the copies are not kept.
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation2 = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map4));
        // Tag 4 and one empty HashMap are each passed twice to putTag.
        Protobuf lastTag = AtProtobuf.builder().tag(4).intEncoding(encoding).build();
        HashMap map6 = new HashMap<>();
        DescriptorMaps.putTag(lastTag, map6, lastTag, map6);
    }

    /**
     * Wrong argument types fail at the casts with ClassCastException; any PayloadModelA or null
     * value ends in NullPointerException.
     */
    @Override
    public final void encode(Object value, Object context) throws IOException {
        PayloadModelA model = (PayloadModelA) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // This type cannot be encoded.
        throw null;
    }
}
