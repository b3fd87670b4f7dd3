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
 * Singleton encoder for FourFieldPayload values. Its field tags run from 1 to 4 in order, all with
 * BaseBuffer.DEFAULT.
 */
public final class EnumWriterTen implements Encoder {
    public static final EnumWriterTen INSTANCE;

    @Override
    public final void convert(Object any, Object objectEncoderContext) throws IOException {
        // The casts run first, so a wrong argument type fails with ClassCastException.
        FourFieldPayload payload = (FourFieldPayload) any;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }

    static {
        BaseBuffer encoding = BaseBuffer.DEFAULT;
        INSTANCE = new EnumWriterTen();
        Annotation annotation = new FieldTag(1, encoding);
        Map map = new HashMap<>();
        // This map is keyed by annotation type, so it holds only one FieldTag. A second put would
        // replace it.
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
