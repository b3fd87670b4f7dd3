/*
 * Provides one shared rc.c_2 instance for ConfigRecordFive objects. Its static initializer builds
 * protobuf field-tag annotations for tags 3, 4 and 5 only, with the default integer encoding. Tag
 * 5 goes to ProfileUtils.registerAnnotation, and the a method takes the object plus a context.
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

public final class ConfigEncoderFour implements rc.c_2 {

  public static final ConfigEncoderFour INSTANCE;

  // Builds the field tag annotations; the resulting maps are not kept.
  static {
    Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
    INSTANCE = new ConfigEncoderFour();
    // Numbering starts at 3; no annotation for tag 1 or 2 is built here.
    Annotation tag3 = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
    Map tag3Map = new HashMap<>();
    tag3Map.put(tag3.annotationType(), tag3);
    Collections.unmodifiableMap(new HashMap<>(tag3Map));
    Annotation tag4 = AtProtobuf.builder().tag(4).intEncoding(encoding).build();
    Map tag4Map = new HashMap<>();
    tag4Map.put(tag4.annotationType(), tag4);
    Collections.unmodifiableMap(new HashMap<>(tag4Map));
    // The last tag stays a Protobuf and is passed with an empty HashMap to
    // ProfileUtils.registerAnnotation as both argument pairs.
    Protobuf tag5 = AtProtobuf.builder().tag(5).intEncoding(encoding).build();
    HashMap tag5Map = new HashMap<>();
    ProfileUtils.registerAnnotation(tag5, tag5Map, tag5, tag5Map);
  }

  // Always fails with a NullPointerException.
  @Override
  public final void a(Object objectToEncode, Object context) throws IOException {
    // A non-ConfigRecordFive object raises ClassCastException here.
    ConfigRecordFive record = (ConfigRecordFive) objectToEncode;
    rc.d_2 ctx = (rc.d_2) context;
    throw null;
  }
}
