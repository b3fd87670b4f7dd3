/*
 * Defines a singleton ObjectEncoder for MessageType2 records. Class initialization creates the
 * instance, then builds Protobuf annotations for tags 1 to 3, each with the default integer
 * encoding; encode casts both arguments and ends in throw null, which raises NullPointerException.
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

/** Encoder for {@link MessageType2}; encoding always fails. */
public final class FieldEncoder3 implements ObjectEncoder {

  /**
   * Set once in the static block, ahead of the annotation setup.
   */
  public static final FieldEncoder3 INSTANCE;

  // Builds the property map of each field annotation.
  static {
    // One shared encoding value for every tag.
    Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
    INSTANCE = new FieldEncoder3();
    Annotation field1 = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
    Map field1Properties = new HashMap<>();
    field1Properties.put(field1.annotationType(), field1);
    Collections.unmodifiableMap(new HashMap<>(field1Properties));
    Annotation field2 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
    Map field2Properties = new HashMap<>();
    field2Properties.put(field2.annotationType(), field2);
    Collections.unmodifiableMap(new HashMap<>(field2Properties));
    Protobuf field3 = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
    HashMap field3Properties = new HashMap<>();
    PropertyMaps.putProperty(field3, field3Properties, field3, field3Properties);
  }

  @Override
  public void encode(Object protoObj, Object outObj) throws IOException {
    // Casts run first, so a wrong argument type gives ClassCastException instead of
    // NullPointerException.
    MessageType2 proto = (MessageType2) protoObj;
    ObjectEncoderContext out = (ObjectEncoderContext) outObj;
    throw null;
  }
}
