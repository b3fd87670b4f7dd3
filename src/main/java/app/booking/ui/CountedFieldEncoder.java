/*
 * Firebase ObjectEncoder for EncodedTypeSeven values, available as the singleton INSTANCE. The
 * static block builds one AtProtobuf annotation for each tag from 1 to 7, all with DEFAULT int
 * encoding. Tags 1 through 6 each get their own attribute map keyed by the annotation type, plus
 * an unmodifiable copy of it. The last tag goes to ProfileUtils.putAnnotation instead. encode
 * casts the value to EncodedTypeSeven and the context to ObjectEncoderContext, so a mismatched
 * type raises ClassCastException before anything else.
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

public final class CountedFieldEncoder implements ObjectEncoder {
    public static final CountedFieldEncoder INSTANCE;

    static {
        // One shared encoding value keeps all seven tags on the default integer encoding.
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new CountedFieldEncoder();
        // The attribute maps of the field descriptors are built but not kept.
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        Map attributes = new HashMap<>();
        attributes.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(attributes));
        Annotation annotation2 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        Map attributes2 = new HashMap<>();
        attributes2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(attributes2));
        Annotation annotation3 = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
        Map attributes3 = new HashMap<>();
        attributes3.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(attributes3));
        Annotation annotation4 = AtProtobuf.builder().tag(4).intEncoding(encoding).build();
        Map attributes4 = new HashMap<>();
        attributes4.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap<>(attributes4));
        Annotation annotation5 = AtProtobuf.builder().tag(5).intEncoding(encoding).build();
        Map attributes5 = new HashMap<>();
        attributes5.put(annotation5.annotationType(), annotation5);
        Collections.unmodifiableMap(new HashMap<>(attributes5));
        Annotation annotation6 = AtProtobuf.builder().tag(6).intEncoding(encoding).build();
        Map attributes6 = new HashMap<>();
        attributes6.put(annotation6.annotationType(), annotation6);
        Collections.unmodifiableMap(new HashMap<>(attributes6));
        // Tag 7 is the only one typed as Protobuf. It is handed to ProfileUtils.putAnnotation
        // twice over, together with one new empty map passed twice.
        Protobuf descriptor = AtProtobuf.builder().tag(7).intEncoding(encoding).build();
        HashMap lastAttributes = new HashMap<>();
        ProfileUtils.putAnnotation(descriptor, lastAttributes, descriptor, lastAttributes);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value that is not an EncodedTypeSeven fails here with ClassCastException.
        EncodedTypeSeven field = (EncodedTypeSeven) value;
        ObjectEncoderContext objectContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }
}
