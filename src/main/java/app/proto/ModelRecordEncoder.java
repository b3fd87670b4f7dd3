package app.proto;

import app.core.GeneralUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encoder for EncodeMode with field descriptors numbered 1 to 3.
 */
public final class ModelRecordEncoder implements rc.c_2 {
    public static final ModelRecordEncoder INSTANCE = new ModelRecordEncoder();

    static {
        BillPaymentFragment defaultIntEncoding2 = BillPaymentFragment.DEFAULT;
        ChargingFragment intEncoding2 = new ChargingFragment(1, defaultIntEncoding2);
        HashMap<Class<? extends Annotation>, Annotation> fragmentHashMap2 = new HashMap<>();
        // A single-element loop that puts one annotation keyed by its type.
        for (Annotation fragment : new ArrayList<Annotation>(Arrays.asList(intEncoding2))) {
            fragmentHashMap2.put(fragment.annotationType(), fragment);
        }
        Collections.unmodifiableMap(new HashMap<>(fragmentHashMap2));

        BillPaymentFragment defaultIntEncoding1 = BillPaymentFragment.DEFAULT;
        ChargingFragment intEncoding1 = new ChargingFragment(2, defaultIntEncoding1);
        HashMap<Class<? extends Annotation>, Annotation> fragmentHashMap1 = new HashMap<>();
        for (Annotation fragment1 : new ArrayList<Annotation>(Arrays.asList(intEncoding1))) {
            fragmentHashMap1.put(fragment1.annotationType(), fragment1);
        }
        Collections.unmodifiableMap(new HashMap<>(fragmentHashMap1));

        BillPaymentFragment fragment3 = BillPaymentFragment.DEFAULT;
        ChargingFragment chargingFragment = new ChargingFragment(3, fragment3);
        HashMap<Class<? extends Annotation>, Annotation> hashMap = new HashMap<>();
        // Only field 3 is registered; the maps for fields 1 and 2 are discarded.
        GeneralUtils.registerS7Encoder(chargingFragment, hashMap, chargingFragment, hashMap);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        EncodeMode modelInfo = (EncodeMode) obj;
        rc.d_2 context = (rc.d_2) obj2;
        // Always throws a NullPointerException, so encoding always fails.
        throw null;
    }
}
