/*
 * Singleton Firebase ObjectEncoder for EventHeader values, reached through INSTANCE. Its static
 * initializer runs once on first use and builds a tag-1 protobuf field annotation with default
 * integer encoding, which it passes to GeneralUtils.registerEncoder.
 */
package app.core;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.HashMap;

public final class EventHeaderEncoder implements ObjectEncoder {
    public static final EventHeaderEncoder INSTANCE = new EventHeaderEncoder();

    // Builds the field descriptor annotations; the results are not retained.
    static {
        Protobuf.IntEncoding mode = Protobuf.IntEncoding.DEFAULT;
        Protobuf key = AtProtobuf.builder().tag(1).intEncoding(mode).build();
        HashMap map = new HashMap<>();
        // Because the annotation and the map are each passed twice, the entry added to map is also
        // part of the copy made from it.
        GeneralUtils.registerEncoder(key, map, key, map);
    }

    @Override
    public final void encode(Object value, Object ctx) throws IOException {
        EventHeader event = (EventHeader) value;
        ObjectEncoderContext out = (ObjectEncoderContext) ctx;
        throw null;
    }
}
