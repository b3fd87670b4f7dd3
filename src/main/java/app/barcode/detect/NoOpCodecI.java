package app.barcode.detect;

import app.metrics.codec.UiHelpers;
import java.io.IOException;
import java.util.HashMap;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Singleton encoder registering one FieldTag with tag 1; encode casts its value to PayloadModelM
 * and throws.
 */
public final class NoOpCodecI implements ObjectEncoder {
    public static final NoOpCodecI INSTANCE = new NoOpCodecI();

    static {
        FieldTag annotation = new FieldTag(1, BaseBuffer.DEFAULT);
        HashMap annotations = new HashMap();
        UiHelpers.registerEncoder(annotation, annotations, annotation, annotations);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        PayloadModelM payloadModelM = (PayloadModelM) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException; no fields are written.
        throw null;
    }
}
