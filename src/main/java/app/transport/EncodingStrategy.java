package app.transport;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import rc.Encoder;
import rc.ObjectEncoderContext;

/**
 * Encoder for BillingBreakdown; the static block registers proto fields 1 to 3 with the default
 * buffer setting.
 */
public final class EncodingStrategy implements Encoder {

    public static final EncodingStrategy INSTANCE = new EncodingStrategy();

    static {
        BaseBuffer baseBuffer = BaseBuffer.DEFAULT;
        Annotation annotation = new ProtoField(1, baseBuffer);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        // The wrapped copy is discarded, so only the map built on the last field is passed on.
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = new ProtoField(2, baseBuffer);
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        ProtoField protoField = new ProtoField(3, baseBuffer);
        HashMap map4 = new HashMap<>();
        android.support.v4.media.e_2.n(protoField, map4, protoField, map4);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        BillingBreakdown billingBreakdown = (BillingBreakdown) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Any call to encode throws, so this type cannot be serialized through this encoder.
        throw null;
    }
}
