/*
 * Turns an ErrorModel into protobuf output through one shared encoder instance. A static block
 * builds two descriptors: errorSpace with @Protobuf tag 1 and errorCode with tag 2, both with
 * default int encoding. Each a() call passes them, with the model's values, to the given context.
 */
package app.codec;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;
import app.metrics.codec.UiHelpers;

public final class ErrorEncoder implements rc.c_2 {

    public static final ErrorEncoder INSTANCE = new ErrorEncoder();

    public static final rc.b_2 ERROR_SPACE;

    public static final rc.b_2 ERROR_CODE;

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        Annotation tag = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        HashMap map = new HashMap();
        map.put(tag.annotationType(), tag);
        ERROR_SPACE = new rc.b_2("errorSpace", UiHelpers.unmodifiableCopy(map), null);
        Annotation tag2 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        HashMap map2 = new HashMap();
        map2.put(tag2.annotationType(), tag2);
        ERROR_CODE = new rc.b_2("errorCode", UiHelpers.unmodifiableCopy(map2), null);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        // Casting fails with ClassCastException unless obj is an ErrorModel and obj2 is an rc.d_2.
        // The fields go out in tag order.
        ErrorModel model = (ErrorModel) obj;
        rc.d_2 objectEncoderContext = (rc.d_2) obj2;
        objectEncoderContext.e(ERROR_SPACE, model.errorSpace);
        objectEncoderContext.e(ERROR_CODE, model.errorCode);
    }
}
