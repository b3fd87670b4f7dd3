/*
 * Shared singleton whose static initializer builds Protobuf field annotations for tags 1 to 4 with
 * the DEFAULT integer encoding, wrapping tags 1 to 3 in one-entry unmodifiable maps and passing
 * the tag-4 annotation with a fresh HashMap to UiHelpers.putAnnotation. Its a method casts the
 * value to PaymentAmountDialogFragment and the context to rc.d_2.
 */
package app.collect;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.metrics.codec.UiHelpers;

public final class CounterWriter implements rc.c_2 {
    public static final CounterWriter INSTANCE;

    static {
        Protobuf.IntEncoding options = Protobuf.IntEncoding.DEFAULT;
        // Assigned before the annotations are built, so INSTANCE is set even while the rest of the
        // static block runs.
        INSTANCE = new CounterWriter();
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(options).build();
        // Keyed by annotation type, so the map holds one entry: the Protobuf annotation for this
        // tag.
        Map map = new HashMap();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(map));
        Annotation annotation2 = AtProtobuf.builder().tag(2).intEncoding(options).build();
        Map map2 = new HashMap();
        map2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap(map2));
        Annotation annotation3 = AtProtobuf.builder().tag(3).intEncoding(options).build();
        Map map3 = new HashMap();
        map3.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap(map3));
        // The last tag, 4, is built as a Protobuf so it can be passed to putAnnotation.
        Protobuf lastAnnotation = AtProtobuf.builder().tag(4).intEncoding(options).build();
        HashMap lastMap = new HashMap();
        UiHelpers.putAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        PaymentAmountDialogFragment paymentAmountDialogFragment = (PaymentAmountDialogFragment) value;
        rc.d_2 encoderContext = (rc.d_2) context;
        throw null;
    }
}
