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
 * Holds the shared instance and builds per-field tag maps for tags 1 through 5 while the class
 * loads.
 */
public final class ModelEncoder13 implements ObjectEncoder {
    public static final ModelEncoder13 INSTANCE;

    static {
        TagEncoding encoding = TagEncoding.DEFAULT;
        INSTANCE = new ModelEncoder13();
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
        // The unmodifiable copy is made and dropped, so only the mutable map keeps this tag.
        Collections.unmodifiableMap(new HashMap<>(map6));
        ProtoTag lastTag = new ProtoTag(5, encoding);
        HashMap map8 = new HashMap<>();
        // Only the last tag, 5, goes to the helper, with the same map twice.
        DescriptorMaps.putTag(lastTag, map8, lastTag, map8);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Any value that is not an AmountInputFragment fails this cast with ClassCastException.
        AmountInputFragment amountInputFragment = (AmountInputFragment) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // This type cannot be encoded.
        throw null;
    }
}
