package app.immutable;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.metrics.codec.UiHelpers;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Writes an inference event's fields with tags 1, 2 and 3, in tag order.
 */
public final class InferenceEventEncoder implements ObjectEncoder {
    public static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();
    public static final FieldDescriptor logEventKeyDescriptor;
    public static final FieldDescriptor eventCountDescriptor;
    public static final FieldDescriptor inferenceDurationStatsDescriptor;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        FocusListener2 focusListener2 = (FocusListener2) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(logEventKeyDescriptor, focusListener2.logEventKey);
        objectEncoderContext.add(eventCountDescriptor, focusListener2.eventCount);
        objectEncoderContext.add(inferenceDurationStatsDescriptor, focusListener2.inferenceDurationStats);
    }

    static {
        // Each descriptor carries one tag annotation with the default encoding, stored in an
        // unmodifiable map.
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        Annotation billHistoryFragment = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        HashMap hashMap = new HashMap();
        hashMap.put(billHistoryFragment.annotationType(), billHistoryFragment);
        // Field names here are the names written to the encoder; renaming one changes the output.
        logEventKeyDescriptor = new FieldDescriptor("logEventKey", UiHelpers.unmodifiableCopy(hashMap), null);
        Annotation billHistoryFragment2 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        HashMap hashMap2 = new HashMap();
        hashMap2.put(billHistoryFragment2.annotationType(), billHistoryFragment2);
        eventCountDescriptor = new FieldDescriptor("eventCount", UiHelpers.unmodifiableCopy(hashMap2), null);
        Annotation billHistoryFragment3 = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
        HashMap hashMap3 = new HashMap();
        hashMap3.put(billHistoryFragment3.annotationType(), billHistoryFragment3);
        inferenceDurationStatsDescriptor = new FieldDescriptor("inferenceDurationStats", UiHelpers.unmodifiableCopy(hashMap3), null);
    }
}
