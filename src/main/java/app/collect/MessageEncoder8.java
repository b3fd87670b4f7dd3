package app.collect;

import encoders.Encoder;
import encoders.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Encoder for PayloadModelF, with field annotations for tags 1 to 3.
 */
public final class MessageEncoder8 implements Encoder {
  /**
   * Assigned in the static initializer before the annotations are built.
   */
  public static final MessageEncoder8 INSTANCE;

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    PayloadModelF payloadModelF = (PayloadModelF) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    throw null;
  }

  static {
    CodecOptions codecOptions = CodecOptions.DEFAULT;
    MessageEncoder8 encoder = new MessageEncoder8();
    INSTANCE = encoder;
    // Each tag gets its own map, keyed by annotation type, that holds only that one annotation.
    Annotation annotation = new IntegerAnnotation(1, codecOptions);
    Map map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    Collections.unmodifiableMap(new HashMap<>(map));
    Annotation annotation1 = new IntegerAnnotation(2, codecOptions);
    Map map2 = new HashMap<>();
    map2.put(annotation1.annotationType(), annotation1);
    Collections.unmodifiableMap(new HashMap<>(map2));
    // The last tag goes through helpers.Outline.putAnnotation instead of the inline map steps.
    IntegerAnnotation lastAnnotation = new IntegerAnnotation(3, codecOptions);
    HashMap lastMap = new HashMap<>();
    helpers.Outline.putAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
  }
}
