/*
 * Firebase ObjectEncoder for PayloadZ values, shared as INSTANCE; class initialization creates
 * that instance first, then builds field annotations numbered 1 to 3 with the default integer
 * encoding.
 */
package app.model2;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

public final class PayloadZEncoder implements ObjectEncoder {

    public static final app.model2.PayloadZEncoder INSTANCE;

    static {
        app.model2.IntegerEncoding encoding = app.model2.IntegerEncoding.DEFAULT;
        INSTANCE = new app.model2.PayloadZEncoder();
        // Each FieldAnnotation goes into a fresh HashMap keyed by its annotationType(), which is
        // then copied into an unmodifiable map.
        app.model2.FieldAnnotation tag1 = new app.model2.FieldAnnotation(1, encoding);
        java.util.HashMap tag1Fields = new java.util.HashMap();
        tag1Fields.put(tag1.annotationType(), tag1);
        java.util.Collections.unmodifiableMap(new java.util.HashMap(tag1Fields));
        app.model2.FieldAnnotation tag2 = new app.model2.FieldAnnotation(2, encoding);
        java.util.HashMap tag2Fields = new java.util.HashMap();
        tag2Fields.put(tag2.annotationType(), tag2);
        java.util.Collections.unmodifiableMap(new java.util.HashMap(tag2Fields));
        app.model2.FieldAnnotation tag3 = new app.model2.FieldAnnotation(3, encoding);
        java.util.HashMap tag3Fields = new java.util.HashMap();
        // The last annotation and its map are handed to SupportUtils.putAnnotation instead of
        // being put directly.
        support.SupportUtils.putAnnotation(tag3, tag3Fields, tag3, tag3Fields);
    }

    public PayloadZEncoder()
    {
        return;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException
    {
        // Both casts throw ClassCastException when given another payload or context type.
        app.model2.PayloadZ payload = ((app.model2.PayloadZ) value);
        ObjectEncoderContext encoderContext = ((ObjectEncoderContext) context);
        throw null;
    }
}
