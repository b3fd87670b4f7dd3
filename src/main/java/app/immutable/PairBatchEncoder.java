/*
 * Singleton Firebase ObjectEncoder for ContextModel values. Class initialization creates INSTANCE,
 * then builds @Protobuf field annotations for tags 1 and 2 with the default integer encoding,
 * keying each by its annotation type in a map of its own.
 */
package app.immutable;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

import app.core.GeneralUtils;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class PairBatchEncoder implements ObjectEncoder {

    public static final PairBatchEncoder INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Arguments of any other type fail here with ClassCastException.
        ContextModel output = (ContextModel) obj;
        ObjectEncoderContext outputContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        Protobuf.IntEncoding protoEncoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new PairBatchEncoder();
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(protoEncoding).build();
        HashMap hashMap = new HashMap();
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        Protobuf annotation2 = AtProtobuf.builder().tag(2).intEncoding(protoEncoding).build();
        HashMap hashMap2 = new HashMap();
        // Tag 2's annotation and its empty map go to GeneralUtils.putAnnotation rather than being
        // filled inline like tag 1.
        GeneralUtils.putAnnotation(annotation2, hashMap2, annotation2, hashMap2);
    }
}
