/*
 * Shared rc.c_2 encoder instance that takes PageConfig objects. Class loading builds protobuf
 * field annotations for tags 1 to 4, all with default integer encoding, and only the tag-4 one
 * reaches GeneralUtils.registerFieldAnnotation.
 */
package app.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.core.GeneralUtils;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MetricEncoder implements rc.c_2 {

  public static final MetricEncoder INSTANCE;

  static {
    Protobuf.IntEncoding defaultProtoImpl = Protobuf.IntEncoding.DEFAULT;
    // INSTANCE is assigned before any annotation is built, and nothing later in this block reads
    // it.
    INSTANCE = new MetricEncoder();
    // Descriptor maps are built and then discarded.
    Annotation firstField = AtProtobuf.builder().tag(1).intEncoding(defaultProtoImpl).build();
    Map firstProperties = new HashMap<>();
    // Keyed by annotationType(), which is the Protobuf annotation type, so this map and its tag-2
    // and tag-3 twins each hold exactly one entry.
    firstProperties.put(firstField.annotationType(), firstField);
    Collections.unmodifiableMap(new HashMap<>(firstProperties));
    Annotation secondField = AtProtobuf.builder().tag(2).intEncoding(defaultProtoImpl).build();
    Map secondProperties = new HashMap<>();
    secondProperties.put(secondField.annotationType(), secondField);
    Collections.unmodifiableMap(new HashMap<>(secondProperties));
    Annotation thirdField = AtProtobuf.builder().tag(3).intEncoding(defaultProtoImpl).build();
    Map thirdProperties = new HashMap<>();
    thirdProperties.put(thirdField.annotationType(), thirdField);
    Collections.unmodifiableMap(new HashMap<>(thirdProperties));
    Protobuf fourthField = AtProtobuf.builder().tag(4).intEncoding(defaultProtoImpl).build();
    HashMap fourthProperties = new HashMap<>();
    // Unlike tags 1 to 3, the tag-4 annotation and its still-empty map go to
    // registerFieldAnnotation, each passed twice.
    GeneralUtils.registerFieldAnnotation(fourthField, fourthProperties, fourthField, fourthProperties);
  }

  @Override
  public final void a(Object obj, Object ctx) throws IOException {
    // A non-null obj that is not a PageConfig, or a ctx that is not an rc.d_2, fails here with
    // ClassCastException.
    PageConfig event = (PageConfig) obj;
    rc.d_2 objCtx = (rc.d_2) ctx;
    
    throw null;
  }
}
