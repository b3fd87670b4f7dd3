/*
 * Provides a singleton object encoder for LabelRecord values. Its static setup prepares field
 * annotations for tags 1, 2 and 3 with the default integer encoding. Tags 1 and 2 come from
 * AnnotationImpl, built directly from a tag and an encoding, while tag 3 goes through the
 * AtProtobuf builder and is passed with a fresh map to MiscUtils.o.
 */
package app.collect2;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class FaceEncoderSeven implements ObjectEncoder {
    public static final FaceEncoderSeven INSTANCE;

    static {
        final Protobuf.IntEncoding defaultEncoding = Protobuf.IntEncoding.DEFAULT;

        INSTANCE = new FaceEncoderSeven();
        // AnnotationImpl takes the tag and encoding as constructor arguments instead of going
        // through the AtProtobuf builder.
        AnnotationImpl annoIntProterties = new AnnotationImpl( 1, defaultEncoding);
        Map<Class<? extends Annotation>, Annotation> map = new HashMap<>();
        // The annotation type serves as the map key, so each map holds at most one annotation of a
        // kind.
        Class<? extends Annotation> clazz = annoIntProterties.annotationType();
        map.put(clazz, annoIntProterties);
        Collections.unmodifiableMap(new HashMap<>(map));

        AnnotationImpl annoIntProterties2 = new AnnotationImpl( 2, defaultEncoding);
        Map<Class<? extends Annotation>, Annotation> map2 = new HashMap<>();
        Class<? extends Annotation> clazz2 = annoIntProterties2.annotationType();
        map2.put(clazz2, annoIntProterties2);
        Collections.unmodifiableMap(new HashMap<>(map2));

        Protobuf annoIntProterties3 = AtProtobuf.builder().tag(3).intEncoding(defaultEncoding).build();
        HashMap map3 = new HashMap();
        android.support.v4.media.MiscUtils.o(annoIntProterties3, map3, annoIntProterties3, map3);
    }

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
       // The casts require a LabelRecord and an ObjectEncoderContext; any other types fail with
       // ClassCastException.
       LabelRecord record = (LabelRecord) obj;
       ObjectEncoderContext oeContext = (ObjectEncoderContext) ctx;
       throw null;
    }
}
