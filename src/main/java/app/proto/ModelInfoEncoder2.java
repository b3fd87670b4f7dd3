package app.proto;

import app.core.GeneralUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encoder for ModelStubA with field descriptors numbered 1 to 5, all using the default integer
 * encoding.
 */
public final class ModelInfoEncoder2 implements rc.c_2 {
    public static final ModelInfoEncoder2 INSTANCE = new ModelInfoEncoder2();

    static {
        BillPaymentFragment fragment = BillPaymentFragment.DEFAULT;
        ChargingFragment chargingFragment = new ChargingFragment(1, fragment);
        HashMap<Class<? extends Annotation>, Annotation> hashMap = new HashMap<>();
        hashMap.put(chargingFragment.annotationType(), chargingFragment);
        // The map copy is not kept, so fields 1 to 4 have no lasting effect beyond construction.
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
        hashMap3.put(chargingFragment3.annotationType(), chargingFragment3);
        Collections.unmodifiableMap(new HashMap<>(hashMap3));

        BillPaymentFragment fragment4 = BillPaymentFragment.DEFAULT;
        ChargingFragment chargingFragment4 = new ChargingFragment(5, fragment4);
        HashMap<Class<? extends Annotation>, Annotation> hashMap4 = new HashMap<>();
        // Only field 5 is registered, and the same fragment and map are passed twice.
        GeneralUtils.registerS7Encoder(chargingFragment4, hashMap4, chargingFragment4, hashMap4);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        ModelStubA modelInfo = (ModelStubA) obj;
        rc.d_2 context = (rc.d_2) obj2;
        // Always throws a NullPointerException, so any ModelStubA fails to encode.
        throw null;
    }
}
