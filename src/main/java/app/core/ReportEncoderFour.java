package app.core;

import encoding.Encoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encoder for MessageEight values, exposed through INSTANCE.
 */
public final class ReportEncoderFour implements Encoder {
    public static final ReportEncoderFour INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        MessageEight messageEight = (MessageEight) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        // This encoder has only two field tags, 1 and 2, both in DEFAULT mode.
        EncodeMode encodeMode = EncodeMode.DEFAULT;
        INSTANCE = new ReportEncoderFour();
        EncodeKey encodeKey = new EncodeKey(1, encodeMode);
        HashMap hashMap = new HashMap();
        hashMap.put(encodeKey.annotationType(), encodeKey);
        Collections.unmodifiableMap(new HashMap(hashMap));
        encodeKey = new EncodeKey(2, encodeMode);
        hashMap = new HashMap();
        // Tag 2 is registered with an empty map.
        GeneralUtils.registerEncoder(encodeKey, hashMap, encodeKey, hashMap);
    }
}
