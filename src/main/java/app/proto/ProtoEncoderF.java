/*
 * Firebase ObjectEncoder for FocusListener2 values, reached through a shared INSTANCE. The static
 * block builds annotations for tags 1 to 3, each with the default integer encoding.
 */
package app.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.core.GeneralUtils;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ProtoEncoderF implements ObjectEncoder {
    public static final ProtoEncoderF INSTANCE = new ProtoEncoderF();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts precede the throw, so a wrong argument type raises ClassCastException. A null
        // obj passes the cast.
        FocusListener2 focusListener2 = (FocusListener2) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Always fails with a NullPointerException.
        throw null;
    }

    static {
        // Tags 1 and 2 each get a one-entry map keyed by Protobuf.class, built fresh so neither
        // replaces the other. Tag 3 goes with an empty map to GeneralUtils.putAnnotation.
        Protobuf.IntEncoding shelter = Protobuf.IntEncoding.DEFAULT;
        Annotation charge = AtProtobuf.builder().tag(1).intEncoding(shelter).build();
        Map<Class<? extends Annotation>, Annotation> map = new HashMap<>();
        map.put(charge.annotationType(), charge);
        Collections.unmodifiableMap(new HashMap<>(map));
        charge = AtProtobuf.builder().tag(2).intEncoding(shelter).build();
        map = new HashMap<>();
        map.put(charge.annotationType(), charge);
        Collections.unmodifiableMap(new HashMap<>(map));
        Protobuf lastCharge = AtProtobuf.builder().tag(3).intEncoding(shelter).build();
        HashMap lastMap = new HashMap<>();
        GeneralUtils.putAnnotation(lastCharge, lastMap, lastCharge, lastMap);
    }
}
