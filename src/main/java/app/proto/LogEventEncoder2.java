/*
 * Encoder singleton that ProtoConfigurator pairs with ProtoStubC9. Its static initializer builds
 * @Protobuf field annotations for tags 1 to 6, all with the DEFAULT integer encoding. Tags 1 to 5
 * each get their own single-entry map keyed by the annotation's type, copied into an unmodifiable
 * view. The tag 6 annotation and its map go through GeneralUtils.putAnnotation instead.
 */
package app.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.core.GeneralUtils;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class LogEventEncoder2 implements ObjectEncoder {
    public static final LogEventEncoder2 INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ProtoStubC9 protoStubC9 = (ProtoStubC9) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        // One DEFAULT encoding is shared by all six tags, so ProtobufDataEncoder would write an
        // integer in any of these fields as a plain varint under the key tag << 3, for example 6
        // << 3 = 48 for tag 6.
        Protobuf.IntEncoding billPaymentFragment = Protobuf.IntEncoding.DEFAULT;
        // The class has no fields, so this one shared object can serve every caller.
        LogEventEncoder2 logEventEncoder2 = new LogEventEncoder2();
        INSTANCE = logEventEncoder2;
        Annotation chargingFragment = AtProtobuf.builder().tag(1).intEncoding(billPaymentFragment).build();
        HashMap hashMap = new HashMap();
        hashMap.put(chargingFragment.annotationType(), chargingFragment);
        Collections.unmodifiableMap(new HashMap(hashMap));
        Annotation chargingFragment2 = AtProtobuf.builder().tag(2).intEncoding(billPaymentFragment).build();
        HashMap hashMap2 = new HashMap();
        hashMap2.put(chargingFragment2.annotationType(), chargingFragment2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        Annotation chargingFragment3 = AtProtobuf.builder().tag(3).intEncoding(billPaymentFragment).build();
        HashMap hashMap3 = new HashMap();
        hashMap3.put(chargingFragment3.annotationType(), chargingFragment3);
        Collections.unmodifiableMap(new HashMap(hashMap3));
        Annotation chargingFragment4 = AtProtobuf.builder().tag(4).intEncoding(billPaymentFragment).build();
        HashMap hashMap4 = new HashMap();
        hashMap4.put(chargingFragment4.annotationType(), chargingFragment4);
        Collections.unmodifiableMap(new HashMap(hashMap4));
        Annotation chargingFragment5 = AtProtobuf.builder().tag(5).intEncoding(billPaymentFragment).build();
        HashMap hashMap5 = new HashMap();
        hashMap5.put(chargingFragment5.annotationType(), chargingFragment5);
        Collections.unmodifiableMap(new HashMap(hashMap5));
        Protobuf chargingFragment6 = AtProtobuf.builder().tag(6).intEncoding(billPaymentFragment).build();
        HashMap hashMap6 = new HashMap();
        GeneralUtils.putAnnotation(chargingFragment6, hashMap6, chargingFragment6, hashMap6);
    }
}
