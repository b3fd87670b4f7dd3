/*
 * Implements ObjectEncoder for ErrorCodeValue, used through the shared INSTANCE. On class load
 * INSTANCE is created first; the static block then passes a FieldTag built from 1 and
 * BaseBuffer.DEFAULT, together with an empty map, to UiHelpers.registerEncoder.
 */
package app.barcode.detect;

import app.metrics.codec.UiHelpers;
import java.io.IOException;
import java.util.HashMap;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class NoOpCodecA implements ObjectEncoder {
    public static final NoOpCodecA INSTANCE = new NoOpCodecA();

    static {
        FieldTag annotation = new FieldTag(1, BaseBuffer.DEFAULT);
        HashMap annotations = new HashMap();
        UiHelpers.registerEncoder(annotation, annotations, annotation, annotations);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value of any other type fails this cast with ClassCastException.
        ErrorCodeValue errorCodeValue = (ErrorCodeValue) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
