/*
 * Fallback encoder that rejects every value with an EncodingException naming the value's canonical
 * class name.
 */
package app.booking.ui;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.EncodingException;

public final class MissingEncoder implements ObjectEncoder {
    public static final MissingEncoder INSTANCE = new MissingEncoder();

    @Override
    public final void encode(Object value, Object context) {
        ObjectEncoderContext objectContext = (ObjectEncoderContext) context;
        int marker = EncoderRegistry.MARKER;
        // A value of class java.lang.Integer yields "Couldn't find encoder for type
        // java.lang.Integer". A local or anonymous class has no canonical name, so the message
        // shows "null".
        throw new EncodingException(String.format("Couldn't find encoder for type %s", value.getClass().getCanonicalName()));
    }
}
