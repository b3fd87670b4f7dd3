/*
 * Encodes a DetectorRecord as a four-field protobuf message for the Firebase encoders API. When
 * the class loads, a FieldDescriptor is built for each of tags 1 to 4, all with the default int
 * encoding. encode adds errorCode, isColdCall, imageInfo and detectorOptions in that tag order.
 * imageInfo is always passed as null, in line with the constant null slot that DetectorRecord
 * keeps in equals and hashCode.
 */
package app.metrics.codec;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class DetectorEventEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final DetectorEventEncoder INSTANCE;
    public static final FieldDescriptor errorCodeDescriptor;
    public static final FieldDescriptor isColdCallDescriptor;
    public static final FieldDescriptor imageInfoDescriptor;
    public static final FieldDescriptor detectorOptionsDescriptor;

    static {
        // Any exception while building these annotations fails class initialization, so INSTANCE
        // and the descriptors become unusable together.
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new DetectorEventEncoder();
        // Keying the one-entry map by annotationType lets the descriptor be asked for its
        // @Protobuf property by class.
        Annotation errorCodeTag = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        HashMap errorCodeProperties = new HashMap<>();
        errorCodeProperties.put(errorCodeTag.annotationType(), errorCodeTag);
        errorCodeDescriptor = new FieldDescriptor("errorCode", UiHelpers.unmodifiableCopy(errorCodeProperties), null);
        Annotation isColdCallTag = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        HashMap isColdCallProperties = new HashMap<>();
        isColdCallProperties.put(isColdCallTag.annotationType(), isColdCallTag);
        isColdCallDescriptor = new FieldDescriptor("isColdCall", UiHelpers.unmodifiableCopy(isColdCallProperties), null);
        Annotation imageInfoTag = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
        HashMap imageInfoProperties = new HashMap<>();
        imageInfoProperties.put(imageInfoTag.annotationType(), imageInfoTag);
        imageInfoDescriptor = new FieldDescriptor("imageInfo", UiHelpers.unmodifiableCopy(imageInfoProperties), null);
        Annotation detectorOptionsTag = AtProtobuf.builder().tag(4).intEncoding(encoding).build();
        HashMap detectorOptionsProperties = new HashMap<>();
        detectorOptionsProperties.put(detectorOptionsTag.annotationType(), detectorOptionsTag);
        detectorOptionsDescriptor = new FieldDescriptor("detectorOptions", UiHelpers.unmodifiableCopy(detectorOptionsProperties), null);
    }

    @Override
    public void encode(Object obj, Object objContext) throws IOException {
        DetectorRecord record = (DetectorRecord) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) objContext;
        objectEncoderContext.add(errorCodeDescriptor, record.errorCode);
        // isColdCall is a boxed Boolean, and the Object overload of add accepts it without
        // unboxing, so a null flag does not throw here.
        objectEncoderContext.add(isColdCallDescriptor, record.isColdCall);
        // The cast makes the null literal resolve to the Object overload of add.
        objectEncoderContext.add(imageInfoDescriptor, (Object) null);
        objectEncoderContext.add(detectorOptionsDescriptor, record.detectorOptions);
    }
}
