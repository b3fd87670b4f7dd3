/*
 * Passes a TripleHolder's key, count and source to the context, each paired with a descriptor
 * built once at class load. Each descriptor pairs a field name with the map returned by
 * UiHelpers.unmodifiableCopy. That map holds a FieldAnnotation with tag 1, 2 or 3 and
 * IntegerEncoding.DEFAULT.
 */
package app.model2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

import app.metrics.codec.UiHelpers;

public final class InferenceStatsEncoder implements rc.c_2 {
    public static final InferenceStatsEncoder INSTANCE;

    public static final rc.b_2 logEventKeyDescriptor;
    public static final rc.b_2 eventCountDescriptor;
    public static final rc.b_2 inferenceDurationStatsDescriptor;

    static {
        IntegerEncoding encoding = IntegerEncoding.DEFAULT;
        INSTANCE = new InferenceStatsEncoder();

        Annotation annotation = new FieldAnnotation(1, encoding);
        HashMap map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        // The third constructor argument is null for all three descriptors.
        logEventKeyDescriptor = new rc.b_2("logEventKey", UiHelpers.unmodifiableCopy(map), null);
        annotation = new FieldAnnotation(2, encoding);
        map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        eventCountDescriptor = new rc.b_2("eventCount", UiHelpers.unmodifiableCopy(map), null);
        annotation = new FieldAnnotation(3, encoding);
        map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        // The descriptor named inferenceDurationStats is the one later paired with message.source,
        // not with a field of that name.
        inferenceDurationStatsDescriptor = new rc.b_2("inferenceDurationStats", UiHelpers.unmodifiableCopy(map), null);
    }

    @Override
    public final void a(Object instance, Object context) throws IOException {
        TripleHolder message = (TripleHolder) instance;
        rc.d_2 contextT = (rc.d_2) context;

        // The calls follow tag order 1, 2, 3, with one call to e per field.
        contextT.e(logEventKeyDescriptor, message.key);

        contextT.e(eventCountDescriptor, message.count);

        contextT.e(inferenceDurationStatsDescriptor, message.source);

    }
}
