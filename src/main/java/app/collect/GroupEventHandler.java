/*
 * Provides a shared Firebase ObjectEncoder instance for GroupRecord values. Its static initializer
 * creates INSTANCE and then builds protobuf field annotations for tags 1 to 3 with the default
 * integer encoding. Tags 1 and 2 each go into a one-entry map keyed by annotation type, and tag 3
 * is passed with an empty map to UiHelpers.registerTag. encode takes a GroupRecord and an
 * ObjectEncoderContext.
 */
package app.collect;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import app.metrics.codec.UiHelpers;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class GroupEventHandler implements ObjectEncoder {
    public static final GroupEventHandler INSTANCE;

    // Field descriptors for the three encoded properties.
    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new GroupEventHandler();
        // Each tag number is a protobuf field number, and DEFAULT means plain varint encoding.
        Annotation firstTag = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        Map firstMap = new HashMap<>();
        firstMap.put(firstTag.annotationType(), firstTag);
        Collections.unmodifiableMap(new HashMap<>(firstMap));
        Annotation secondTag = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        Map secondMap = new HashMap<>();
        secondMap.put(secondTag.annotationType(), secondTag);
        Collections.unmodifiableMap(new HashMap<>(secondMap));
        Protobuf lastTag = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
        HashMap lastMap = new HashMap<>();
        UiHelpers.registerTag(lastTag, lastMap, lastTag, lastMap);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A wrong argument type fails here with ClassCastException.
        GroupRecord groupRecord = (GroupRecord) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
