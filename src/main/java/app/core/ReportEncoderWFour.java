/*
 * Provides a singleton ObjectEncoder whose encode casts its arguments to MessageEightC and
 * ObjectEncoderContext. Its static block passes an EncodeKey built from 1 and EncodeMode.DEFAULT
 * to GeneralUtils.registerEncoder.
 */
package app.core;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.HashMap;

public final class ReportEncoderWFour implements ObjectEncoder {
    public static final ReportEncoderWFour INSTANCE = new ReportEncoderWFour();

    static {
        // Field initializers run before this block, so INSTANCE is already set here.
        EncodeKey encodeKey = new EncodeKey(1, EncodeMode.DEFAULT);
        HashMap hashMap = new HashMap();
        GeneralUtils.registerEncoder(encodeKey, hashMap, encodeKey, hashMap);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        MessageEightC messageEightC = (MessageEightC) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
