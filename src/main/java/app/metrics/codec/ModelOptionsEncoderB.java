/*
 * Declares the ObjectEncoder singleton for Record7 together with seven @Protobuf annotations, tags
 * 1 to 7, built with the default int encoding when the class loads. Tags 1 to 6 each go into a map
 * keyed by annotation type, and tag 7 is handed with an empty map to UiHelpers.buildProperties. No
 * FieldDescriptor is stored, and encode casts its arguments without adding any field to the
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

public final class ModelOptionsEncoderB implements com.google.firebase.encoders.ObjectEncoder {
    public static final ModelOptionsEncoderB INSTANCE;

    static {
        // A single DEFAULT value is shared by all seven annotations, so none of them uses signed
        // or fixed-width integers.
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ModelOptionsEncoderB();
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
        // Tags keep rising by one. Protobuf needs each tag in a message to be distinct, so a new
        // tag needs an unused number.
        Annotation tag5 = AtProtobuf.builder().tag(5).intEncoding(encoding).build();
        Map tag5Properties = new HashMap<>();
        tag5Properties.put(tag5.annotationType(), tag5);
        Collections.unmodifiableMap(new HashMap<>(tag5Properties));
        Annotation tag6 = AtProtobuf.builder().tag(6).intEncoding(encoding).build();
        Map tag6Properties = new HashMap<>();
        tag6Properties.put(tag6.annotationType(), tag6);
        Collections.unmodifiableMap(new HashMap<>(tag6Properties));
        // Tag 7 breaks the pattern: it is typed as Protobuf and passed twice, with its empty map,
        // to buildProperties.
        Protobuf tag7 = AtProtobuf.builder().tag(7).intEncoding(encoding).build();
        HashMap tag7Properties = new HashMap<>();
        UiHelpers.buildProperties(tag7, tag7Properties, tag7, tag7Properties);
    }

    @Override
    public void encode(Object obj, Object objContext) throws IOException {
        // Arguments of other types make these casts throw ClassCastException.
        Record7 record = (Record7) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) objContext;
        throw null;
    }
}
