/*
 * Encodes a Map.Entry for the Firebase encoders library by writing its key and then its value into
 * the given context, under the key and value descriptors held by ProtobufEncoderContext.
 */
package app.model2;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    /**
     * The class has no instance state, so this one shared instance can serve all calls.
     */
    public static final MapEntryEncoder INSTANCE = new MapEntryEncoder();

    @Override
    public final void encode(Object object, Object rawContext) throws IOException {
        // The object must be a Map.Entry and the context an ObjectEncoderContext; a non-null value
        // of any other type fails the cast with ClassCastException.
        Map.Entry entry = (Map.Entry) object;
        ObjectEncoderContext context = (ObjectEncoderContext) rawContext;
        // Null keys or values are handed to context.add as they are.
        context.add(ProtobufEncoderContext.keyDescriptor, entry.getKey());
        context.add(ProtobufEncoderContext.valueDescriptor, entry.getValue());
    }
}
