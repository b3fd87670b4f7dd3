package app.face.proto;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import app.metrics.codec.UiHelpers;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Encoder singleton with property annotations 1 to 7; only the seventh reaches putProperty.
 */
public final class FieldSerializer implements ObjectEncoder {
    public static final FieldSerializer INSTANCE;

    static {
        // field property annotations are built but not kept
        Visibility visibility = Visibility.DEFAULT;
        INSTANCE = new FieldSerializer();
        Annotation property1 = new DataOutputEncoder(1, visibility);
        Map properties1 = new HashMap<>();
        properties1.put(property1.annotationType(), property1);
        Collections.unmodifiableMap(new HashMap<>(properties1));
        Annotation property2 = new DataOutputEncoder(2, visibility);
        Map properties2 = new HashMap<>();
        properties2.put(property2.annotationType(), property2);
        Collections.unmodifiableMap(new HashMap<>(properties2));
        Annotation property3 = new DataOutputEncoder(3, visibility);
        Map properties3 = new HashMap<>();
        properties3.put(property3.annotationType(), property3);
        Collections.unmodifiableMap(new HashMap<>(properties3));
        Annotation property4 = new DataOutputEncoder(4, visibility);
        Map properties4 = new HashMap<>();
        properties4.put(property4.annotationType(), property4);
        Collections.unmodifiableMap(new HashMap<>(properties4));
        Annotation property5 = new DataOutputEncoder(5, visibility);
        Map properties5 = new HashMap<>();
        properties5.put(property5.annotationType(), property5);
        Collections.unmodifiableMap(new HashMap<>(properties5));
        Annotation property6 = new DataOutputEncoder(6, visibility);
        Map properties6 = new HashMap<>();
        properties6.put(property6.annotationType(), property6);
        Collections.unmodifiableMap(new HashMap<>(properties6));
        DataOutputEncoder property7 = new DataOutputEncoder(7, visibility);
        HashMap properties7 = new HashMap<>();
        // The six earlier maps are built and discarded, so dropping them changes nothing here.
        UiHelpers.putProperty(property7, properties7, property7, properties7);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        SourceRef sourceRef = (SourceRef) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Always throws NullPointerException after casting the arguments.
        throw null;
    }
}
