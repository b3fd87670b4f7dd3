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
 * Encoder for EncodedTypeSeven values, registered through the shared INSTANCE.
 */
public final class CountedFieldEncoder implements Encoder {
    /**
     * Assigned in the static block before the descriptor work runs, so it is set even though the
     * maps below are discarded.
     */
    public static final CountedFieldEncoder INSTANCE;

    static {
        // Every field tag below, from 1 to 7, uses the same default integer encoding.
        IntEncoding encoding = IntEncoding.DEFAULT;
        INSTANCE = new CountedFieldEncoder();
        // The attribute maps of the field descriptors are built but not kept.
        Annotation annotation = new AutoValue_FlagSerializationConcreteException(1, encoding);
        Map attributes = new HashMap<>();
        attributes.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(attributes));
        Annotation annotation2 = new AutoValue_FlagSerializationConcreteException(2, encoding);
        Map attributes2 = new HashMap<>();
        attributes2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(attributes2));
        Annotation annotation3 = new AutoValue_FlagSerializationConcreteException(3, encoding);
        Map attributes3 = new HashMap<>();
        attributes3.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(attributes3));
        Annotation annotation4 = new AutoValue_FlagSerializationConcreteException(4, encoding);
        Map attributes4 = new HashMap<>();
        attributes4.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap<>(attributes4));
        Annotation annotation5 = new AutoValue_FlagSerializationConcreteException(5, encoding);
        Map attributes5 = new HashMap<>();
        attributes5.put(annotation5.annotationType(), annotation5);
        Collections.unmodifiableMap(new HashMap<>(attributes5));
        Annotation annotation6 = new AutoValue_FlagSerializationConcreteException(6, encoding);
        Map attributes6 = new HashMap<>();
        attributes6.put(annotation6.annotationType(), annotation6);
        Collections.unmodifiableMap(new HashMap<>(attributes6));
        // The last tag, 7, goes through ProfileUtils.putAnnotation rather than the inline map
        // pattern.
        AutoValue_FlagSerializationConcreteException descriptor = new AutoValue_FlagSerializationConcreteException(7, encoding);
        HashMap lastAttributes = new HashMap<>();
        ProfileUtils.putAnnotation(descriptor, lastAttributes, descriptor, lastAttributes);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The casts fail with ClassCastException first if the value or context has the wrong type.
        EncodedTypeSeven field = (EncodedTypeSeven) value;
        ObjectEncoderContext objectContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }
}
