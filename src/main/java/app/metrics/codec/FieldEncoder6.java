/*
 * Defines a singleton ObjectEncoder for MessageType5. Class initialization creates the instance
 * first, then builds one Protobuf annotation per field for tags 1 to 4, every one with the default
 * integer encoding. encode casts its arguments to MessageType5 and ObjectEncoderContext, then
 * throw null raises NullPointerException, so no field is written.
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

/** Encoder for {@link MessageType5}; encoding always fails. */
public final class FieldEncoder6 implements ObjectEncoder {

  /**
   * Assigned once in the static block, before the annotations exist.
   */
  public static final FieldEncoder6 INSTANCE;

  // Builds the property map of each field annotation.
  static {
    Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
    INSTANCE = new FieldEncoder6();
    Annotation field1 = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
    // Keyed by annotation type, so it holds only the tag 1 annotation.
    Map field1Properties = new HashMap<>();
    field1Properties.put(field1.annotationType(), field1);
    Collections.unmodifiableMap(new HashMap<>(field1Properties));
    Annotation field2 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
    Map field2Properties = new HashMap<>();
    field2Properties.put(field2.annotationType(), field2);
    Collections.unmodifiableMap(new HashMap<>(field2Properties));
    Annotation field3 = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
    Map field3Properties = new HashMap<>();
    field3Properties.put(field3.annotationType(), field3);
    Collections.unmodifiableMap(new HashMap<>(field3Properties));
    Protobuf field4 = AtProtobuf.builder().tag(4).intEncoding(encoding).build();
    HashMap field4Properties = new HashMap<>();
    PropertyMaps.putProperty(field4, field4Properties, field4, field4Properties);
  }

  @Override
  public void encode(Object protoObj, Object outObj) throws IOException {
    // Casts run before the throw, so a wrong argument type yields ClassCastException instead.
    MessageType5 proto = (MessageType5) protoObj;
    ObjectEncoderContext out = (ObjectEncoderContext) outObj;
    throw null;
  }
}
