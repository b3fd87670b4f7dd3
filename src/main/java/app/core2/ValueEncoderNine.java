/*
 * Encoder for EncodedTypeNine values, used through one shared instance. Loading the class creates
 * that instance and then builds protobuf tag annotations 1 to 6, all with default integer
 * encoding. Tags 1 to 5 each go into their own property map, which is thrown away, and tag 6 goes
 * to DescriptorHelper. Adding a field means one more block like the others, with the highest tag
 * moving to the DescriptorHelper call.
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

public final class ValueEncoderNine implements ObjectEncoder {
    /**
     * Assigned first in the static block, so it is already set while the descriptor work below
     * runs.
     */
    public static final ValueEncoderNine INSTANCE;

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ValueEncoderNine();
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
        // Tags 3, 4 and 5 repeat the same pattern as tags 1 and 2, each with a map of its own.
        Annotation thirdTag = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
        Map thirdProperties = new HashMap<>();
        thirdProperties.put(thirdTag.annotationType(), thirdTag);
        Collections.unmodifiableMap(new HashMap<>(thirdProperties));
        Annotation fourthTag = AtProtobuf.builder().tag(4).intEncoding(encoding).build();
        Map fourthProperties = new HashMap<>();
        fourthProperties.put(fourthTag.annotationType(), fourthTag);
        Collections.unmodifiableMap(new HashMap<>(fourthProperties));
        Annotation fifthTag = AtProtobuf.builder().tag(5).intEncoding(encoding).build();
        Map fifthProperties = new HashMap<>();
        fifthProperties.put(fifthTag.annotationType(), fifthTag);
        Collections.unmodifiableMap(new HashMap<>(fifthProperties));
        Protobuf lastTag = AtProtobuf.builder().tag(6).intEncoding(encoding).build();
        HashMap lastProperties = new HashMap<>();
        // The same annotation and map are passed as both argument pairs.
        DescriptorHelper.buildProperties(lastTag, lastProperties, lastTag, lastProperties);
    }

    @Override
    public final void encode(
            Object obj,
            Object obj2
    ) throws IOException {
        // The value is cast before the context, so a value of another type fails first, with a
        // ClassCastException.
        EncodedTypeNine value = (EncodedTypeNine) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
