/*
 * Singleton Firebase ObjectEncoder for InputInfo values, reached through INSTANCE. Its static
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

public final class InputInfoEncoder implements ObjectEncoder {
    public static final InputInfoEncoder INSTANCE = new InputInfoEncoder();

    // Builds the field descriptor annotations; the results are not retained.
    static {
        Protobuf.IntEncoding mode = Protobuf.IntEncoding.DEFAULT;
        Protobuf key = AtProtobuf.builder().tag(1).intEncoding(mode).build();
        HashMap map = new HashMap<>();
        // Passing the annotation and the map twice means the entry added to map also ends up in
        // the copy made from it.
        GeneralUtils.registerEncoder(key, map, key, map);
    }

    @Override
    public final void encode(Object value, Object ctx) throws IOException {
        InputInfo event = (InputInfo) value;
        ObjectEncoderContext out = (ObjectEncoderContext) ctx;
        throw null;
    }
}
