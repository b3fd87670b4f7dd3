/*
 * Serializes ArrayMap values for the Firebase encoders framework through one shared INSTANCE.
 * Loading the class builds protobuf field descriptors for tags 1, 2 and 3, each with the default
 * integer encoding. The encode method receives the value together with the ObjectEncoderContext it
 * writes into.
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

public final class DataEncoderB implements ObjectEncoder {

    public static final DataEncoderB INSTANCE = new DataEncoderB();

    static {
        // All three descriptors share this default integer encoding. Tags must stay distinct, so a
        // new field would take tag 4.
        Protobuf.IntEncoding baseBuffer = Protobuf.IntEncoding.DEFAULT;
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(baseBuffer).build();
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = AtProtobuf.builder().tag(2).intEncoding(baseBuffer).build();
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Protobuf protoField = AtProtobuf.builder().tag(3).intEncoding(baseBuffer).build();
        HashMap map4 = new HashMap<>();
        android.support.v4.media.MiscUtils.n(protoField, map4, protoField, map4);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Any value that is not an ArrayMap fails here with ClassCastException.
        ArrayMap arrayMap = (ArrayMap) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
