/*
 * Defines a singleton ObjectEncoder for MessageType4. Class initialization creates the instance
 * and builds Protobuf annotations for tags 1 and 2 with the default integer encoding. encode casts
 * both arguments, then throw null raises NullPointerException, so nothing reaches the output
 * context.
 */
package app.metrics.codec;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Encoder for {@link MessageType4}; encoding always fails. */
public final class FieldEncoder5 implements ObjectEncoder  {

  public static final FieldEncoder5 INSTANCE;

  // Builds the property map of each field annotation.
  static {
    Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
    INSTANCE = new FieldEncoder5();
    Annotation field1 = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
    // Keyed by annotation type, so this map holds one entry, the tag 1 annotation.
    Map field1Properties = new HashMap<>();
    field1Properties.put(field1.annotationType(), field1);
    Collections.unmodifiableMap(new HashMap<>(field1Properties));
    Protobuf field2 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
    HashMap field2Properties = new HashMap<>();
    PropertyMaps.putProperty(field2, field2Properties, field2, field2Properties);
  }

  @Override
  public void encode(Object protoObj, Object outObj) throws IOException {
    // A wrong argument type fails here with ClassCastException.
    MessageType4 proto = (MessageType4) protoObj;
    ObjectEncoderContext out = (ObjectEncoderContext) outObj;
    throw null;
  }
}
