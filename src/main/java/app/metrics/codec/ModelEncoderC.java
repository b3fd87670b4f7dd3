/*
 * Sets up the ObjectEncoder singleton for Record7C and, at class load, four @Protobuf annotations
 * numbered 1 to 4 with the default int encoding. The first three are each placed in a map keyed by
 * annotation type. The fourth, held as Protobuf, is passed with an empty map to
 * UiHelpers.buildProperties. Nothing built here is stored in a field, and encode casts its
 * arguments but adds no field to the context.
 */
package app.metrics.codec;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ModelEncoderC implements com.google.firebase.encoders.ObjectEncoder {
    public static final ModelEncoderC INSTANCE;

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        // INSTANCE is assigned first, yet an exception in the tag-building steps still fails class
        // initialization as a whole.
        INSTANCE = new ModelEncoderC();
        // Each tag's properties are copied into an unmodifiable map that is not kept.
        Annotation tag1 = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        Map tag1Properties = new HashMap<>();
        tag1Properties.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap<>(tag1Properties));
        Annotation tag2 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        Map tag2Properties = new HashMap<>();
        tag2Properties.put(tag2.annotationType(), tag2);
        Collections.unmodifiableMap(new HashMap<>(tag2Properties));
        Annotation tag3 = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
        Map tag3Properties = new HashMap<>();
        tag3Properties.put(tag3.annotationType(), tag3);
        Collections.unmodifiableMap(new HashMap<>(tag3Properties));
        Protobuf tag4 = AtProtobuf.builder().tag(4).intEncoding(encoding).build();
        HashMap tag4Properties = new HashMap<>();
        UiHelpers.buildProperties(tag4, tag4Properties, tag4, tag4Properties);
    }

    @Override
    public void encode(Object obj, Object objContext) throws IOException {
        Record7C record = (Record7C) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) objContext;
        throw null;
    }
}
