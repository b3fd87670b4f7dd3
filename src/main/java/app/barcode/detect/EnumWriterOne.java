package app.barcode.detect;

import app.metrics.codec.UiHelpers;
import encoding.Encoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton encoder for DataOutputEncoder values. Its field tags are numbered 1 to 4, and all of
 * them use BaseBuffer.DEFAULT.
 */
public final class EnumWriterOne implements Encoder {
    public static final EnumWriterOne INSTANCE;

    @Override
    public final void convert(Object any, Object objectEncoderContext) throws IOException {
        // Both casts run first, so an argument of any other type fails here with
        // ClassCastException.
        DataOutputEncoder dataOutputEncoder = (DataOutputEncoder) any;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }

    static {
        BaseBuffer encoding = BaseBuffer.DEFAULT;
        INSTANCE = new EnumWriterOne();
        Annotation annotation = new FieldTag(1, encoding);
        Map map = new HashMap<>();
        // This map is keyed by annotation type, so it can hold only one FieldTag. A second tag put
        // into it would replace the first.
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = new FieldTag(2, encoding);
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation2 = new FieldTag(3, encoding);
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map4));
        // The last tag is registered through the shared helper.
        FieldTag lastTag = new FieldTag(4, encoding);
        HashMap map6 = new HashMap<>();
        UiHelpers.putTag(lastTag, map6, lastTag, map6);
    }
}
