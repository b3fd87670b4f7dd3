/*
 * Firebase ObjectEncoder for EncodedTypeEight values, held in the singleton INSTANCE. The static
 * block builds a single AtProtobuf annotation with tag 1 and DEFAULT int encoding, and passes it
 * to ProfileUtils.putAnnotation with a new map.
 */
package app.booking.ui;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import app.profile.ProfileUtils;
import java.io.IOException;
import java.util.HashMap;

public final class SingleFieldEncoder implements ObjectEncoder {
    /**
     * The field initializer comes before the static block in the source, so INSTANCE is assigned
     * before the annotation is built.
     */
    public static final SingleFieldEncoder INSTANCE = new SingleFieldEncoder();

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        Protobuf descriptor = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        HashMap attributes = new HashMap<>();
        ProfileUtils.putAnnotation(descriptor, attributes, descriptor, attributes);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Any value other than an EncodedTypeEight fails this cast with ClassCastException.
        EncodedTypeEight field = (EncodedTypeEight) value;
        ObjectEncoderContext objectContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }
}
