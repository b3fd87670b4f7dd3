/*
 * Encoder singleton that ProtoConfigurator pairs with ClientInfo. When the class loads it builds
 * one @Protobuf field annotation, with tag 1 and the DEFAULT integer encoding, and hands that
 * annotation and a fresh map to GeneralUtils.putAnnotation.
 */
package app.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.core.GeneralUtils;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.HashMap;

public final class ClientInfoEncoder implements ObjectEncoder {
    public static final ClientInfoEncoder INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ClientInfo clientInfo = (ClientInfo) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        ClientInfoEncoder clientInfoEncoder = new ClientInfoEncoder();
        INSTANCE = clientInfoEncoder;
        // DEFAULT is the first IntEncoding constant, which ProtobufDataEncoder.encodeInt writes as
        // a plain varint.
        Protobuf.IntEncoding billPaymentFragment = Protobuf.IntEncoding.DEFAULT;
        Protobuf chargingFragment = AtProtobuf.builder().tag(1).intEncoding(billPaymentFragment).build();
        HashMap hashMap = new HashMap();
        GeneralUtils.putAnnotation(chargingFragment, hashMap, chargingFragment, hashMap);
    }
}
