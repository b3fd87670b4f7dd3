package app.proto;

import app.core.GeneralUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encoder for DownloadRecord with field descriptors numbered 1 to 4.
 */
public final class ModelDownloadEncoder implements rc.c_2 {
    public static final ModelDownloadEncoder INSTANCE = new ModelDownloadEncoder();

    static {
        BillPaymentFragment fragment = BillPaymentFragment.DEFAULT;
        ChargingFragment chargingFragment = new ChargingFragment(1, fragment);
        HashMap<Class<? extends Annotation>, Annotation> hashMap = new HashMap<>();
        hashMap.put(chargingFragment.annotationType(), chargingFragment);
        // The unmodifiable copy is discarded, so this map is unused once the block ends.
        Collections.unmodifiableMap(new HashMap<>(hashMap));

        BillPaymentFragment fragment1 = BillPaymentFragment.DEFAULT;
        ChargingFragment chargingFragment1 = new ChargingFragment(2, fragment1);
        HashMap<Class<? extends Annotation>, Annotation> hashMap1 = new HashMap<>();
        hashMap1.put(chargingFragment1.annotationType(), chargingFragment1);
        Collections.unmodifiableMap(new HashMap<>(hashMap1));

        BillPaymentFragment fragment2 = BillPaymentFragment.DEFAULT;
        ChargingFragment chargingFragment2 = new ChargingFragment(3, fragment2);
        HashMap<Class<? extends Annotation>, Annotation> hashMap2 = new HashMap<>();
        hashMap2.put(chargingFragment2.annotationType(), chargingFragment2);
        Collections.unmodifiableMap(new HashMap<>(hashMap2));

        BillPaymentFragment fragment3 = BillPaymentFragment.DEFAULT;
        ChargingFragment chargingFragment3 = new ChargingFragment(4, fragment3);
        HashMap<Class<? extends Annotation>, Annotation> hashMap3 = new HashMap<>();
        // Only field 4 is registered, with the same fragment and map passed twice.
        GeneralUtils.registerS7Encoder(chargingFragment3, hashMap3, chargingFragment3, hashMap3);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        DownloadRecord downloadRecord = (DownloadRecord) obj;
        rc.d_2 context = (rc.d_2) obj2;
        // Always throws a NullPointerException, so encoding always fails.
        throw null;
    }
}
