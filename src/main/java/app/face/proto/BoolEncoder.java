package app.face.proto;

import app.metrics.codec.UiHelpers;
import java.io.IOException;
import java.util.HashMap;

public final class BoolEncoder implements rc.c_2 {
    public static final BoolEncoder INSTANCE = new BoolEncoder();

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        EncodedTypeFour encodedTypeFour = (EncodedTypeFour) obj;
        rc.d_2 objectEncoderContext = (rc.d_2) obj2;
        throw null;
    }

    static {
        EncodingOption encodingOption = EncodingOption.DEFAULT;
        DataOutputEncoder dataOutputEncoder = new DataOutputEncoder(1, encodingOption);
        HashMap hashMap = new HashMap();
        UiHelpers.registerEncoder(dataOutputEncoder, hashMap, dataOutputEncoder, hashMap);
    }
}
