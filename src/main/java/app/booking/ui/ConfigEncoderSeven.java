/*
 * Provides one shared rc.c_2 instance for WrappedList objects. Its static initializer builds
 * protobuf tag annotations 1 and 2 with the default integer encoding, with tag 2 going to
 * ProfileUtils.registerAnnotation. The a method takes the object plus a context.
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

public final class ConfigEncoderSeven implements rc.c_2 {

  public static final ConfigEncoderSeven INSTANCE;

  // Builds the field tag annotations; the resulting maps are not kept.
  static {
    Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
    INSTANCE = new ConfigEncoderSeven();
    Annotation tag1 = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
    Map tag1Map = new HashMap<>();
    tag1Map.put(tag1.annotationType(), tag1);
    Collections.unmodifiableMap(new HashMap<>(tag1Map));
    // Tag 2, the last, goes with an empty HashMap to ProfileUtils.registerAnnotation as both
    // argument pairs.
    Protobuf tag2 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
    HashMap tag2Map = new HashMap<>();
    ProfileUtils.registerAnnotation(tag2, tag2Map, tag2, tag2Map);
  }

  // Always fails with a NullPointerException.
  @Override
  public final void a(Object objectToEncode, Object context) throws IOException {
    // A non-WrappedList object raises ClassCastException here.
    WrappedList record = (WrappedList) objectToEncode;
    rc.d_2 ctx = (rc.d_2) context;
    throw null;
  }
}
