package app.core;

import encoding.Encoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encoder for EncodedTypeThree values, exposed through INSTANCE.
 */
public final class ReportEncoderVTwo implements Encoder {
    public static final ReportEncoderVTwo INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EncodedTypeThree encodedTypeThree = (EncodedTypeThree) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        // Field tags 1 to 4 are built here, all in DEFAULT mode.
        EncodeMode encodeMode = EncodeMode.DEFAULT;
        INSTANCE = new ReportEncoderVTwo();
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
        // Only the last tag, 4, and an empty map are registered.
        GeneralUtils.registerEncoder(encodeKey, hashMap, encodeKey, hashMap);
    }
}
