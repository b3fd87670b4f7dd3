/*
 * Firebase ObjectEncoder, exposed as a shared INSTANCE, whose encode takes SessionModel records
 * and an ObjectEncoderContext. Its static block builds Protobuf field descriptors for tags 1 to 3,
 * all with DEFAULT int encoding. It then hands the tag-3 descriptor, with an empty map, to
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

public final class ErrorEncoder
        implements ObjectEncoder
{
    /**
     * Has no instance fields, so one shared instance serves all callers.
     */
    public static final ErrorEncoder INSTANCE = new ErrorEncoder();

    static
    {
        Protobuf.IntEncoding encodingType = Protobuf.IntEncoding.DEFAULT;

        // AtProtobuf yields a runtime instance of the Protobuf annotation, so annotationType()
        // keys the map by Protobuf.class.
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

        UiHelpers.registerTag(lastTag, lastMap, lastTag, lastMap);
    }

    @Override
    public final void encode(Object record, Object context)
            throws IOException
    {
        // A record of any other type throws ClassCastException.
        SessionModel sessionModel = (SessionModel) record;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
