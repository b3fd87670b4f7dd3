/*
 * Last-resort ObjectEncoder, shared as one INSTANCE and held by ObjectEncoderRegistry; it writes
 * nothing and throws EncodingException naming the value's type.
 */
package app.proto;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class FallbackEncoder implements ObjectEncoder {
    public static final FallbackEncoder INSTANCE = new FallbackEncoder();

    @Override
    public final void encode(Object o, Object o1) {
        ObjectEncoderContext context = (ObjectEncoderContext) o1;
        // reading the field makes sure the registry class is initialized
        int marker = ObjectEncoderRegistry.INIT_MARKER;
        // getCanonicalName returns null for anonymous and local classes, and String.valueOf turns
        // that into "null" rather than failing.
        throw new EncodingException("Couldn't find encoder for type "
                .concat(String.valueOf(o.getClass().getCanonicalName())));
    }
}
