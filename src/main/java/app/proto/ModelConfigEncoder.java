/*
 * Holds one shared encoder for ConfigRecord values and, as the class loads, builds Protobuf field
 * descriptors for tags 1 and 2, each using the DEFAULT integer encoding.
 */
package app.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.core.GeneralUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

public final class ModelConfigEncoder implements rc.c_2 {
    /**
     * Created before the static block below runs, since static initializers execute in source
     * order.
     */
    public static final ModelConfigEncoder INSTANCE = new ModelConfigEncoder();

    static {
        Protobuf.IntEncoding defaultIntEncoding2 = Protobuf.IntEncoding.DEFAULT;
        Protobuf intEncoding2 = AtProtobuf.builder().tag(1).intEncoding(defaultIntEncoding2).build();
        HashMap<Class<? extends Annotation>, Annotation> fragmentHashMap2 = new HashMap<>();
        // The list holds just the tag 1 descriptor, so the map ends with one entry keyed by its
        // annotation type.
        for (Annotation fragment : new ArrayList<Annotation>(Arrays.asList(intEncoding2))) {
            fragmentHashMap2.put(fragment.annotationType(), fragment);
        }
        Collections.unmodifiableMap(new HashMap<>(fragmentHashMap2));

        Protobuf.IntEncoding fragment1 = Protobuf.IntEncoding.DEFAULT;
        Protobuf chargingFragment = AtProtobuf.builder().tag(2).intEncoding(fragment1).build();
        HashMap<Class<? extends Annotation>, Annotation> hashMap = new HashMap<>();
        // The tag 2 descriptor and its still-empty map are each passed twice to
        // GeneralUtils.registerS7Encoder.
        GeneralUtils.registerS7Encoder(chargingFragment, hashMap, chargingFragment, hashMap);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        // A ClassCastException is thrown here if the value is not a ConfigRecord or the context is
        // not an rc.d_2.
        ConfigRecord modelConfig = (ConfigRecord) obj;
        rc.d_2 context = (rc.d_2) obj2;
        throw null;
    }
}
