/*
 * Singleton proto encoder for EventMessage values written into an ObjectEncoderContext. The static
 * initializer sets INSTANCE, then builds Protobuf field annotations for tags 1 through 5, all with
 * the default integer encoding. Tags 1 to 4 each become a one-entry map keyed by annotation type,
 * which is copied and wrapped unmodifiable. Tag 5 and an empty map go to
 * ProfileUtils.putAnnotation.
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

public final class MessageEncoderD implements ObjectEncoder {
    public static final MessageEncoderD INSTANCE;

    static {
        // Every tag below uses this one default integer encoding.
        Protobuf.IntEncoding encodingStyle = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new MessageEncoderD();
        // Builds the property map of each field annotation; the results are not kept.
        Annotation first = AtProtobuf.builder().tag(1).intEncoding(encodingStyle).build();
        Map firstProperties = new HashMap<>();
        // The map key is annotationType(), the Protobuf annotation interface, not the builder's
        // implementation class.
        firstProperties.put(first.annotationType(), first);
        Collections.unmodifiableMap(new HashMap<>(firstProperties));
        Annotation second = AtProtobuf.builder().tag(2).intEncoding(encodingStyle).build();
        Map secondProperties = new HashMap<>();
        secondProperties.put(second.annotationType(), second);
        Collections.unmodifiableMap(new HashMap<>(secondProperties));
        Annotation third = AtProtobuf.builder().tag(3).intEncoding(encodingStyle).build();
        Map thirdProperties = new HashMap<>();
        thirdProperties.put(third.annotationType(), third);
        Collections.unmodifiableMap(new HashMap<>(thirdProperties));
        Annotation fourth = AtProtobuf.builder().tag(4).intEncoding(encodingStyle).build();
        Map fourthProperties = new HashMap<>();
        fourthProperties.put(fourth.annotationType(), fourth);
        Collections.unmodifiableMap(new HashMap<>(fourthProperties));
        Protobuf fifth = AtProtobuf.builder().tag(5).intEncoding(encodingStyle).build();
        // A new, empty map that is passed twice in the next call.
        HashMap fifthProperties = new HashMap<>();
        // Unlike tags 1 to 4, the last tag is handed to ProfileUtils, with the same annotation and
        // map in both argument pairs.
        ProfileUtils.putAnnotation(fifth, fifthProperties, fifth, fifthProperties);
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // Any other value or target type fails these casts with ClassCastException.
        EventMessage message = (EventMessage) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        throw null;
    }
}
