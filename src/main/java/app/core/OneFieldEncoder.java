package app.core;

import encoding.Encoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;
import java.util.HashMap;

/**
 * Encoder for DeviceEvent values. One shared instance lives in INSTANCE.
 */
public final class OneFieldEncoder
implements Encoder {
    public static final OneFieldEncoder INSTANCE;

    static {
        EncodeMode encodeMode = EncodeMode.DEFAULT;
        INSTANCE = new OneFieldEncoder();
        AnnotationKey annotationKey = new AnnotationKey(1, encodeMode);
        HashMap hashMap = new HashMap();
        // The single tag 1 key and an empty map are passed to registerEncoder, each twice.
        GeneralUtils.registerEncoder(annotationKey, hashMap, annotationKey, hashMap);
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        // A value that is not a DeviceEvent fails here with a ClassCastException.
        DeviceEvent deviceEvent = (DeviceEvent)object;
        ObjectEncoderContext context = (ObjectEncoderContext)object2;
        // Always fails with a NullPointerException.
        throw null;
    }
}
