/*
 * Singleton Firebase ObjectEncoder for SessionInfo values. Class initialization creates INSTANCE
 * first. It then builds one @Protobuf field annotation for each of tags 1 through 7, all with the
 * default integer encoding. Each annotation is keyed by its annotation type in a fresh map of its
 * own, one map per tag.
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

public final class SeriesBatchEncoder implements ObjectEncoder {

    /**
     * Assigned once in the static block before any annotation is built; every caller shares this
     * one object.
     */
    public static final SeriesBatchEncoder INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Arguments of any other type fail here with ClassCastException.
        SessionInfo output = (SessionInfo) obj;
        ObjectEncoderContext outputContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        // One encoding value is shared by all seven tags, so every field uses the same integer
        // wire form; changing it here changes all of them.
        Protobuf.IntEncoding protoEncoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new SeriesBatchEncoder();
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(protoEncoding).build();
        HashMap hashMap = new HashMap();
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        Annotation annotation2 = AtProtobuf.builder().tag(2).intEncoding(protoEncoding).build();
        HashMap hashMap2 = new HashMap();
        hashMap2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        Annotation annotation3 = AtProtobuf.builder().tag(3).intEncoding(protoEncoding).build();
        HashMap hashMap3 = new HashMap();
        hashMap3.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap(hashMap3));
        Annotation annotation4 = AtProtobuf.builder().tag(4).intEncoding(protoEncoding).build();
        HashMap hashMap4 = new HashMap();
        hashMap4.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap(hashMap4));
        Annotation annotation5 = AtProtobuf.builder().tag(5).intEncoding(protoEncoding).build();
        HashMap hashMap5 = new HashMap();
        hashMap5.put(annotation5.annotationType(), annotation5);
        Collections.unmodifiableMap(new HashMap(hashMap5));
        // Tag 6 is the last one filled inline, following the same build, map and put steps as tags
        // 1 to 5.
        Annotation annotation6 = AtProtobuf.builder().tag(6).intEncoding(protoEncoding).build();
        HashMap hashMap6 = new HashMap();
        hashMap6.put(annotation6.annotationType(), annotation6);
        Collections.unmodifiableMap(new HashMap(hashMap6));
        Protobuf annotation7 = AtProtobuf.builder().tag(7).intEncoding(protoEncoding).build();
        HashMap hashMap7 = new HashMap();
        // Tag 7's annotation and its still-empty map go to GeneralUtils.putAnnotation, while tags
        // 1 to 6 were filled inline.
        GeneralUtils.putAnnotation(annotation7, hashMap7, annotation7, hashMap7);
    }
}
