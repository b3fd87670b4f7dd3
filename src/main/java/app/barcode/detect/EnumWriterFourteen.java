/*
 * Provides one shared ObjectEncoder for TwoFieldPayload values and builds two protobuf field
 * annotations, tags 1 and 2, with the default integer encoding. Tag 1 is stored in a map under its
 * annotation type, and tag 2 is passed to UiHelpers.putTag.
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

public final class EnumWriterFourteen implements ObjectEncoder {
    public static final EnumWriterFourteen INSTANCE;

    @Override
    public final void encode(Object any, Object objectEncoderContext) throws IOException {
        // Passing anything other than a TwoFieldPayload here raises ClassCastException.
        TwoFieldPayload payload = (TwoFieldPayload) any;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }

    static {
        // Both tags share this encoding.
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new EnumWriterFourteen();
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        // The copy is wrapped, not map itself, so the two stay separate.
        Collections.unmodifiableMap(new HashMap<>(map));
        // The last tag is registered through the shared helper.
        Protobuf lastTag = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        HashMap map2 = new HashMap<>();
        UiHelpers.putTag(lastTag, map2, lastTag, map2);
    }
}
