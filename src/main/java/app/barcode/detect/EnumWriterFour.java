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
 * Singleton encoder for FiveFieldPayload values. Its field tags run from 1 to 5 in order, all with
 * BaseBuffer.DEFAULT.
 */
public final class EnumWriterFour implements Encoder {
    public static final EnumWriterFour INSTANCE;

    @Override
    public final void convert(Object any, Object objectEncoderContext) throws IOException {
        // The casts run before anything else, so a wrong argument type fails with
        // ClassCastException.
        FiveFieldPayload payload = (FiveFieldPayload) any;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }

    static {
        BaseBuffer encoding = BaseBuffer.DEFAULT;
        INSTANCE = new EnumWriterFour();
        Annotation annotation = new FieldTag(1, encoding);
        Map map = new HashMap<>();
        // Each tag sits alone in its own map keyed by annotation type. Putting two FieldTags into
        // one map would keep only the later one.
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
        // The last tag is registered through the shared helper.
        FieldTag lastTag = new FieldTag(5, encoding);
        HashMap map8 = new HashMap<>();
        UiHelpers.putTag(lastTag, map8, lastTag, map8);
    }
}
