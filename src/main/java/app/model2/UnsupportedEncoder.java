/*
 * An encoder for types that have no registered encoder; whenever it is called, it throws
 * EncodingException naming the object's canonical class name.
 */
package app.model2;

import com.google.firebase.encoders.EncodingException;

public final class UnsupportedEncoder implements rc.c_2 {
    public static final UnsupportedEncoder INSTANCE = new UnsupportedEncoder();

    @Override
    public final void a(Object obj, Object obj2) {
        rc.d_2 objectEncoderContext = (rc.d_2) obj2;
        int i = Markers.marker;
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
