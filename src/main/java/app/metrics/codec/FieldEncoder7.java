/*
 * Defines a singleton ObjectEncoder for MessageType6, the widest of these encoders with six
 * fields. Class initialization creates the instance, then builds one Protobuf annotation for each
 * of tags 1 through 6, all sharing the default integer encoding. encode casts its two arguments
 * and then throw null raises NullPointerException, so the context never receives a field.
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

/** Encoder for {@link MessageType6}; encoding always fails. */
public final class FieldEncoder7 implements ObjectEncoder {

  /**
   * Assigned once, first thing in the static initializer.
   */
  public static final FieldEncoder7 INSTANCE;

  // Builds the property map of each field annotation.
  static {
    // A single encoding value shared by all six tags.
    Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
    INSTANCE = new FieldEncoder7();
    Annotation field1 = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
    // Keyed by annotation type, so each such map holds exactly one entry.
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
    Annotation field5 = AtProtobuf.builder().tag(5).intEncoding(encoding).build();
    Map field5Properties = new HashMap<>();
    field5Properties.put(field5.annotationType(), field5);
    Collections.unmodifiableMap(new HashMap<>(field5Properties));
    // Tag 6 is built with the same builder chain but held as a Protobuf rather than an Annotation.
    Protobuf field6 = AtProtobuf.builder().tag(6).intEncoding(encoding).build();
    HashMap field6Properties = new HashMap<>();
    PropertyMaps.putProperty(field6, field6Properties, field6, field6Properties);
  }

  @Override
  public void encode(Object protoObj, Object outObj) throws IOException {
    // A non-MessageType6 argument fails here with ClassCastException before the throw.
    MessageType6 proto = (MessageType6) protoObj;
    ObjectEncoderContext out = (ObjectEncoderContext) outObj;
    throw null;
  }
}
