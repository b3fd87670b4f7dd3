package app.collect;

import encoders.Encoder;
import encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.Map;

/**
 * Encodes a Map.Entry as two fields, key and value; null keys or values are passed on as they are.
 */
public final class MapEntryEncoder implements Encoder {
    public static final MapEntryEncoder INSTANCE;

    static {
        INSTANCE = new MapEntryEncoder();
    }

    @Override
    public final void encode(Object value, Object ctx) throws IOException {
        Map.Entry entry = (Map.Entry) value;
        ObjectEncoderContext e = (ObjectEncoderContext) ctx;
        e.add(EntryFields.KEY_FIELD, entry.getKey());
        e.add(EntryFields.VALUE_FIELD, entry.getValue());
    }
}
