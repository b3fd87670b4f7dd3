/*
 * Provides a single shared ObjectEncoder for PairRecord values. Its static initializer builds
 * protobuf field descriptors for tags 1 and 2 with DEFAULT integer encoding and stores the tag 1
 * descriptor in a map under its annotation type. It passes the tag 2 descriptor, with an empty
 * map, to UiHelpers.registerEncoder.
 */
package app.face.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.metrics.codec.UiHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class PairRecordStubWriter implements ObjectEncoder {
    public static final PairRecordStubWriter INSTANCE;

    static {
        Protobuf.IntEncoding encodingMode = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new PairRecordStubWriter();
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(encodingMode).build();
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Protobuf dataOutputEncoder = AtProtobuf.builder().tag(2).intEncoding(encodingMode).build();
        HashMap map2 = new HashMap<>();
        UiHelpers.registerEncoder(dataOutputEncoder, map2, dataOutputEncoder, map2);
    }

    /**
     * Casts the value to PairRecord and the context to ObjectEncoderContext; a value or context of
     * another type fails with ClassCastException.
     */
    @Override
    public final void encode(Object object, Object context) throws IOException {
        object = (PairRecord)object;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)context;
        throw null;
    }
}
