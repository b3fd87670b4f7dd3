/*
 * Shared ObjectEncoder for Record5 messages written through an ObjectEncoderContext. The static
 * initializer creates INSTANCE, then builds @Protobuf descriptors for tags 1 and 2 with default
 * integer encoding, and hands the tag-2 descriptor and an empty HashMap to
 * GeneralUtils.registerFieldAnnotation.
 */
package app.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.core.GeneralUtils;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class XEncoder implements ObjectEncoder {
    public static final XEncoder INSTANCE;

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new XEncoder();
        Annotation tag1 = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        Map map1 = new HashMap<>();
        map1.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap<>(map1));
        Protobuf lastTag = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        HashMap lastMap = new HashMap<>();
        GeneralUtils.registerFieldAnnotation(lastTag, lastMap, lastTag, lastMap);
    }

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        // The casts check the raw parameters, so a non-Record5 message or a non-context argument
        // throws ClassCastException.
        Record5 message = (Record5) o;
        ObjectEncoderContext context = (ObjectEncoderContext) o1;
        throw null;
    }
}
