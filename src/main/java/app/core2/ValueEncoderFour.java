/*
 * Encoder for EncodedTypeFour values, used through one shared instance. Loading the class creates
 * that instance and then builds only two protobuf tag annotations, both with default integer
 * encoding. Tag 1 goes into a property map that is thrown away, and tag 2 goes to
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

public final class ValueEncoderFour implements ObjectEncoder {
    /**
     * Assigned first in the static block, so it is already set while the descriptor work below
     * runs.
     */
    public static final ValueEncoderFour INSTANCE;

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ValueEncoderFour();
        // The field descriptors are only built; the results are not kept.
        Annotation firstTag = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        // Keys the annotation by its own annotation type, then copies the map into an unmodifiable
        // one.
        Map firstProperties = new HashMap<>();
        firstProperties.put(firstTag.annotationType(), firstTag);
        Collections.unmodifiableMap(new HashMap<>(firstProperties));
        Protobuf lastTag = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        HashMap lastProperties = new HashMap<>();
        // The same annotation and map are passed as both argument pairs.
        DescriptorHelper.buildProperties(lastTag, lastProperties, lastTag, lastProperties);
    }

    @Override
    public final void encode(
            Object obj,
            Object obj2) throws IOException {
        // The value is cast before the context, so a value of another type fails first.
        EncodedTypeFour value = (EncodedTypeFour) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
