/*
 * Prepares Protobuf field annotations for tags 1 through 10, all with DEFAULT int encoding, during
 * class initialization and exposes one shared encoder through INSTANCE. Tags 1 to 9 each end up
 * alone in a fresh map and in an unmodifiable copy of that map. The tag-10 annotation and an empty
 * map go to GeneralUtils.registerEncoder instead. The encode method receives an AppEvent and an
 * ObjectEncoderContext typed as Object and casts both before throwing.
 */
package app.core;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class TenFieldEncoder
implements ObjectEncoder {
    public static final TenFieldEncoder INSTANCE;

    // Field annotations for tags 1 to 10; the earlier maps are built and discarded.
    static {
        Protobuf.IntEncoding encodeMode = Protobuf.IntEncoding.DEFAULT;
        // INSTANCE is set before any annotation is built; the class has no instance fields, so
        // this one object carries no per-use state.
        INSTANCE = new TenFieldEncoder();
        Protobuf annotationKey = AtProtobuf.builder().tag(1).intEncoding(encodeMode).build();
        // Every Protobuf annotation reports the same annotationType, so a map keyed by it can hold
        // only one tag at a time, which is why each tag below starts a new map instead of reusing
        // this one.
        HashMap<Class<? extends Annotation>, Annotation> hashMap = new HashMap<Class<? extends Annotation>, Annotation>();
        Annotation annotation = annotationKey;
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<Class<? extends Annotation>, Annotation>(hashMap));
        annotationKey = AtProtobuf.builder().tag(2).intEncoding(encodeMode).build();
        hashMap = new HashMap();
        annotation = annotationKey;
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        annotationKey = AtProtobuf.builder().tag(3).intEncoding(encodeMode).build();
        hashMap = new HashMap();
        annotation = annotationKey;
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        annotationKey = AtProtobuf.builder().tag(4).intEncoding(encodeMode).build();
        hashMap = new HashMap();
        annotation = annotationKey;
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        annotationKey = AtProtobuf.builder().tag(5).intEncoding(encodeMode).build();
        hashMap = new HashMap();
        annotation = annotationKey;
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        annotationKey = AtProtobuf.builder().tag(6).intEncoding(encodeMode).build();
        hashMap = new HashMap();
        annotation = annotationKey;
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        annotationKey = AtProtobuf.builder().tag(7).intEncoding(encodeMode).build();
        hashMap = new HashMap();
        annotation = annotationKey;
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        annotationKey = AtProtobuf.builder().tag(8).intEncoding(encodeMode).build();
        hashMap = new HashMap();
        annotation = annotationKey;
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        annotationKey = AtProtobuf.builder().tag(9).intEncoding(encodeMode).build();
        hashMap = new HashMap();
        annotation = annotationKey;
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        // Tag 10 is never put into its map, so the map handed on is empty.
        annotationKey = AtProtobuf.builder().tag(10).intEncoding(encodeMode).build();
        hashMap = new HashMap();
        // The annotation and the empty map are each passed twice, in annotation, map, annotation,
        // map order.
        GeneralUtils.registerEncoder(annotationKey, hashMap, annotationKey, hashMap);
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        // A first argument that is not an AppEvent fails here with ClassCastException, and a wrong
        // context type fails on the next line.
        AppEvent appEvent = (AppEvent)object;
        ObjectEncoderContext context = (ObjectEncoderContext)object2;
        // Always fails with a NullPointerException.
        throw null;
    }
}
