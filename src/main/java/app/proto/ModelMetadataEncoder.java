package app.proto;

import app.core.GeneralUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encoder for ViewModel with field descriptors numbered 1 to 4, all using the default integer
 * encoding.
 */
public final class ModelMetadataEncoder implements rc.c_2 {
    public static final ModelMetadataEncoder INSTANCE = new ModelMetadataEncoder();

    static {
        BillPaymentFragment defaultIntEncoding = BillPaymentFragment.DEFAULT;
        ChargingFragment chargingFragment = new ChargingFragment(1, defaultIntEncoding);
        HashMap<Class<? extends Annotation>, Annotation> hashMap = new HashMap<>();
        hashMap.put(chargingFragment.annotationType(), chargingFragment);
        // The unmodifiable copy is discarded, so fields 1 to 3 do not persist.
        Collections.unmodifiableMap(new HashMap<>(hashMap));

        BillPaymentFragment defaultIntEncoding1 = BillPaymentFragment.DEFAULT;
        ChargingFragment intEncoding1 = new ChargingFragment(2, defaultIntEncoding1);
        HashMap<Class<? extends Annotation>, Annotation> fragmentHashMap1 = new HashMap<>();
        fragmentHashMap1.put(intEncoding1.annotationType(), intEncoding1);
        Collections.unmodifiableMap(new HashMap<>(fragmentHashMap1));

        BillPaymentFragment defaultIntEncoding2 = BillPaymentFragment.DEFAULT;
        ChargingFragment intEncoding2 = new ChargingFragment(3, defaultIntEncoding2);
        HashMap<Class<? extends Annotation>, Annotation> fragmentHashMap2 = new HashMap<>();
        fragmentHashMap2.put(intEncoding2.annotationType(), intEncoding2);
        Collections.unmodifiableMap(new HashMap<>(fragmentHashMap2));

        BillPaymentFragment fragment = BillPaymentFragment.DEFAULT;
        ChargingFragment chargingFragment1 = new ChargingFragment(4, fragment);
        HashMap<Class<? extends Annotation>, Annotation> hashMap1 = new HashMap<>();
        // Only field 4 is registered, with the same fragment and map passed twice.
        GeneralUtils.registerS7Encoder(chargingFragment1, hashMap1, chargingFragment1, hashMap1);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        ViewModel downloadLogInfo = (ViewModel) obj;
        rc.d_2 context = (rc.d_2) obj2;
        // Always throws a NullPointerException, so ViewModel encoding always fails.
        throw null;
    }
}
