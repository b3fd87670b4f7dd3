/*
 * Provides one shared ObjectEncoder for Payload7 values. The inline INSTANCE initializer runs
 * before the static block, which builds FieldAnnotation number 1 with IntegerEncoding.DEFAULT and
 * passes it with an empty HashMap to GeneralUtils.registerJ8Encoder.
 */
package app.model2;

import java.io.IOException;
import java.util.HashMap;

import app.core.GeneralUtils;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class PlainEncoder7 implements com.google.firebase.encoders.ObjectEncoder {
    public static final PlainEncoder7 INSTANCE = new PlainEncoder7();

    @Override
    public final void encode(Object input, Object output) throws IOException {
        // Non-Payload7 inputs throw ClassCastException here.
        Payload7 payload = (Payload7) input;
        ObjectEncoderContext context = (ObjectEncoderContext) output;
        throw null;
    }

    static {
        IntegerEncoding clickListener = IntegerEncoding.DEFAULT;
        FieldAnnotation ann1 = new FieldAnnotation(1, clickListener);
        HashMap map0 = new HashMap();

        GeneralUtils.registerJ8Encoder(ann1, map0, ann1, map0);

    }
}
