/*
 * Firebase ObjectEncoder, exposed as a shared INSTANCE, for UploadRecord values and an
 * ObjectEncoderContext. Static initialization builds Protobuf field descriptors for tags 1 to 5,
 * each with DEFAULT int encoding. It then gives the tag-5 descriptor and an empty HashMap to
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

public final class UploadRecordEncoder
        implements ObjectEncoder
{
    /**
     * Holds no per-instance state, so one instance is shared.
     */
    public static final UploadRecordEncoder INSTANCE = new UploadRecordEncoder();

    static
    {
        // Shared by all five descriptors, so changing it alters each tag's int encoding.
        Protobuf.IntEncoding encodingType = Protobuf.IntEncoding.DEFAULT;
        // The built value is a Protobuf annotation instance, so annotationType() gives
        // Protobuf.class as the map key.
        Annotation tag1 = AtProtobuf.builder().tag(1).intEncoding(encodingType).build();
        Map map1 = new HashMap<>();
        map1.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap<>(map1));
        Annotation tag2 = AtProtobuf.builder().tag(2).intEncoding(encodingType).build();
        Map map2 = new HashMap<>();
        map2.put(tag2.annotationType(), tag2);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation tag3 = AtProtobuf.builder().tag(3).intEncoding(encodingType).build();
        Map map3 = new HashMap<>();
        map3.put(tag3.annotationType(), tag3);
        Collections.unmodifiableMap(new HashMap<>(map3));
        Annotation tag4 = AtProtobuf.builder().tag(4).intEncoding(encodingType).build();
        Map map4 = new HashMap<>();
        map4.put(tag4.annotationType(), tag4);
        Collections.unmodifiableMap(new HashMap<>(map4));
        Protobuf lastTag = AtProtobuf.builder().tag(5).intEncoding(encodingType).build();
        HashMap lastMap = new HashMap<>();
        // The tag-5 descriptor and its map are passed for both argument pairs.
        UiHelpers.registerTag(lastTag, lastMap, lastTag, lastMap);
    }

    @Override
    public final void encode(Object record, Object context)
            throws IOException
    {
        // Passing anything but an UploadRecord throws ClassCastException.
        UploadRecord record_ = (UploadRecord) record;
        ObjectEncoderContext encoderContext_ = (ObjectEncoderContext) context;
        throw null;
    }
}
