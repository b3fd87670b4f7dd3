/*
 * Holds one shared ObjectEncoder whose encode method casts its arguments to ProtoMessageFour and
 * ObjectEncoderContext. The static initializer creates INSTANCE and then describes protobuf tags 1
 * to 5, all with the default integer encoding. Tags 1 to 4 each go into a one-entry map keyed by
 * annotation type, which is then copied into an unmodifiable map. Tag 5 is passed with an empty
 * map to UiHelpers.registerFieldEncoder.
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

public final class ProtoWriterFour implements ObjectEncoder {
  public static final ProtoWriterFour INSTANCE;
  static {
    Protobuf.IntEncoding defaultEncoding = Protobuf.IntEncoding.DEFAULT;

    // INSTANCE is final, so Java requires this block to assign it exactly once before class
    // initialization ends.
    INSTANCE =
        new ProtoWriterFour();
    // Property maps for fields 1-4 are built but not kept.
    Annotation tag1 = AtProtobuf.builder().tag(1).intEncoding(defaultEncoding).build();
    Map map1 = new HashMap<>();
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
    // Unlike tags 1 to 4, tag 5 is never put into its map, so lastMap is still empty when it is
    // passed on.
    Protobuf lastTag = AtProtobuf.builder().tag(5).intEncoding(defaultEncoding).build();
    HashMap lastMap = new HashMap<>();
    UiHelpers.registerFieldEncoder(lastTag, lastMap, lastTag, lastMap);
  }

  @Override
  public final void encode(Object obj, Object ctx) throws IOException {
    ProtoMessageFour metric = (ProtoMessageFour) obj;
    ObjectEncoderContext context = (ObjectEncoderContext) ctx;
    throw null;
  }
}
