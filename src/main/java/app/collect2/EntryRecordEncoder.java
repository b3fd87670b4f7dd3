/*
 * Shared encoder for EntryRecord values: at class load it builds Protobuf field annotations for
 * tags 1 to 3, and its a method casts the value to EntryRecord and the context to rc.d_2.
 */
package app.collect2;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EntryRecordEncoder implements rc.c_2 {

    /**
     * Static initializers run in textual order, so this instance exists before the annotation
     * block below runs.
     */
    public static final EntryRecordEncoder INSTANCE = new EntryRecordEncoder();

    static {
        Protobuf.IntEncoding encodingStrategy2 = Protobuf.IntEncoding.DEFAULT;
        Map hashMap;
        Annotation annotationImpl;

        // Field tags 1 and 2 each get an annotation map, and the last tag, 3, is passed to MiscUtils.o
        // with the default strategy.
        annotationImpl = AtProtobuf.builder().tag(1).intEncoding(encodingStrategy2).build();
        // A fresh map per tag is needed because each map is keyed by annotationType(), which is
        // Protobuf.class for every tag, so a second put would replace the first.
        hashMap = new HashMap();
        hashMap.put(annotationImpl.annotationType(), annotationImpl);
        Collections.unmodifiableMap(new HashMap(hashMap));
        annotationImpl = AtProtobuf.builder().tag(2).intEncoding(encodingStrategy2).build();
        hashMap = new HashMap();
        hashMap.put(annotationImpl.annotationType(), annotationImpl);
        Collections.unmodifiableMap(new HashMap(hashMap));
        Protobuf lastAnnotation = AtProtobuf.builder().tag(3).intEncoding(encodingStrategy2).build();
        HashMap lastMap = new HashMap();
        android.support.v4.media.MiscUtils.o(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        EntryRecord entryRecord = (EntryRecord) value;
        rc.d_2 encoderContext = (rc.d_2) context;
        throw null;
    }
}
