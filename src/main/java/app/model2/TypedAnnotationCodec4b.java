/*
 * Supplies a shared ObjectEncoder for MessageNineB values. The static block sets INSTANCE, then
 * makes three annotation objects numbered 1 to 3, all using IntegerEncoding.DEFAULT. Numbers 1 and
 * 2 each get a separate single-entry map keyed by annotationType. Number 3 is handed with a new
 * empty map to GeneralUtils.registerJ8Encoder.
 */
package app.model2;

import app.core.GeneralUtils;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class TypedAnnotationCodec4b implements ObjectEncoder {
  public static final TypedAnnotationCodec4b INSTANCE;

  static {
    IntegerEncoding clickListener = IntegerEncoding.DEFAULT;
    // Assigned first; a later exception in this block still fails class initialization.
    INSTANCE = new TypedAnnotationCodec4b();
    Annotation fieldAnnotation = new FieldAnnotation(1, clickListener);
    Map fieldTagMap = new HashMap();
    fieldTagMap.put(fieldAnnotation.annotationType(), fieldAnnotation);
    Collections.unmodifiableMap(new HashMap(fieldTagMap));
    Annotation fieldAnnotation2 = new FieldAnnotation(2, clickListener);
    Map fieldTagMap2 = new HashMap();
    fieldTagMap2.put(fieldAnnotation2.annotationType(), fieldAnnotation2);
    Collections.unmodifiableMap(new HashMap(fieldTagMap2));
    // The last annotation, numbered 3, is the only one passed on, appearing in both argument pairs
    // with one shared map.
    FieldAnnotation lastAnnotation = new FieldAnnotation(3, clickListener);
    HashMap lastTagMap = new HashMap();
    GeneralUtils.registerJ8Encoder(lastAnnotation, lastTagMap, lastAnnotation, lastTagMap);
  }

  @Override
  public final void encode(Object obj, Object contextObj) throws IOException {
    // A non-MessageNineB value fails with ClassCastException before the throw.
    MessageNineB message = (MessageNineB) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextObj;
    // Always fails with a NullPointerException.
    throw null;
  }
}
