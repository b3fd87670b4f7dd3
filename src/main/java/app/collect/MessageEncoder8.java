/*
 * Firebase ObjectEncoder for PayloadModelF, exposed as the single INSTANCE. Loading the class
 * creates that instance and then builds Protobuf field annotations for tags 1 to 3, all with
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

public final class MessageEncoder8 implements ObjectEncoder {
  public static final MessageEncoder8 INSTANCE;

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    // These casts throw ClassCastException for any payload other than PayloadModelF or any context
    // that is not an ObjectEncoderContext.
    PayloadModelF payloadModelF = (PayloadModelF) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    throw null;
  }

  static {
    Protobuf.IntEncoding codecOptions = Protobuf.IntEncoding.DEFAULT;
    MessageEncoder8 encoder = new MessageEncoder8();
    INSTANCE = encoder;
    // Tags 1 and 2 each get one map entry keyed by the annotation's type, Protobuf, and an
    // unmodifiable copy of that map.
    Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(codecOptions).build();
    Map map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    Collections.unmodifiableMap(new HashMap<>(map));
    Annotation annotation1 = AtProtobuf.builder().tag(2).intEncoding(codecOptions).build();
    Map map2 = new HashMap<>();
    map2.put(annotation1.annotationType(), annotation1);
    Collections.unmodifiableMap(new HashMap<>(map2));
    // Tag 3, the last one, goes through helpers.Outline.putAnnotation with a fresh map rather than
    // an inline put.
    Protobuf lastAnnotation = AtProtobuf.builder().tag(3).intEncoding(codecOptions).build();
    HashMap lastMap = new HashMap<>();
    helpers.Outline.putAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
  }
}
