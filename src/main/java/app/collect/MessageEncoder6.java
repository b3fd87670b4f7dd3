/*
 * Firebase ObjectEncoder for PayloadModelE, exposed as the single INSTANCE. Loading the class
 * creates that instance and then builds Protobuf field annotations for tags 1 to 9, all with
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

public final class MessageEncoder6 implements ObjectEncoder {
  public static final MessageEncoder6 INSTANCE;

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    // These casts throw ClassCastException for any payload other than PayloadModelE or any context
    // that is not an ObjectEncoderContext.
    PayloadModelE payloadModelE = (PayloadModelE) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    throw null;
  }

  static {
    // One DEFAULT encoding value is shared by all nine tags, so none of them is marked SIGNED or
    // FIXED.
    Protobuf.IntEncoding codecOptions = Protobuf.IntEncoding.DEFAULT;
    MessageEncoder6 encoder = new MessageEncoder6();
    // INSTANCE is assigned before any annotation is built, so it is set first during class
    // initialisation.
    INSTANCE = encoder;
    // Tags 1 to 8 each repeat the same three steps: build the annotation, put it in a new map
    // under its annotation type, Protobuf, and take an unmodifiable copy of that map.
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
    Annotation annotation4 = AtProtobuf.builder().tag(5).intEncoding(codecOptions).build();
    Map map8 = new HashMap<>();
    map8.put(annotation4.annotationType(), annotation4);
    Collections.unmodifiableMap(new HashMap<>(map8));
    Annotation annotation5 = AtProtobuf.builder().tag(6).intEncoding(codecOptions).build();
    Map map10 = new HashMap<>();
    map10.put(annotation5.annotationType(), annotation5);
    Collections.unmodifiableMap(new HashMap<>(map10));
    Annotation annotation6 = AtProtobuf.builder().tag(7).intEncoding(codecOptions).build();
    Map map12 = new HashMap<>();
    map12.put(annotation6.annotationType(), annotation6);
    Collections.unmodifiableMap(new HashMap<>(map12));
    Annotation annotation7 = AtProtobuf.builder().tag(8).intEncoding(codecOptions).build();
    Map map14 = new HashMap<>();
    map14.put(annotation7.annotationType(), annotation7);
    Collections.unmodifiableMap(new HashMap<>(map14));
    // Tag 9, the last one, is the only tag passed to helpers.Outline.putAnnotation, with a fresh
    // map rather than an inline put.
    Protobuf lastAnnotation = AtProtobuf.builder().tag(9).intEncoding(codecOptions).build();
    HashMap lastMap = new HashMap<>();
    helpers.Outline.putAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
  }
}
