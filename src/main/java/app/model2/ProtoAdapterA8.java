/*
 * Singleton Firebase ValueEncoder for EmptyMarkerC values, exposed as INSTANCE. Loading the class
 * builds AtProtobuf tag annotations 1 to 4. Tags 1, 2 and 3 each go into a one-entry map keyed by
 * annotation type, and tag 4 is passed to GeneralUtils.putAnnotation with an empty HashMap.
 */
package app.model2;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import app.core.GeneralUtils;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;

/** Encoder registered for {@link EmptyMarkerC} values. */
public final class ProtoAdapterA8 implements ValueEncoder {
    public static final ProtoAdapterA8 INSTANCE;

    // Builds the field tag annotation maps; the results are discarded.
    static {
        // All four tags share this one default encoding.
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ProtoAdapterA8();
        Annotation tag1 = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        Map map1 = new HashMap<>();
        map1.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap<>(map1));
        Annotation tag2 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        Map map2 = new HashMap<>();
        map2.put(tag2.annotationType(), tag2);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation tag3 = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
        Map map3 = new HashMap<>();
        map3.put(tag3.annotationType(), tag3);
        Collections.unmodifiableMap(new HashMap<>(map3));
        Protobuf tag4 = AtProtobuf.builder().tag(4).intEncoding(encoding).build();
        HashMap map4 = new HashMap<>();
        GeneralUtils.putAnnotation(tag4, map4, tag4, map4);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The casts come first, so a value that is not an EmptyMarkerC, or a context that is not
        // an ObjectEncoderContext, fails with ClassCastException. No field reaches the context.
        EmptyMarkerC input = (EmptyMarkerC) value;
        ObjectEncoderContext output = (ObjectEncoderContext) context;
        // Always fails with a NullPointerException.
        throw null;
    }
}
