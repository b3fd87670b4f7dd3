/*
 * Provides one shared ObjectEncoder for FiveFieldPayload values, along with a static setup that
 * creates protobuf field annotations for tags 1 to 5, all using the default integer encoding. Tags
 * 1 to 4 are each placed alone in a map keyed by annotation type, and an unmodifiable view of a
 * copy of that map is made. Tag 5 goes to UiHelpers.putTag.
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

public final class EnumWriterFour implements ObjectEncoder {
    /**
     * The single instance, assigned in the static block below.
     */
    public static final EnumWriterFour INSTANCE;

    @Override
    public final void encode(Object any, Object objectEncoderContext) throws IOException {
        // A value other than a FiveFieldPayload fails here with ClassCastException.
        FiveFieldPayload payload = (FiveFieldPayload) any;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }

    static {
        // All five tags take this one encoding.
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new EnumWriterFour();
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        // The view wraps a new HashMap, so later changes to map would not reach it.
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation2 = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map4));
        Annotation annotation3 = AtProtobuf.builder().tag(4).intEncoding(encoding).build();
        Map map6 = new HashMap<>();
        map6.put(annotation3.annotationType(), annotation3);
        // Four tags are done at this point; tag 5 completes the set of five.
        Collections.unmodifiableMap(new HashMap<>(map6));
        // The last tag is registered through the shared helper.
        Protobuf lastTag = AtProtobuf.builder().tag(5).intEncoding(encoding).build();
        HashMap map8 = new HashMap<>();
        UiHelpers.putTag(lastTag, map8, lastTag, map8);
    }
}
