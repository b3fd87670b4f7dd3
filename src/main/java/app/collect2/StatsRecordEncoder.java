/*
 * Shared StatsRecord encoder that, on class load, builds Protobuf annotations for tags 1 to 4 with
 * default int encoding; a casts the value to StatsRecord and the context to rc.d_2.
 */
package app.collect2;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class StatsRecordEncoder implements rc.c_2 {

    /**
     * Static initialization runs top to bottom, so this instance exists before the annotations are
     * built.
     */
    public static final StatsRecordEncoder INSTANCE = new StatsRecordEncoder();

    static {
        // Field tags 1 to 3 each get their own annotation map, and the last tag, 4, is passed to
        // MiscUtils.o. All use the default strategy.
        Protobuf.IntEncoding encodingStrategy2 = Protobuf.IntEncoding.DEFAULT;
        Map hashMap;
        Annotation annotationImpl;

        annotationImpl = AtProtobuf.builder().tag(1).intEncoding(encodingStrategy2).build();
        // Each of tags 1 to 3 needs a new map, because annotationType() yields Protobuf.class for
        // all of them and a shared map would keep only the last put.
        hashMap = new HashMap();
        hashMap.put(annotationImpl.annotationType(), annotationImpl);
        // The copy constructor detaches the unmodifiable view from later puts into hashMap.
        Collections.unmodifiableMap(new HashMap(hashMap));
        annotationImpl = AtProtobuf.builder().tag(2).intEncoding(encodingStrategy2).build();
        hashMap = new HashMap();
        hashMap.put(annotationImpl.annotationType(), annotationImpl);
        Collections.unmodifiableMap(new HashMap(hashMap));
        annotationImpl = AtProtobuf.builder().tag(3).intEncoding(encodingStrategy2).build();
        hashMap = new HashMap();
        hashMap.put(annotationImpl.annotationType(), annotationImpl);
        Collections.unmodifiableMap(new HashMap(hashMap));
        Protobuf lastAnnotation = AtProtobuf.builder().tag(4).intEncoding(encodingStrategy2).build();
        // Empty at the call: MiscUtils.o gets this map twice, along with the tag-4 annotation.
        HashMap lastMap = new HashMap();
        android.support.v4.media.MiscUtils.o(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        StatsRecord statsRecord = (StatsRecord) value;
        rc.d_2 encoderContext = (rc.d_2) context;
        throw null;
    }
}
