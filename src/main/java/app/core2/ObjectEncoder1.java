/*
 * Keeps one shared INSTANCE for PayloadP0 values. Loading the class runs the static block, which
 * builds one @Protobuf descriptor per tag from 1 to 7. Each copies its map into an unmodifiable
 * view, except tag 7, which goes to ProfileUtils.registerSerializer with a fresh map. Entry point
 * a takes the value plus a d_2 context.
 */
package app.core2;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.profile.ProfileUtils;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import rc.c_2;
import rc.d_2;

public final class ObjectEncoder1 implements c_2 {
    public static final ObjectEncoder1 INSTANCE;

    static {
        // DEFAULT integer encoding is shared by all seven tags, so none of them uses the SIGNED or
        // FIXED forms.
        Protobuf.IntEncoding mode = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ObjectEncoder1();
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(mode).build();
        Map hashMap = new HashMap();
        // The map is keyed by annotationType(), the Protobuf annotation type, so it holds one
        // entry; copying it before unmodifiableMap keeps later edits to hashMap out of the view.
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        Annotation annotation2 = AtProtobuf.builder().tag(2).intEncoding(mode).build();
        Map hashMap2 = new HashMap();
        hashMap2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        Annotation annotation3 = AtProtobuf.builder().tag(3).intEncoding(mode).build();
        Map hashMap3 = new HashMap();
        hashMap3.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap(hashMap3));
        Annotation annotation4 = AtProtobuf.builder().tag(4).intEncoding(mode).build();
        Map hashMap4 = new HashMap();
        hashMap4.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap(hashMap4));
        Annotation annotation5 = AtProtobuf.builder().tag(5).intEncoding(mode).build();
        Map hashMap5 = new HashMap();
        hashMap5.put(annotation5.annotationType(), annotation5);
        Collections.unmodifiableMap(new HashMap(hashMap5));
        Annotation annotation6 = AtProtobuf.builder().tag(6).intEncoding(mode).build();
        Map hashMap6 = new HashMap();
        hashMap6.put(annotation6.annotationType(), annotation6);
        Collections.unmodifiableMap(new HashMap(hashMap6));
        // Unlike tags 1 to 6, tag 7 is handed to ProfileUtils.registerSerializer together with an
        // empty HashMap, the same pair in both argument positions.
        Protobuf annotation7 = AtProtobuf.builder().tag(7).intEncoding(mode).build();
        HashMap hashMap7 = new HashMap();
        ProfileUtils.registerSerializer(annotation7, hashMap7, annotation7, hashMap7);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException if given a value other than PayloadP0 or a context
        // other than d_2.
        PayloadP0 payloadP0 = (PayloadP0) obj;
        d_2 objectEncoderContext = (d_2) obj2;
        throw null;
    }
}
