/*
 * Provides a shared Firebase ObjectEncoder instance for ImageRecord values. Its static initializer
 * creates INSTANCE and builds protobuf field annotations for tags 1 and 2 with the default integer
 * encoding. Tag 1 goes into a one-entry map keyed by annotation type, and tag 2 is passed with an
 * empty map to UiHelpers.registerTag. encode takes an ImageRecord and an ObjectEncoderContext.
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

public final class ImageEventHandler implements ObjectEncoder {
    public static final ImageEventHandler INSTANCE;

    // Field descriptors for the two encoded properties.
    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ImageEventHandler();
        // Tag numbers are protobuf field numbers, and DEFAULT means plain varint encoding.
        Annotation firstTag = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        Map firstMap = new HashMap<>();
        firstMap.put(firstTag.annotationType(), firstTag);
        Collections.unmodifiableMap(new HashMap<>(firstMap));
        Protobuf lastTag = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        HashMap lastMap = new HashMap<>();
        UiHelpers.registerTag(lastTag, lastMap, lastTag, lastMap);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Other argument types fail here with ClassCastException.
        ImageRecord imageRecord = (ImageRecord) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
