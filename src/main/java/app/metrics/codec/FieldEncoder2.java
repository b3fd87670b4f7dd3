/*
 * Defines a singleton ObjectEncoder for MessageType1 records. Class initialization creates the
 * shared instance, then builds one Protobuf annotation per field, for tags 1 through 5, each with
 * the default integer encoding. The encode method casts its two arguments and then throws a
 * NullPointerException through throw null, so no field is ever written to the context.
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

/** Encoder for {@link MessageType1}; encoding always fails. */
public final class FieldEncoder2 implements ObjectEncoder  {

  /**
   * Assigned once, at the start of the static initializer, before any annotation is built.
   */
  public static final FieldEncoder2 INSTANCE;

  // Builds the property map of each field annotation.
  static {
    // A single encoding value shared by all five tags.
    Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
    INSTANCE = new FieldEncoder2();
    Annotation field1 = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
    // Keyed by annotation type, so this map holds exactly one entry, the tag 1 annotation.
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
    Annotation field4 = AtProtobuf.builder().tag(4).intEncoding(encoding).build();
    Map field4Properties = new HashMap<>();
    field4Properties.put(field4.annotationType(), field4);
    Collections.unmodifiableMap(new HashMap<>(field4Properties));
    Protobuf field5 = AtProtobuf.builder().tag(5).intEncoding(encoding).build();
    HashMap field5Properties = new HashMap<>();
    PropertyMaps.putProperty(field5, field5Properties, field5, field5Properties);
  }

  @Override
  public void encode(Object protoObj, Object outObj) throws IOException {
    // A non-MessageType1 argument fails here with ClassCastException before the throw below.
    MessageType1 proto = (MessageType1) protoObj;
    ObjectEncoderContext out = (ObjectEncoderContext) outObj;
    throw null;
  }
}
