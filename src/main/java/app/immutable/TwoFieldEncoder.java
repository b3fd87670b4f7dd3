/*
 * An ObjectEncoder for TwoFieldRecord, used through the shared INSTANCE. At class load, the static
 * block builds Protobuf annotations for tags 1 and 2 with the default integer encoding. Tag 1 goes
 * into a one-entry map keyed by its annotation type. Tag 2 goes to GeneralUtils.putAnnotation with
 * a new HashMap.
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

public final class TwoFieldEncoder implements ObjectEncoder {
    public static final TwoFieldEncoder INSTANCE = new TwoFieldEncoder();

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        // The last annotation is held as Protobuf, the type GeneralUtils.putAnnotation takes.
        Protobuf lastAnnotation = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        HashMap lastMap = new HashMap<>();
        GeneralUtils.putAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts run first, so an argument of the wrong type fails with ClassCastException
        // before anything else happens.
        TwoFieldRecord record = (TwoFieldRecord) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // Encoding of this type is not supported.
        throw null;
    }
}
