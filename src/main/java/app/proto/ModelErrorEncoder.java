/*
 * Holds one shared encoder for ErrorRecord values and, while the class loads, builds Protobuf
 * field descriptors for tags 1 through 4 with the DEFAULT integer encoding.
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

public final class ModelErrorEncoder implements rc.c_2 {
    /**
     * Set before the static block runs, as static initializers execute top to bottom.
     */
    public static final ModelErrorEncoder INSTANCE = new ModelErrorEncoder();

    static {
        // Tags 1 to 3 share one pattern: build the descriptor, copy a one-element list of it into
        // a map keyed by annotation type, then wrap a copy of the map as unmodifiable.
        Protobuf.IntEncoding defaultIntEncoding2 = Protobuf.IntEncoding.DEFAULT;
        Protobuf intEncoding2 = AtProtobuf.builder().tag(1).intEncoding(defaultIntEncoding2).build();
        HashMap<Class<? extends Annotation>, Annotation> fragmentHashMap2 = new HashMap<>();
        // Iterating a single-element list leaves exactly one entry in the map.
        for (Annotation fragment : new ArrayList<Annotation>(Arrays.asList(intEncoding2))) {
            fragmentHashMap2.put(fragment.annotationType(), fragment);
        }
        Collections.unmodifiableMap(new HashMap<>(fragmentHashMap2));

        Protobuf.IntEncoding defaultIntEncoding1 = Protobuf.IntEncoding.DEFAULT;
        Protobuf intEncoding1 = AtProtobuf.builder().tag(2).intEncoding(defaultIntEncoding1).build();
        HashMap<Class<? extends Annotation>, Annotation> fragmentHashMap1 = new HashMap<>();
        for (Annotation fragment1 : new ArrayList<Annotation>(Arrays.asList(intEncoding1))) {
            fragmentHashMap1.put(fragment1.annotationType(), fragment1);
        }
        Collections.unmodifiableMap(new HashMap<>(fragmentHashMap1));

        Protobuf.IntEncoding fragment2 = Protobuf.IntEncoding.DEFAULT;
        Protobuf intEncoding = AtProtobuf.builder().tag(3).intEncoding(fragment2).build();
        HashMap<Class<? extends Annotation>, Annotation> fragmentHashMap = new HashMap<>();
        for (Annotation fragment : new ArrayList<Annotation>(Arrays.asList(intEncoding))) {
            fragmentHashMap.put(fragment.annotationType(), fragment);
        }
        Collections.unmodifiableMap(new HashMap<>(fragmentHashMap));

        Protobuf.IntEncoding fragment3 = Protobuf.IntEncoding.DEFAULT;
        Protobuf chargingFragment = AtProtobuf.builder().tag(4).intEncoding(fragment3).build();
        HashMap<Class<? extends Annotation>, Annotation> hashMap = new HashMap<>();
        // Tag 4's descriptor is not put in its map; both go, each twice, to
        // GeneralUtils.registerS7Encoder.
        GeneralUtils.registerS7Encoder(chargingFragment, hashMap, chargingFragment, hashMap);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        // Throws ClassCastException if the value is not an ErrorRecord or the context is not an
        // rc.d_2.
        ErrorRecord errorRecord = (ErrorRecord) obj;
        rc.d_2 context = (rc.d_2) obj2;
        throw null;
    }
}
