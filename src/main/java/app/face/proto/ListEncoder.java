package app.face.proto;

import app.metrics.codec.UiHelpers;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class ListEncoder implements rc.c_2 {
    public static final ListEncoder INSTANCE;

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        LabelerKey labelerKey = (LabelerKey) obj;
        rc.d_2 objectEncoderContext = (rc.d_2) obj2;
        throw null;
    }

    static {
        EncodingOption encodingOption = EncodingOption.DEFAULT;
        INSTANCE = new ListEncoder();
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
        UiHelpers.registerEncoder(dataOutputEncoder3, hashMap3, dataOutputEncoder3, hashMap3);
    }
}
