/*
 * Singleton proto encoder for CollectionOwner values written into an ObjectEncoderContext. Its
 * static initializer creates INSTANCE first and then builds Protobuf field annotations for tags 1
 * to 3 with the default integer encoding. Tags 1 and 2 are wrapped in one-entry maps, and tag 3
 * goes with a fresh map to ProfileUtils.putAnnotation.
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

public final class MessageEncoderC implements ObjectEncoder {
    public static final MessageEncoderC INSTANCE;

    static {
        // A single default encoding setting reused for all three tags.
        Protobuf.IntEncoding encodingStyle = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new MessageEncoderC();
        // Builds the property map of each field annotation; the results are not kept.
        Annotation first = AtProtobuf.builder().tag(1).intEncoding(encodingStyle).build();
        Map firstProperties = new HashMap<>();
        // Each map is keyed by annotationType(), the Protobuf annotation interface.
        firstProperties.put(first.annotationType(), first);
        Collections.unmodifiableMap(new HashMap<>(firstProperties));
        Annotation second = AtProtobuf.builder().tag(2).intEncoding(encodingStyle).build();
        Map secondProperties = new HashMap<>();
        secondProperties.put(second.annotationType(), second);
        Collections.unmodifiableMap(new HashMap<>(secondProperties));
        Protobuf third = AtProtobuf.builder().tag(3).intEncoding(encodingStyle).build();
        // A new, empty map that is passed twice in the next call.
        HashMap thirdProperties = new HashMap<>();
        // The same annotation and the same map fill both argument pairs.
        ProfileUtils.putAnnotation(third, thirdProperties, third, thirdProperties);
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // Any other value or target type fails these casts with ClassCastException.
        CollectionOwner message = (CollectionOwner) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        throw null;
    }
}
