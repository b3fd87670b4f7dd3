/*
 * ObjectEncoder for NullEqualsSentinelTwo values, shared as a single INSTANCE. Class loading
 * builds EncodedAnnotation objects for field numbers 1 through 4 with the default integer
 * encoding, each in its own map keyed by annotation type. The fourth annotation goes to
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

public final class ObjectEncoder3 implements ObjectEncoder {
    public static final ObjectEncoder3 INSTANCE;

    static {
        Protobuf.IntEncoding encoderConfigDefaults0 = Protobuf.IntEncoding.DEFAULT;
        // INSTANCE is assigned inside the block after the encoding constant is read and before any
        // annotation is built.
        INSTANCE = new ObjectEncoder3();

        final int id = 1;

        // Each field number gets a separate map because every annotation shares one annotation
        // type as its key, and a single map would keep only the last.
        EncodedAnnotation annotation1 = new EncodedAnnotation(id, encoderConfigDefaults0);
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
        Class annotationType3 = annotation3.annotationType();
        hashMap6.put(annotationType3, annotation3);
        Collections.unmodifiableMap(new HashMap(hashMap6));

        final int id4 = 4;
        EncodedAnnotation annotation4 = new EncodedAnnotation(id4, encoderConfigDefaults0);
        HashMap hashMap7 = new HashMap();
        UiHelpers.putAnnotation(annotation4, hashMap7, annotation4, hashMap7);
    }

    @Override
    public final void encode(final Object object0, final Object object1) throws IOException {
        // The value must be a NullEqualsSentinelTwo and the context an ObjectEncoderContext; other
        // types fail here with ClassCastException.
        NullEqualsSentinelTwo nullEqualsSentinelTwo = (NullEqualsSentinelTwo) object0;
        ObjectEncoderContext objectEncoderContext1 = (ObjectEncoderContext) object1;
        throw null;
    }
}
