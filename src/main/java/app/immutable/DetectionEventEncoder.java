/*
 * Encodes a FocusListener into an ObjectEncoderContext as four protobuf fields. At class load, the
 * static block builds one FieldDescriptor per field. Each descriptor carries a Protobuf annotation
 * with its tag, 1 to 4, and the default integer encoding. The annotation sits in an unmodifiable
 * copy of a one-entry map. encode, used through the shared INSTANCE, casts its two arguments and
 * adds each field under its descriptor, so the descriptors are always set before any encode call.
 */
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

public final class DetectionEventEncoder implements ObjectEncoder {
    public static final DetectionEventEncoder INSTANCE = new DetectionEventEncoder();
    public static final FieldDescriptor errorCodeDescriptor;
    public static final FieldDescriptor isColdCallDescriptor;
    public static final FieldDescriptor imageInfoDescriptor;
    public static final FieldDescriptor detectorOptionsDescriptor;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        FocusListener focusListener = (FocusListener) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // The descriptors, not the order of these calls, set each field's tag: errorCode is 1,
        // isColdCall 2, imageInfo 3, detectorOptions 4.
        objectEncoderContext.add(errorCodeDescriptor, focusListener.errorCode);
        objectEncoderContext.add(isColdCallDescriptor, focusListener.isColdCall);
        // imageInfo is written as null, whatever the listener holds.
        objectEncoderContext.add(imageInfoDescriptor, null);
        objectEncoderContext.add(detectorOptionsDescriptor, focusListener.detectorOptions);
    }


    static {
        // One encoding value is shared by all four annotations. Each map holds a single entry
        // keyed by the annotation's type, so a descriptor's Protobuf annotation can be looked up
        // by its class.
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        Annotation billHistoryFragment = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        HashMap hashMap = new HashMap();
        hashMap.put(billHistoryFragment.annotationType(), billHistoryFragment);
        errorCodeDescriptor = new FieldDescriptor("errorCode", UiHelpers.unmodifiableCopy(hashMap), null);
        Annotation billHistoryFragment2 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        HashMap hashMap2 = new HashMap();
        hashMap2.put(billHistoryFragment2.annotationType(), billHistoryFragment2);
        isColdCallDescriptor = new FieldDescriptor("isColdCall", UiHelpers.unmodifiableCopy(hashMap2), null);
        Annotation billHistoryFragment3 = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
        HashMap hashMap3 = new HashMap();
        hashMap3.put(billHistoryFragment3.annotationType(), billHistoryFragment3);
        imageInfoDescriptor = new FieldDescriptor("imageInfo", UiHelpers.unmodifiableCopy(hashMap3), null);
        Annotation billHistoryFragment4 = AtProtobuf.builder().tag(4).intEncoding(encoding).build();
        HashMap hashMap4 = new HashMap();
        hashMap4.put(billHistoryFragment4.annotationType(), billHistoryFragment4);
        detectorOptionsDescriptor = new FieldDescriptor("detectorOptions", UiHelpers.unmodifiableCopy(hashMap4), null);
    }
}
