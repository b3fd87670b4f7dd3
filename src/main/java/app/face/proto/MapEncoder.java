package app.face.proto;

import app.metrics.codec.UiHelpers;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class MapEncoder implements rc.c_2 {
    public static final MapEncoder INSTANCE;

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        EncodedTypeTwo encodedTypeTwo = (EncodedTypeTwo) obj;
        rc.d_2 objectEncoderContext = (rc.d_2) obj2;
        throw null;
    }

    static {
        EncodingOption encodingOption = EncodingOption.DEFAULT;
        INSTANCE = new MapEncoder();
        DataOutputEncoder dataOutputEncoder = new DataOutputEncoder(1, encodingOption);
        HashMap hashMap = new HashMap();
        hashMap.put(dataOutputEncoder.annotationType(), dataOutputEncoder);
        Collections.unmodifiableMap(new HashMap(hashMap));
        DataOutputEncoder dataOutputEncoder2 = new DataOutputEncoder(2, encodingOption);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(dataOutputEncoder2.annotationType(), dataOutputEncoder2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        DataOutputEncoder dataOutputEncoder3 = new DataOutputEncoder(3, encodingOption);
        HashMap hashMap3 = new HashMap();
        hashMap3.put(dataOutputEncoder3.annotationType(), dataOutputEncoder3);
        Collections.unmodifiableMap(new HashMap(hashMap3));
        DataOutputEncoder dataOutputEncoder4 = new DataOutputEncoder(4, encodingOption);
        HashMap hashMap4 = new HashMap();
        hashMap4.put(dataOutputEncoder4.annotationType(), dataOutputEncoder4);
        Collections.unmodifiableMap(new HashMap(hashMap4));
        DataOutputEncoder dataOutputEncoder5 = new DataOutputEncoder(5, encodingOption);
        HashMap hashMap5 = new HashMap();
        hashMap5.put(dataOutputEncoder5.annotationType(), dataOutputEncoder5);
        Collections.unmodifiableMap(new HashMap(hashMap5));
        DataOutputEncoder dataOutputEncoder6 = new DataOutputEncoder(6, encodingOption);
        HashMap hashMap6 = new HashMap();
        UiHelpers.registerEncoder(dataOutputEncoder6, hashMap6, dataOutputEncoder6, hashMap6);
    }
}
