package app.booking.ui;

import app.encoders.Encoder;
import app.encoders.ObjectEncoderContext;
import app.profile.ProfileUtils;
import java.io.IOException;
import java.util.HashMap;

/**
 * Encoder for PlaceholderHolder values, with a single FieldAnnotation tag numbered 1.
 */
public final class MessageEncoderF implements Encoder {
    /**
     * Assigned here, before the static block runs, since it comes first in the text.
     */
    public static final MessageEncoderF INSTANCE = new MessageEncoderF();

    static {
        EncodingStyle encodingStyle = EncodingStyle.DEFAULT;
        FieldAnnotation first = new FieldAnnotation(1, encodingStyle);
        HashMap firstProperties = new HashMap<>();
        ProfileUtils.putAnnotation(first, firstProperties, first, firstProperties);
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        PlaceholderHolder message = (PlaceholderHolder) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        throw null;
    }
}
