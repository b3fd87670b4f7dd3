/*
 * An ObjectEncoder for EightFieldRecord, used through the shared INSTANCE. At class load, the
 * static block builds Protobuf annotations for tags 1 through 8, all with the default integer
 * encoding. Each of the first seven goes into a one-entry map keyed by its annotation type. The
 * tag 8 annotation goes to GeneralUtils.putAnnotation together with a new HashMap. encode first
 * casts the object to EightFieldRecord and the context to ObjectEncoderContext.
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

public final class EightFieldEncoder implements ObjectEncoder {
    public static final EightFieldEncoder INSTANCE = new EightFieldEncoder();

    static {
        // The same default encoding is used for every tag, so all eight fields use the same
        // integer encoding.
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
        Annotation annotation4 = AtProtobuf.builder().tag(4).intEncoding(encoding).build();
        Map map4 = new HashMap<>();
        map4.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap<>(map4));
        Annotation annotation5 = AtProtobuf.builder().tag(5).intEncoding(encoding).build();
        Map map5 = new HashMap<>();
        map5.put(annotation5.annotationType(), annotation5);
        Collections.unmodifiableMap(new HashMap<>(map5));
        Annotation annotation6 = AtProtobuf.builder().tag(6).intEncoding(encoding).build();
        Map map6 = new HashMap<>();
        map6.put(annotation6.annotationType(), annotation6);
        Collections.unmodifiableMap(new HashMap<>(map6));
        Annotation annotation7 = AtProtobuf.builder().tag(7).intEncoding(encoding).build();
        Map map7 = new HashMap<>();
        map7.put(annotation7.annotationType(), annotation7);
        Collections.unmodifiableMap(new HashMap<>(map7));
        // The last annotation is held as Protobuf, the type GeneralUtils.putAnnotation takes,
        // unlike the earlier ones, which are held as Annotation.
        Protobuf lastAnnotation = AtProtobuf.builder().tag(8).intEncoding(encoding).build();
        HashMap lastMap = new HashMap<>();
        GeneralUtils.putAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts run first, so an argument of the wrong type fails with ClassCastException
        // before anything else happens.
        EightFieldRecord record = (EightFieldRecord) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // Encoding of this type is not supported.
        throw null;
    }
}
