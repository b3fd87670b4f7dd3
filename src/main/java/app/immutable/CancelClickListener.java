package app.immutable;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

import app.core.GeneralUtils;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class CancelClickListener implements ObjectEncoder {

    public static final CancelClickListener INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ConsumerDetailsFragment output = (ConsumerDetailsFragment) obj;
        ObjectEncoderContext outputContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        // Builds one annotation per field number, 1 through 4, each paired with the default
        // encoding, and keys each into its own map by annotation type.
        PaymentDetailsFragment protoEncoding = PaymentDetailsFragment.DEFAULT;
        INSTANCE = new CancelClickListener();
        Annotation annotation = new BillHistoryFragment(1, protoEncoding);
        HashMap hashMap = new HashMap();
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        Annotation annotation2 = new BillHistoryFragment(2, protoEncoding);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        Annotation annotation3 = new BillHistoryFragment(3, protoEncoding);
        HashMap hashMap3 = new HashMap();
        hashMap3.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap(hashMap3));
        BillHistoryFragment annotation4 = new BillHistoryFragment(4, protoEncoding);
        HashMap hashMap4 = new HashMap();
        // The last field number goes through GeneralUtils.putAnnotation with the same annotation
        // and map passed twice.
        GeneralUtils.putAnnotation(annotation4, hashMap4, annotation4, hashMap4);
    }
}
