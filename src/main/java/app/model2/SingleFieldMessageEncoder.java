/*
 * Creates the shared instance at its declaration. Then, at class load, it passes one
 * FieldAnnotation, tag 1 with IntegerEncoding.DEFAULT, to GeneralUtils.putAnnotation with a fresh
 * map, each argument appearing twice.
 */
package app.model2;

import java.io.IOException;
import java.util.HashMap;

import app.core.GeneralUtils;

public final class SingleFieldMessageEncoder implements rc.c_2 {
    public static final SingleFieldMessageEncoder INSTANCE = new SingleFieldMessageEncoder();

    static {
        IntegerEncoding encoding = IntegerEncoding.DEFAULT;
        FieldAnnotation annotation = new FieldAnnotation(1, encoding);
        HashMap map = new HashMap<>();
        GeneralUtils.putAnnotation(annotation, map, annotation, map);
    }

    @Override
    public final void a(Object instance, Object context) throws IOException {
        SingleFieldMessage message = (SingleFieldMessage) instance;
        rc.d_2 contextT = (rc.d_2) context;
        throw null;
    }
}
