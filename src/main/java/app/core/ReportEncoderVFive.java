package app.core;

import encoding.Encoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encoder for MessageNineB values, exposed through INSTANCE.
 */
public final class ReportEncoderVFive implements Encoder {
    public static final ReportEncoderVFive INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        MessageNineB messageNineB = (MessageNineB) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        // Tags start at 3 here rather than 1, so this message uses tags 3 to 5.
        EncodeMode encodeMode = EncodeMode.DEFAULT;
        INSTANCE = new ReportEncoderVFive();
        EncodeKey encodeKey = new EncodeKey(3, encodeMode);
        HashMap hashMap = new HashMap();
        hashMap.put(encodeKey.annotationType(), encodeKey);
        Collections.unmodifiableMap(new HashMap(hashMap));
        encodeKey = new EncodeKey(4, encodeMode);
        hashMap = new HashMap();
        hashMap.put(encodeKey.annotationType(), encodeKey);
        Collections.unmodifiableMap(new HashMap(hashMap));
        encodeKey = new EncodeKey(5, encodeMode);
        hashMap = new HashMap();
        // Tag 5 is registered with an empty map.
        GeneralUtils.registerEncoder(encodeKey, hashMap, encodeKey, hashMap);
    }
}
