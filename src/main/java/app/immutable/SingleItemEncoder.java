/*
 * Singleton Firebase ObjectEncoder for EncodedTypeFour values. Class initialization creates
 * INSTANCE, then builds a single @Protobuf field annotation for tag 1 with the default integer
 * encoding.
 */
package app.immutable;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.HashMap;

import app.core.GeneralUtils;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class SingleItemEncoder implements ObjectEncoder {

    public static final SingleItemEncoder INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Arguments of any other type fail here with ClassCastException.
        EncodedTypeFour output = (EncodedTypeFour) obj;
        ObjectEncoderContext outputContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        Protobuf.IntEncoding protoEncoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new SingleItemEncoder();
        Protobuf annotation = AtProtobuf.builder().tag(1).intEncoding(protoEncoding).build();
        HashMap hashMap = new HashMap();
        // The only annotation and its empty map go straight to GeneralUtils.putAnnotation; no map
        // is filled inline.
        GeneralUtils.putAnnotation(annotation, hashMap, annotation, hashMap);
    }
}
