/*
 * Firebase ObjectEncoder for PayloadModelG, exposed as the single INSTANCE. Loading the class
 * creates that instance and then builds Protobuf field annotations for tags 1 to 5, all with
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

public final class MessageEncoder4 implements ObjectEncoder {
  public static final MessageEncoder4 INSTANCE;

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    // These casts throw ClassCastException for any payload other than PayloadModelG or any context
    // that is not an ObjectEncoderContext.
    PayloadModelG payloadModelG = (PayloadModelG) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    throw null;
  }

  static {
    // One DEFAULT encoding value is shared by all five tags, so none is marked SIGNED or FIXED.
    Protobuf.IntEncoding codecOptions = Protobuf.IntEncoding.DEFAULT;
    MessageEncoder4 encoder = new MessageEncoder4();
    INSTANCE = encoder;
    // Tags 1 to 4 each follow the same steps: build the annotation, put it under its annotation
    // type, Protobuf, and take an unmodifiable copy of that map.
    Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(codecOptions).build();
    Map map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    Collections.unmodifiableMap(new HashMap<>(map));
    Annotation annotation1 = AtProtobuf.builder().tag(2).intEncoding(codecOptions).build();
    Map map2 = new HashMap<>();
    map2.put(annotation1.annotationType(), annotation1);
    Collections.unmodifiableMap(new HashMap<>(map2));
    Annotation annotation2 = AtProtobuf.builder().tag(3).intEncoding(codecOptions).build();
    Map map4 = new HashMap<>();
    map4.put(annotation2.annotationType(), annotation2);
    Collections.unmodifiableMap(new HashMap<>(map4));
    Annotation annotation3 = AtProtobuf.builder().tag(4).intEncoding(codecOptions).build();
    Map map6 = new HashMap<>();
    map6.put(annotation3.annotationType(), annotation3);
    Collections.unmodifiableMap(new HashMap<>(map6));
    // Tag 5, the last one, goes through helpers.Outline.putAnnotation with a fresh map rather than
    // an inline put.
    Protobuf lastAnnotation = AtProtobuf.builder().tag(5).intEncoding(codecOptions).build();
    HashMap lastMap = new HashMap<>();
    helpers.Outline.putAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
  }
}
