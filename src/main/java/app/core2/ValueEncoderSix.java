package app.core2;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import util.DescriptorHelper;

/**
 * Stateless encoder reached through INSTANCE; its static block builds three field tags numbered 1
 * to 3, none of them kept.
 */
public final class ValueEncoderSix implements ObjectEncoder {
    public static final ValueEncoderSix INSTANCE;

    static {
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        INSTANCE = new ValueEncoderSix();
        // The field descriptors are only built; the results are not kept.
        Annotation firstTag = new ProtoFieldTag(1, encoding);
        Map firstProperties = new HashMap<>();
        firstProperties.put(firstTag.annotationType(), firstTag);
        Collections.unmodifiableMap(new HashMap<>(firstProperties));
        Annotation secondTag = new ProtoFieldTag(2, encoding);
        Map secondProperties = new HashMap<>();
        secondProperties.put(secondTag.annotationType(), secondTag);
        Collections.unmodifiableMap(new HashMap<>(secondProperties));
        // Tag 3 is the last field and is passed to DescriptorHelper rather than wrapped in a map.
        ProtoFieldTag lastTag = new ProtoFieldTag(3, encoding);
        HashMap lastProperties = new HashMap<>();
        DescriptorHelper.buildProperties(lastTag, lastProperties, lastTag, lastProperties);
    }

    @Override
    public final void encode(
            Object obj,
            Object context
    ) throws IOException {
        // A wrong argument type fails here with ClassCastException, before the unconditional throw
        // that ends every call.
        ConsumerDetailsFragment consumerDetailsFragment = (ConsumerDetailsFragment) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
