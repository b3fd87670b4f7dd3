/*
 * Firebase ObjectEncoder for DataOutputEncoder values, reached through a shared INSTANCE. The
 * static block declares seven proto field annotations, tags 1 to 7, all using the default integer
 * encoding. encode casts its two arguments before anything else runs.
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

public final class ProtoEncoderE implements ObjectEncoder {
    /**
     * The encoder has no instance fields, so this one shared object keeps no state between calls.
     */
    public static final ProtoEncoderE INSTANCE = new ProtoEncoderE();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts run first, so a value that is not a DataOutputEncoder, or a context of another
        // type, raises ClassCastException. A null obj passes the cast.
        DataOutputEncoder dataOutputEncoder = (DataOutputEncoder) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Always fails with a NullPointerException.
        throw null;
    }

    static {
        // DEFAULT selects plain varint encoding for integer fields, as opposed to SIGNED (zigzag)
        // or FIXED.
        Protobuf.IntEncoding shelter = Protobuf.IntEncoding.DEFAULT;
        // AtProtobuf.builder() makes a Protobuf annotation object at runtime, so annotationType()
        // returns Protobuf.class. For tag 1, the map therefore holds Protobuf.class mapped to the
        // tag-1 annotation.
        Annotation charge = AtProtobuf.builder().tag(1).intEncoding(shelter).build();
        // A new map for each tag keeps each tag's one entry apart, because every annotation here
        // has the same key.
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
        charge = AtProtobuf.builder().tag(4).intEncoding(shelter).build();
        map = new HashMap<>();
        map.put(charge.annotationType(), charge);
        Collections.unmodifiableMap(new HashMap<>(map));
        charge = AtProtobuf.builder().tag(5).intEncoding(shelter).build();
        map = new HashMap<>();
        map.put(charge.annotationType(), charge);
        Collections.unmodifiableMap(new HashMap<>(map));
        charge = AtProtobuf.builder().tag(6).intEncoding(shelter).build();
        map = new HashMap<>();
        map.put(charge.annotationType(), charge);
        Collections.unmodifiableMap(new HashMap<>(map));
        // The final tag, 7, follows a different path from tags 1 to 6: it goes with an empty map
        // to GeneralUtils.putAnnotation.
        Protobuf lastCharge = AtProtobuf.builder().tag(7).intEncoding(shelter).build();
        HashMap lastMap = new HashMap<>();
        GeneralUtils.putAnnotation(lastCharge, lastMap, lastCharge, lastMap);
    }
}
