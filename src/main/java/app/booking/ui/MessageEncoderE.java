/*
 * Singleton proto encoder for RequestMessage values written into an ObjectEncoderContext. Its
 * static initializer creates INSTANCE and then builds Protobuf field annotations for tags 1
 * through 10, all with the default integer encoding. Tags 1 to 9 each go into a one-entry map
 * keyed by annotationType(), and that map is copied and wrapped as unmodifiable. Tag 10 takes a
 * different route: it is passed, together with an empty map, to ProfileUtils.putAnnotation.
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

public final class MessageEncoderE implements ObjectEncoder {
    public static final MessageEncoderE INSTANCE;

    static {
        // INSTANCE is assigned first, before any of the ten annotations are built. One default
        // integer encoding is shared by all of them.
        Protobuf.IntEncoding encodingStyle = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new MessageEncoderE();
        // Builds the property map of each field annotation; the results are not kept.
        Annotation first = AtProtobuf.builder().tag(1).intEncoding(encodingStyle).build();
        Map firstProperties = new HashMap<>();
        // Keyed by annotationType(), so each map holds the Protobuf annotation under its interface
        // type. The same pattern repeats for tags 2 through 9.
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
        Annotation fifth = AtProtobuf.builder().tag(5).intEncoding(encodingStyle).build();
        Map fifthProperties = new HashMap<>();
        fifthProperties.put(fifth.annotationType(), fifth);
        Collections.unmodifiableMap(new HashMap<>(fifthProperties));
        Annotation sixth = AtProtobuf.builder().tag(6).intEncoding(encodingStyle).build();
        Map sixthProperties = new HashMap<>();
        sixthProperties.put(sixth.annotationType(), sixth);
        Collections.unmodifiableMap(new HashMap<>(sixthProperties));
        Annotation seventh = AtProtobuf.builder().tag(7).intEncoding(encodingStyle).build();
        Map seventhProperties = new HashMap<>();
        seventhProperties.put(seventh.annotationType(), seventh);
        Collections.unmodifiableMap(new HashMap<>(seventhProperties));
        Annotation eighth = AtProtobuf.builder().tag(8).intEncoding(encodingStyle).build();
        Map eighthProperties = new HashMap<>();
        eighthProperties.put(eighth.annotationType(), eighth);
        Collections.unmodifiableMap(new HashMap<>(eighthProperties));
        Annotation ninth = AtProtobuf.builder().tag(9).intEncoding(encodingStyle).build();
        Map ninthProperties = new HashMap<>();
        ninthProperties.put(ninth.annotationType(), ninth);
        Collections.unmodifiableMap(new HashMap<>(ninthProperties));
        Protobuf tenth = AtProtobuf.builder().tag(10).intEncoding(encodingStyle).build();
        // A new, empty HashMap, unlike tags 1 to 9, which each fill a map with their own
        // annotation. It is passed twice in the next call.
        HashMap tenthProperties = new HashMap<>();
        // The tenth annotation and the same map fill both argument pairs of
        // ProfileUtils.putAnnotation.
        ProfileUtils.putAnnotation(tenth, tenthProperties, tenth, tenthProperties);
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // The value must be a RequestMessage and the target an ObjectEncoderContext; any other
        // type fails these casts with ClassCastException.
        RequestMessage message = (RequestMessage) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        throw null;
    }
}
