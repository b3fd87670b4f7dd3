/*
 * Singleton proto encoder for PlaceholderHolder values. INSTANCE is set by its field initializer,
 * which runs before the static block. That block builds a single tag-1 Protobuf annotation with
 * the default integer encoding and hands it, with an empty map, to GeneralUtils.putAnnotation.
 */
package app.booking.ui;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import app.profile.ProfileUtils;
import java.io.IOException;
import java.util.HashMap;

public final class MessageEncoderF implements ObjectEncoder {
    /**
     * Declared with an initializer above the static block, so it is assigned first during class
     * initialization.
     */
    public static final MessageEncoderF INSTANCE = new MessageEncoderF();

    static {
        Protobuf.IntEncoding encodingStyle = Protobuf.IntEncoding.DEFAULT;
        Protobuf first = AtProtobuf.builder().tag(1).intEncoding(encodingStyle).build();
        HashMap firstProperties = new HashMap<>();
        // The same annotation and the same map fill both argument pairs.
        app.core.GeneralUtils.putAnnotation(first, firstProperties, first, firstProperties);
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // Any other value or target type fails these casts with ClassCastException.
        PlaceholderHolder message = (PlaceholderHolder) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        throw null;
    }
}
