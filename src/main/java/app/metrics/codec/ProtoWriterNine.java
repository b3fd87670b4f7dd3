/*
 * Keeps a single ObjectEncoder whose encode method casts its arguments to ProtoMessageEight and
 * ObjectEncoderContext. Class initialization builds a tag-1 protobuf annotation with the default
 * integer encoding and passes it, with an empty map, to UiHelpers.registerFieldEncoder.
 */
package app.metrics.codec;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.HashMap;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ProtoWriterNine implements ObjectEncoder {
  /**
   * Field initializers and static blocks run in source order, so INSTANCE exists before the
   * registration below.
   */
  public static final ProtoWriterNine INSTANCE = new ProtoWriterNine();

  static {
    Protobuf.IntEncoding defaultEncoding =
        Protobuf.IntEncoding.DEFAULT;
    Protobuf tag = AtProtobuf.builder().tag(1).intEncoding(defaultEncoding).build();
    HashMap map = new HashMap<>();
    UiHelpers.registerFieldEncoder(tag, map, tag, map);
  }

  @Override
  public final void encode(Object obj, Object ctx) throws IOException {
    ProtoMessageEight message = (ProtoMessageEight) obj;
    ObjectEncoderContext context = (ObjectEncoderContext) ctx;
    throw null;
  }
}
