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
 * Encoder for BatchMessage values. The static block builds five FieldAnnotation tags, numbered 1
 * to 5 and all using EncodingStyle.DEFAULT. Callers use the shared INSTANCE.
 */
public final class MessageEncoderB implements Encoder {
    public static final MessageEncoderB INSTANCE;

    static {
        EncodingStyle encodingStyle = EncodingStyle.DEFAULT;
        INSTANCE = new MessageEncoderB();
        // Builds the property map of each field annotation; the results are not kept.
        Annotation first = new FieldAnnotation(1, encodingStyle);
        Map firstProperties = new HashMap<>();
        // Each map holds one entry, keyed by the annotation's own type.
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
        FieldAnnotation fifth = new FieldAnnotation(5, encodingStyle);
        HashMap fifthProperties = new HashMap<>();
        // Only the last tag, number 5, is passed to ProfileUtils.putAnnotation with a fresh map.
        ProfileUtils.putAnnotation(fifth, fifthProperties, fifth, fifthProperties);
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        BatchMessage message = (BatchMessage) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        throw null;
    }
}
