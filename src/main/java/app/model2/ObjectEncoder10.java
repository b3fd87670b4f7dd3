/*
 * Singleton Firebase ObjectEncoder for SingleFieldMessage values. Its static block builds one
 * FieldAnnotation, numbered 1, with IntegerEncoding.DEFAULT, and passes it to
 * MessageEncoderTwo.addAnnotation together with a new HashMap.
 */
package app.model2;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.HashMap;
import support.MessageEncoderTwo;

public final class ObjectEncoder10 implements ObjectEncoder {
    /**
     * Static initializers run in text order, so this field is set before the static block below
     * runs.
     */
    public static final ObjectEncoder10 INSTANCE = new ObjectEncoder10();

    static {
        IntegerEncoding parent = IntegerEncoding.DEFAULT;
        FieldAnnotation annotation = new FieldAnnotation(1, parent);
        HashMap m = new HashMap<>();
        MessageEncoderTwo.addAnnotation(annotation, m, annotation, m);
    }

    @Override
    public final void encode(Object object, Object rawContext) throws IOException {
        // The object must be a SingleFieldMessage; a non-null value of another type fails here
        // with ClassCastException.
        SingleFieldMessage message = (SingleFieldMessage) object;
        ObjectEncoderContext context = (ObjectEncoderContext) rawContext;
        throw null;
    }
}
