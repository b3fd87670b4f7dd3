/*
 * Holds one shared ObjectEncoder in INSTANCE, created first during class initialization. The
 * static block then builds AtProtobuf annotations for tags 1 and 2 with DEFAULT int encoding, and
 * passes tag 2 with an empty HashMap to UiHelpers.registerZ7Encoder.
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

public final class ZeroCodecB implements ObjectEncoder {
    public static final ZeroCodecB INSTANCE;

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ZeroCodecB();
        Annotation tag1 = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        Map map1 = new HashMap();
        map1.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap(map1));
        Protobuf tag2 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        HashMap map2 = new HashMap();
        UiHelpers.registerZ7Encoder(tag2, map2, tag2, map2);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts require obj to be an EncodedRecord and obj2 an ObjectEncoderContext; otherwise
        // ClassCastException is thrown.
        EncodedRecord encodedRecord = (EncodedRecord) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
