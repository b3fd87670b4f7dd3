/*
 * Creates the shared encoder instance during class initialization and builds protobuf field
 * annotations for tags 1 through 5, each with the default integer encoding. The annotations for
 * tags 1 to 4 each go into their own map keyed by annotation type, and the tag-5 annotation,
 * together with a fresh map, goes to ProfileUtils.putAnnotation.
 */
package app.codec;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.profile.ProfileUtils;
import rc.c_2;
import rc.d_2;

public final class TraceEncoder implements c_2 {
    /**
     * Set in the static block before the annotations are built, so the instance is available once
     * the class has loaded.
     */
    public static final TraceEncoder INSTANCE;

    static {
        Protobuf.IntEncoding integerEncoding = Protobuf.IntEncoding.DEFAULT;
        TraceEncoder traceEncoder = new TraceEncoder();
        INSTANCE = traceEncoder;
        // Each block repeats the same AtProtobuf builder chain with the next tag number, so adding
        // a field means adding another block with the following tag.
        Protobuf intTagAnnotation = AtProtobuf.builder().tag(1).intEncoding(integerEncoding).build();
        Map hashMap = new HashMap();
        hashMap.put(intTagAnnotation.annotationType(), intTagAnnotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        Protobuf intTagAnnotation2 = AtProtobuf.builder().tag(2).intEncoding(integerEncoding).build();
        Map hashMap2 = new HashMap();
        hashMap2.put(intTagAnnotation2.annotationType(), intTagAnnotation2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        Protobuf intTagAnnotation3 = AtProtobuf.builder().tag(3).intEncoding(integerEncoding).build();
        Map hashMap3 = new HashMap();
        hashMap3.put(intTagAnnotation3.annotationType(), intTagAnnotation3);
        Collections.unmodifiableMap(new HashMap(hashMap3));
        Protobuf intTagAnnotation4 = AtProtobuf.builder().tag(4).intEncoding(integerEncoding).build();
        Map hashMap4 = new HashMap();
        hashMap4.put(intTagAnnotation4.annotationType(), intTagAnnotation4);
        Collections.unmodifiableMap(new HashMap(hashMap4));
        // The final tag is handled through ProfileUtils.putAnnotation instead of a separate map of
        // its own.
        Protobuf intTagAnnotation5 = AtProtobuf.builder().tag(5).intEncoding(integerEncoding).build();
        HashMap hashMap5 = new HashMap();
        ProfileUtils.putAnnotation(intTagAnnotation5, hashMap5, intTagAnnotation5, hashMap5);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        // a requires an ErrorRecord and the context type; anything else fails the cast with
        // ClassCastException.
        ErrorRecord errorRecord = (ErrorRecord) obj;
        d_2 objectEncoderContext = (d_2) obj2;
        throw null;
    }
}
