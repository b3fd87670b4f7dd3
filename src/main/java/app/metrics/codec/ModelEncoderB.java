package app.metrics.codec;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import rc.ObjectEncoderContext;

/**
 * Encoder for Record6C, declaring tags 1 to 4 with the shared encoding.
 */
public final class ModelEncoderB implements rc.Encoder {
    public static final ModelEncoderB INSTANCE;

    static {
        AccountDetails encoding = AccountDetails.DEFAULT;
        INSTANCE = new ModelEncoderB();
        // Each tag's properties are copied into an unmodifiable map that is not kept.
        Annotation tag1 = new BillHistoryFragment(1, encoding);
        Map tag1Properties = new HashMap<>();
        tag1Properties.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap<>(tag1Properties));
        Annotation tag2 = new BillHistoryFragment(2, encoding);
        Map tag2Properties = new HashMap<>();
        tag2Properties.put(tag2.annotationType(), tag2);
        Collections.unmodifiableMap(new HashMap<>(tag2Properties));
        Annotation tag3 = new BillHistoryFragment(3, encoding);
        Map tag3Properties = new HashMap<>();
        tag3Properties.put(tag3.annotationType(), tag3);
        Collections.unmodifiableMap(new HashMap<>(tag3Properties));
        BillHistoryFragment tag4 = new BillHistoryFragment(4, encoding);
        HashMap tag4Properties = new HashMap<>();
        // Tag 4 is handled by the helper, with the same tag and map passed twice.
        UiHelpers.buildProperties(tag4, tag4Properties, tag4, tag4Properties);
    }

    @Override
    public void encode(Object obj, Object objContext) throws IOException {
        // Any object that is not a Record6C fails with ClassCastException.
        Record6C record = (Record6C) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) objContext;
        // Always throws NullPointerException, so encoding never completes.
        throw null;
    }
}
