/*
 * Supplies one shared INSTANCE whose method a takes a Message30 and an rc.d_2 context. Class
 * initialization builds protobuf descriptors tagged 1 and 2 with DEFAULT integer encoding.
 */
package app.core;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class WriterM3 implements rc.c_2 {
    public static final WriterM3 INSTANCE;

    static {
        Protobuf.IntEncoding mode = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new WriterM3();
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(mode).build();
        Map properties = new HashMap();
        properties.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(properties));
        Protobuf lastKey = AtProtobuf.builder().tag(2).intEncoding(mode).build();
        HashMap lastProperties = new HashMap();
        // GeneralUtils.registerEncoder receives the tag 2 descriptor and an empty map in both
        // argument pairs; a throw aborts class initialization.
        GeneralUtils.registerEncoder(lastKey, lastProperties, lastKey, lastProperties);
    }

    @Override
    public final void a(Object obj, Object objectEncoderContext) throws IOException {
        Message30 message = (Message30)obj;
        rc.d_2 context = (rc.d_2)objectEncoderContext;
        throw null;
    }
}
