/*
 * ObjectEncoder for MessageRecord4 values, shared as a single INSTANCE. Class loading builds
 * EncodedAnnotation objects for field numbers 1, 2 and 3 with the default integer encoding, each
 * in its own map keyed by annotation type. The third annotation goes to UiHelpers.putAnnotation.
 */
package app.face.proto;

import com.google.firebase.encoders.proto.Protobuf;

import app.metrics.codec.UiHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class ObjectEncoder4 implements ObjectEncoder {
    public static final ObjectEncoder4 INSTANCE;

    static {
        Protobuf.IntEncoding encoderConfigDefaults0 = Protobuf.IntEncoding.DEFAULT;
        // Assigned first in the block, before any annotation work, so INSTANCE is set even though
        // the later steps follow it.
        INSTANCE = new ObjectEncoder4();

        final int id0 = 1;

        // One map per field number, since all annotations share the same annotation type as key.
        EncodedAnnotation annotation1 = new EncodedAnnotation(id0, encoderConfigDefaults0);
        HashMap hashMap = new HashMap();
        Class annotationType = annotation1.annotationType();
        hashMap.put(annotationType, annotation1);
        Collections.unmodifiableMap(new HashMap(hashMap));


        final int id2 = 2;
        EncodedAnnotation annotation2 = new EncodedAnnotation(id2, encoderConfigDefaults0);

        HashMap hashMap5 = new HashMap();
        Class annotationType2 = annotation2.annotationType();
        hashMap5.put(annotationType2, annotation2);
        Collections.unmodifiableMap(new HashMap(hashMap5));

        final int id3 = 3;
        EncodedAnnotation annotation3 = new EncodedAnnotation(id3, encoderConfigDefaults0);
        HashMap hashMap6 = new HashMap();
        UiHelpers.putAnnotation(annotation3, hashMap6, annotation3, hashMap6);
    }

    @Override
    public final void encode(final Object object0, final Object object1) throws IOException {
        // The value must be a MessageRecord4 and the context an ObjectEncoderContext; other types
        // fail with ClassCastException.
        MessageRecord4 messageRecord4 = (MessageRecord4) object0;
        ObjectEncoderContext objectEncoderContext2 = (ObjectEncoderContext) object1;
        throw null;
    }
}
