package app.model6;

import app.metrics.codec.UiHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ZeroCodecB implements ObjectEncoder {
    public static final ZeroCodecB INSTANCE;

    static {
        IntEncoding encoding = IntEncoding.DEFAULT;
        INSTANCE = new ZeroCodecB();
        Annotation tag1 = new FieldTag(1, encoding);
        Map map1 = new HashMap();
        map1.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap(map1));
        FieldTag tag2 = new FieldTag(2, encoding);
        HashMap map2 = new HashMap();
        UiHelpers.registerZ7Encoder(tag2, map2, tag2, map2);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EncodedRecord encodedRecord = (EncodedRecord) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
