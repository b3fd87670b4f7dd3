/*
 * Shared EventRecord encoder whose class load prepares Protobuf annotations for field tags 1 to 3,
 * all with default int encoding.
 */
package app.collect2;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EventRecordEncoder implements rc.c_2 {

    /**
     * Created before the static block, since static initialization follows source order.
     */
    public static final EventRecordEncoder INSTANCE = new EventRecordEncoder();

    static {
        // Field tags 1 to 3 each get their own annotation; only the last tag's annotation and map
        // are passed to MiscUtils.o.
        Protobuf.IntEncoding encodingStrategy2 = Protobuf.IntEncoding.DEFAULT;
        Map hashMap;
        Annotation annotationImpl;

        annotationImpl = AtProtobuf.builder().tag(1).intEncoding(encodingStrategy2).build();
        // Every tag needs its own map: the key is annotationType(), which is Protobuf.class for
        // each tag, so one map could hold only one tag.
        hashMap = new HashMap();
        hashMap.put(annotationImpl.annotationType(), annotationImpl);
        // Copying before wrapping keeps the unmodifiable map apart from later puts into hashMap.
        Collections.unmodifiableMap(new HashMap(hashMap));
        annotationImpl = AtProtobuf.builder().tag(2).intEncoding(encodingStrategy2).build();
        hashMap = new HashMap();
        hashMap.put(annotationImpl.annotationType(), annotationImpl);
        Collections.unmodifiableMap(new HashMap(hashMap));
        Protobuf lastAnnotation = AtProtobuf.builder().tag(3).intEncoding(encodingStrategy2).build();
        HashMap lastMap = new HashMap();
        // lastMap is still empty here and is passed twice, along with the tag-3 annotation.
        android.support.v4.media.MiscUtils.o(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        EventRecord eventRecord = (EventRecord) value;
        rc.d_2 encoderContext = (rc.d_2) context;
        throw null;
    }
}
