/*
 * Turns a ClickModel into protobuf output through one shared encoder instance. At class load, a
 * static block builds four field descriptors. Each one pairs a field name with a @Protobuf tag
 * annotation, numbered 1 to 4 in declaration order, all with default int encoding. Each call to
 * a() then hands those descriptors, in tag order, to the context object it is given.
 */
package app.codec;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;
import app.metrics.codec.UiHelpers;

public final class CategoryEncoder implements rc.c_2 {

    public static final CategoryEncoder INSTANCE = new CategoryEncoder();

    public static final rc.b_2 CATEGORY;

    public static final rc.b_2 CLASSIFICATION_CONFIDENCE;

    public static final rc.b_2 TRACKING_ID;

    public static final rc.b_2 LABEL_COUNT;

    static {
        // The same encoding value is reused for every tag. Each tag annotation sits alone in a map
        // keyed by its annotation type, and that map goes through UiHelpers.unmodifiableCopy
        // before the descriptor is built.
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        Annotation tag = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        HashMap map = new HashMap();
        map.put(tag.annotationType(), tag);
        CATEGORY = new rc.b_2("category", UiHelpers.unmodifiableCopy(map), null);
        Annotation tag2 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        HashMap map2 = new HashMap();
        map2.put(tag2.annotationType(), tag2);
        CLASSIFICATION_CONFIDENCE = new rc.b_2("classificationConfidence", UiHelpers.unmodifiableCopy(map2), null);
        Annotation tag3 = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
        HashMap map3 = new HashMap();
        map3.put(tag3.annotationType(), tag3);
        TRACKING_ID = new rc.b_2("trackingId", UiHelpers.unmodifiableCopy(map3), null);
        Annotation tag4 = AtProtobuf.builder().tag(4).intEncoding(encoding).build();
        HashMap map4 = new HashMap();
        map4.put(tag4.annotationType(), tag4);
        LABEL_COUNT = new rc.b_2("labelCount", UiHelpers.unmodifiableCopy(map4), null);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        // The casts throw ClassCastException unless obj is a ClickModel and obj2 is an rc.d_2.
        ClickModel model = (ClickModel) obj;
        rc.d_2 objectEncoderContext = (rc.d_2) obj2;
        objectEncoderContext.e(CATEGORY, null);
        objectEncoderContext.e(CLASSIFICATION_CONFIDENCE, model.classificationConfidence);
        objectEncoderContext.e(TRACKING_ID, model.trackingId);
        objectEncoderContext.e(LABEL_COUNT, model.labelCount);
    }
}
