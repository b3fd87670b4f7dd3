package app.collect;

import encoders.Encoder;
import encoders.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Encoder for PayloadModelG, with field annotations for tags 1 to 5.
 */
public final class MessageEncoder4 implements Encoder {
  /**
   * Assigned in the static initializer before the annotations are built.
   */
  public static final MessageEncoder4 INSTANCE;

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    PayloadModelG payloadModelG = (PayloadModelG) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    throw null;
  }

  static {
    CodecOptions codecOptions = CodecOptions.DEFAULT;
    MessageEncoder4 encoder = new MessageEncoder4();
    INSTANCE = encoder;
    // Each tag from 1 to 4 gets its own map, keyed by annotation type, that holds only that
    // annotation.
    Annotation annotation = new IntegerAnnotation(1, codecOptions);
    Map map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    Collections.unmodifiableMap(new HashMap<>(map));
    Annotation annotation1 = new IntegerAnnotation(2, codecOptions);
    Map map2 = new HashMap<>();
    map2.put(annotation1.annotationType(), annotation1);
    Collections.unmodifiableMap(new HashMap<>(map2));
    Annotation annotation2 = new IntegerAnnotation(3, codecOptions);
    Map map4 = new HashMap<>();
    map4.put(annotation2.annotationType(), annotation2);
    Collections.unmodifiableMap(new HashMap<>(map4));
    // Tags are numbered consecutively, all with DEFAULT options.
    Annotation annotation3 = new IntegerAnnotation(4, codecOptions);
    Map map6 = new HashMap<>();
    map6.put(annotation3.annotationType(), annotation3);
    Collections.unmodifiableMap(new HashMap<>(map6));
    // The last tag, 5, goes through helpers.Outline.putAnnotation instead of the inline map steps.
    IntegerAnnotation lastAnnotation = new IntegerAnnotation(5, codecOptions);
    HashMap lastMap = new HashMap<>();
    helpers.Outline.putAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
  }
}
