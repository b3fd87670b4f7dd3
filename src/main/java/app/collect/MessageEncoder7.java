package app.collect;

import encoders.Encoder;
import encoders.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Encoder for PayloadModelD, with field annotations for tags 1 and 2.
 */
public final class MessageEncoder7 implements Encoder {
  /**
   * Assigned in the static initializer before the annotations are built.
   */
  public static final MessageEncoder7 INSTANCE;

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    PayloadModelD payloadModelD = (PayloadModelD) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    throw null;
  }

  static {
    CodecOptions codecOptions = CodecOptions.DEFAULT;
    MessageEncoder7 encoder = new MessageEncoder7();
    INSTANCE = encoder;
    // Tag 1 gets its own map, keyed by annotation type.
    Annotation annotation = new IntegerAnnotation(1, codecOptions);
    Map map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    Collections.unmodifiableMap(new HashMap<>(map));
    // The last tag goes through helpers.Outline.putAnnotation instead of the inline map steps.
    IntegerAnnotation lastAnnotation = new IntegerAnnotation(2, codecOptions);
    HashMap lastMap = new HashMap<>();
    helpers.Outline.putAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
  }
}
