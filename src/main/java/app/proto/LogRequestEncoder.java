/*
 * Encoder singleton that ProtoConfigurator pairs with ABNRule. Loading the class builds @Protobuf
 * field annotations for tags 1 to 4, each with the DEFAULT integer encoding. Tags 1 to 3 each get
 * a single-entry map keyed by the annotation's type and copied into an unmodifiable view. Tag 4
 * and its map are passed to GeneralUtils.putAnnotation.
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

public final class LogRequestEncoder implements ObjectEncoder {
    public static final LogRequestEncoder INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ABNRule abnRule = (ABNRule) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        // The same DEFAULT encoding applies to all four tags, so an integer in one of these fields
        // is written as a plain varint. For example, field 2 holding 5 becomes key byte 16
        // followed by byte 5.
        Protobuf.IntEncoding billPaymentFragment = Protobuf.IntEncoding.DEFAULT;
        LogRequestEncoder logRequestEncoder = new LogRequestEncoder();
        INSTANCE = logRequestEncoder;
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
        Protobuf chargingFragment4 = AtProtobuf.builder().tag(4).intEncoding(billPaymentFragment).build();
        HashMap hashMap4 = new HashMap();
        GeneralUtils.putAnnotation(chargingFragment4, hashMap4, chargingFragment4, hashMap4);
    }
}
