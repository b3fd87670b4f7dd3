/*
 * Provides one shared ObjectEncoder for DataOutputEncoder values and, when the class loads, builds
 * protobuf field annotations for tags 1 to 4 with the default integer encoding. Tags 1 to 3 each
 * go into a single-entry map keyed by annotation type, and an unmodifiable view of a copy of that
 * map is made. Tag 4 goes to UiHelpers.putTag.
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

public final class EnumWriterOne implements ObjectEncoder {
    /**
     * Assigned once in the static block; all callers share it.
     */
    public static final EnumWriterOne INSTANCE;

    @Override
    public final void encode(Object any, Object objectEncoderContext) throws IOException {
        // Arguments of the wrong types fail on these casts with ClassCastException.
        DataOutputEncoder dataOutputEncoder = (DataOutputEncoder) any;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }

    static {
        // Each of the four tags uses this encoding.
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new EnumWriterOne();
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        // The view wraps a copy, so it does not follow later changes to map.
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation2 = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        // Three tags are built at this point; tag 4 is the last one.
        Collections.unmodifiableMap(new HashMap<>(map4));
        // The last tag is registered through the shared helper.
        Protobuf lastTag = AtProtobuf.builder().tag(4).intEncoding(encoding).build();
        HashMap map6 = new HashMap<>();
        UiHelpers.putTag(lastTag, map6, lastTag, map6);
    }
}
