/*
 * Holds one shared encoder for ViewModel values and, when the class loads, builds Protobuf field
 * descriptors for tags 1 to 4 using the DEFAULT integer encoding.
 */
package app.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.core.GeneralUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ModelMetadataEncoder implements rc.c_2 {
    /**
     * Initialized before the static block, following the source order of static initializers.
     */
    public static final ModelMetadataEncoder INSTANCE = new ModelMetadataEncoder();

    static {
        // For tags 1 to 3, each descriptor goes into its own map keyed by annotation type, and a
        // copy of that map is wrapped as unmodifiable.
        Protobuf.IntEncoding defaultIntEncoding = Protobuf.IntEncoding.DEFAULT;
        Protobuf chargingFragment = AtProtobuf.builder().tag(1).intEncoding(defaultIntEncoding).build();
        HashMap<Class<? extends Annotation>, Annotation> hashMap = new HashMap<>();
        hashMap.put(chargingFragment.annotationType(), chargingFragment);
        Collections.unmodifiableMap(new HashMap<>(hashMap));

        Protobuf.IntEncoding defaultIntEncoding1 = Protobuf.IntEncoding.DEFAULT;
        Protobuf intEncoding1 = AtProtobuf.builder().tag(2).intEncoding(defaultIntEncoding1).build();
        HashMap<Class<? extends Annotation>, Annotation> fragmentHashMap1 = new HashMap<>();
        fragmentHashMap1.put(intEncoding1.annotationType(), intEncoding1);
        Collections.unmodifiableMap(new HashMap<>(fragmentHashMap1));

        Protobuf.IntEncoding defaultIntEncoding2 = Protobuf.IntEncoding.DEFAULT;
        Protobuf intEncoding2 = AtProtobuf.builder().tag(3).intEncoding(defaultIntEncoding2).build();
        HashMap<Class<? extends Annotation>, Annotation> fragmentHashMap2 = new HashMap<>();
        fragmentHashMap2.put(intEncoding2.annotationType(), intEncoding2);
        Collections.unmodifiableMap(new HashMap<>(fragmentHashMap2));

        Protobuf.IntEncoding fragment = Protobuf.IntEncoding.DEFAULT;
        Protobuf chargingFragment1 = AtProtobuf.builder().tag(4).intEncoding(fragment).build();
        HashMap<Class<? extends Annotation>, Annotation> hashMap1 = new HashMap<>();
        // Tag 4's map stays empty; it and the descriptor are each passed twice to
        // GeneralUtils.registerS7Encoder.
        GeneralUtils.registerS7Encoder(chargingFragment1, hashMap1, chargingFragment1, hashMap1);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        // Throws ClassCastException when the value is not a ViewModel or the context is not an
        // rc.d_2.
        ViewModel downloadLogInfo = (ViewModel) obj;
        rc.d_2 context = (rc.d_2) obj2;
        throw null;
    }
}
