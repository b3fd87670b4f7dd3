package app.collect;

import app.metrics.codec.UiHelpers;
import encoders.Encoder;
import encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.HashMap;

/**
 * Encoder with one field annotation; encode always throws after casting its arguments.
 */
public final class EncoderStub4 implements Encoder {
    public static final EncoderStub4 INSTANCE = new EncoderStub4();

    static {
        CodecOptions options = CodecOptions.DEFAULT;
        IntegerAnnotation ann1 = new IntegerAnnotation(1, options);
        HashMap m1 = new HashMap();
        UiHelpers.putAnnotation(ann1, m1, ann1, m1);
    }

    @Override
    public final void encode(Object value, Object ctx) throws IOException {
        // A value of any type other than CounterMessage fails here with ClassCastException.
        CounterMessage message = (CounterMessage) value;
        ObjectEncoderContext e = (ObjectEncoderContext) ctx;
        throw null;
    }
}
