package app.transport;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import rc.Encoder;
import rc.ObjectEncoderContext;

/**
 * Encoder for SessionData with proto fields 1 and 2.
 */
public final class DataEncoderI implements Encoder {

    public static final DataEncoderI INSTANCE = new DataEncoderI();

    static {
        BaseBuffer baseBuffer = BaseBuffer.DEFAULT;
        Annotation annotation = new ProtoField(1, baseBuffer);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        ProtoField protoField = new ProtoField(2, baseBuffer);
        HashMap map2 = new HashMap<>();
        android.support.v4.media.e_2.n(protoField, map2, protoField, map2);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        SessionData sessionData = (SessionData) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Every encode call throws.
        throw null;
    }
}
