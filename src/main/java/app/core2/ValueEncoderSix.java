/*
 * Encoder for ConsumerDetailsFragment values, used through one shared instance. Loading the class
 * creates that instance and then builds protobuf tag annotations 1 to 3, all with default integer
 * encoding. Tags 1 and 2 each go into a property map that is thrown away, and tag 3 goes to
 * DescriptorHelper.
 */
package app.core2;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import util.DescriptorHelper;

public final class ValueEncoderSix implements ObjectEncoder {
    /**
     * Assigned first in the static block, so it is already set while the descriptor work below
     * runs.
     */
    public static final ValueEncoderSix INSTANCE;

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ValueEncoderSix();
        // The field descriptors are only built; the results are not kept.
        Annotation firstTag = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        // Keys each annotation by its own annotation type, then copies the map into an
        // unmodifiable one.
        Map firstProperties = new HashMap<>();
        firstProperties.put(firstTag.annotationType(), firstTag);
        Collections.unmodifiableMap(new HashMap<>(firstProperties));
        Annotation secondTag = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        Map secondProperties = new HashMap<>();
        secondProperties.put(secondTag.annotationType(), secondTag);
        Collections.unmodifiableMap(new HashMap<>(secondProperties));
        Protobuf lastTag = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
        HashMap lastProperties = new HashMap<>();
        // The same annotation and map are passed as both argument pairs.
        DescriptorHelper.buildProperties(lastTag, lastProperties, lastTag, lastProperties);
    }

    @Override
    public final void encode(
            Object obj,
            Object context
    ) throws IOException {
        // The fragment is cast before the context, so a value of another type fails first, with a
        // ClassCastException.
        ConsumerDetailsFragment consumerDetailsFragment = (ConsumerDetailsFragment) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
