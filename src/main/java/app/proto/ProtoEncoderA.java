/*
 * Firebase ObjectEncoder for ProtoMessageJ values, reached through a shared INSTANCE. Its static
 * initializer builds proto field annotations for tags 1 to 4, all with the default integer
 * encoding. encode checks both argument types before doing anything else.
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

public final class ProtoEncoderA implements ObjectEncoder {
    /**
     * The class has no instance fields, so sharing this one object across callers carries no state
     * between calls.
     */
    public static final ProtoEncoderA INSTANCE = new ProtoEncoderA();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts come first, so an argument of the wrong type raises ClassCastException instead
        // of reaching the throw below. A null obj passes the cast.
        ProtoMessageJ protoMessageJ = (ProtoMessageJ) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Always fails with a NullPointerException.
        throw null;
    }

    static {
        // Tags 1 to 3 each get a fresh HashMap keyed by the annotation's type, giving each tag a
        // one-entry map of its own. Tag 4 goes to GeneralUtils.putAnnotation together with a new
        // empty map.
        Protobuf.IntEncoding shelter = Protobuf.IntEncoding.DEFAULT;
        Annotation charge = AtProtobuf.builder().tag(1).intEncoding(shelter).build();
        Map<Class<? extends Annotation>, Annotation> map = new HashMap<>();
        map.put(charge.annotationType(), charge);
        Collections.unmodifiableMap(new HashMap<>(map));
        charge = AtProtobuf.builder().tag(2).intEncoding(shelter).build();
        map = new HashMap<>();
        map.put(charge.annotationType(), charge);
        Collections.unmodifiableMap(new HashMap<>(map));
        charge = AtProtobuf.builder().tag(3).intEncoding(shelter).build();
        map = new HashMap<>();
        map.put(charge.annotationType(), charge);
        Collections.unmodifiableMap(new HashMap<>(map));
        Protobuf lastCharge = AtProtobuf.builder().tag(4).intEncoding(shelter).build();
        HashMap lastMap = new HashMap<>();
        GeneralUtils.putAnnotation(lastCharge, lastMap, lastCharge, lastMap);
    }
}
