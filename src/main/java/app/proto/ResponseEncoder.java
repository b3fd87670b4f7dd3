/*
 * Firebase ObjectEncoder singleton for PayloadModelM that writes three protobuf fields. The static
 * block builds descriptors modelType, isSuccessful and modelName with tags 1, 2 and 3 and default
 * integer encoding, each from a one-entry annotation map passed through MapUtils.immutableCopy.
 * Encode checks that the model is non-null and then adds all three descriptors, in tag order, each
 * with a null value.
 */
package app.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import common.MapUtils;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Objects;

public final class ResponseEncoder implements ObjectEncoder {
    public static final ResponseEncoder INSTANCE;
    public static final FieldDescriptor MODEL_TYPE;
    public static final FieldDescriptor IS_SUCCESSFUL;
    public static final FieldDescriptor MODEL_NAME;

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ResponseEncoder();
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        HashMap map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        MODEL_TYPE = new FieldDescriptor("modelType", MapUtils.immutableCopy(map), null);
        Annotation annotation1 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        HashMap map1 = new HashMap<>();
        map1.put(annotation1.annotationType(), annotation1);
        IS_SUCCESSFUL = new FieldDescriptor("isSuccessful", MapUtils.immutableCopy(map1), null);
        Annotation annotation2 = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
        HashMap map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        MODEL_NAME = new FieldDescriptor("modelName", MapUtils.immutableCopy(map2), null);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        PayloadModelM model = (PayloadModelM) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        FieldDescriptor modelType = MODEL_TYPE;
        // A null model throws NullPointerException here, before anything is added to the context;
        // no model field is read afterwards.
        Objects.requireNonNull(model);
        // The values passed are null, not data taken from the model.
        encoderContext.add(modelType, null);
        encoderContext.add(IS_SUCCESSFUL, null);
        encoderContext.add(MODEL_NAME, null);
    }
}
