/*
 * Declares the ObjectEncoder singleton for Record6C, with protobuf tags 1 to 4 built when the
 * class loads. Tags 1 to 3 each become a one-entry map keyed by annotation type. Tag 4, typed as
 * Protobuf, is handed with an empty map to UiHelpers.buildProperties. No FieldDescriptor survives
 * the initializer, and encode casts its arguments without adding any field to the context.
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

public final class ModelEncoderB implements com.google.firebase.encoders.ObjectEncoder {
    public static final ModelEncoderB INSTANCE;

    static {
        // One DEFAULT encoding value serves all four tags, so none of them asks for signed or
        // fixed-width integers.
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ModelEncoderB();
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
        // A non-Record6C argument fails this cast with ClassCastException.
        Record6C record = (Record6C) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) objContext;
        throw null;
    }
}
