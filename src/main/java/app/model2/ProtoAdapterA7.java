/*
 * Singleton Firebase ValueEncoder for SessionMessage values, exposed as INSTANCE. Loading the
 * class builds AtProtobuf tags 1 and 2 with the default int encoding. Tag 1 goes into a one-entry
 * map keyed by annotation type, and tag 2 is passed to GeneralUtils.putAnnotation with an empty
 * HashMap.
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

/** Encoder registered for {@link SessionMessage} values. */
public final class ProtoAdapterA7 implements ValueEncoder {
    public static final ProtoAdapterA7 INSTANCE;

    // Builds the field tag annotation maps; the results are discarded.
    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ProtoAdapterA7();
        Annotation tag1 = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        Map map1 = new HashMap<>();
        map1.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap<>(map1));
        Protobuf tag2 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        HashMap map2 = new HashMap<>();
        GeneralUtils.putAnnotation(tag2, map2, tag2, map2);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value other than a SessionMessage, or a context other than an ObjectEncoderContext,
        // fails here with ClassCastException.
        SessionMessage input = (SessionMessage) value;
        ObjectEncoderContext output = (ObjectEncoderContext) context;
        // Always fails with a NullPointerException.
        throw null;
    }
}
