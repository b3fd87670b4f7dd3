package app.proto;

import app.core.GeneralUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encoder for EntrySetView with field descriptors numbered 1 to 3.
 */
public final class ModelOptionsEncoder implements rc.c_2 {
    public static final ModelOptionsEncoder INSTANCE = new ModelOptionsEncoder();

    static {
        BillPaymentFragment defaultInst = BillPaymentFragment.DEFAULT;
        ChargingFragment intfragment = new ChargingFragment(1, defaultInst);
        HashMap<Class<? extends Annotation>, Annotation> hashMap = new HashMap<>();
        // Each loop adds one annotation, keyed by its annotation type, so a repeated type would
        // overwrite the earlier entry.
        for (Annotation intAnnotation : new ArrayList<Annotation>(Arrays.asList(intfragment))) {
            hashMap.put(intAnnotation.annotationType(), intAnnotation);
        }
        Collections.unmodifiableMap(new HashMap<>(hashMap));

        BillPaymentFragment defaultIntEncoding1 = BillPaymentFragment.DEFAULT;
        ChargingFragment intEncoding1 = new ChargingFragment(2, defaultIntEncoding1);
        HashMap<Class<? extends Annotation>, Annotation> annotationHashMap1 = new HashMap<>();
        for (Annotation intfragment1 : new ArrayList<Annotation>(Arrays.asList(intEncoding1))) {
            annotationHashMap1.put(intfragment1.annotationType(), intfragment1);
        }
        Collections.unmodifiableMap(new HashMap<>(annotationHashMap1));

        BillPaymentFragment fragment2 = BillPaymentFragment.DEFAULT;
        ChargingFragment BillPaymentFragmentInt = new ChargingFragment(3, fragment2);
        HashMap<Class<? extends Annotation>, Annotation> annotationHashMap = new HashMap<>();
        // Only field 3 is handed to registerS7Encoder; the maps for fields 1 and 2 are discarded.
        GeneralUtils.registerS7Encoder(BillPaymentFragmentInt, annotationHashMap, BillPaymentFragmentInt, annotationHashMap);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        EntrySetView value = (EntrySetView) obj;
        rc.d_2 context = (rc.d_2) obj2;
        // Always throws a NullPointerException, so encoding always fails.
        throw null;
    }
}
