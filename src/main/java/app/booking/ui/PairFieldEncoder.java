/*
 * Firebase ObjectEncoder for ModCountHolder values, provided as the singleton INSTANCE. Its static
 * block builds AtProtobuf annotations for tags 1 and 2 with DEFAULT int encoding. Tag 1 goes into
 * an attribute map and an unmodifiable copy of it, while tag 2 goes to ProfileUtils.putAnnotation.
 * encode casts the value to ModCountHolder and the context to ObjectEncoderContext, so a
 * mismatched value raises ClassCastException.
 */
package app.booking.ui;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import app.profile.ProfileUtils;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class PairFieldEncoder implements ObjectEncoder {
    public static final PairFieldEncoder INSTANCE;

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new PairFieldEncoder();
        // The attribute maps of the field descriptors are built but not kept.
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        Map attributes = new HashMap<>();
        attributes.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(attributes));
        // Tag 2 is typed as Protobuf and passed in both descriptor positions, with the same new
        // map twice.
        Protobuf descriptor = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        HashMap lastAttributes = new HashMap<>();
        ProfileUtils.putAnnotation(descriptor, lastAttributes, descriptor, lastAttributes);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        ModCountHolder field = (ModCountHolder) value;
        ObjectEncoderContext objectContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }
}
