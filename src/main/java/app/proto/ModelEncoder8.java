/*
 * ObjectEncoder singleton for PayloadModelG. Its static block makes two protobuf tags with default
 * integer encoding, storing tag 1 in a one-entry annotation map and passing tag 2 to
 * DescriptorMaps.putTag. No descriptor is kept, and encode writes nothing.
 */
package app.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import helpers.DescriptorMaps;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ModelEncoder8 implements ObjectEncoder {
    public static final ModelEncoder8 INSTANCE;

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ModelEncoder8();
        // Per-field tag properties; the copies are not kept.
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        // The second tag and one empty HashMap each fill two putTag arguments.
        Protobuf lastTag = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        HashMap map2 = new HashMap<>();
        DescriptorMaps.putTag(lastTag, map2, lastTag, map2);
    }

    /**
     * Input that is not a PayloadModelG fails at the cast with ClassCastException; other input
     * ends in NullPointerException.
     */
    @Override
    public final void encode(Object value, Object context) throws IOException {
        PayloadModelG model = (PayloadModelG) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // This type cannot be encoded.
        throw null;
    }
}
