/*
 * Firebase ObjectEncoder singleton for PayloadModelE that builds protobuf tag annotations when the
 * class loads but writes nothing when asked to encode. The static block creates tags 1 to 7 with
 * default integer encoding. Tags 1 to 6 each go into a one-entry map keyed by annotation type, and
 * tag 7 goes to DescriptorMaps.putTag. No FieldDescriptor is kept, so encode has no fields to
 * emit.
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

public final class ModelEncoder1 implements ObjectEncoder {
    /**
     * Only instance the class itself creates; it is assigned at class load.
     */
    public static final ModelEncoder1 INSTANCE;

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ModelEncoder1();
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
        Annotation annotation3 = AtProtobuf.builder().tag(4).intEncoding(encoding).build();
        Map map6 = new HashMap<>();
        map6.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(map6));
        Annotation annotation4 = AtProtobuf.builder().tag(5).intEncoding(encoding).build();
        Map map8 = new HashMap<>();
        map8.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap<>(map8));
        Annotation annotation5 = AtProtobuf.builder().tag(6).intEncoding(encoding).build();
        Map map10 = new HashMap<>();
        map10.put(annotation5.annotationType(), annotation5);
        Collections.unmodifiableMap(new HashMap<>(map10));
        // The seventh tag is not put into a map here; it and an empty HashMap are each passed
        // twice to DescriptorMaps.putTag.
        Protobuf lastTag = AtProtobuf.builder().tag(7).intEncoding(encoding).build();
        HashMap map12 = new HashMap<>();
        DescriptorMaps.putTag(lastTag, map12, lastTag, map12);
    }

    /**
     * Casts run first, so a value that is not a PayloadModelE, or a context that is not an
     * ObjectEncoderContext, fails with ClassCastException. Any other input ends in
     * NullPointerException from throw null, with nothing added to the context.
     */
    @Override
    public final void encode(Object value, Object context) throws IOException {
        PayloadModelE model = (PayloadModelE) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // This type cannot be encoded.
        throw null;
    }
}
