/*
 * Provides a singleton ObjectEncoder whose encode casts its arguments to SingleFieldMessage and
 * ObjectEncoderContext. Its static block hands an EncodeKey built from 1 and EncodeMode.DEFAULT to
 * GeneralUtils.registerEncoder.
 */
package app.core;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.HashMap;

public final class ReportEncoderWTwo implements ObjectEncoder {
    public static final ReportEncoderWTwo INSTANCE = new ReportEncoderWTwo();

    static {
        // Runs after the INSTANCE initializer above, in textual order.
        EncodeKey encodeKey = new EncodeKey(1, EncodeMode.DEFAULT);
        HashMap hashMap = new HashMap();
        GeneralUtils.registerEncoder(encodeKey, hashMap, encodeKey, hashMap);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        SingleFieldMessage singleFieldMessage = (SingleFieldMessage) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
