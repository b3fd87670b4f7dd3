/*
 * Encodes a PayloadModelM by writing its detectorOptions as protobuf tag 1 and its errorCode as
 * tag 2 into the ObjectEncoderContext. Both FieldDescriptors are built once in the static block.
 * Each carries its tag annotation in a map copied through UiHelpers.unmodifiableCopy.
 */
package app.booking.ui;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import app.metrics.codec.UiHelpers;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

public final class DetectorErrorEncoder implements ObjectEncoder {
    public static final DetectorErrorEncoder INSTANCE;
    public static final FieldDescriptor DETECTOR_OPTIONS;
    public static final FieldDescriptor ERROR_CODE;

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new DetectorErrorEncoder();
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        HashMap attributes = new HashMap<>();
        attributes.put(annotation.annotationType(), annotation);
        // The descriptor name "detectorOptions" labels the field in the encoder context, and its
        // attribute map holds only the tag-1 annotation.
        DETECTOR_OPTIONS = new FieldDescriptor("detectorOptions", UiHelpers.unmodifiableCopy(attributes), null);
        Annotation annotation2 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        HashMap attributes2 = new HashMap<>();
        attributes2.put(annotation2.annotationType(), annotation2);
        // Built the same way as DETECTOR_OPTIONS, but with tag 2.
        ERROR_CODE = new FieldDescriptor("errorCode", UiHelpers.unmodifiableCopy(attributes2), null);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        PayloadModelM field = (PayloadModelM) value;
        ObjectEncoderContext objectContext = (ObjectEncoderContext) context;
        // Fields are added in tag order, 1 then 2. The casts above reject any value that is not a
        // PayloadModelM.
        objectContext.add(DETECTOR_OPTIONS, field.detectorOptions);
        objectContext.add(ERROR_CODE, field.errorCode);
    }
}
