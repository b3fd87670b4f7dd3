/*
 * Provides one shared rc.c_2 instance for ModelKey objects. Its static initializer builds protobuf
 * field-tag annotations for tags 1 through 8, all with the default integer encoding. Tags 1 to 7
 * are each put into a one-entry map keyed by the annotation's type and then copied into an
 * unmodifiable map, while tag 8 goes to app.core.GeneralUtils.putAnnotation. The a method receives
 * the object and a context, the same call shape LogEncoder uses when it looks up an rc.c_2 by
 * class.
 */
package app.booking.ui;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.profile.ProfileUtils;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ConfigEncoderEight implements rc.c_2 {

  /**
   * Created during class initialization, before any annotation is built.
   */
  public static final ConfigEncoderEight INSTANCE;

  // Builds the field tag annotations; the resulting maps are not kept.
  static {
    // One encoding value is reused, so all eight tags get DEFAULT.
    Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
    INSTANCE = new ConfigEncoderEight();
    // Each map is keyed by annotationType(), so it holds exactly one entry.
    Annotation tag1 = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
    Map tag1Map = new HashMap<>();
    tag1Map.put(tag1.annotationType(), tag1);
    Collections.unmodifiableMap(new HashMap<>(tag1Map));
    Annotation tag2 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
    Map tag2Map = new HashMap<>();
    tag2Map.put(tag2.annotationType(), tag2);
    Collections.unmodifiableMap(new HashMap<>(tag2Map));
    Annotation tag3 = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
    Map tag3Map = new HashMap<>();
    tag3Map.put(tag3.annotationType(), tag3);
    Collections.unmodifiableMap(new HashMap<>(tag3Map));
    Annotation tag4 = AtProtobuf.builder().tag(4).intEncoding(encoding).build();
    Map tag4Map = new HashMap<>();
    tag4Map.put(tag4.annotationType(), tag4);
    Collections.unmodifiableMap(new HashMap<>(tag4Map));
    Annotation tag5 = AtProtobuf.builder().tag(5).intEncoding(encoding).build();
    Map tag5Map = new HashMap<>();
    tag5Map.put(tag5.annotationType(), tag5);
    Collections.unmodifiableMap(new HashMap<>(tag5Map));
    Annotation tag6 = AtProtobuf.builder().tag(6).intEncoding(encoding).build();
    Map tag6Map = new HashMap<>();
    tag6Map.put(tag6.annotationType(), tag6);
    Collections.unmodifiableMap(new HashMap<>(tag6Map));
    Annotation tag7 = AtProtobuf.builder().tag(7).intEncoding(encoding).build();
    Map tag7Map = new HashMap<>();
    tag7Map.put(tag7.annotationType(), tag7);
    Collections.unmodifiableMap(new HashMap<>(tag7Map));
    // Typed as Protobuf rather than Annotation; it and an empty HashMap go to
    // GeneralUtils.putAnnotation as both argument pairs.
    Protobuf tag8 = AtProtobuf.builder().tag(8).intEncoding(encoding).build();
    HashMap tag8Map = new HashMap<>();
    app.core.GeneralUtils.putAnnotation(tag8, tag8Map, tag8, tag8Map);
  }

  // Always fails with a NullPointerException.
  @Override
  public final void a(Object objectToEncode, Object context) throws IOException {
    // Any object other than a ModelKey raises ClassCastException at this cast.
    ModelKey record = (ModelKey) objectToEncode;
    rc.d_2 ctx = (rc.d_2) context;
    throw null;
  }
}
