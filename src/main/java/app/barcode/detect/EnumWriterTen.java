/*
 * Provides one shared ObjectEncoder for FourFieldPayload values, with a static setup that builds
 * protobuf field annotations for tags 1 to 4, all using the default integer encoding. Tags 1 to 3
 * each get a single-entry map keyed by annotation type, and an unmodifiable view of a copy of that
 * map is made. Tag 4 is passed to UiHelpers.putTag.
 */
package app.barcode.detect;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.metrics.codec.UiHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EnumWriterTen implements ObjectEncoder {
    /**
     * The single shared encoder, set in the static initializer.
     */
    public static final EnumWriterTen INSTANCE;

    @Override
    public final void encode(Object any, Object objectEncoderContext) throws IOException {
        // A value other than a FourFieldPayload fails here with ClassCastException.
        FourFieldPayload payload = (FourFieldPayload) any;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }

    static {
        // Shared by all four tags.
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new EnumWriterTen();
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        // The view wraps a copy of map, not map itself.
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation2 = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        // Three tags are built through maps; tag 4 completes the set of four.
        Collections.unmodifiableMap(new HashMap<>(map4));
        // The last tag is registered through the shared helper.
        Protobuf lastTag = AtProtobuf.builder().tag(4).intEncoding(encoding).build();
        HashMap map6 = new HashMap<>();
        UiHelpers.putTag(lastTag, map6, lastTag, map6);
    }
}
