/*
 * Exposes one shared ObjectEncoder instance. Class initialization builds an annotation object
 * numbered 1 with IntegerEncoding.DEFAULT and passes it, with a new empty map, to
 * GeneralUtils.registerJ8Encoder.
 */
package app.model2;

import app.core.GeneralUtils;
import java.io.IOException;
import java.util.HashMap;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class EmptyCodec implements ObjectEncoder {
  public static final EmptyCodec INSTANCE = new EmptyCodec();

  static {
    IntegerEncoding clickListener = IntegerEncoding.DEFAULT;
    FieldAnnotation fieldAnnotation = new FieldAnnotation(1, clickListener);
    HashMap hashMap = new HashMap();
    GeneralUtils.registerJ8Encoder(fieldAnnotation, hashMap, fieldAnnotation, hashMap);
  }

  @Override
  public final void encode(Object obj, Object contextObj) throws IOException {
    // The casts run before the throw, so an argument that is not a PayloadKb or an
    // ObjectEncoderContext fails with ClassCastException instead.
    PayloadKb payload = (PayloadKb) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) contextObj;
    // Always fails with a NullPointerException.
    throw null;
  }
}
