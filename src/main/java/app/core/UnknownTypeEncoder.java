/*
 * Fallback encoder that rejects every object by throwing an EncodingException naming the object's
 * class.
 */
package app.core;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class UnknownTypeEncoder
implements ObjectEncoder {
    public static final UnknownTypeEncoder INSTANCE = new UnknownTypeEncoder();

    @Override
    public final void encode(Object object, Object object2) {
        object2 = (ObjectEncoderContext)object2;
        int defaultFlag = EncoderRegistry.DEFAULT_FLAG;
        // A class without a canonical name, such as an anonymous one, appears as null; an
        // ArrayList gives "Couldn't find encoder for type java.util.ArrayList". A null object
        // throws NullPointerException first.
        object = String.valueOf(object.getClass().getCanonicalName());
        object = ((String)object).length() != 0 ? "Couldn't find encoder for type ".concat((String)object) : new String("Couldn't find encoder for type ");
        throw new EncodingException((String)object);
    }
}
