/*
 * Provides one shared ObjectEncoder for EventConstants messages as INSTANCE, created before the
 * static block builds the tag-1 Protobuf annotation with default int encoding and passes it to
 * FieldDescriptors.addAnnotation.
 */
package app.collect;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.HashMap;
import shared.FieldDescriptors;

public final class FieldEncoderNine implements ObjectEncoder {

    public static final FieldEncoderNine INSTANCE = new FieldEncoderNine();

    static {
        Protobuf.IntEncoding options = Protobuf.IntEncoding.DEFAULT;
        Protobuf annotation = AtProtobuf.builder().tag(1).intEncoding(options).build();
        HashMap map = new HashMap<>();
        FieldDescriptors.addAnnotation(annotation, map, annotation, map);
    }

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        // A wrong argument type throws ClassCastException.
        EventConstants message = (EventConstants) o;
        ObjectEncoderContext context = (ObjectEncoderContext) o1;
        throw null;
    }
}
