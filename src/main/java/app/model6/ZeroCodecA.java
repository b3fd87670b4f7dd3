/*
 * Holds one shared ObjectEncoder in INSTANCE, created at the start of class initialization. The
 * static block then builds AtProtobuf field annotations for tags 1 through 4, all with the DEFAULT
 * int encoding. Tags 1 to 3 are each put in a HashMap keyed by annotation type, and tag 4 goes
 * with an empty HashMap to UiHelpers.registerZ7Encoder.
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

public final class ZeroCodecA implements ObjectEncoder {
    public static final ZeroCodecA INSTANCE;

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        // Assigned before any annotation is built, so INSTANCE is already set while the rest of
        // the static block runs.
        INSTANCE = new ZeroCodecA();
        Annotation tag1 = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        Map map1 = new HashMap();
        map1.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap(map1));
        Annotation tag2 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        Map map2 = new HashMap();
        map2.put(tag2.annotationType(), tag2);
        Collections.unmodifiableMap(new HashMap(map2));
        Annotation tag3 = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
        Map map3 = new HashMap();
        map3.put(tag3.annotationType(), tag3);
        Collections.unmodifiableMap(new HashMap(map3));
        Protobuf tag4 = AtProtobuf.builder().tag(4).intEncoding(encoding).build();
        HashMap map4 = new HashMap();
        // The same tag and map are passed as both argument pairs.
        UiHelpers.registerZ7Encoder(tag4, map4, tag4, map4);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts require obj to be a BaseBuffer and obj2 an ObjectEncoderContext; any other
        // type throws ClassCastException.
        BaseBuffer baseBuffer = (BaseBuffer) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
