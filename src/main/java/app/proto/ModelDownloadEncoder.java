/*
 * Holds one shared encoder for DownloadRecord values and, at class load, builds Protobuf field
 * descriptors for tags 1 to 4, all with the DEFAULT integer encoding.
 */
package app.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.core.GeneralUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ModelDownloadEncoder implements rc.c_2 {
    /**
     * Initialized before the static block, because static initializers run in source order.
     */
    public static final ModelDownloadEncoder INSTANCE = new ModelDownloadEncoder();

    static {
        // Each group below repeats one pattern: build the descriptor for the next tag, store it in
        // a fresh map keyed by its annotation type, then wrap a copy of that map as unmodifiable.
        Protobuf.IntEncoding fragment = Protobuf.IntEncoding.DEFAULT;
        Protobuf chargingFragment = AtProtobuf.builder().tag(1).intEncoding(fragment).build();
        HashMap<Class<? extends Annotation>, Annotation> hashMap = new HashMap<>();
        hashMap.put(chargingFragment.annotationType(), chargingFragment);
        Collections.unmodifiableMap(new HashMap<>(hashMap));

        Protobuf.IntEncoding fragment1 = Protobuf.IntEncoding.DEFAULT;
        Protobuf chargingFragment1 = AtProtobuf.builder().tag(2).intEncoding(fragment1).build();
        HashMap<Class<? extends Annotation>, Annotation> hashMap1 = new HashMap<>();
        hashMap1.put(chargingFragment1.annotationType(), chargingFragment1);
        Collections.unmodifiableMap(new HashMap<>(hashMap1));

        Protobuf.IntEncoding fragment2 = Protobuf.IntEncoding.DEFAULT;
        Protobuf chargingFragment2 = AtProtobuf.builder().tag(3).intEncoding(fragment2).build();
        HashMap<Class<? extends Annotation>, Annotation> hashMap2 = new HashMap<>();
        hashMap2.put(chargingFragment2.annotationType(), chargingFragment2);
        Collections.unmodifiableMap(new HashMap<>(hashMap2));

        Protobuf.IntEncoding fragment3 = Protobuf.IntEncoding.DEFAULT;
        Protobuf chargingFragment3 = AtProtobuf.builder().tag(4).intEncoding(fragment3).build();
        HashMap<Class<? extends Annotation>, Annotation> hashMap3 = new HashMap<>();
        // Unlike tags 1 to 3, tag 4's map gets no entry here; the descriptor and the map are each
        // passed twice to GeneralUtils.registerS7Encoder.
        GeneralUtils.registerS7Encoder(chargingFragment3, hashMap3, chargingFragment3, hashMap3);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        // Casting fails with a ClassCastException if the value is not a DownloadRecord or the
        // context is not an rc.d_2.
        DownloadRecord downloadRecord = (DownloadRecord) obj;
        rc.d_2 context = (rc.d_2) obj2;
        throw null;
    }
}
