/*
 * Declares the ObjectEncoder singleton for PageConfig and, as the class loads, builds five
 * @Protobuf annotations for tags 1 to 5 with default int encoding. Tags 1 to 4 each go into a map
 * keyed by annotation type, while tag 5 is passed with an empty map to UiHelpers.buildProperties.
 * No FieldDescriptor is kept, and encode casts its arguments but adds no field to the context.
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

public final class ModelOptionsEncoderC implements com.google.firebase.encoders.ObjectEncoder {
    public static final ModelOptionsEncoderC INSTANCE;

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        // INSTANCE is created before the tags, but an exception later in this block still fails
        // class initialization.
        INSTANCE = new ModelOptionsEncoderC();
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
        // Only the last tag is typed as Protobuf, the annotation interface the builder returns,
        // and it is paired with an empty map.
        Protobuf tag5 = AtProtobuf.builder().tag(5).intEncoding(encoding).build();
        HashMap tag5Properties = new HashMap<>();
        UiHelpers.buildProperties(tag5, tag5Properties, tag5, tag5Properties);
    }

    @Override
    public void encode(Object obj, Object objContext) throws IOException {
        PageConfig pageConfig = (PageConfig) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) objContext;
        throw null;
    }
}
