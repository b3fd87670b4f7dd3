/*
 * Handles PayloadCd values through a shared singleton implementing rc.c_2. Class initialisation
 * assigns INSTANCE and builds Protobuf annotations with DEFAULT integer encoding for tags 1 to 3.
 * It gives only the tag-3 annotation and a new empty HashMap to GeneralUtils.registerS7Encoder,
 * each in two argument slots.
 */
package app.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import app.core.GeneralUtils;

public final class ActionHandler7b implements rc.c_2 {
    public static final ActionHandler7b INSTANCE;

    static {
        Protobuf.IntEncoding proto = Protobuf.IntEncoding.DEFAULT;
        // INSTANCE is assigned before the annotations, so it is non-null when registration runs.
        INSTANCE = new ActionHandler7b();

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
        // Wrong types throw ClassCastException, but null passes.
        PayloadCd msg = (PayloadCd) value;
        rc.d_2 context = (rc.d_2) ctx;
        throw null;
    }
}
