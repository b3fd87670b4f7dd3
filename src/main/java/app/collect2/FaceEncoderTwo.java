/*
 * Provides a singleton object encoder for FocusListener values. Its static setup builds protobuf
 * field annotations for tags 1 through 7, in order, all with the default integer encoding. Tags 1
 * to 6 are each stored in their own map keyed by annotation type, while tag 7 is passed with a
 * fresh map to MiscUtils.o. The instance is created first but published through INSTANCE only
 * after all seven tags are done.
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

public final class FaceEncoderTwo implements ObjectEncoder {
    public static final FaceEncoderTwo INSTANCE;

    static {
        // Holds the new encoder during setup so INSTANCE can be assigned once, at the end.
        FaceEncoderTwo firstEncoder;

        final Protobuf.IntEncoding defaultEncoding;
        {
            // The default encoding is read once and shared by all seven tags, so no field uses
            // signed or fixed encoding.
            defaultEncoding = Protobuf.IntEncoding.DEFAULT;
            firstEncoder = new FaceEncoderTwo();
            // Each tag gets its own annotation, counting up from 1 without gaps.
            Protobuf annoIntProterties = AtProtobuf.builder().tag(1).intEncoding(defaultEncoding).build();
            Map<Class<? extends Annotation>, Annotation> map = new HashMap<>();
            // Keying by annotationType lets each map hold at most one annotation of a kind.
            Class<? extends Annotation> clazz =annoIntProterties.annotationType();
            map.put(clazz, annoIntProterties);
            Collections.unmodifiableMap(new HashMap<>(map));

            Protobuf annoIntProterties2 = AtProtobuf.builder().tag(2).intEncoding(defaultEncoding).build();
            Map<Class<? extends Annotation>, Annotation> map2 = new HashMap<>();
            Class<? extends Annotation> clazz2 =annoIntProterties2.annotationType();
            map2.put(clazz2, annoIntProterties2);
            Collections.unmodifiableMap(new HashMap<>(map2));

            Protobuf annoIntProterties3 = AtProtobuf.builder().tag(3).intEncoding(defaultEncoding).build();
            Map<Class<? extends Annotation>, Annotation> map3 = new HashMap<>();
            Class<? extends Annotation> clazz3 = annoIntProterties3.annotationType();
            map3.put(clazz3, annoIntProterties3);
            Collections.unmodifiableMap(new HashMap<>(map3));

            // Tags 4, 5 and 6 follow the same build-and-key pattern as tags 1 to 3.
            Protobuf annoIntProterties4 = AtProtobuf.builder().tag(4).intEncoding(defaultEncoding).build();
            Map<Class<? extends Annotation>, Annotation> map4 = new HashMap<>();
            Class<? extends Annotation> clazz4 = annoIntProterties4.annotationType();
            map4.put(clazz4, annoIntProterties4);
            Collections.unmodifiableMap(new HashMap<>(map4));

            Protobuf annoIntProterties5 = AtProtobuf.builder().tag(5).intEncoding(defaultEncoding).build();
            Map<Class<? extends Annotation>, Annotation> map5 = new HashMap<>();
            Class<? extends Annotation> clazz5 = annoIntProterties5.annotationType();
            map5.put(clazz5, annoIntProterties5);
            Collections.unmodifiableMap(new HashMap<>(map5));

            Protobuf annoProterties = AtProtobuf.builder().tag(6).intEncoding(defaultEncoding).build();
            Map<Class<? extends Annotation>, Annotation> mapF = new HashMap<>();
            Class<? extends Annotation> clazzF = annoProterties.annotationType();
            mapF.put(clazzF, annoProterties);
            Collections.unmodifiableMap(new HashMap<>(mapF));

            // Tag 7, the last, takes a different path: it is passed with a fresh map to
            // MiscUtils.o instead of being keyed here.
            Protobuf annoProtertiesB = AtProtobuf.builder().tag(7).intEncoding(defaultEncoding).build();
            HashMap map7 = new HashMap();
            android.support.v4.media.MiscUtils.o(annoProtertiesB, map7, annoProtertiesB, map7);
            // Published only after all seven annotations are built; an exception during setup
            // leaves the class uninitialized instead of exposing a half-set encoder.
            INSTANCE = firstEncoder;
        }
    }

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // The casts require a FocusListener and an ObjectEncoderContext; any other types fail with
        // ClassCastException.
        FocusListener clickListener = (FocusListener) obj;
        ObjectEncoderContext objEncoderContext = (ObjectEncoderContext) ctx;
        throw null;
    }
}
