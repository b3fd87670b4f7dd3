/*
 * Encodes a Map.Entry as two fields through the shared INSTANCE: first the key under KEY_FIELD,
 * then the value under VALUE_FIELD.
 */
package app.collect;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    public static final MapEntryEncoder INSTANCE;

    static {
        INSTANCE = new MapEntryEncoder();
    }

    @Override
    public final void encode(Object value, Object ctx) throws IOException {
        // Any value that is not a Map.Entry fails here with ClassCastException.
        Map.Entry entry = (Map.Entry) value;
        ObjectEncoderContext e = (ObjectEncoderContext) ctx;
        e.add(EntryFields.KEY_FIELD, entry.getKey());
        e.add(EntryFields.VALUE_FIELD, entry.getValue());
    }
}
