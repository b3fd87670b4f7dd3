/*
 * Firebase ObjectEncoder for ClearFocusRunnable values, exposed as the singleton INSTANCE. The
 * static block creates AtProtobuf annotations for tags 1 to 3, all using DEFAULT int encoding.
 * Tags 1 and 2 each fill an attribute map keyed by annotation type and take an unmodifiable copy
 * of it. Tag 3 is sent to ProfileUtils.putAnnotation. encode casts the value to ClearFocusRunnable
 * and the context to ObjectEncoderContext, so another type raises ClassCastException.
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

public final class OptionsEncoder implements ObjectEncoder {
    public static final OptionsEncoder INSTANCE;

    static {
        // A single DEFAULT encoding value is used for all three tags.
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new OptionsEncoder();
        // The attribute maps of the field descriptors are built but not kept.
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        Map attributes = new HashMap<>();
        attributes.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(attributes));
        Annotation annotation2 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        Map attributes2 = new HashMap<>();
        attributes2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(attributes2));
        // The tag-3 annotation is typed as Protobuf and passed twice, with one empty map passed
        // twice.
        Protobuf descriptor = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
        HashMap lastAttributes = new HashMap<>();
        ProfileUtils.putAnnotation(descriptor, lastAttributes, descriptor, lastAttributes);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        ClearFocusRunnable field = (ClearFocusRunnable) value;
        ObjectEncoderContext objectContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }
}
