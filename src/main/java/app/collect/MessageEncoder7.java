/*
 * Firebase ObjectEncoder for PayloadModelD, exposed as the single INSTANCE. Loading the class
 * creates that instance and then builds Protobuf field annotations for tags 1 and 2, both with
 * DEFAULT integer encoding.
 */
package app.collect;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MessageEncoder7 implements ObjectEncoder {
  public static final MessageEncoder7 INSTANCE;

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    // These casts throw ClassCastException for any payload other than PayloadModelD or any context
    // that is not an ObjectEncoderContext.
    PayloadModelD payloadModelD = (PayloadModelD) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    throw null;
  }

  static {
    Protobuf.IntEncoding codecOptions = Protobuf.IntEncoding.DEFAULT;
    MessageEncoder7 encoder = new MessageEncoder7();
    INSTANCE = encoder;
    // annotationType() of an AtProtobuf-built annotation is Protobuf, so the map holds one entry
    // keyed by Protobuf.
    Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(codecOptions).build();
    Map map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    Collections.unmodifiableMap(new HashMap<>(map));
    // Tag 2, the last one, goes through helpers.Outline.putAnnotation with a fresh map.
    Protobuf lastAnnotation = AtProtobuf.builder().tag(2).intEncoding(codecOptions).build();
    HashMap lastMap = new HashMap<>();
    helpers.Outline.putAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
  }
}
