/*
 * ObjectEncoder for EmptyHolder2 values, shared as a single INSTANCE. Class loading builds
 * EncodedAnnotation objects for field numbers 1 and 2 with the default integer encoding. The first
 * is keyed by its annotation type in its own map, and the second goes with a fresh map to
 * UiHelpers.putAnnotation.
 */
package app.face.proto;

import com.google.firebase.encoders.proto.Protobuf;

import app.metrics.codec.UiHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class ObjectEncoder7 implements ObjectEncoder {
    public static final ObjectEncoder7 INSTANCE;

    static {
        Protobuf.IntEncoding encoderConfigDefaults0 = Protobuf.IntEncoding.DEFAULT;
        // Assigned before the annotation steps that follow in this block.
        INSTANCE = new ObjectEncoder7();

        final int id0 = 1;

        EncodedAnnotation annotation1 = new EncodedAnnotation(id0, encoderConfigDefaults0);
        HashMap hashMap = new HashMap();
        Class annotationType = annotation1.annotationType();
        hashMap.put(annotationType, annotation1);
        Collections.unmodifiableMap(new HashMap(hashMap));


        final int id2 = 2;
        EncodedAnnotation annotation2 = new EncodedAnnotation(id2, encoderConfigDefaults0);

        HashMap hashMap5 = new HashMap();
        UiHelpers.putAnnotation(annotation2, hashMap5, annotation2, hashMap5);
    }

    @Override
    public final void encode(final Object emptyValue, final Object objectEncoderContext) throws IOException {
        // The value must be an EmptyHolder2 and the context an ObjectEncoderContext; other types
        // fail with ClassCastException.
        EmptyHolder2 emptyHolder2 = (EmptyHolder2) emptyValue;
        ObjectEncoderContext objectEncoderContext2 = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
