/*
 * Holds one shared encoder for EntrySetView values and, at class load, builds Protobuf field
 * descriptors for tags 1 to 3 with the DEFAULT integer encoding.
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

public final class ModelOptionsEncoder implements rc.c_2 {
    /**
     * Set before the static block, because static initializers run in source order.
     */
    public static final ModelOptionsEncoder INSTANCE = new ModelOptionsEncoder();

    static {
        Protobuf.IntEncoding defaultInst = Protobuf.IntEncoding.DEFAULT;
        Protobuf intfragment = AtProtobuf.builder().tag(1).intEncoding(defaultInst).build();
        HashMap<Class<? extends Annotation>, Annotation> hashMap = new HashMap<>();
        // The loop copies a one-element list into the map, so the map ends with one entry keyed by
        // the Protobuf annotation type.
        for (Annotation intAnnotation : new ArrayList<Annotation>(Arrays.asList(intfragment))) {
            hashMap.put(intAnnotation.annotationType(), intAnnotation);
        }
        // A copy of the map is wrapped as unmodifiable; tag 2 below repeats these steps.
        Collections.unmodifiableMap(new HashMap<>(hashMap));

        Protobuf.IntEncoding defaultIntEncoding1 = Protobuf.IntEncoding.DEFAULT;
        Protobuf intEncoding1 = AtProtobuf.builder().tag(2).intEncoding(defaultIntEncoding1).build();
        HashMap<Class<? extends Annotation>, Annotation> annotationHashMap1 = new HashMap<>();
        for (Annotation intfragment1 : new ArrayList<Annotation>(Arrays.asList(intEncoding1))) {
            annotationHashMap1.put(intfragment1.annotationType(), intfragment1);
        }
        Collections.unmodifiableMap(new HashMap<>(annotationHashMap1));

        Protobuf.IntEncoding fragment2 = Protobuf.IntEncoding.DEFAULT;
        Protobuf BillPaymentFragmentInt = AtProtobuf.builder().tag(3).intEncoding(fragment2).build();
        HashMap<Class<? extends Annotation>, Annotation> annotationHashMap = new HashMap<>();
        // Tag 3's descriptor is not stored in its map; both are passed, each twice, to
        // GeneralUtils.registerS7Encoder.
        GeneralUtils.registerS7Encoder(BillPaymentFragmentInt, annotationHashMap, BillPaymentFragmentInt, annotationHashMap);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        // A ClassCastException is thrown if the value is not an EntrySetView or the context is not
        // an rc.d_2.
        EntrySetView value = (EntrySetView) obj;
        rc.d_2 context = (rc.d_2) obj2;
        throw null;
    }
}
