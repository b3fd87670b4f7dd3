/*
 * Firebase ObjectEncoder for PayloadModelA, exposed as the single INSTANCE. Loading the class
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

public final class MessageEncoder implements ObjectEncoder {
  public static final MessageEncoder INSTANCE;

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    // These casts throw ClassCastException for any payload other than PayloadModelA or any context
    // that is not an ObjectEncoderContext.
    PayloadModelA payloadModelA = (PayloadModelA) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    throw null;
  }

  static {
    Protobuf.IntEncoding codecOptions = Protobuf.IntEncoding.DEFAULT;
    MessageEncoder encoder = new MessageEncoder();
    INSTANCE = encoder;
    // annotationType() of an AtProtobuf-built annotation is Protobuf, so the map holds one entry
    // keyed by Protobuf.
    Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(codecOptions).build();
    Map map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    Collections.unmodifiableMap(new HashMap<>(map));
    Protobuf lastAnnotation = AtProtobuf.builder().tag(2).intEncoding(codecOptions).build();
    HashMap lastMap = new HashMap<>();
    // The last tag goes through helpers.Outline.putAnnotation with a fresh map rather than an
    // inline put.
    helpers.Outline.putAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
  }
}
