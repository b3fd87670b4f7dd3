/*
 * ObjectEncoder for BillingBreakdown values, shared through its single INSTANCE. Loading the class
 * builds protobuf field descriptors for tags 1, 2 and 3, all with the default integer encoding.
 * The encode method then receives the BillingBreakdown and the ObjectEncoderContext to write into.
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

public final class EncodingStrategy implements ObjectEncoder {

    public static final EncodingStrategy INSTANCE = new EncodingStrategy();

    static {
        // Every descriptor here shares this DEFAULT encoding, and each tag number is used once, so
        // a new field would take tag 4.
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
        // A value of any other class throws ClassCastException at this cast.
        BillingBreakdown billingBreakdown = (BillingBreakdown) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
