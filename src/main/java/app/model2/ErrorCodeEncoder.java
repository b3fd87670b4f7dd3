/*
 * Encodes an ErrorCodeMessage as a single field, errorCode, numbered 1 with the default integer
 * encoding. One shared INSTANCE is used, and the field descriptor is built once in the static
 * block.
 */
package app.model2;

import app.metrics.codec.UiHelpers;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

public final class ErrorCodeEncoder implements rc.c_2 {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();
    public static final rc.b_2 errorCodeDescriptor;

    static {
        IntegerEncoding encoding = IntegerEncoding.DEFAULT;
        Annotation annotation = new FieldAnnotation(1, encoding);
        HashMap hashMap = new HashMap();
        hashMap.put(annotation.annotationType(), annotation);
        errorCodeDescriptor = new rc.b_2("errorCode", UiHelpers.unmodifiableCopy(hashMap), null);
    }

    @Override
    public final void a(Object obj, Object encoderContext) throws IOException {
        ErrorCodeMessage errorCodeMessage = (ErrorCodeMessage) obj;
        ((rc.d_2) encoderContext).e(errorCodeDescriptor, errorCodeMessage.code);
    }
}
