/*
 * Firebase ObjectEncoder singleton for PayloadModelC. On class load it creates five protobuf tags,
 * all with default integer encoding. Each of tags 1 to 4 is put into a one-entry map keyed by its
 * annotation type, and tag 5 is passed to DescriptorMaps.putTag. The static block stores no field
 * descriptor, so encode has nothing to emit.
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

public final class ModelEncoder6 implements ObjectEncoder {
    public static final ModelEncoder6 INSTANCE;

    static {
        // One encoding value shared by all five tags.
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ModelEncoder6();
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
        // The final tag and one empty HashMap are each passed twice to putTag.
        Protobuf lastTag = AtProtobuf.builder().tag(5).intEncoding(encoding).build();
        HashMap map8 = new HashMap<>();
        DescriptorMaps.putTag(lastTag, map8, lastTag, map8);
    }

    /**
     * A value that is not a PayloadModelC, or a context that is not an ObjectEncoderContext, fails
     * with ClassCastException; anything else reaches throw null.
     */
    @Override
    public final void encode(Object value, Object context) throws IOException {
        PayloadModelC model = (PayloadModelC) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // This type cannot be encoded.
        throw null;
    }
}
