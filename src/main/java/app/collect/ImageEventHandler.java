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
 * Encodes an ImageRecord through an ObjectEncoderContext; the shared INSTANCE carries no per-call
 * state.
 */
public final class ImageEventHandler implements Encoder {
    public static final ImageEventHandler INSTANCE;

    // Field descriptors for the two encoded properties.
    static {
        TagEncoding encoding = TagEncoding.DEFAULT;
        INSTANCE = new ImageEventHandler();
        Annotation firstTag = new FieldTag(1, encoding);
        Map firstMap = new HashMap<>();
        firstMap.put(firstTag.annotationType(), firstTag);
        // The copy taken here does not follow later edits to firstMap.
        Collections.unmodifiableMap(new HashMap<>(firstMap));
        // The last tag is handed to UiHelpers.registerTag along with its own empty map.
        FieldTag lastTag = new FieldTag(2, encoding);
        HashMap lastMap = new HashMap<>();
        UiHelpers.registerTag(lastTag, lastMap, lastTag, lastMap);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ImageRecord imageRecord = (ImageRecord) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
