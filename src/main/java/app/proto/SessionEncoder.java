/*
 * Encoder singleton that ProtoConfigurator pairs with ModCountHolder. Loading the class builds
 * @Protobuf field annotations for tags 1 and 2 with the DEFAULT integer encoding. Tag 1 gets a
 * single-entry map keyed by the annotation's type, copied into an unmodifiable view. Tag 2 and its
 * map go to GeneralUtils.putAnnotation.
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

public final class SessionEncoder implements ObjectEncoder {
    public static final SessionEncoder INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ModCountHolder modCountHolder = (ModCountHolder) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        // DEFAULT selects plain varints in ProtobufDataEncoder.encodeInt, so an integer in field 2
        // would carry the key byte 2 << 3 = 16.
        Protobuf.IntEncoding billPaymentFragment = Protobuf.IntEncoding.DEFAULT;
        SessionEncoder sessionEncoder = new SessionEncoder();
        INSTANCE = sessionEncoder;
        Annotation chargingFragment = AtProtobuf.builder().tag(1).intEncoding(billPaymentFragment).build();
        HashMap hashMap = new HashMap();
        hashMap.put(chargingFragment.annotationType(), chargingFragment);
        Collections.unmodifiableMap(new HashMap(hashMap));
        Protobuf chargingFragment2 = AtProtobuf.builder().tag(2).intEncoding(billPaymentFragment).build();
        HashMap hashMap2 = new HashMap();
        GeneralUtils.putAnnotation(chargingFragment2, hashMap2, chargingFragment2, hashMap2);
    }
}
