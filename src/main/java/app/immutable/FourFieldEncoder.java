/*
 * An ObjectEncoder whose encode casts the object to SavingTipsFragment, used through the shared
 * INSTANCE. At class load, the static block builds Protobuf annotations for tags 1 through 4, all
 * with the default integer encoding. Each of the first three goes into a one-entry map keyed by
 * its annotation type. The tag 4 annotation goes to GeneralUtils.putAnnotation with a new HashMap.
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

public final class FourFieldEncoder implements ObjectEncoder {
    public static final FourFieldEncoder INSTANCE = new FourFieldEncoder();

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation2 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        Map map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation3 = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
        Map map3 = new HashMap<>();
        map3.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(map3));
        // The last annotation is held as Protobuf, the type GeneralUtils.putAnnotation takes.
        Protobuf lastAnnotation = AtProtobuf.builder().tag(4).intEncoding(encoding).build();
        HashMap lastMap = new HashMap<>();
        GeneralUtils.putAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts run first, so an argument of the wrong type fails with ClassCastException
        // before anything else happens.
        SavingTipsFragment savingTipsFragment = (SavingTipsFragment) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // Encoding of this type is not supported.
        throw null;
    }
}
