package app.metrics.codec;

import encoders.Encoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.HashMap;

/** Encoder for {@link MessageType3}; encoding always fails. */
public final class FieldEncoder4 implements Encoder  {

  /**
   * Initialized inline, so it is set before the static block below runs.
   */
  public static final FieldEncoder4 INSTANCE = new FieldEncoder4();

  // Builds the property map of the field annotation.
  static {
    IntegerEncoding encoding = IntegerEncoding.DEFAULT;
    // Only field number 1, with DEFAULT encoding, registered through PropertyMaps.putProperty.
    FieldAnnotation field1 = new FieldAnnotation(1, encoding);
    HashMap field1Properties = new HashMap<>();
    PropertyMaps.putProperty(field1, field1Properties, field1, field1Properties);
  }

  @Override
  public void encode(Object protoObj, Object outObj) throws IOException {
    MessageType3 proto = (MessageType3) protoObj;
    ObjectEncoderContext out = (ObjectEncoderContext) outObj;
    throw null;
  }
}
