package app.proto;

import app.core.GeneralUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encoder for StatusRecord with two field descriptors.
 */
public final class ModelStatusEncoder implements rc.c_2 {
    public static final ModelStatusEncoder INSTANCE = new ModelStatusEncoder();

    static {
        BillPaymentFragment defaultIntEncoding1 = BillPaymentFragment.DEFAULT;
        ChargingFragment intEncoding1 = new ChargingFragment(1, defaultIntEncoding1);
        HashMap<Class<? extends Annotation>, Annotation> fragmentHashMap1 = new HashMap<>();
        fragmentHashMap1.put(intEncoding1.annotationType(), intEncoding1);
        Collections.unmodifiableMap(new HashMap<>(fragmentHashMap1));

        BillPaymentFragment fragment = BillPaymentFragment.DEFAULT;
        ChargingFragment intEncoding = new ChargingFragment(2, fragment);
        HashMap<Class<? extends Annotation>, Annotation> fragmentHashMap = new HashMap<>();
        // Only field 2 is registered; the map for field 1 is built and then dropped.
        GeneralUtils.registerS7Encoder(intEncoding, fragmentHashMap, intEncoding, fragmentHashMap);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        StatusRecord statusRecord = (StatusRecord) obj;
        rc.d_2 context = (rc.d_2) obj2;
        // Always throws a NullPointerException, so encoding always fails.
        throw null;
    }
}
