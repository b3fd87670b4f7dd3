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
public final class ProtoEncoderE implements ObjectEncoder {
    public static final ProtoEncoderE INSTANCE = new ProtoEncoderE();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        DataOutputEncoder dataOutputEncoder = (DataOutputEncoder) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Always fails with a NullPointerException.
        throw null;
    }

    static {
        // Builds six discarded one-entry maps for Charges 1 to 6, then passes Charge 7 to
        // putAnnotation.
        Shelter shelter = Shelter.DEFAULT;
        Annotation charge = new Charge(1, shelter);
        Map<Class<? extends Annotation>, Annotation> map = new HashMap<>();
        map.put(charge.annotationType(), charge);
        // The unmodifiable copy is never stored, so each block like this only constructs objects.
        Collections.unmodifiableMap(new HashMap<>(map));
        charge = new Charge(2, shelter);
        map = new HashMap<>();
        map.put(charge.annotationType(), charge);
        Collections.unmodifiableMap(new HashMap<>(map));
        charge = new Charge(3, shelter);
        map = new HashMap<>();
        map.put(charge.annotationType(), charge);
        Collections.unmodifiableMap(new HashMap<>(map));
        charge = new Charge(4, shelter);
        map = new HashMap<>();
        map.put(charge.annotationType(), charge);
        Collections.unmodifiableMap(new HashMap<>(map));
        charge = new Charge(5, shelter);
        map = new HashMap<>();
        map.put(charge.annotationType(), charge);
        Collections.unmodifiableMap(new HashMap<>(map));
        charge = new Charge(6, shelter);
        map = new HashMap<>();
        map.put(charge.annotationType(), charge);
        Collections.unmodifiableMap(new HashMap<>(map));
        // Only this last Charge, numbered 7, is handed on together with a fresh map.
        Charge lastCharge = new Charge(7, shelter);
        HashMap lastMap = new HashMap<>();
        GeneralUtils.putAnnotation(lastCharge, lastMap, lastCharge, lastMap);
    }
}
