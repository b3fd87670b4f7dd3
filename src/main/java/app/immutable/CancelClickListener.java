/*
 * Singleton Firebase ObjectEncoder for ConsumerDetailsFragment values. Class initialization
 * creates INSTANCE first. It then builds one @Protobuf field annotation for each of tags 1 through
 * 4, all with the default integer encoding, and keys each annotation by its annotation type in a
 * fresh map of its own.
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

public final class CancelClickListener implements ObjectEncoder {

    /**
     * Assigned once in the static block; every caller shares this one object.
     */
    public static final CancelClickListener INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Arguments of any other type fail here with ClassCastException.
        ConsumerDetailsFragment output = (ConsumerDetailsFragment) obj;
        ObjectEncoderContext outputContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        // One encoding value is shared by all four tags, so every field uses the same integer wire
        // form.
        Protobuf.IntEncoding protoEncoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new CancelClickListener();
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
        Protobuf annotation4 = AtProtobuf.builder().tag(4).intEncoding(protoEncoding).build();
        HashMap hashMap4 = new HashMap();
        // Tag 4's annotation and its still-empty map go to GeneralUtils.putAnnotation, while tags
        // 1 to 3 are filled inline.
        GeneralUtils.putAnnotation(annotation4, hashMap4, annotation4, hashMap4);
    }
}
