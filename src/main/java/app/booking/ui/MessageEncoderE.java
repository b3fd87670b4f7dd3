package app.booking.ui;

import app.encoders.Encoder;
import app.encoders.ObjectEncoderContext;
import app.profile.ProfileUtils;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Encoder for RequestMessage values. The static block builds ten FieldAnnotation tags, numbered 1
 * to 10 and all using EncodingStyle.DEFAULT. Callers use the shared INSTANCE, which is assigned
 * before any tag is built.
 */
public final class MessageEncoderE implements Encoder {
    public static final MessageEncoderE INSTANCE;

    static {
        EncodingStyle encodingStyle = EncodingStyle.DEFAULT;
        INSTANCE = new MessageEncoderE();
        // Builds the property map of each field annotation; the results are not kept.
        Annotation first = new FieldAnnotation(1, encodingStyle);
        Map firstProperties = new HashMap<>();
        // Each map holds one entry, keyed by the annotation's own type, and is then copied into an
        // unmodifiable map that is discarded.
        firstProperties.put(first.annotationType(), first);
        Collections.unmodifiableMap(new HashMap<>(firstProperties));
        Annotation second = new FieldAnnotation(2, encodingStyle);
        Map secondProperties = new HashMap<>();
        secondProperties.put(second.annotationType(), second);
        Collections.unmodifiableMap(new HashMap<>(secondProperties));
        Annotation third = new FieldAnnotation(3, encodingStyle);
        Map thirdProperties = new HashMap<>();
        thirdProperties.put(third.annotationType(), third);
        Collections.unmodifiableMap(new HashMap<>(thirdProperties));
        Annotation fourth = new FieldAnnotation(4, encodingStyle);
        Map fourthProperties = new HashMap<>();
        fourthProperties.put(fourth.annotationType(), fourth);
        Collections.unmodifiableMap(new HashMap<>(fourthProperties));
        Annotation fifth = new FieldAnnotation(5, encodingStyle);
        Map fifthProperties = new HashMap<>();
        fifthProperties.put(fifth.annotationType(), fifth);
        Collections.unmodifiableMap(new HashMap<>(fifthProperties));
        Annotation sixth = new FieldAnnotation(6, encodingStyle);
        Map sixthProperties = new HashMap<>();
        sixthProperties.put(sixth.annotationType(), sixth);
        Collections.unmodifiableMap(new HashMap<>(sixthProperties));
        Annotation seventh = new FieldAnnotation(7, encodingStyle);
        Map seventhProperties = new HashMap<>();
        seventhProperties.put(seventh.annotationType(), seventh);
        Collections.unmodifiableMap(new HashMap<>(seventhProperties));
        Annotation eighth = new FieldAnnotation(8, encodingStyle);
        Map eighthProperties = new HashMap<>();
        eighthProperties.put(eighth.annotationType(), eighth);
        Collections.unmodifiableMap(new HashMap<>(eighthProperties));
        Annotation ninth = new FieldAnnotation(9, encodingStyle);
        Map ninthProperties = new HashMap<>();
        ninthProperties.put(ninth.annotationType(), ninth);
        Collections.unmodifiableMap(new HashMap<>(ninthProperties));
        FieldAnnotation tenth = new FieldAnnotation(10, encodingStyle);
        HashMap tenthProperties = new HashMap<>();
        // Only the last tag, number 10, is passed to ProfileUtils.putAnnotation, together with a
        // fresh map, rather than going through a local copy.
        ProfileUtils.putAnnotation(tenth, tenthProperties, tenth, tenthProperties);
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        RequestMessage message = (RequestMessage) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        throw null;
    }
}
