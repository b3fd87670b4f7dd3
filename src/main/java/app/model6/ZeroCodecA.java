package app.model6;

import app.metrics.codec.UiHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ZeroCodecA implements ObjectEncoder {
    public static final ZeroCodecA INSTANCE;

    static {
        IntEncoding encoding = IntEncoding.DEFAULT;
        INSTANCE = new ZeroCodecA();
        Annotation tag1 = new FieldTag(1, encoding);
        Map map1 = new HashMap();
        map1.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap(map1));
        Annotation tag2 = new FieldTag(2, encoding);
        Map map2 = new HashMap();
        map2.put(tag2.annotationType(), tag2);
        Collections.unmodifiableMap(new HashMap(map2));
        Annotation tag3 = new FieldTag(3, encoding);
        Map map3 = new HashMap();
        map3.put(tag3.annotationType(), tag3);
        Collections.unmodifiableMap(new HashMap(map3));
        FieldTag tag4 = new FieldTag(4, encoding);
        HashMap map4 = new HashMap();
        UiHelpers.registerZ7Encoder(tag4, map4, tag4, map4);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        BaseBuffer baseBuffer = (BaseBuffer) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
