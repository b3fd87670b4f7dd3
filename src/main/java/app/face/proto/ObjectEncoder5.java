/*
 * ObjectEncoder for MessageRecord5 values, shared as a single INSTANCE. Class loading builds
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

public final class ObjectEncoder5 implements ObjectEncoder {
    public static final ObjectEncoder5 INSTANCE;

    static {
        Protobuf.IntEncoding encoderConfigDefaults0 = Protobuf.IntEncoding.DEFAULT;
        // Assigned before the annotation steps that follow in this block.
        INSTANCE = new ObjectEncoder5();

        final int id = 1;

        EncodedAnnotation annotation1 = new EncodedAnnotation(id, encoderConfigDefaults0);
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
    public final void encode(final Object object0, final Object object1) throws IOException {
        // The value must be a MessageRecord5 and the context an ObjectEncoderContext; other types
        // fail with ClassCastException.
        MessageRecord5 messageRecord5 = (MessageRecord5) object0;
        ObjectEncoderContext objectEncoderContext2 = (ObjectEncoderContext) object1;
        throw null;
    }
}
