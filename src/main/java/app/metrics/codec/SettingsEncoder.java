/*
 * Holds the one shared SettingsRecord encoder, created in the static initializer. The same
 * initializer builds protobuf field annotations for tags 1 and 2, both using the default integer
 * encoding.
 */
package app.metrics.codec;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import rc.c_2;
import rc.d_2;

/** Encoder for {@link SettingsRecord}; its field tags are set up once in the static block. */
public final class SettingsEncoder implements c_2 {
  public static final SettingsEncoder instance;

  static {
    Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
    instance = new SettingsEncoder();
    Annotation tag1Annotation = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
    // The tag-1 annotation is keyed by its own annotation type in a fresh map, and an unmodifiable
    // copy of that map is then made.
    Map tag1Map = new HashMap<>();
    tag1Map.put(tag1Annotation.annotationType(), tag1Annotation);
    Collections.unmodifiableMap(new HashMap<>(tag1Map));
    Protobuf tag2Annotation = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
    HashMap tag2Map = new HashMap<>();
    // Tag 2 goes through the UiHelpers helper, which null-checks the first argument and stores the
    // annotation under the Protobuf.class key. The same map is passed as both target and source,
    // so the copy it makes includes that entry.
    UiHelpers.registerPaymentDetailsAnnotation(tag2Annotation, tag2Map, tag2Annotation, tag2Map);
  }

  @Override
  public final void a(Object obj, Object encoderContext) throws IOException {
    SettingsRecord record = (SettingsRecord) obj;
    d_2 context = (d_2) encoderContext;
    throw null;
  }
}
