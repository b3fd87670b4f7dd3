/*
 * A singleton ObjectEncoder for ClientEvent values. Its static initializer builds protobuf field
 * descriptors for tags 1 through 6, each with the default integer encoding. It hands only the tag
 * 6 descriptor to UiHelpers.registerEncoder. The encode method casts its two arguments and writes
 * no fields.
 */
package app.codec;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.metrics.codec.UiHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ClientEventEncoder implements ObjectEncoder {
    /**
     * Created at the start of the static initializer, so it exists before any descriptor is built
     * or registered.
     */
    public static final ClientEventEncoder INSTANCE;

    static {
        // All six descriptors share this one integer encoding, so changing it here changes every
        // tag.
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ClientEventEncoder();
        // Each descriptor is stored in its own map, keyed by the descriptor's annotation type, so
        // each map holds one entry.
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation2 = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map4));
        Annotation annotation3 = AtProtobuf.builder().tag(4).intEncoding(encoding).build();
        Map map6 = new HashMap<>();
        map6.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(map6));
        Annotation annotation4 = AtProtobuf.builder().tag(5).intEncoding(encoding).build();
        Map map8 = new HashMap<>();
        map8.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap<>(map8));
        // Tag 6 is the only one passed to UiHelpers.registerEncoder, together with a newly created
        // empty map.
        Protobuf lastTag = AtProtobuf.builder().tag(6).intEncoding(encoding).build();
        HashMap map10 = new HashMap<>();
        UiHelpers.registerEncoder(lastTag, map10, lastTag, map10);
    }

    @Override
    public final void encode(
            final Object event,
            final Object ctx
    ) throws IOException {
        // Passing anything other than a ClientEvent and an ObjectEncoderContext ends here in a
        // ClassCastException.
        final ClientEvent clientEvent = (ClientEvent) event;
        final ObjectEncoderContext context = (ObjectEncoderContext) ctx;
        // Always fails with a NullPointerException.
        throw null;
    }
}
