/*
 * Builds Protobuf annotations for tags 1 to 4, all with DEFAULT int encoding, while the class
 * initializes, and exposes a single field-free encoder as INSTANCE. Tags 1 to 3 each sit alone in
 * a new map that is copied into an unmodifiable view; the tag-4 annotation is given with an empty
 * map to GeneralUtils.registerEncoder. The encode method casts its two Object arguments to
 * ProtoMessageFour and ObjectEncoderContext and then throws.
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

public final class FourFieldEncoder
implements ObjectEncoder {
    public static final FourFieldEncoder INSTANCE;

    // Field annotations for tags 1 to 4; the earlier maps are built and discarded.
    static {
        Protobuf.IntEncoding encodeMode = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new FourFieldEncoder();
        Protobuf annotationKey = AtProtobuf.builder().tag(1).intEncoding(encodeMode).build();
        // All Protobuf annotations share one annotationType, so a map keyed by it holds one tag at
        // a time, and each following tag gets a fresh map.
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
        // Tag 4 is never put into this map, so the map passed on is empty, and it goes in twice
        // alongside the annotation.
        hashMap = new HashMap();
        GeneralUtils.registerEncoder(annotationKey, hashMap, annotationKey, hashMap);
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        // An argument that is not a ProtoMessageFour fails here with ClassCastException.
        ProtoMessageFour protoMessageFour = (ProtoMessageFour)object;
        ObjectEncoderContext context = (ObjectEncoderContext)object2;
        // Always fails with a NullPointerException.
        throw null;
    }
}
