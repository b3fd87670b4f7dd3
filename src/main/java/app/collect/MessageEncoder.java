package app.collect;

import encoders.Encoder;
import encoders.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Encoder for PayloadModelA. The static block builds one field annotation for each tag, 1 and 2,
 * both with DEFAULT options.
 */
public final class MessageEncoder implements Encoder {
  /**
   * Assigned in the static initializer before any annotation is built.
   */
  public static final MessageEncoder INSTANCE;

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    PayloadModelA payloadModelA = (PayloadModelA) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    throw null;
  }

  static {
    CodecOptions codecOptions = CodecOptions.DEFAULT;
    MessageEncoder encoder = new MessageEncoder();
    INSTANCE = encoder;
    Annotation annotation = new IntegerAnnotation(1, codecOptions);
    Map map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    Collections.unmodifiableMap(new HashMap<>(map));
    IntegerAnnotation lastAnnotation = new IntegerAnnotation(2, codecOptions);
    HashMap lastMap = new HashMap<>();
    helpers.Outline.putAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
  }
}
