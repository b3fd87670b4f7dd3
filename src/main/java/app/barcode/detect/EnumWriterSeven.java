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
 * Singleton encoder for SevenFieldPayload values. Its field tags run from 1 to 7 in order, all
 * with BaseBuffer.DEFAULT.
 */
public final class EnumWriterSeven implements Encoder {
    public static final EnumWriterSeven INSTANCE;

    @Override
    public final void convert(Object any, Object objectEncoderContext) throws IOException {
        // The casts run first, so a wrong argument type fails with ClassCastException.
        SevenFieldPayload payload = (SevenFieldPayload) any;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }

    static {
        // INSTANCE is assigned before any tag is built. Reading BaseBuffer.DEFAULT first makes
        // BaseBuffer initialize before this class.
        BaseBuffer encoding = BaseBuffer.DEFAULT;
        INSTANCE = new EnumWriterSeven();
        Annotation annotation = new FieldTag(1, encoding);
        Map map = new HashMap<>();
        // A map keyed by annotation type holds only one FieldTag, so each tag gets its own map.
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
        Annotation annotation3 = new FieldTag(4, encoding);
        Map map6 = new HashMap<>();
        map6.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(map6));
        Annotation annotation4 = new FieldTag(5, encoding);
        Map map8 = new HashMap<>();
        map8.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap<>(map8));
        Annotation annotation5 = new FieldTag(6, encoding);
        Map map10 = new HashMap<>();
        map10.put(annotation5.annotationType(), annotation5);
        Collections.unmodifiableMap(new HashMap<>(map10));
        // The last tag is registered through the shared helper.
        FieldTag lastTag = new FieldTag(7, encoding);
        HashMap map12 = new HashMap<>();
        UiHelpers.putTag(lastTag, map12, lastTag, map12);
    }
}
