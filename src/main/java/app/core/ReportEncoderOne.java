package app.core;

import encoding.Encoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encoder for MessageOne values; the single shared INSTANCE is created in the static block below.
 */
public final class ReportEncoderOne implements Encoder {
    public static final ReportEncoderOne INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        MessageOne messageOne = (MessageOne) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // A `throw null` statement raises NullPointerException, the same as dereferencing a null
        // value.
        throw null;
    }

    static {
        // Every field key in this block uses the DEFAULT mode; the numbers 1 to 7 are the field
        // tags.
        EncodeMode encodeMode = EncodeMode.DEFAULT;
        INSTANCE = new ReportEncoderOne();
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
        hashMap.put(encodeKey.annotationType(), encodeKey);
        Collections.unmodifiableMap(new HashMap(hashMap));
        encodeKey = new EncodeKey(7, encodeMode);
        hashMap = new HashMap();
        // Tag 7 is passed on with an empty map, while tags 1 to 6 are each built into a one-entry
        // map.
        GeneralUtils.registerEncoder(encodeKey, hashMap, encodeKey, hashMap);
    }
}
