/*
 * Declares the ObjectEncoder singleton for Record6 and, at class load, three @Protobuf annotations
 * numbered 1 to 3 with default int encoding. Tags 1 and 2 each end up in a map keyed by annotation
 * type, and tag 3 is passed with an empty map to UiHelpers.buildProperties. No FieldDescriptor is
 * kept, and encode casts its arguments but adds nothing to the context.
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

public final class ModelOptionsEncoderA implements com.google.firebase.encoders.ObjectEncoder {
    public static final ModelOptionsEncoderA INSTANCE;

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ModelOptionsEncoderA();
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
        // Record6 is the only accepted input; any other object makes the cast throw
        // ClassCastException.
        Record6 record = (Record6) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) objContext;
        throw null;
    }
}
