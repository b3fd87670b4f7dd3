/*
 * Holds one shared ObjectEncoder in INSTANCE, assigned before anything else in class
 * initialization. The static block builds AtProtobuf annotations for tags 1 through 3, all with
 * DEFAULT int encoding. Tags 1 and 2 are each put in a HashMap keyed by annotation type, and tag 3
 * goes with an empty HashMap to UiHelpers.registerZ7Encoder.
 */
package app.model6;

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

public final class ZeroCodecC implements ObjectEncoder {
    public static final ZeroCodecC INSTANCE;

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ZeroCodecC();
        Annotation tag1 = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        Map map1 = new HashMap();
        map1.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap(map1));
        Annotation tag2 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        Map map2 = new HashMap();
        map2.put(tag2.annotationType(), tag2);
        Collections.unmodifiableMap(new HashMap(map2));
        Protobuf tag3 = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
        HashMap map3 = new HashMap();
        UiHelpers.registerZ7Encoder(tag3, map3, tag3, map3);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts require obj to be a ProtoMessageSix and obj2 an ObjectEncoderContext; any
        // other type throws ClassCastException.
        ProtoMessageSix protoMessageSix = (ProtoMessageSix) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
