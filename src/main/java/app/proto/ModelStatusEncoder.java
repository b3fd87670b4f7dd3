/*
 * Holds one shared encoder for StatusRecord values and, as the class loads, builds Protobuf field
 * descriptors for tags 1 and 2 with the DEFAULT integer encoding.
 */
package app.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.core.GeneralUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ModelStatusEncoder implements rc.c_2 {
    public static final ModelStatusEncoder INSTANCE = new ModelStatusEncoder();

    static {
        Protobuf.IntEncoding defaultIntEncoding1 = Protobuf.IntEncoding.DEFAULT;
        Protobuf intEncoding1 = AtProtobuf.builder().tag(1).intEncoding(defaultIntEncoding1).build();
        HashMap<Class<? extends Annotation>, Annotation> fragmentHashMap1 = new HashMap<>();
        // Tag 1's descriptor becomes the only map entry, keyed by its annotation type, before a
        // copy of the map is wrapped as unmodifiable.
        fragmentHashMap1.put(intEncoding1.annotationType(), intEncoding1);
        Collections.unmodifiableMap(new HashMap<>(fragmentHashMap1));

        Protobuf.IntEncoding fragment = Protobuf.IntEncoding.DEFAULT;
        Protobuf intEncoding = AtProtobuf.builder().tag(2).intEncoding(fragment).build();
        HashMap<Class<? extends Annotation>, Annotation> fragmentHashMap = new HashMap<>();
        // Tag 2's descriptor and its empty map are each passed twice to
        // GeneralUtils.registerS7Encoder.
        GeneralUtils.registerS7Encoder(intEncoding, fragmentHashMap, intEncoding, fragmentHashMap);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        // The casts throw ClassCastException for a value that is not a StatusRecord or a context
        // that is not an rc.d_2.
        StatusRecord statusRecord = (StatusRecord) obj;
        rc.d_2 context = (rc.d_2) obj2;
        throw null;
    }
}
