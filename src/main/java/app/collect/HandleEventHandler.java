package app.collect;

import app.encoding.Encoder;
import app.encoding.ObjectEncoderContext;
import app.metrics.codec.UiHelpers;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Encodes a HandleRecord through an ObjectEncoderContext; the shared INSTANCE carries no per-call
 * state.
 */
public final class HandleEventHandler implements Encoder {
    public static final HandleEventHandler INSTANCE;

    // Field descriptors for the four encoded properties.
    static {
        TagEncoding encoding = TagEncoding.DEFAULT;
        INSTANCE = new HandleEventHandler();
        // Tags are numbered 1 to 4 in field order and all use the same TagEncoding.DEFAULT.
        Annotation firstTag = new FieldTag(1, encoding);
        Map firstMap = new HashMap<>();
        firstMap.put(firstTag.annotationType(), firstTag);
        // Each unmodifiable copy is taken from a fresh HashMap, so it is separate from the map it
        // was built from.
        Collections.unmodifiableMap(new HashMap<>(firstMap));
        Annotation secondTag = new FieldTag(2, encoding);
        Map secondMap = new HashMap<>();
        secondMap.put(secondTag.annotationType(), secondTag);
        Collections.unmodifiableMap(new HashMap<>(secondMap));
        Annotation thirdTag = new FieldTag(3, encoding);
        Map thirdMap = new HashMap<>();
        thirdMap.put(thirdTag.annotationType(), thirdTag);
        Collections.unmodifiableMap(new HashMap<>(thirdMap));
        // The last tag goes to UiHelpers.registerTag instead of being wrapped here.
        FieldTag lastTag = new FieldTag(4, encoding);
        HashMap lastMap = new HashMap<>();
        UiHelpers.registerTag(lastTag, lastMap, lastTag, lastMap);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        HandleRecord handleRecord = (HandleRecord) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
