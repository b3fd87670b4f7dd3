package app.metrics.codec;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import rc.ObjectEncoderContext;

/**
 * Encoder for Record7, declaring seven tags numbered 1 to 7 with the shared encoding.
 */
public final class ModelOptionsEncoderB implements rc.Encoder {
    public static final ModelOptionsEncoderB INSTANCE;

    static {
        AccountDetails encoding = AccountDetails.DEFAULT;
        INSTANCE = new ModelOptionsEncoderB();
        // Each tag's properties are copied into an unmodifiable map that is not kept.
        Annotation tag1 = new BillHistoryFragment(1, encoding);
        Map tag1Properties = new HashMap<>();
        tag1Properties.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap<>(tag1Properties));
        Annotation tag2 = new BillHistoryFragment(2, encoding);
        Map tag2Properties = new HashMap<>();
        tag2Properties.put(tag2.annotationType(), tag2);
        Collections.unmodifiableMap(new HashMap<>(tag2Properties));
        // The copies are not stored, so this block has no effect beyond creating INSTANCE and
        // running the helper call.
        Annotation tag3 = new BillHistoryFragment(3, encoding);
        Map tag3Properties = new HashMap<>();
        tag3Properties.put(tag3.annotationType(), tag3);
        Collections.unmodifiableMap(new HashMap<>(tag3Properties));
        Annotation tag4 = new BillHistoryFragment(4, encoding);
        Map tag4Properties = new HashMap<>();
        tag4Properties.put(tag4.annotationType(), tag4);
        Collections.unmodifiableMap(new HashMap<>(tag4Properties));
        Annotation tag5 = new BillHistoryFragment(5, encoding);
        Map tag5Properties = new HashMap<>();
        tag5Properties.put(tag5.annotationType(), tag5);
        Collections.unmodifiableMap(new HashMap<>(tag5Properties));
        Annotation tag6 = new BillHistoryFragment(6, encoding);
        Map tag6Properties = new HashMap<>();
        tag6Properties.put(tag6.annotationType(), tag6);
        Collections.unmodifiableMap(new HashMap<>(tag6Properties));
        BillHistoryFragment tag7 = new BillHistoryFragment(7, encoding);
        HashMap tag7Properties = new HashMap<>();
        // Tag 7 goes through the helper instead of the inline pattern used for the earlier tags.
        UiHelpers.buildProperties(tag7, tag7Properties, tag7, tag7Properties);
    }

    @Override
    public void encode(Object obj, Object objContext) throws IOException {
        // Any object that is not a Record7 fails with ClassCastException before anything is
        // written.
        Record7 record = (Record7) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) objContext;
        // Every call ends here with a NullPointerException, so no fields are ever written.
        throw null;
    }
}
