/*
 * Provides the ObjectEncoder singleton for Record7B, with protobuf tags 1 to 9 built when the
 * class loads. Tags 1 to 8 repeat one pattern: an @Protobuf annotation with default int encoding,
 * placed in a map keyed by its annotation type. Tag 9 is instead handed with an empty map to
 * UiHelpers.buildProperties. No FieldDescriptor is stored, so nothing the initializer builds is
 * reachable through a field once it ends. encode casts its two arguments and adds no field to the
 * context.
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

public final class ModelEventEncoderB implements com.google.firebase.encoders.ObjectEncoder {
    public static final ModelEventEncoderB INSTANCE;

    static {
        // The same DEFAULT encoding is reused for all nine tags, so changing it here changes every
        // tag at once.
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ModelEventEncoderB();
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
        Annotation tag4 = AtProtobuf.builder().tag(4).intEncoding(encoding).build();
        Map tag4Properties = new HashMap<>();
        tag4Properties.put(tag4.annotationType(), tag4);
        Collections.unmodifiableMap(new HashMap<>(tag4Properties));
        // Tag numbers rise by one per step with no gaps. Protobuf identifies fields within a
        // message by tag, so any tag added here needs a number not already used.
        Annotation tag5 = AtProtobuf.builder().tag(5).intEncoding(encoding).build();
        Map tag5Properties = new HashMap<>();
        tag5Properties.put(tag5.annotationType(), tag5);
        Collections.unmodifiableMap(new HashMap<>(tag5Properties));
        Annotation tag6 = AtProtobuf.builder().tag(6).intEncoding(encoding).build();
        Map tag6Properties = new HashMap<>();
        tag6Properties.put(tag6.annotationType(), tag6);
        Collections.unmodifiableMap(new HashMap<>(tag6Properties));
        Annotation tag7 = AtProtobuf.builder().tag(7).intEncoding(encoding).build();
        Map tag7Properties = new HashMap<>();
        tag7Properties.put(tag7.annotationType(), tag7);
        Collections.unmodifiableMap(new HashMap<>(tag7Properties));
        Annotation tag8 = AtProtobuf.builder().tag(8).intEncoding(encoding).build();
        Map tag8Properties = new HashMap<>();
        tag8Properties.put(tag8.annotationType(), tag8);
        Collections.unmodifiableMap(new HashMap<>(tag8Properties));
        // Unlike tags 1 to 8, tag 9 is held as Protobuf and gets an empty map, which
        // buildProperties receives twice alongside the annotation.
        Protobuf tag9 = AtProtobuf.builder().tag(9).intEncoding(encoding).build();
        HashMap tag9Properties = new HashMap<>();
        UiHelpers.buildProperties(tag9, tag9Properties, tag9, tag9Properties);
    }

    @Override
    public void encode(Object obj, Object objContext) throws IOException {
        // Both casts throw ClassCastException on arguments of other types.
        Record7B record = (Record7B) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) objContext;
        throw null;
    }
}
