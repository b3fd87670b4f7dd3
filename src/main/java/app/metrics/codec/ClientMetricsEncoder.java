/*
 * Encodes a ParsedHeader as a three-field protobuf message for the Firebase encoders API. The
 * static initializer builds one FieldDescriptor per field, each holding an @Protobuf annotation
 * with its tag and the default int encoding. encode then writes the record through those
 * descriptors in tag order. The descriptor names differ from the record's field names: kind goes
 * out under tag 1, index under tag 2 and options under tag 3. The descriptors and the single
 * INSTANCE are created once, when the class is loaded.
 */
package app.metrics.codec;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ClientMetricsEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final ClientMetricsEncoder INSTANCE;
    public static final FieldDescriptor logEventKeyDescriptor;
    public static final FieldDescriptor eventCountDescriptor;
    public static final FieldDescriptor inferenceDurationStatsDescriptor;

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ClientMetricsEncoder();
        // The map is keyed by the annotation's own type, which is how a FieldDescriptor lets the
        // encoder find the @Protobuf tag. The map reaches the descriptor through
        // UiHelpers.unmodifiableCopy.
        Annotation logEventKeyTag = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        HashMap logEventKeyProperties = new HashMap<>();
        logEventKeyProperties.put(logEventKeyTag.annotationType(), logEventKeyTag);
        logEventKeyDescriptor = new FieldDescriptor("logEventKey", UiHelpers.unmodifiableCopy(logEventKeyProperties), null);
        Annotation eventCountTag = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        HashMap eventCountProperties = new HashMap<>();
        eventCountProperties.put(eventCountTag.annotationType(), eventCountTag);
        eventCountDescriptor = new FieldDescriptor("eventCount", UiHelpers.unmodifiableCopy(eventCountProperties), null);
        Annotation inferenceDurationStatsTag = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
        HashMap inferenceDurationStatsProperties = new HashMap<>();
        inferenceDurationStatsProperties.put(inferenceDurationStatsTag.annotationType(), inferenceDurationStatsTag);
        inferenceDurationStatsDescriptor = new FieldDescriptor("inferenceDurationStats", UiHelpers.unmodifiableCopy(inferenceDurationStatsProperties), null);
    }

    @Override
    public void encode(Object obj, Object objContext) throws IOException {
        // Either cast throws ClassCastException when an argument is of another type.
        ParsedHeader record = (ParsedHeader) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) objContext;
        objectEncoderContext.add(logEventKeyDescriptor, record.kind);
        objectEncoderContext.add(eventCountDescriptor, record.index);
        objectEncoderContext.add(inferenceDurationStatsDescriptor, record.options);
    }
}
