/*
 * ObjectEncoder for UserInfo, reached through its one INSTANCE. When the class loads it builds two
 * protobuf field descriptors, tag 1 and tag 2, each with DEFAULT integer encoding.
 */
package app.transport;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class DataEncoderG implements ObjectEncoder {

    public static final DataEncoderG INSTANCE = new DataEncoderG();

    static {
        // Both descriptors reuse this encoding value. Tags 1 and 2 are taken, so a new field would
        // use tag 3.
        Protobuf.IntEncoding baseBuffer = Protobuf.IntEncoding.DEFAULT;
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(baseBuffer).build();
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Protobuf protoField = AtProtobuf.builder().tag(2).intEncoding(baseBuffer).build();
        HashMap map2 = new HashMap<>();
        android.support.v4.media.MiscUtils.n(protoField, map2, protoField, map2);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A value of the wrong type surfaces as ClassCastException at this cast.
        UserInfo userInfo = (UserInfo) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
