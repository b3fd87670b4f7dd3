/*
 * Supplies a shared ObjectEncoder for EmptyHolderKd values. Class initialization stores the
 * instance, then builds two annotation objects numbered 1 and 2 that share
 * IntegerEncoding.DEFAULT. The first goes into a single-entry map keyed by its annotationType; the
 * second is passed with a new empty map to GeneralUtils.registerJ8Encoder.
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

public final class SimpleAnnotationCodec implements ObjectEncoder {
  public static final SimpleAnnotationCodec INSTANCE;

  static {
    // The encoding value is read once and reused for both annotations.
    IntegerEncoding clickListener = IntegerEncoding.DEFAULT;
    // INSTANCE is assigned before the rest of the block runs. Any exception later in the block
    // still fails class initialization with ExceptionInInitializerError.
    INSTANCE = new SimpleAnnotationCodec();
    Annotation fieldAnnotation = new FieldAnnotation(1, clickListener);
    Map fieldTagMap = new HashMap();
    fieldTagMap.put(fieldAnnotation.annotationType(), fieldAnnotation);
    Collections.unmodifiableMap(new HashMap(fieldTagMap));
    FieldAnnotation lastAnnotation = new FieldAnnotation(2, clickListener);
    HashMap lastTagMap = new HashMap();
    GeneralUtils.registerJ8Encoder(lastAnnotation, lastTagMap, lastAnnotation, lastTagMap);
  }

  @Override
  public final void encode(Object obj, Object contextObj) throws IOException {
    // The cast raises ClassCastException for any other value type, so only EmptyHolderKd values
    // reach the throw.
    EmptyHolderKd holder = (EmptyHolderKd) obj;
    ObjectEncoderContext context = (ObjectEncoderContext) contextObj;
    // Always fails with a NullPointerException.
    throw null;
  }
}
