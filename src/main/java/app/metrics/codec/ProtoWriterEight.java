/*
 * Holds one shared ObjectEncoder whose encode method casts its arguments to ProtoMessageSeven and
 * ObjectEncoderContext. Class initialization first creates INSTANCE and then builds protobuf field
 * annotations with the default integer encoding. Tag 1 goes into a one-entry map keyed by
 * annotation type. Tag 2 is handed, with an empty map, to UiHelpers.registerFieldEncoder.
 */
package app.metrics.codec;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ProtoWriterEight implements ObjectEncoder {
  public static final ProtoWriterEight INSTANCE;

  @Override
  public final void encode(Object obj, Object ctx) throws IOException {
    ProtoMessageSeven message = (ProtoMessageSeven) obj;
    ObjectEncoderContext context = (ObjectEncoderContext) ctx;
    throw null;
  }



  static {
    // Both tags share this one encoding value, so changing it here changes both fields.
    Protobuf.IntEncoding defaultEncoding = Protobuf.IntEncoding.DEFAULT;
    INSTANCE =
        new ProtoWriterEight();
    // The property map for field 1 is built but not kept.
    Annotation tag1 = AtProtobuf.builder().tag(1).intEncoding(defaultEncoding).build();
    Map map1 = new HashMap<>();
    map1.put(tag1.annotationType(), tag1);
    Collections.unmodifiableMap(new HashMap<>(map1));
    Protobuf lastTag = AtProtobuf.builder().tag(2).intEncoding(defaultEncoding).build();
    HashMap lastMap = new HashMap<>();
    UiHelpers.registerFieldEncoder(lastTag, lastMap, lastTag, lastMap);
  }
}
