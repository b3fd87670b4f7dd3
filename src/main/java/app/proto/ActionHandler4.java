/*
 * Handles PayloadYc values through a shared rc.c_2 singleton. Its static block assigns INSTANCE
 * first, then builds seven Protobuf field annotations, tags 1 through 7, all with the DEFAULT
 * integer encoding. Only the tag-7 annotation is passed on, twice, to
 * GeneralUtils.registerS7Encoder. One new empty HashMap fills both map arguments of that call.
 */
package app.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import app.core.GeneralUtils;

public final class ActionHandler4 implements rc.c_2 {
    public static final ActionHandler4 INSTANCE;

    static {
        // All seven annotations share this value, so switching the encoding here affects every tag
        // at once.
        Protobuf.IntEncoding proto = Protobuf.IntEncoding.DEFAULT;
        // INSTANCE is set before any annotation is built, so it is non-null by the time of the
        // registration call.
        INSTANCE = new ActionHandler4();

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
        Map map5 = new HashMap<>();
        map5.put(f5.annotationType(), f5);
        Collections.unmodifiableMap(new HashMap<>(map5));

        Protobuf f6 = AtProtobuf.builder().tag(6).intEncoding(proto).build();
        Map map6 = new HashMap<>();
        map6.put(f6.annotationType(), f6);
        Collections.unmodifiableMap(new HashMap<>(map6));

        Protobuf f7 = AtProtobuf.builder().tag(7).intEncoding(proto).build();
        HashMap incoming = new HashMap<>();

        GeneralUtils.registerS7Encoder(f7, incoming, f7, incoming);
    }

    @Override
    public final void a(Object value, Object ctx) throws IOException {
        // A value that is not a PayloadYc, or a ctx that is not an rc.d_2, throws
        // ClassCastException, while nulls pass.
        PayloadYc msg = (PayloadYc) value;
        rc.d_2 context = (rc.d_2) ctx;
        throw null;
    }
}
