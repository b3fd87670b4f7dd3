/*
 * Holds one shared encoder for ModelEvent values and, during class loading, builds Protobuf field
 * descriptors for tags 1 to 5, all using the DEFAULT integer encoding.
 */
package app.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.core.GeneralUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class ModelEventEncoder implements rc.c_2 {
    public static final ModelEventEncoder INSTANCE;

    static {
        Protobuf.IntEncoding defaultIntEncoding = Protobuf.IntEncoding.DEFAULT;
        // INSTANCE is assigned first in the block, before any descriptor is built.
        INSTANCE = new ModelEventEncoder();
        // The type variable is reused for every tag, and each map is filled from it right after it
        // is rebuilt, so the order of these steps matters.
        Protobuf type = AtProtobuf.builder().tag(1).intEncoding(defaultIntEncoding).build();
        HashMap localHashMap1 = new HashMap();
        localHashMap1.put(type.annotationType(), type);
        Collections.unmodifiableMap(new HashMap(localHashMap1));
        type = AtProtobuf.builder().tag(2).intEncoding(defaultIntEncoding).build();
        HashMap localHashMap2 = new HashMap();
        localHashMap2.put(type.annotationType(), type);
        Collections.unmodifiableMap(new HashMap(localHashMap2));
        type = AtProtobuf.builder().tag(3).intEncoding(defaultIntEncoding).build();
        HashMap localHashMap3 = new HashMap();
        localHashMap3.put(type.annotationType(), type);
        Collections.unmodifiableMap(new HashMap(localHashMap3));
        type = AtProtobuf.builder().tag(4).intEncoding(defaultIntEncoding).build();
        HashMap localHashMap4 = new HashMap();
        localHashMap4.put(type.annotationType(), type);
        Collections.unmodifiableMap(new HashMap(localHashMap4));
        type = AtProtobuf.builder().tag(5).intEncoding(defaultIntEncoding).build();
        HashMap localHashMap5 = new HashMap();
        // Tag 5 gets no map entry here; its descriptor and empty map are each passed twice to
        // GeneralUtils.registerS7Encoder.
        GeneralUtils.registerS7Encoder(type, localHashMap5, type, localHashMap5);
    }

    @Override
    public final void a(Object paramObject, Object objectEncoderContext) throws IOException {
        // The casts throw ClassCastException for a value that is not a ModelEvent or a context
        // that is not an rc.d_2.
        ModelEvent model = (ModelEvent) paramObject;
        rc.d_2 context = (rc.d_2) objectEncoderContext;
        throw null;
    }
}
