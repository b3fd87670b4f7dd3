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
 * Encoder for ScreenEvent values. The static block builds three FieldAnnotation tags, numbered 1
 * to 3 and all using EncodingStyle.DEFAULT. Callers use the shared INSTANCE.
 */
public final class MessageEncoderA implements Encoder {
    public static final MessageEncoderA INSTANCE;

    static {
        EncodingStyle encodingStyle = EncodingStyle.DEFAULT;
        INSTANCE = new MessageEncoderA();
        // Builds the property map of each field annotation; the results are not kept.
        Annotation first = new FieldAnnotation(1, encodingStyle);
        Map firstProperties = new HashMap<>();
        firstProperties.put(first.annotationType(), first);
        Collections.unmodifiableMap(new HashMap<>(firstProperties));
        Annotation second = new FieldAnnotation(2, encodingStyle);
        Map secondProperties = new HashMap<>();
        secondProperties.put(second.annotationType(), second);
        Collections.unmodifiableMap(new HashMap<>(secondProperties));
        FieldAnnotation third = new FieldAnnotation(3, encodingStyle);
        HashMap thirdProperties = new HashMap<>();
        // Only the last tag, number 3, is passed to ProfileUtils.putAnnotation with a fresh map.
        ProfileUtils.putAnnotation(third, thirdProperties, third, thirdProperties);
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        ScreenEvent message = (ScreenEvent) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        throw null;
    }
}
