/*
 * Defines a singleton ObjectEncoder for MessageType3 with one field, tag 1 at the default integer
 * encoding; encode casts its arguments and throws NullPointerException via throw null.
 */
package app.metrics.codec;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.HashMap;

/** Encoder for {@link MessageType3}; encoding always fails. */
public final class FieldEncoder4 implements ObjectEncoder  {

  /**
   * Initialized at its declaration, which runs before the static block below because static
   * initializers execute in textual order.
   */
  public static final FieldEncoder4 INSTANCE = new FieldEncoder4();

  // Builds the property map of the field annotation.
  static {
    Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
    Protobuf field1 = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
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
