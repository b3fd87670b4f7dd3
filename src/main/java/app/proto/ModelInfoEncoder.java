/*
 * Encodes a PlaceholderD as three proto fields, modelType, isDownloaded and modelName, with tags
 * 1, 2 and 3. The static block builds one FieldDescriptor per field, each carrying a single tag
 * annotation with the default integer encoding. encode then writes the three descriptors to the
 * context in tag order.
 */
package app.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.metrics.codec.UiHelpers;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Objects;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ModelInfoEncoder implements ObjectEncoder {
    public static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();
    public static final FieldDescriptor MODEL_TYPE;
    public static final FieldDescriptor IS_DOWNLOADED;
    public static final FieldDescriptor MODEL_NAME;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts run first, so a wrong argument type raises ClassCastException. A null value is
        // then rejected with NullPointerException before any field is written.
        PlaceholderD placeholderD = (PlaceholderD) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        Objects.requireNonNull(placeholderD);
        // Each field is added with a null value, so no data read from the PlaceholderD itself
        // reaches the context.
        objectEncoderContext.add(MODEL_TYPE, null);
        objectEncoderContext.add(IS_DOWNLOADED, null);
        objectEncoderContext.add(MODEL_NAME, null);
    }

    static {
        // Each descriptor gets its own new HashMap keyed by the annotation's type, Protobuf.class,
        // which UiHelpers.unmodifiableCopy then wraps. A single shared map would let tag 2 and tag
        // 3 overwrite tag 1, since all three share that key.
        Protobuf.IntEncoding shelter = Protobuf.IntEncoding.DEFAULT;
        Annotation charge = AtProtobuf.builder().tag(1).intEncoding(shelter).build();
        HashMap<Class<? extends Annotation>, Annotation> map = new HashMap<>();
        map.put(charge.annotationType(), charge);
        MODEL_TYPE = new FieldDescriptor("modelType", UiHelpers.unmodifiableCopy(map), null);
        charge = AtProtobuf.builder().tag(2).intEncoding(shelter).build();
        map = new HashMap<>();
        map.put(charge.annotationType(), charge);
        IS_DOWNLOADED = new FieldDescriptor("isDownloaded", UiHelpers.unmodifiableCopy(map), null);
        charge = AtProtobuf.builder().tag(3).intEncoding(shelter).build();
        map = new HashMap<>();
        map.put(charge.annotationType(), charge);
        MODEL_NAME = new FieldDescriptor("modelName", UiHelpers.unmodifiableCopy(map), null);
    }
}
