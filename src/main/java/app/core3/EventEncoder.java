package app.core3;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.metrics.codec.UiHelpers;
import encoders.Encoder;
import encoders.ObjectEncoderContext;

/**
 * Encodes an EventRecord through an ObjectEncoderContext; use the shared INSTANCE.
 */
public final class EventEncoder
        implements Encoder
{
    public static final EventEncoder INSTANCE = new EventEncoder();

    /**
     * Field tags run 1 to 5 with DEFAULT encoding. Maps for tags 1 to 4 are discarded, and only
     * tag 5 is handed to UiHelpers.registerTag.
     */
    static
    {
        EncodingType encodingType = EncodingType.DEFAULT;

        Annotation tag1 = new ProtobufTag(1, encodingType);
        Map map1 = new HashMap<>();
        map1.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap<>(map1));

        Annotation tag2 = new ProtobufTag(2, encodingType);
        Map map2 = new HashMap<>();
        map2.put(tag2.annotationType(), tag2);
        Collections.unmodifiableMap(new HashMap<>(map2));

        Annotation tag3 = new ProtobufTag(3, encodingType);
        Map map3 = new HashMap<>();
        map3.put(tag3.annotationType(), tag3);
        Collections.unmodifiableMap(new HashMap<>(map3));

        Annotation tag4 = new ProtobufTag(4, encodingType);
        Map map4 = new HashMap<>();
        map4.put(tag4.annotationType(), tag4);
        Collections.unmodifiableMap(new HashMap<>(map4));

        ProtobufTag lastTag = new ProtobufTag(5, encodingType);
        HashMap lastMap = new HashMap<>();

        UiHelpers.registerTag(lastTag, lastMap, lastTag, lastMap);
    }

    @Override
    public final void encode(Object record, Object context)
            throws IOException
    {
        EventRecord record_ = (EventRecord) record;
        ObjectEncoderContext context_ = (ObjectEncoderContext) context;
        // Throws NullPointerException on every call that passes the casts.
        throw null;
    }
}
