package app.core;

import encoding.Encoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encoder for MessageEightB values, exposed through INSTANCE.
 */
public final class ReportEncoderVFour implements Encoder {
    public static final ReportEncoderVFour INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        MessageEightB messageEightB = (MessageEightB) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        // Field tags 1 to 6 are built here in DEFAULT mode, one map per tag.
        EncodeMode encodeMode = EncodeMode.DEFAULT;
        INSTANCE = new ReportEncoderVFour();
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
        hashMap.put(encodeKey.annotationType(), encodeKey);
        Collections.unmodifiableMap(new HashMap(hashMap));
        encodeKey = new EncodeKey(4, encodeMode);
        hashMap = new HashMap();
        hashMap.put(encodeKey.annotationType(), encodeKey);
        Collections.unmodifiableMap(new HashMap(hashMap));
        encodeKey = new EncodeKey(5, encodeMode);
        hashMap = new HashMap();
        hashMap.put(encodeKey.annotationType(), encodeKey);
        Collections.unmodifiableMap(new HashMap(hashMap));
        encodeKey = new EncodeKey(6, encodeMode);
        hashMap = new HashMap();
        // Tag 6 is registered together with an empty map.
        GeneralUtils.registerEncoder(encodeKey, hashMap, encodeKey, hashMap);
    }
}
