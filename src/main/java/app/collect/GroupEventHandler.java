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
 * Encodes a GroupRecord through an ObjectEncoderContext; the shared INSTANCE carries no per-call
 * state.
 */
public final class GroupEventHandler implements Encoder {
    public static final GroupEventHandler INSTANCE;

    // Field descriptors for the three encoded properties.
    static {
        TagEncoding encoding = TagEncoding.DEFAULT;
        INSTANCE = new GroupEventHandler();
        Annotation firstTag = new FieldTag(1, encoding);
        Map firstMap = new HashMap<>();
        firstMap.put(firstTag.annotationType(), firstTag);
        // The copy taken here is separate from firstMap, so later changes to firstMap do not reach
        // it.
        Collections.unmodifiableMap(new HashMap<>(firstMap));
        Annotation secondTag = new FieldTag(2, encoding);
        Map secondMap = new HashMap<>();
        secondMap.put(secondTag.annotationType(), secondTag);
        Collections.unmodifiableMap(new HashMap<>(secondMap));
        // The last tag goes to UiHelpers.registerTag instead of being wrapped here like tags 1 and
        // 2.
        FieldTag lastTag = new FieldTag(3, encoding);
        HashMap lastMap = new HashMap<>();
        UiHelpers.registerTag(lastTag, lastMap, lastTag, lastMap);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        GroupRecord groupRecord = (GroupRecord) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
