/*
 * An ObjectEncoder for ThreeFieldRecord, used through the shared INSTANCE. At class load, the
 * static block builds Protobuf annotations with the default integer encoding for tags 3, 4 and 5,
 * so its numbering starts at 3 rather than 1. The first two each go into a one-entry map keyed by
 * annotation type. The tag 5 annotation goes to GeneralUtils.putAnnotation with a new HashMap.
 */
package app.immutable;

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

public final class ThreeFieldEncoder implements ObjectEncoder {
    public static final ThreeFieldEncoder INSTANCE = new ThreeFieldEncoder();

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        Annotation annotation = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation2 = AtProtobuf.builder().tag(4).intEncoding(encoding).build();
        Map map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map2));
        // The last annotation is held as Protobuf, the type GeneralUtils.putAnnotation takes.
        Protobuf lastAnnotation = AtProtobuf.builder().tag(5).intEncoding(encoding).build();
        HashMap lastMap = new HashMap<>();
        GeneralUtils.putAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts run first, so an argument of the wrong type fails with ClassCastException
        // before anything else happens.
        ThreeFieldRecord record = (ThreeFieldRecord) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // Encoding of this type is not supported.
        throw null;
    }
}
