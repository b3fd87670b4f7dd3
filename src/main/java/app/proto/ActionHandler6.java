/*
 * Handles PayloadKb values through a shared rc.c_2 singleton. Its static block assigns INSTANCE,
 * then builds Protobuf field annotations for tags 1 to 5, all with DEFAULT integer encoding. It
 * hands only the tag-5 annotation to GeneralUtils.registerS7Encoder, along with one new empty
 * HashMap. The annotation and the map each appear twice in the call.
 */
package app.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import app.core.GeneralUtils;

public final class ActionHandler6 implements rc.c_2 {
    public static final ActionHandler6 INSTANCE;

    static {
        // A single encoding value is reused for all five tags.
        Protobuf.IntEncoding proto = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ActionHandler6();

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
        Map map3 = new HashMap<>();
        map3.put(f3.annotationType(), f3);
        Collections.unmodifiableMap(new HashMap<>(map3));

        Protobuf f4 = AtProtobuf.builder().tag(4).intEncoding(proto).build();
        Map map4 = new HashMap<>();
        map4.put(f4.annotationType(), f4);
        Collections.unmodifiableMap(new HashMap<>(map4));

        Protobuf f5 = AtProtobuf.builder().tag(5).intEncoding(proto).build();
        // The map is created empty right before the call, and the same object is passed in both
        // map positions.
        HashMap incoming = new HashMap<>();

        GeneralUtils.registerS7Encoder(f5, incoming, f5, incoming);
    }

    @Override
    public final void a(Object value, Object ctx) throws IOException {
        // A non-PayloadKb value throws ClassCastException, but null passes.
        PayloadKb msg = (PayloadKb) value;
        rc.d_2 context = (rc.d_2) ctx;
        throw null;
    }
}
