package app.face.proto;

import app.metrics.codec.UiHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class QueryModelStubWriter implements ObjectEncoder {
    public static final QueryModelStubWriter INSTANCE;

    static {
        EncodingMode encodingMode = EncodingMode.DEFAULT;
        INSTANCE = new QueryModelStubWriter();
        Annotation annotation = new DataOutputEncoder(1, encodingMode);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        DataOutputEncoder dataOutputEncoder = new DataOutputEncoder(2, encodingMode);
        HashMap map2 = new HashMap<>();
        UiHelpers.registerEncoder(dataOutputEncoder, map2, dataOutputEncoder, map2);
    }

    @Override
    public final void encode(Object object, Object context) throws IOException {
        object = (QueryModel)object;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)context;
        throw null;
    }
}
