/*
 * Keeps one shared ObjectEncoder whose encode method casts its arguments to ProtoMessageTwo and
 * ObjectEncoderContext. Class initialization creates INSTANCE and then builds protobuf annotations
 * with the default integer encoding. Tags 1 and 2 each go into a one-entry map keyed by annotation
 * type. Tag 3 is handed with an empty map to UiHelpers.registerFieldEncoder.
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

public final class ProtoWriterTwo implements ObjectEncoder {

  public static final ProtoWriterTwo INSTANCE;

  @Override
  public final void encode(Object obj, Object ctx) throws IOException {
    ProtoMessageTwo metric = (ProtoMessageTwo) obj;
    ObjectEncoderContext context = (ObjectEncoderContext) ctx;
    throw null;
  }

  static {
    // All three tags share this encoding, so changing it changes every field described here.
    Protobuf.IntEncoding defaultEncoding = Protobuf.IntEncoding.DEFAULT;
    INSTANCE =
        new ProtoWriterTwo();
    // Property maps for fields 1-2 are built but not kept.
    Annotation tag1 = AtProtobuf.builder().tag(1).intEncoding(defaultEncoding).build();
    Map map1 = new HashMap<>();
    map1.put(tag1.annotationType(), tag1);
    Collections.unmodifiableMap(new HashMap<>(map1));
    Annotation tag2 = AtProtobuf.builder().tag(2).intEncoding(defaultEncoding).build();
    Map map2 = new HashMap<>();
    map2.put(tag2.annotationType(), tag2);
    Collections.unmodifiableMap(new HashMap<>(map2));
    Protobuf lastTag = AtProtobuf.builder().tag(3).intEncoding(defaultEncoding).build();
    HashMap lastMap = new HashMap<>();
    UiHelpers.registerFieldEncoder(lastTag, lastMap, lastTag, lastMap);
  }
}
