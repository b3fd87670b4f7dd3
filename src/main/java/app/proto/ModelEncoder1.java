package app.proto;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import helpers.DescriptorMaps;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the shared instance and builds per-field tag maps for tags 1 through 7 while the class
 * loads.
 */
public final class ModelEncoder1 implements ObjectEncoder {
    public static final ModelEncoder1 INSTANCE;

    static {
        // All seven tags share this single encoding value.
        TagEncoding encoding = TagEncoding.DEFAULT;
        INSTANCE = new ModelEncoder1();
        // Per-field tag properties; the copies are not kept.
        Annotation annotation = new ProtoTag(1, encoding);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = new ProtoTag(2, encoding);
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation2 = new ProtoTag(3, encoding);
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map4));
        Annotation annotation3 = new ProtoTag(4, encoding);
        Map map6 = new HashMap<>();
        map6.put(annotation3.annotationType(), annotation3);
        // Each unmodifiable copy is made and dropped, so only the mutable map keeps its tag.
        Collections.unmodifiableMap(new HashMap<>(map6));
        Annotation annotation4 = new ProtoTag(5, encoding);
        Map map8 = new HashMap<>();
        map8.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap<>(map8));
        Annotation annotation5 = new ProtoTag(6, encoding);
        Map map10 = new HashMap<>();
        map10.put(annotation5.annotationType(), annotation5);
        Collections.unmodifiableMap(new HashMap<>(map10));
        ProtoTag lastTag = new ProtoTag(7, encoding);
        HashMap map12 = new HashMap<>();
        // Only tag 7 reaches the helper, which receives one map in both positions.
        DescriptorMaps.putTag(lastTag, map12, lastTag, map12);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value of any other type fails this cast with ClassCastException.
        PayloadModelE model = (PayloadModelE) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // This type cannot be encoded.
        throw null;
    }
}
