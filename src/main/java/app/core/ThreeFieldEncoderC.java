/*
 * Sets up Protobuf annotations for tags 1 to 3 with DEFAULT int encoding when the class
 * initializes and offers one shared encoder through INSTANCE. Tags 1 and 2 each go alone into a
 * new map that is copied into an unmodifiable view, and tag 3 goes with an empty map to
 * GeneralUtils.registerEncoder. The encode method casts its arguments to SessionEvent and
 * ObjectEncoderContext, then throws.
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

public final class ThreeFieldEncoderC
implements ObjectEncoder {
    public static final ThreeFieldEncoderC INSTANCE;

    // Field annotations for tags 1 to 3; the earlier maps are built and discarded.
    static {
        Protobuf.IntEncoding encodeMode = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ThreeFieldEncoderC();
        Protobuf annotationKey = AtProtobuf.builder().tag(1).intEncoding(encodeMode).build();
        // Every Protobuf annotation has the same annotationType, so one map per tag is needed.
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
        // This map receives nothing, so GeneralUtils.registerEncoder gets it empty.
        hashMap = new HashMap();
        GeneralUtils.registerEncoder(annotationKey, hashMap, annotationKey, hashMap);
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        // A first argument that is not a SessionEvent fails here with ClassCastException.
        SessionEvent sessionEvent = (SessionEvent)object;
        ObjectEncoderContext context = (ObjectEncoderContext)object2;
        // Always fails with a NullPointerException.
        throw null;
    }
}
