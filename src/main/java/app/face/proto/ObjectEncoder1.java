/*
 * ObjectEncoder for MessageRecord1 values, shared as a single INSTANCE. Class loading builds one
 * EncodedAnnotation for each field number from 1 through 7, each with the default integer
 * encoding, and places each in its own HashMap keyed by the annotation's type. The seventh
 * annotation and its map are handed to UiHelpers.putAnnotation.
 */
package app.face.proto;

import com.google.firebase.encoders.proto.Protobuf;

import app.metrics.codec.UiHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class ObjectEncoder1 implements ObjectEncoder {
    /**
     * Created before the static block runs, because static field initializers and static blocks
     * execute in textual order.
     */
    public static final ObjectEncoder1 INSTANCE = new ObjectEncoder1();

    static {
        // DEFAULT is the only integer encoding used here; every field number below shares it.
        Protobuf.IntEncoding encoderConfigDefaults = Protobuf.IntEncoding.DEFAULT;

        final int id = 1;
        EncodedAnnotation annotation1 = new EncodedAnnotation(id, encoderConfigDefaults);
        // A fresh map for each field keeps each annotation keyed on its own. All annotations share
        // the same annotation type, so one map would let each put overwrite the previous one.
        HashMap hashMap2 = new HashMap();
        Class annotationType = annotation1.annotationType();
        hashMap2.put(annotationType, annotation1);
        Collections.unmodifiableMap(new HashMap(hashMap2));

        final int i = 2;
        EncodedAnnotation annotation2 = new EncodedAnnotation(i, encoderConfigDefaults);
        HashMap hashMap3 = new HashMap();
        Class annotationType2 = annotation2.annotationType();
        hashMap3.put(annotationType2, annotation2);
        Collections.unmodifiableMap(new HashMap(hashMap3));

        final int i2 = 3;
        EncodedAnnotation annotation3 = new EncodedAnnotation(i2, encoderConfigDefaults);
        HashMap hashMap4 = new HashMap();
        Class annotationType3 = annotation3.annotationType();
        hashMap4.put(annotationType3, annotation3);
        Collections.unmodifiableMap(new HashMap(hashMap4));

        final int i3 = 4;
        EncodedAnnotation annotation4 = new EncodedAnnotation(i3, encoderConfigDefaults);
        HashMap hashMap5 = new HashMap();
        Class annotationType4 = annotation4.annotationType();
        hashMap5.put(annotationType4, annotation4);
        Collections.unmodifiableMap(new HashMap(hashMap5));

        final int i4 = 5;
        EncodedAnnotation annotation5 = new EncodedAnnotation(i4, encoderConfigDefaults);
        HashMap hashMap6 = new HashMap();
        Class annotationType5 = annotation5.annotationType();
        hashMap6.put(annotationType5, annotation5);
        Collections.unmodifiableMap(new HashMap(hashMap6));

        final int i5 = 6;
        EncodedAnnotation annotation6 = new EncodedAnnotation(i5, encoderConfigDefaults);
        HashMap hashMap7 = new HashMap();
        Class annotationType6 = annotation6.annotationType();
        hashMap7.put(annotationType6, annotation6);
        Collections.unmodifiableMap(new HashMap(hashMap7));

        final int i6 = 7;
        EncodedAnnotation annotation7 = new EncodedAnnotation(i6, encoderConfigDefaults);
        HashMap hashMap8 = new HashMap();
        UiHelpers.putAnnotation(annotation7, hashMap8, annotation7, hashMap8);
    }

    @Override
    public final void encode(final Object object0, final Object object1) throws IOException {
        // The value must be a MessageRecord1 and the context an ObjectEncoderContext; any other
        // type fails here with ClassCastException.
        MessageRecord1 messageRecord1 = (MessageRecord1) object0;
        ObjectEncoderContext objectEncoderContext2 = (ObjectEncoderContext) object1;
        throw null;
    }
}
