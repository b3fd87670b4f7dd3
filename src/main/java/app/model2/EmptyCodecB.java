/*
 * Holds a single shared ObjectEncoder. Its static block makes an annotation object numbered 1,
 * using IntegerEncoding.DEFAULT, and hands it with a fresh empty map to
 * GeneralUtils.registerJ8Encoder.
 */
package app.model2;

import app.core.GeneralUtils;
import java.io.IOException;
import java.util.HashMap;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class EmptyCodecB implements ObjectEncoder {
  public static final EmptyCodecB INSTANCE = new EmptyCodecB();

  static {
    IntegerEncoding clickListener = IntegerEncoding.DEFAULT;
    FieldAnnotation fieldAnnotation = new FieldAnnotation(1, clickListener);
    HashMap hashMap = new HashMap();
    GeneralUtils.registerJ8Encoder(fieldAnnotation, hashMap, fieldAnnotation, hashMap);
  }

  @Override
  public final void encode(Object obj, Object contextObj) throws IOException {
    // Both casts come first. Passing anything other than a PayloadLb and an ObjectEncoderContext
    // raises ClassCastException before the throw.
    PayloadLb payload = (PayloadLb) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextObj;
    // Always fails with a NullPointerException.
    throw null;
  }
}
