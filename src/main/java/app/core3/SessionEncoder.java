/*
 * Firebase ObjectEncoder, exposed as a shared INSTANCE, taking SessionInfo values and an
 * ObjectEncoderContext. The static block builds Protobuf descriptors for field tags 1, 2 and 3,
 * all with DEFAULT int encoding. It then passes the tag-3 descriptor and an empty map to
 * UiHelpers.registerTag.
 */
package app.core3;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.metrics.codec.UiHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class SessionEncoder
        implements ObjectEncoder
{
    public static final SessionEncoder INSTANCE = new SessionEncoder();

    static
    {
        Protobuf.IntEncoding encodingType = Protobuf.IntEncoding.DEFAULT;
        // AtProtobuf returns an instance of the Protobuf annotation, whose annotationType() is
        // Protobuf.class, the key of each map.
        Annotation tag1 = AtProtobuf.builder().tag(1).intEncoding(encodingType).build();
        Map map1 = new HashMap<>();
        map1.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap<>(map1));
        Annotation tag2 = AtProtobuf.builder().tag(2).intEncoding(encodingType).build();
        Map map2 = new HashMap<>();
        map2.put(tag2.annotationType(), tag2);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Protobuf lastTag = AtProtobuf.builder().tag(3).intEncoding(encodingType).build();
        HashMap lastMap = new HashMap<>();
        // Both argument pairs receive the same descriptor and map.
        UiHelpers.registerTag(lastTag, lastMap, lastTag, lastMap);
    }

    @Override
    public final void encode(Object executorSessions, Object context)
            throws IOException
    {
        // Input that is not a SessionInfo throws ClassCastException.
        SessionInfo executorSessions_ = (SessionInfo) executorSessions;
        ObjectEncoderContext encoder = (ObjectEncoderContext) context;
        throw null;
    }
}
