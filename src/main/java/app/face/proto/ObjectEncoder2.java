/*
 * ObjectEncoder for MessageRecord2 values, shared as a single INSTANCE. Class loading builds an
 * EncodedAnnotation for field numbers 1, 2 and 3 with the default integer encoding, each in its
 * own map keyed by annotation type. The third annotation goes to UiHelpers.putAnnotation.
 */
package app.face.proto;

import com.google.firebase.encoders.proto.Protobuf;

import app.metrics.codec.UiHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class ObjectEncoder2 implements ObjectEncoder {
    public static final ObjectEncoder2 INSTANCE = new ObjectEncoder2();

    static {
        Protobuf.IntEncoding encoderConfigDefaults = Protobuf.IntEncoding.DEFAULT;

        // Field numbers run 1 to 3 in order, one annotation and one map per number, so entries
        // never collide on the shared annotation type.
        final int id = 1;
        EncodedAnnotation annotation1 = new EncodedAnnotation(id, encoderConfigDefaults);
        HashMap hashMap = new HashMap();
        Class annotationType = annotation1.annotationType();
        hashMap.put(annotationType, annotation1);
        Collections.unmodifiableMap(new HashMap(hashMap));

        final int i = 2;
        EncodedAnnotation annotation2 = new EncodedAnnotation(i, encoderConfigDefaults);
        HashMap hashMap2 = new HashMap();
        Class annotationType2 = annotation2.annotationType();
        hashMap2.put(annotationType2, annotation2);
        Collections.unmodifiableMap(new HashMap(hashMap2));

        final int i2 = 3;
        EncodedAnnotation annotation3 = new EncodedAnnotation(i2, encoderConfigDefaults);
        HashMap hashMap3 = new HashMap();
        UiHelpers.putAnnotation(annotation3, hashMap3, annotation3, hashMap3);
    }

    @Override
    public final void encode(final Object object0, final Object object1) throws IOException {
        // The value must be a MessageRecord2 and the context an ObjectEncoderContext; other types
        // fail with ClassCastException.
        MessageRecord2 messageRecord2 = (MessageRecord2) object0;
        ObjectEncoderContext objectEncoderContext2 = (ObjectEncoderContext) object1;
        throw null;
    }
}
