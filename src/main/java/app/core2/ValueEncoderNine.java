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
 * Stateless encoder reached through INSTANCE; its static block builds six field tags, numbered 1
 * to 6, all with the default encoding.
 */
public final class ValueEncoderNine implements ObjectEncoder {
    public static final ValueEncoderNine INSTANCE;

    static {
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        INSTANCE = new ValueEncoderNine();
        // The field descriptors are only built; the results are not kept.
        Annotation firstTag = new ProtoFieldTag(1, encoding);
        Map firstProperties = new HashMap<>();
        firstProperties.put(firstTag.annotationType(), firstTag);
        Collections.unmodifiableMap(new HashMap<>(firstProperties));
        Annotation secondTag = new ProtoFieldTag(2, encoding);
        Map secondProperties = new HashMap<>();
        secondProperties.put(secondTag.annotationType(), secondTag);
        Collections.unmodifiableMap(new HashMap<>(secondProperties));
        Annotation thirdTag = new ProtoFieldTag(3, encoding);
        Map thirdProperties = new HashMap<>();
        thirdProperties.put(thirdTag.annotationType(), thirdTag);
        Collections.unmodifiableMap(new HashMap<>(thirdProperties));
        Annotation fourthTag = new ProtoFieldTag(4, encoding);
        Map fourthProperties = new HashMap<>();
        fourthProperties.put(fourthTag.annotationType(), fourthTag);
        Collections.unmodifiableMap(new HashMap<>(fourthProperties));
        Annotation fifthTag = new ProtoFieldTag(5, encoding);
        Map fifthProperties = new HashMap<>();
        fifthProperties.put(fifthTag.annotationType(), fifthTag);
        Collections.unmodifiableMap(new HashMap<>(fifthProperties));
        // Tag 6 is the last field; its properties go through DescriptorHelper instead of a
        // single-entry map.
        ProtoFieldTag lastTag = new ProtoFieldTag(6, encoding);
        HashMap lastProperties = new HashMap<>();
        DescriptorHelper.buildProperties(lastTag, lastProperties, lastTag, lastProperties);
    }

    @Override
    public final void encode(
            Object obj,
            Object obj2
    ) throws IOException {
        // Casts run first, so a wrong argument type surfaces as ClassCastException rather than the
        // throw below.
        EncodedTypeNine value = (EncodedTypeNine) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
