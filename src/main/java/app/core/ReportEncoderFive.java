package app.core;

import encoding.Encoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encoder for LevelProvider values, exposed through INSTANCE.
 */
public final class ReportEncoderFive implements Encoder {
    public static final ReportEncoderFive INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        LevelProvider levelProvider = (LevelProvider) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        // Field tags 1 to 3 are built here, all in DEFAULT mode.
        EncodeMode encodeMode = EncodeMode.DEFAULT;
        INSTANCE = new ReportEncoderFive();
        EncodeKey encodeKey = new EncodeKey(1, encodeMode);
        HashMap hashMap = new HashMap();
        hashMap.put(encodeKey.annotationType(), encodeKey);
        Collections.unmodifiableMap(new HashMap(hashMap));
        encodeKey = new EncodeKey(2, encodeMode);
        hashMap = new HashMap();
        hashMap.put(encodeKey.annotationType(), encodeKey);
        Collections.unmodifiableMap(new HashMap(hashMap));
        encodeKey = new EncodeKey(3, encodeMode);
        hashMap = new HashMap();
        // The last tag, 3, is registered with an empty map.
        GeneralUtils.registerEncoder(encodeKey, hashMap, encodeKey, hashMap);
    }
}
