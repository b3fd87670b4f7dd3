/*
 * Shared OptionsRecord encoder that prepares Protobuf field annotations for tags 1 to 5 when its
 * class loads; a then casts the value to OptionsRecord and the context to rc.d_2.
 */
package app.collect2;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class OptionsRecordEncoder implements rc.c_2 {

    /**
     * Static initialization runs in textual order, so this singleton exists before any annotation
     * is built.
     */
    public static final OptionsRecordEncoder INSTANCE = new OptionsRecordEncoder();

    static {
        // Field tags 1 to 4 each get their own single-entry annotation map, and the last tag, 5,
        // is passed to MiscUtils.o. All use the default strategy, and tags run in field order.
        Protobuf.IntEncoding encodingStrategy2 = Protobuf.IntEncoding.DEFAULT;
        Map hashMap;
        Annotation annotationImpl;

        annotationImpl = AtProtobuf.builder().tag(1).intEncoding(encodingStrategy2).build();
        // Maps are never reused across tags because annotationType() gives Protobuf.class for
        // each, so a second put would replace the first entry.
        hashMap = new HashMap();
        hashMap.put(annotationImpl.annotationType(), annotationImpl);
        // new HashMap copies the entries first, so the unmodifiable view does not track later
        // changes to hashMap.
        Collections.unmodifiableMap(new HashMap(hashMap));
        annotationImpl = AtProtobuf.builder().tag(2).intEncoding(encodingStrategy2).build();
        hashMap = new HashMap();
        hashMap.put(annotationImpl.annotationType(), annotationImpl);
        Collections.unmodifiableMap(new HashMap(hashMap));
        annotationImpl = AtProtobuf.builder().tag(3).intEncoding(encodingStrategy2).build();
        hashMap = new HashMap();
        hashMap.put(annotationImpl.annotationType(), annotationImpl);
        Collections.unmodifiableMap(new HashMap(hashMap));
        annotationImpl = AtProtobuf.builder().tag(4).intEncoding(encodingStrategy2).build();
        hashMap = new HashMap();
        hashMap.put(annotationImpl.annotationType(), annotationImpl);
        Collections.unmodifiableMap(new HashMap(hashMap));
        Protobuf lastAnnotation = AtProtobuf.builder().tag(5).intEncoding(encodingStrategy2).build();
        // Nothing is put into lastMap, so MiscUtils.o receives an empty map twice, alongside the
        // tag-5 annotation.
        HashMap lastMap = new HashMap();
        android.support.v4.media.MiscUtils.o(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        OptionsRecord optionsRecord = (OptionsRecord) value;
        rc.d_2 encoderContext = (rc.d_2) context;
        throw null;
    }
}
