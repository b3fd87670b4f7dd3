/*
 * Handles ActionPayload8 values through a shared singleton implementing rc.c_2. Class
 * initialisation creates INSTANCE and builds Protobuf annotations with DEFAULT integer encoding
 * for tags 1, 2 and 3. It then hands only the tag-3 annotation, plus a new empty HashMap, to
 * GeneralUtils.registerS7Encoder.
 */
package app.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import app.core.GeneralUtils;

public final class ActionHandler3 implements rc.c_2 {
    public static final ActionHandler3 INSTANCE;

    static {
        // One encoding value feeds all three annotations, so changing it here changes every tag.
        Protobuf.IntEncoding proto = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ActionHandler3();

        // Property maps are built but not kept.
        Protobuf f1 = AtProtobuf.builder().tag(1).intEncoding(proto).build();
        Map map1 = new HashMap<>();
        map1.put(f1.annotationType(), f1);
        Collections.unmodifiableMap(new HashMap<>(map1));

        Protobuf f2 = AtProtobuf.builder().tag(2).intEncoding(proto).build();
        Map map2 = new HashMap<>();
        map2.put(f2.annotationType(), f2);
        Collections.unmodifiableMap(new HashMap<>(map2));

        Protobuf f3 = AtProtobuf.builder().tag(3).intEncoding(proto).build();
        HashMap incoming = new HashMap<>();

        GeneralUtils.registerS7Encoder(f3, incoming, f3, incoming);
    }

    @Override
    public final void a(Object value, Object ctx) throws IOException {
        // Casting throws ClassCastException for other types, but null passes.
        ActionPayload8 msg = (ActionPayload8) value;
        rc.d_2 context = (rc.d_2) ctx;
        throw null;
    }
}
