/*
 * Provides a singleton object encoder for QueryModel values. Its static setup builds protobuf
 * field annotations for tags 1 and 2, both with the default integer encoding.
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

public final class FaceEncoderFour implements ObjectEncoder {
    public static final FaceEncoderFour INSTANCE;

    static {
        // The default encoding is read once and shared by both tags.
        final Protobuf.IntEncoding defaultEncoding = Protobuf.IntEncoding.DEFAULT;

        INSTANCE = new FaceEncoderFour();
        Protobuf annoIntProterties = AtProtobuf.builder().tag(1).intEncoding(defaultEncoding).build();
        Map<Class<? extends Annotation>, Annotation> map = new HashMap<>();
        // The annotation type serves as the map key, so each map holds at most one annotation of a
        // kind.
        Class<? extends Annotation> clazz = annoIntProterties.annotationType();
        map.put(clazz, annoIntProterties);
        Collections.unmodifiableMap(new HashMap<>(map));

        Protobuf annoIntProterties2 = AtProtobuf.builder().tag(2).intEncoding(defaultEncoding).build();
        HashMap map2 = new HashMap();
        android.support.v4.media.MiscUtils.o(annoIntProterties2, map2, annoIntProterties2, map2);
    }

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // The casts require a QueryModel and an ObjectEncoderContext; any other types fail with
        // ClassCastException.
        QueryModel queryEn = (QueryModel) obj;
        ObjectEncoderContext oecContext = (ObjectEncoderContext) ctx;
        throw null;
    }
}
