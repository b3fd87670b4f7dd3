/*
 * Provides a shared Firebase ObjectEncoder instance for DetectionRecord values. The static
 * initializer creates INSTANCE and then builds protobuf field annotations for tags 1 through 5,
 * all with the default integer encoding. Tags 1 to 4 each go into a one-entry map keyed by
 * annotation type, and tag 5 is passed with a new empty map to UiHelpers.registerTag. encode
 * expects a DetectionRecord and an ObjectEncoderContext as its two arguments.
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

public final class DetectionEventHandler implements ObjectEncoder {
    public static final DetectionEventHandler INSTANCE;

    // Field descriptors for the five encoded properties.
    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new DetectionEventHandler();
        // Each tag number is the protobuf field number on the wire, and DEFAULT selects plain
        // varint encoding instead of zigzag-signed or fixed-width encoding.
        Annotation firstTag = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        Map firstMap = new HashMap<>();
        firstMap.put(firstTag.annotationType(), firstTag);
        Collections.unmodifiableMap(new HashMap<>(firstMap));
        Annotation secondTag = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        Map secondMap = new HashMap<>();
        secondMap.put(secondTag.annotationType(), secondTag);
        Collections.unmodifiableMap(new HashMap<>(secondMap));
        Annotation thirdTag = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
        Map thirdMap = new HashMap<>();
        thirdMap.put(thirdTag.annotationType(), thirdTag);
        Collections.unmodifiableMap(new HashMap<>(thirdMap));
        Annotation fourthTag = AtProtobuf.builder().tag(4).intEncoding(encoding).build();
        Map fourthMap = new HashMap<>();
        fourthMap.put(fourthTag.annotationType(), fourthTag);
        Collections.unmodifiableMap(new HashMap<>(fourthMap));
        Protobuf lastTag = AtProtobuf.builder().tag(5).intEncoding(encoding).build();
        HashMap lastMap = new HashMap<>();
        UiHelpers.registerTag(lastTag, lastMap, lastTag, lastMap);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException if the caller passes any other types.
        DetectionRecord detectionRecord = (DetectionRecord) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
