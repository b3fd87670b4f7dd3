/*
 * Provides the ObjectEncoder singleton for Record6B; its static initializer builds @Protobuf
 * annotations for tags 1 to 3, all using the default int encoding. Tags 1 and 2 are put into maps
 * keyed by annotation type, and tag 3, typed as Protobuf, goes with an empty map to
 * UiHelpers.buildProperties. None of these results is stored, and encode casts its arguments but
 * writes no field to the context.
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

public final class ModelEventEncoderA implements com.google.firebase.encoders.ObjectEncoder {
    public static final ModelEventEncoderA INSTANCE;

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ModelEventEncoderA();
        // Each tag's properties are copied into an unmodifiable map that is not kept.
        Annotation tag1 = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        Map tag1Properties = new HashMap<>();
        tag1Properties.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap<>(tag1Properties));
        Annotation tag2 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        Map tag2Properties = new HashMap<>();
        tag2Properties.put(tag2.annotationType(), tag2);
        Collections.unmodifiableMap(new HashMap<>(tag2Properties));
        Protobuf tag3 = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
        HashMap tag3Properties = new HashMap<>();
        UiHelpers.buildProperties(tag3, tag3Properties, tag3, tag3Properties);
    }

    @Override
    public void encode(Object obj, Object objContext) throws IOException {
        // Passing anything but a Record6B makes this cast throw ClassCastException.
        Record6B record = (Record6B) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) objContext;
        throw null;
    }
}
