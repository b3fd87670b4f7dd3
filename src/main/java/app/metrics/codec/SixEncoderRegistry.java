/*
 * Holds the one shared SixFieldRecord encoder. The static initializer creates the instance first
 * and then builds one protobuf annotation per field for tags 1 through 6, all with the default
 * integer encoding. Tags 1 to 5 are each put in their own map, keyed by annotation type, and
 * copied into an unmodifiable map. Tag 6 instead goes through a UiHelpers helper.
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

/** Encoder for {@link SixFieldRecord}; its six field tags are set up once in the static block. */
public final class SixEncoderRegistry implements c_2 {
  public static final SixEncoderRegistry instance;

  static {
    Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
    // The instance is assigned before any annotation is built, so it is set even though the
    // annotation steps follow it in the same block.
    instance = new SixEncoderRegistry();
    Annotation tag1Annotation = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
    Map tag1Map = new HashMap<>();
    tag1Map.put(tag1Annotation.annotationType(), tag1Annotation);
    Collections.unmodifiableMap(new HashMap<>(tag1Map));
    Annotation tag2Annotation = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
    Map tag2Map = new HashMap<>();
    tag2Map.put(tag2Annotation.annotationType(), tag2Annotation);
    Collections.unmodifiableMap(new HashMap<>(tag2Map));
    Annotation tag3Annotation = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
    Map tag3Map = new HashMap<>();
    tag3Map.put(tag3Annotation.annotationType(), tag3Annotation);
    Collections.unmodifiableMap(new HashMap<>(tag3Map));
    Annotation tag4Annotation = AtProtobuf.builder().tag(4).intEncoding(encoding).build();
    Map tag4Map = new HashMap<>();
    tag4Map.put(tag4Annotation.annotationType(), tag4Annotation);
    Collections.unmodifiableMap(new HashMap<>(tag4Map));
    Annotation tag5Annotation = AtProtobuf.builder().tag(5).intEncoding(encoding).build();
    Map tag5Map = new HashMap<>();
    tag5Map.put(tag5Annotation.annotationType(), tag5Annotation);
    Collections.unmodifiableMap(new HashMap<>(tag5Map));
    Protobuf tag6Annotation = AtProtobuf.builder().tag(6).intEncoding(encoding).build();
    HashMap tag6Map = new HashMap<>();
    // The helper null-checks tag6Annotation and stores it under the Protobuf.class key. The same
    // map is both target and source, so the unmodifiable copy it makes holds that entry.
    UiHelpers.registerPaymentDetailsAnnotation(tag6Annotation, tag6Map, tag6Annotation, tag6Map);
  }

  @Override
  public final void a(Object obj, Object encoderContext) throws IOException {
    // Both casts run first, so passing anything other than a SixFieldRecord and a d_2 fails with a
    // ClassCastException.
    SixFieldRecord record = (SixFieldRecord) obj;
    d_2 context = (d_2) encoderContext;
    throw null;
  }
}
