package app.proto;

import app.core.GeneralUtils;
import java.io.IOException;
import java.util.HashMap;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Stateless encoder shared through INSTANCE; encode always throws NullPointerException after its
 * casts.
 */
public final class ProtoEncoderD implements ObjectEncoder {
    public static final ProtoEncoderD INSTANCE = new ProtoEncoderD();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ProtoMessageB protoMessageB = (ProtoMessageB) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Always fails with a NullPointerException.
        throw null;
    }

    static {
        Shelter shelter = Shelter.DEFAULT;
        // A single Charge numbered 1 is passed to putAnnotation along with one fresh map.
        Charge charge = new Charge(1, shelter);
        HashMap map = new HashMap<>();
        GeneralUtils.putAnnotation(charge, map, charge, map);
    }
}
