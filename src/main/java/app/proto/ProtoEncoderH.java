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
public final class ProtoEncoderH implements ObjectEncoder {
    public static final ProtoEncoderH INSTANCE = new ProtoEncoderH();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        MessageNineB messageNineB = (MessageNineB) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Always fails with a NullPointerException.
        throw null;
    }

    static {
        // Charges 1 and 2 go into discarded maps; Charge 3 goes to putAnnotation.
        Shelter shelter = Shelter.DEFAULT;
        Annotation charge = new Charge(1, shelter);
        Map<Class<? extends Annotation>, Annotation> map = new HashMap<>();
        map.put(charge.annotationType(), charge);
        Collections.unmodifiableMap(new HashMap<>(map));
        charge = new Charge(2, shelter);
        map = new HashMap<>();
        map.put(charge.annotationType(), charge);
        Collections.unmodifiableMap(new HashMap<>(map));
        Charge lastCharge = new Charge(3, shelter);
        HashMap lastMap = new HashMap<>();
        GeneralUtils.putAnnotation(lastCharge, lastMap, lastCharge, lastMap);
    }
}
