package app.booking.ui;

import app.encoders.Encoder;
import app.encoders.ObjectEncoderContext;
import app.profile.ProfileUtils;
import java.io.IOException;
import java.util.HashMap;

/**
 * Encoder for EncodedTypeEight values; it has a single field tag.
 */
public final class SingleFieldEncoder implements Encoder {
    public static final SingleFieldEncoder INSTANCE = new SingleFieldEncoder();

    static {
        IntEncoding encoding = IntEncoding.DEFAULT;
        // Only tag 1 exists, so no inline attribute maps are built.
        AutoValue_FlagSerializationConcreteException descriptor = new AutoValue_FlagSerializationConcreteException(1, encoding);
        HashMap attributes = new HashMap<>();
        ProfileUtils.putAnnotation(descriptor, attributes, descriptor, attributes);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value of the wrong type fails here with ClassCastException before the throw below.
        EncodedTypeEight field = (EncodedTypeEight) value;
        ObjectEncoderContext objectContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }
}
