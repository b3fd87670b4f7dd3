/*
 * Shared rc.c_2 encoder instance that takes ModelRecord objects. Class loading builds protobuf
 * field annotations for tags 1 and 2 with default integer encoding, and only the tag-2 one reaches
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

public final class ThreadEncoder implements rc.c_2 {
  public static final ThreadEncoder INSTANCE;

  static {
    Protobuf.IntEncoding defaultProtoImpl = Protobuf.IntEncoding.DEFAULT;
    INSTANCE = new ThreadEncoder();
    // Descriptor map is built and then discarded.
    Annotation firstField = AtProtobuf.builder().tag(1).intEncoding(defaultProtoImpl).build();
    Map firstProperties = new HashMap<>();
    // Keyed by annotationType(), the Protobuf annotation type, so the map holds exactly one entry.
    firstProperties.put(firstField.annotationType(), firstField);
    Collections.unmodifiableMap(new HashMap<>(firstProperties));
    Protobuf secondField = AtProtobuf.builder().tag(2).intEncoding(defaultProtoImpl).build();
    HashMap secondProperties = new HashMap<>();
    // The tag-2 annotation and its empty map are each passed twice.
    GeneralUtils.registerFieldAnnotation(secondField, secondProperties, secondField, secondProperties);
  }

  @Override
  public final void a(Object obj, Object ctx) throws IOException {
    // A non-null obj that is not a ModelRecord, or a ctx that is not an rc.d_2, fails here with
    // ClassCastException.
    ModelRecord thread = (ModelRecord) obj;
    rc.d_2 objCtx = (rc.d_2) ctx;
    
    throw null;
  }
}
