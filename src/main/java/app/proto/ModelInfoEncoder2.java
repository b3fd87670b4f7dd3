/*
 * Holds one shared encoder for ModelStubA values and, on class load, builds Protobuf field
 * descriptors for tags 1 to 5, each with the DEFAULT integer encoding.
 */
package app.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.core.GeneralUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ModelInfoEncoder2 implements rc.c_2 {
    /**
     * Created ahead of the static block, since static initializers run in source order.
     */
    public static final ModelInfoEncoder2 INSTANCE = new ModelInfoEncoder2();

    static {
        // Tags 1 to 4 follow the same steps: build the descriptor, put it in a new map under its
        // annotation type, then wrap a copy of that map as unmodifiable.
        Protobuf.IntEncoding fragment = Protobuf.IntEncoding.DEFAULT;
        Protobuf chargingFragment = AtProtobuf.builder().tag(1).intEncoding(fragment).build();
        HashMap<Class<? extends Annotation>, Annotation> hashMap = new HashMap<>();
        // annotationType() returns the Protobuf annotation interface, so each map has a single
        // Protobuf key.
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
        hashMap3.put(chargingFragment3.annotationType(), chargingFragment3);
        Collections.unmodifiableMap(new HashMap<>(hashMap3));

        Protobuf.IntEncoding fragment4 = Protobuf.IntEncoding.DEFAULT;
        Protobuf chargingFragment4 = AtProtobuf.builder().tag(5).intEncoding(fragment4).build();
        HashMap<Class<? extends Annotation>, Annotation> hashMap4 = new HashMap<>();
        // For tag 5 the map is left empty, and the descriptor and the map are each given twice to
        // GeneralUtils.registerS7Encoder.
        GeneralUtils.registerS7Encoder(chargingFragment4, hashMap4, chargingFragment4, hashMap4);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        // A ClassCastException arises here if the value is not a ModelStubA or the context is not
        // an rc.d_2.
        ModelStubA modelInfo = (ModelStubA) obj;
        rc.d_2 context = (rc.d_2) obj2;
        throw null;
    }
}
