/*
 * Writes an EventWrapper's three fields through the context passed to a, pairing each field with a
 * static value built once while the class loads. Each of those values combines a field name with
 * an unmodifiable copy of a map that holds a protobuf annotation for tag 1, 2 or 3, all with the
 * default integer encoding.
 */
package app.codec;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.HashMap;

import app.metrics.codec.UiHelpers;
import rc.b_2;
import rc.c_2;
import rc.d_2;

public final class InferenceStatsEncoder implements c_2 {
    public static final InferenceStatsEncoder INSTANCE;
    /**
     * These three statics are assigned in the static block before INSTANCE can be used, so a never
     * sees them null.
     */
    public static final b_2 eventCountDescriptor;
    public static final b_2 inferenceDurationStatsDescriptor;
    public static final b_2 logEventKeyDescriptor;

    static {
        Protobuf.IntEncoding integerEncoding = Protobuf.IntEncoding.DEFAULT;
        InferenceStatsEncoder inferenceStatsEncoder = new InferenceStatsEncoder();
        INSTANCE = inferenceStatsEncoder;
        Protobuf intTagAnnotation = AtProtobuf.builder().tag(1).intEncoding(integerEncoding).build();
        HashMap hashMap = new HashMap();
        hashMap.put(intTagAnnotation.annotationType(), intTagAnnotation);
        // The field name and tag here must stay matched to the wrapper field written with this
        // value in a.
        logEventKeyDescriptor = new b_2("logEventKey", UiHelpers.unmodifiableCopy(hashMap), null);
        Protobuf intTagAnnotation2 = AtProtobuf.builder().tag(2).intEncoding(integerEncoding).build();
        HashMap hashMap2 = new HashMap();
        hashMap2.put(intTagAnnotation2.annotationType(), intTagAnnotation2);
        eventCountDescriptor = new b_2("eventCount", UiHelpers.unmodifiableCopy(hashMap2), null);
        Protobuf intTagAnnotation3 = AtProtobuf.builder().tag(3).intEncoding(integerEncoding).build();
        HashMap hashMap3 = new HashMap();
        hashMap3.put(intTagAnnotation3.annotationType(), intTagAnnotation3);
        inferenceDurationStatsDescriptor = new b_2("inferenceDurationStats", UiHelpers.unmodifiableCopy(hashMap3), null);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        EventWrapper eventWrapper = (EventWrapper) obj;
        d_2 objectEncoderContext = (d_2) obj2;
        // Fields are passed in tag order 1, 2, 3; each call passes the wrapper's value with its
        // matching static.
        objectEncoderContext.e(logEventKeyDescriptor, eventWrapper.logEventKey);
        objectEncoderContext.e(eventCountDescriptor, eventWrapper.eventCount);
        objectEncoderContext.e(inferenceDurationStatsDescriptor, eventWrapper.inferenceDurationStats);
    }
}
