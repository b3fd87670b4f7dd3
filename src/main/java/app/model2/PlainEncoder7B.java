/*
 * Provides one shared ObjectEncoder for EmptyHolderC3 values. INSTANCE is set by its inline
 * initializer before the static block runs; that block builds FieldAnnotation number 1 with
 * IntegerEncoding.DEFAULT and hands it with an empty HashMap to GeneralUtils.registerJ8Encoder.
 */
package app.model2;

import java.io.IOException;
import java.util.HashMap;

import app.core.GeneralUtils;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class PlainEncoder7B implements com.google.firebase.encoders.ObjectEncoder {
    public static final PlainEncoder7B INSTANCE = new PlainEncoder7B();

    @Override
    public final void encode(Object input, Object output) throws IOException {
        // Inputs that are not EmptyHolderC3 fail with ClassCastException.
        EmptyHolderC3 encoder = (EmptyHolderC3) input;
        ObjectEncoderContext context = (ObjectEncoderContext) output;
        throw null;
    }

    static {
        IntegerEncoding clickListener = IntegerEncoding.DEFAULT;
        FieldAnnotation ann = new FieldAnnotation(1, clickListener);
        HashMap map0 = new HashMap();
        GeneralUtils.registerJ8Encoder(ann, map0, ann, map0);
    }
}
