/*
 * Shared KeyValueHolder encoder whose class load builds Protobuf annotations for field tags 3, 4
 * and 5, all with default int encoding.
 */
package app.collect2;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class KeyValueHolderEncoder implements rc.c_2 {

    public static final KeyValueHolderEncoder INSTANCE = new KeyValueHolderEncoder();

    static {
        Protobuf.IntEncoding encodingStrategy2 = Protobuf.IntEncoding.DEFAULT;
        Map hashMap;
        Annotation annotationImpl;

        // Numbering starts at 3, not 1; tags 3 and 4 each get their own single-entry map, since
        // every annotation has the same key, Protobuf.class.
        annotationImpl = AtProtobuf.builder().tag(3).intEncoding(encodingStrategy2).build();
        hashMap = new HashMap();
        hashMap.put(annotationImpl.annotationType(), annotationImpl);
        Collections.unmodifiableMap(new HashMap(hashMap));
        annotationImpl = AtProtobuf.builder().tag(4).intEncoding(encodingStrategy2).build();
        hashMap = new HashMap();
        hashMap.put(annotationImpl.annotationType(), annotationImpl);
        Collections.unmodifiableMap(new HashMap(hashMap));
        Protobuf lastAnnotation = AtProtobuf.builder().tag(5).intEncoding(encodingStrategy2).build();
        HashMap lastMap = new HashMap();
        // Unlike most encoders here, the last tag goes to app.core.GeneralUtils.putAnnotation,
        // with the tag-5 annotation and the still-empty map each passed twice.
        app.core.GeneralUtils.putAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        KeyValueHolder keyValueHolder = (KeyValueHolder) value;
        rc.d_2 encoderContext = (rc.d_2) context;
        throw null;
    }
}
