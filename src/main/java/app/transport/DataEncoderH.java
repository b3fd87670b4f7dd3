package app.transport;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import rc.Encoder;
import rc.ObjectEncoderContext;

/**
 * Encoder for Preconditions; the static block sets up proto fields 1 to 4.
 */
public final class DataEncoderH implements Encoder {

    public static final DataEncoderH INSTANCE = new DataEncoderH();

    static {
        BaseBuffer baseBuffer = BaseBuffer.DEFAULT;
        Annotation annotation = new ProtoField(1, baseBuffer);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = new ProtoField(2, baseBuffer);
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation2 = new ProtoField(3, baseBuffer);
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map4));
        ProtoField protoField = new ProtoField(4, baseBuffer);
        HashMap map6 = new HashMap<>();
        android.support.v4.media.e_2.n(protoField, map6, protoField, map6);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        Preconditions preconditions = (Preconditions) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Every encode call throws.
        throw null;
    }
}
