/*
 * Shared rc.c_2 encoder instance that takes SpanData objects. Class loading builds protobuf field
 * annotations for tags 1 to 3 with default integer encoding, and only the tag-3 one reaches
 * GeneralUtils.registerFieldAnnotation.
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

public final class SpanEncoder implements rc.c_2 {
  public static final SpanEncoder INSTANCE;
  static {
    Protobuf.IntEncoding defaultProtoImpl = Protobuf.IntEncoding.DEFAULT;
    // INSTANCE is assigned before any annotation is built, and nothing later in this block reads
    // it.
    INSTANCE = new SpanEncoder();
    // Descriptor maps are built and then discarded.
    Annotation firstField = AtProtobuf.builder().tag(1).intEncoding(defaultProtoImpl).build();
    Map firstProperties = new HashMap<>();
    // Keyed by annotationType(), the Protobuf annotation type, so this map and the tag-2 one each
    // hold exactly one entry.
    firstProperties.put(firstField.annotationType(), firstField);
    Collections.unmodifiableMap(new HashMap<>(firstProperties));
    Annotation secondField = AtProtobuf.builder().tag(2).intEncoding(defaultProtoImpl).build();
    Map secondProperties = new HashMap<>();
    secondProperties.put(secondField.annotationType(), secondField);
    Collections.unmodifiableMap(new HashMap<>(secondProperties));
    Protobuf thirdField = AtProtobuf.builder().tag(3).intEncoding(defaultProtoImpl).build();
    HashMap thirdProperties = new HashMap<>();
    // The tag-3 annotation and its empty map are each passed twice.
    GeneralUtils.registerFieldAnnotation(thirdField, thirdProperties, thirdField, thirdProperties);
  }

  @Override
  public final void a(Object obj, Object ctx) throws IOException {
    // A non-null obj that is not a SpanData, or a ctx that is not an rc.d_2, fails here with
    // ClassCastException.
    SpanData data = (SpanData) obj;
    rc.d_2 objCtx = (rc.d_2) ctx;
    
    throw null;
  }
}
