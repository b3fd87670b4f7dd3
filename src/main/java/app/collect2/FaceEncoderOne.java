/*
 * Provides a singleton object encoder for ItemClickListener values. Its static setup builds
 * protobuf field annotations for tags 1, 2 and 3, all with the default integer encoding. Tags 1
 * and 2 are each stored in their own map keyed by annotation type, while tag 3 is passed with a
 * fresh map to MiscUtils.o.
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

public final class FaceEncoderOne implements ObjectEncoder {
    public static final FaceEncoderOne INSTANCE;

    static {
        // The default encoding is read once and reused for all three tags.
        final Protobuf.IntEncoding defaultEncoding = Protobuf.IntEncoding.DEFAULT;

        INSTANCE = new FaceEncoderOne();
        Protobuf annoIntProterties = AtProtobuf.builder().tag(1).intEncoding(defaultEncoding).build();
        Map<Class<? extends Annotation>, Annotation> map = new HashMap<>();
        // Keying by annotationType lets each map hold at most one annotation of a kind.
        Class<? extends Annotation> clazz = annoIntProterties.annotationType();
        map.put(clazz, annoIntProterties);
        Collections.unmodifiableMap(new HashMap<>(map));

        Protobuf annoIntProterties2 = AtProtobuf.builder().tag(2).intEncoding(defaultEncoding).build();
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
        // The casts require an ItemClickListener and an ObjectEncoderContext; any other types fail
        // with ClassCastException.
        ItemClickListener itemClick = (ItemClickListener) obj;
        ObjectEncoderContext oecContext = (ObjectEncoderContext) ctx;
        throw null;
    }
}
