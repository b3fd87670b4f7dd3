/*
 * Provides one shared ObjectEncoder for ProtoMessageOne values. Class initialization creates
 * INSTANCE and then builds protobuf annotations for tags 1 to 5 with the default integer encoding.
 * Tags 1 to 4 each go into a one-entry map keyed by annotation type, which is copied into an
 * unmodifiable map. Tag 5 is passed with an empty map to UiHelpers.registerFieldEncoder.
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

public final class ProtoWriterOne implements ObjectEncoder {
  public static final ProtoWriterOne INSTANCE;

  @Override
  public final void encode(Object obj, Object ctx) throws IOException {
    // Any argument that is not a ProtoMessageOne fails here with ClassCastException.
    ProtoMessageOne message = (ProtoMessageOne) obj;
    ObjectEncoderContext context = (ObjectEncoderContext) ctx;
    throw null;
  }

  static {
    Protobuf.IntEncoding defaultEncoding = Protobuf.IntEncoding.DEFAULT;
    INSTANCE =
        new ProtoWriterOne();
    // Property maps for fields 1-4 are built but not kept.
    Annotation tag1 = AtProtobuf.builder().tag(1).intEncoding(defaultEncoding).build();
    Map map1 = new HashMap<>();
    // Keying by annotationType allows one entry per annotation kind, so a second Protobuf put
    // would replace this one.
    map1.put(tag1.annotationType(), tag1);
    Collections.unmodifiableMap(new HashMap<>(map1));
    Annotation tag2 = AtProtobuf.builder().tag(2).intEncoding(defaultEncoding).build();
    Map map2 = new HashMap<>();
    map2.put(tag2.annotationType(), tag2);
    Collections.unmodifiableMap(new HashMap<>(map2));
    Annotation tag3 = AtProtobuf.builder().tag(3).intEncoding(defaultEncoding).build();
    Map map3 = new HashMap<>();
    map3.put(tag3.annotationType(), tag3);
    Collections.unmodifiableMap(new HashMap<>(map3));
    Annotation tag4 = AtProtobuf.builder().tag(4).intEncoding(defaultEncoding).build();
    Map map4 = new HashMap<>();
    map4.put(tag4.annotationType(), tag4);
    Collections.unmodifiableMap(new HashMap<>(map4));
    Protobuf lastTag = AtProtobuf.builder().tag(5).intEncoding(defaultEncoding).build();
    HashMap lastMap = new HashMap<>();
    UiHelpers.registerFieldEncoder(lastTag, lastMap, lastTag, lastMap);
  }
}
