/*
 * Encoder for EncodedTypeThree values implementing rc.c_2, used through one shared INSTANCE, with
 * a single Protobuf field annotation.
 */
package app.codec;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.profile.ProfileUtils;
import java.io.IOException;
import java.util.HashMap;

public final class ProtoEncoderThree implements rc.c_2 {
    public static final ProtoEncoderThree INSTANCE = new ProtoEncoderThree();

    static {
        // Annotation map of the single encoded property.
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        // The one tag, 1, is typed as Protobuf and passed with an empty map to
        // ProfileUtils.addProperty.
        Protobuf lastField = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        HashMap lastFieldMap = new HashMap<>();
        ProfileUtils.addProperty(lastField, lastFieldMap, lastField, lastFieldMap);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        // A value of another type fails here with ClassCastException.
        EncodedTypeThree encodedTypeThree = (EncodedTypeThree) obj;
        rc.d_2 context = (rc.d_2) obj2;
        throw null;
    }
}
