/*
 * Supplies one shared INSTANCE whose method a takes a Message11 and an rc.d_2 context. The static
 * block, run once at class initialization, builds protobuf descriptors tagged 1 through 5 with
 * DEFAULT integer encoding through AtProtobuf's builder. It then passes the tag 5 descriptor and
 * an empty HashMap to GeneralUtils.registerEncoder.
 */
package app.core;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class WriterL2 implements rc.c_2 {
    public static final WriterL2 INSTANCE;

    static {
        Protobuf.IntEncoding mode = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new WriterL2();
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(mode).build();
        Map properties = new HashMap();
        properties.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(properties));
        annotation = AtProtobuf.builder().tag(2).intEncoding(mode).build();
        properties = new HashMap();
        properties.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(properties));
        annotation = AtProtobuf.builder().tag(3).intEncoding(mode).build();
        properties = new HashMap();
        properties.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(properties));
        annotation = AtProtobuf.builder().tag(4).intEncoding(mode).build();
        properties = new HashMap();
        properties.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(properties));
        Protobuf lastKey = AtProtobuf.builder().tag(5).intEncoding(mode).build();
        HashMap lastProperties = new HashMap();
        // Descriptor and map are given twice, as both argument pairs; if the call throws, the
        // class fails to initialize with ExceptionInInitializerError.
        GeneralUtils.registerEncoder(lastKey, lastProperties, lastKey, lastProperties);
    }

    @Override
    public final void a(Object obj, Object objectEncoderContext) throws IOException {
        // Arguments that are not Message11 instances fail this cast with ClassCastException.
        Message11 message = (Message11)obj;
        rc.d_2 context = (rc.d_2)objectEncoderContext;
        throw null;
    }
}
