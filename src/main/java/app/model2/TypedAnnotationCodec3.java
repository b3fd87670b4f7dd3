/*
 * Holds the shared ObjectEncoder for EmptyHolderB2 values. Class initialization assigns INSTANCE,
 * then builds six annotation objects numbered 1 to 6, each with IntegerEncoding.DEFAULT. Numbers 1
 * to 5 each go into a fresh map holding one entry keyed by annotationType. Number 6 is passed with
 * a new empty map to GeneralUtils.registerJ8Encoder.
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

public final class TypedAnnotationCodec3 implements ObjectEncoder {
  public static final TypedAnnotationCodec3 INSTANCE;

  static {
    // Read once here; every annotation in the block shares this one encoding value.
    IntegerEncoding clickListener = IntegerEncoding.DEFAULT;
    // Assigned first, so INSTANCE is set before any annotation is built. A failure in the later
    // steps still aborts class initialization with ExceptionInInitializerError.
    INSTANCE = new TypedAnnotationCodec3();
    Annotation fieldAnnotation = new FieldAnnotation(1, clickListener);
    Map fieldTagMap = new HashMap();
    // Each of the five maps gets one entry and is independent of the others, so adding or
    // reordering a numbered step touches only its own map.
    fieldTagMap.put(fieldAnnotation.annotationType(), fieldAnnotation);
    Collections.unmodifiableMap(new HashMap(fieldTagMap));
    Annotation fieldAnnotation2 = new FieldAnnotation(2, clickListener);
    Map fieldTagMap2 = new HashMap();
    fieldTagMap2.put(fieldAnnotation2.annotationType(), fieldAnnotation2);
    Collections.unmodifiableMap(new HashMap(fieldTagMap2));
    Annotation fieldAnnotation3 = new FieldAnnotation(3, clickListener);
    Map fieldTagMap3 = new HashMap();
    fieldTagMap3.put(fieldAnnotation3.annotationType(), fieldAnnotation3);
    Collections.unmodifiableMap(new HashMap(fieldTagMap3));
    Annotation fieldAnnotation4 = new FieldAnnotation(4, clickListener);
    Map fieldTagMap4 = new HashMap();
    fieldTagMap4.put(fieldAnnotation4.annotationType(), fieldAnnotation4);
    Collections.unmodifiableMap(new HashMap(fieldTagMap4));
    Annotation fieldAnnotation5 = new FieldAnnotation(5, clickListener);
    Map fieldTagMap5 = new HashMap();
    fieldTagMap5.put(fieldAnnotation5.annotationType(), fieldAnnotation5);
    Collections.unmodifiableMap(new HashMap(fieldTagMap5));
    // Only the final annotation, numbered 6, is passed on, given twice with the same map as both
    // argument pairs.
    FieldAnnotation lastAnnotation = new FieldAnnotation(6, clickListener);
    HashMap lastTagMap = new HashMap();
    GeneralUtils.registerJ8Encoder(lastAnnotation, lastTagMap, lastAnnotation, lastTagMap);
  }

  @Override
  public final void encode(Object obj, Object contextObj) throws IOException {
    // A value that is not an EmptyHolderB2, or a context that is not an ObjectEncoderContext,
    // fails here with ClassCastException.
    EmptyHolderB2 emptyHolderB2 = (EmptyHolderB2) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextObj;
    // Always fails with a NullPointerException.
    throw null;
  }
}
