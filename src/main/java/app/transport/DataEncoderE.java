package app.transport;

import java.io.IOException;
import java.util.HashMap;

import rc.Encoder;
import rc.ObjectEncoderContext;

/**
 * Encoder for ErrorData with a single proto field 1.
 */
public final class DataEncoderE implements Encoder {

    public static final DataEncoderE INSTANCE = new DataEncoderE();

    static {
        BaseBuffer baseBuffer = BaseBuffer.DEFAULT;
        ProtoField protoField = new ProtoField(1, baseBuffer);
        HashMap map = new HashMap<>();
        android.support.v4.media.e_2.n(protoField, map, protoField, map);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ErrorData errorData = (ErrorData) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Every encode call throws.
        throw null;
    }
}
