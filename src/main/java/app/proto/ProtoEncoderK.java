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
 * Stateless encoder shared through INSTANCE; encode always throws NullPointerException after its
 * casts.
 */
public final class ProtoEncoderK implements ObjectEncoder {
    public static final ProtoEncoderK INSTANCE = new ProtoEncoderK();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ProtoMessageH protoMessageH = (ProtoMessageH) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Always fails with a NullPointerException.
        throw null;
    }

    static {
        // Charge 1 goes into a discarded map; only Charge 2 reaches putAnnotation.
        Shelter shelter = Shelter.DEFAULT;
        Annotation charge = new Charge(1, shelter);
        Map<Class<? extends Annotation>, Annotation> map = new HashMap<>();
        map.put(charge.annotationType(), charge);
        Collections.unmodifiableMap(new HashMap<>(map));
        Charge lastCharge = new Charge(2, shelter);
        HashMap lastMap = new HashMap<>();
        GeneralUtils.putAnnotation(lastCharge, lastMap, lastCharge, lastMap);
    }
}
