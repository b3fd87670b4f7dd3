/*
 * Singleton Firebase ObjectEncoder for ItemSet values. Class initialization creates INSTANCE
 * first. It then builds one @Protobuf field annotation for each of tags 1 through 3, all with the
 * default integer encoding, each keyed by its annotation type in a map of its own.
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

public final class SetEncoder implements ObjectEncoder {

    public static final SetEncoder INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Arguments of any other type fail here with ClassCastException.
        ItemSet output = (ItemSet) obj;
        ObjectEncoderContext outputContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        // Shared by all three tags, so every field uses the same integer wire form.
        Protobuf.IntEncoding protoEncoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new SetEncoder();
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(protoEncoding).build();
        HashMap hashMap = new HashMap();
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        Annotation annotation2 = AtProtobuf.builder().tag(2).intEncoding(protoEncoding).build();
        HashMap hashMap2 = new HashMap();
        hashMap2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        Protobuf annotation3 = AtProtobuf.builder().tag(3).intEncoding(protoEncoding).build();
        HashMap hashMap3 = new HashMap();
        // Tag 3's annotation and its empty map go to GeneralUtils.putAnnotation instead of being
        // filled inline.
        GeneralUtils.putAnnotation(annotation3, hashMap3, annotation3, hashMap3);
    }
}
