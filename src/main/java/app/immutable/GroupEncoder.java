package app.immutable;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

import app.core.GeneralUtils;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class GroupEncoder implements ObjectEncoder {

    public static final GroupEncoder INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        MessageOne output = (MessageOne) obj;
        ObjectEncoderContext outputContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        // Builds annotations for field numbers 1 and 2 with the default encoding. Field 3 goes
        // through GeneralUtils.putAnnotation.
        PaymentDetailsFragment protoEncoding = PaymentDetailsFragment.DEFAULT;
        INSTANCE = new GroupEncoder();
        Annotation annotation = new BillHistoryFragment(1, protoEncoding);
        HashMap hashMap = new HashMap();
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        Annotation annotation2 = new BillHistoryFragment(2, protoEncoding);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        BillHistoryFragment annotation3 = new BillHistoryFragment(3, protoEncoding);
        HashMap hashMap3 = new HashMap();
        GeneralUtils.putAnnotation(annotation3, hashMap3, annotation3, hashMap3);
    }
}
