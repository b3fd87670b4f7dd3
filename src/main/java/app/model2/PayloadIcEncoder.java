/*
 * Firebase ObjectEncoder for PayloadIc values, shared as INSTANCE; class initialization creates
 * it, then builds field annotations 1 and 2 with the default integer encoding.
 */
package app.model2;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

public final class PayloadIcEncoder implements ObjectEncoder {

    public static final app.model2.PayloadIcEncoder INSTANCE;

    static {
        app.model2.IntegerEncoding encoding = app.model2.IntegerEncoding.DEFAULT;
        INSTANCE = new app.model2.PayloadIcEncoder();
        // The annotation is stored in a fresh HashMap keyed by its annotationType(), then copied
        // into an unmodifiable map.
        app.model2.FieldAnnotation tag1 = new app.model2.FieldAnnotation(1, encoding);
        java.util.HashMap tag1Fields = new java.util.HashMap();
        tag1Fields.put(tag1.annotationType(), tag1);
        java.util.Collections.unmodifiableMap(new java.util.HashMap(tag1Fields));
        app.model2.FieldAnnotation tag2 = new app.model2.FieldAnnotation(2, encoding);
        java.util.HashMap tag2Fields = new java.util.HashMap();
        // Annotation 2 and its map go to SupportUtils.putAnnotation instead.
        support.SupportUtils.putAnnotation(tag2, tag2Fields, tag2, tag2Fields);
    }

    public PayloadIcEncoder()
    {
        return;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException
    {
        // Both casts throw ClassCastException for other types.
        app.model2.PayloadIc payload = ((app.model2.PayloadIc) value);
        ObjectEncoderContext encoderContext = ((ObjectEncoderContext) context);
        throw null;
    }
}
