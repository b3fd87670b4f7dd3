package app.face.proto;

import app.metrics.codec.UiHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TripleRecordStubWriter implements ObjectEncoder {
    public static final TripleRecordStubWriter INSTANCE;

    static {
        EncodingMode encodingMode = EncodingMode.DEFAULT;
        INSTANCE = new TripleRecordStubWriter();
        Annotation annotation = new DataOutputEncoder(1, encodingMode);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = new DataOutputEncoder(2, encodingMode);
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        DataOutputEncoder dataOutputEncoder = new DataOutputEncoder(3, encodingMode);
        HashMap map4 = new HashMap<>();
        UiHelpers.registerEncoder(dataOutputEncoder, map4, dataOutputEncoder, map4);
    }

    @Override
    public final void encode(Object object, Object context) throws IOException {
        object = (TripleRecord)object;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)context;
        throw null;
    }
}
