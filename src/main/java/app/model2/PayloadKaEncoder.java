/*
 * Firebase ObjectEncoder for PayloadKa values, shared as INSTANCE; class initialization creates
 * that instance first, then builds field annotations numbered 1 to 6, all sharing one default
 * integer encoding.
 */
package app.model2;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

public final class PayloadKaEncoder implements ObjectEncoder {

    /**
     * Single shared encoder, assigned once during class initialization.
     */
    public static final app.model2.PayloadKaEncoder INSTANCE;

    static {
        // The same DEFAULT encoding value is passed to all six annotations.
        app.model2.IntegerEncoding encoding = app.model2.IntegerEncoding.DEFAULT;
        INSTANCE = new app.model2.PayloadKaEncoder();
        // Each FieldAnnotation goes into a fresh HashMap keyed by its annotationType(), which is
        // then copied into an unmodifiable map.
        app.model2.FieldAnnotation tag1 = new app.model2.FieldAnnotation(1, encoding);
        java.util.HashMap tag1Fields = new java.util.HashMap();
        tag1Fields.put(tag1.annotationType(), tag1);
        java.util.Collections.unmodifiableMap(new java.util.HashMap(tag1Fields));
        // Numbers 2 through 5 repeat the same build, put and copy steps, each with its own local
        // map.
        app.model2.FieldAnnotation tag2 = new app.model2.FieldAnnotation(2, encoding);
        java.util.HashMap tag2Fields = new java.util.HashMap();
        tag2Fields.put(tag2.annotationType(), tag2);
        java.util.Collections.unmodifiableMap(new java.util.HashMap(tag2Fields));
        app.model2.FieldAnnotation tag3 = new app.model2.FieldAnnotation(3, encoding);
        java.util.HashMap tag3Fields = new java.util.HashMap();
        tag3Fields.put(tag3.annotationType(), tag3);
        java.util.Collections.unmodifiableMap(new java.util.HashMap(tag3Fields));
        app.model2.FieldAnnotation tag4 = new app.model2.FieldAnnotation(4, encoding);
        java.util.HashMap tag4Fields = new java.util.HashMap();
        tag4Fields.put(tag4.annotationType(), tag4);
        java.util.Collections.unmodifiableMap(new java.util.HashMap(tag4Fields));
        app.model2.FieldAnnotation tag5 = new app.model2.FieldAnnotation(5, encoding);
        java.util.HashMap tag5Fields = new java.util.HashMap();
        tag5Fields.put(tag5.annotationType(), tag5);
        java.util.Collections.unmodifiableMap(new java.util.HashMap(tag5Fields));
        app.model2.FieldAnnotation tag6 = new app.model2.FieldAnnotation(6, encoding);
        java.util.HashMap tag6Fields = new java.util.HashMap();
        // The sixth annotation and its map are handed to SupportUtils.putAnnotation instead of
        // being put directly.
        support.SupportUtils.putAnnotation(tag6, tag6Fields, tag6, tag6Fields);
    }

    public PayloadKaEncoder()
    {
        return;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException
    {
        // Both casts throw ClassCastException when given a value that is not a PayloadKa or a
        // context that is not an ObjectEncoderContext.
        app.model2.PayloadKa payload = ((app.model2.PayloadKa) value);
        ObjectEncoderContext encoderContext = ((ObjectEncoderContext) context);
        throw null;
    }
}
