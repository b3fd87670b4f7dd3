/*
 * Provides one shared rc.c_2 instance for PaymentDetailsRecord objects. Its static initializer
 * builds protobuf field-tag annotations for tags 1 through 4, all with the default integer
 * encoding. Tag 4 goes to ProfileUtils.registerAnnotation, and the a method takes the object plus
 * a context.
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

public final class ConfigEncoderThree implements rc.c_2 {

  public static final ConfigEncoderThree INSTANCE;

  // Builds the field tag annotations; the resulting maps are not kept.
  static {
    // Shared by all four tags.
    Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
    INSTANCE = new ConfigEncoderThree();
    // Each map is keyed by annotationType(), so it holds one entry.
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
    // The last tag stays typed as Protobuf and is passed with an empty HashMap to
    // ProfileUtils.registerAnnotation as both argument pairs.
    Protobuf tag4 = AtProtobuf.builder().tag(4).intEncoding(encoding).build();
    HashMap tag4Map = new HashMap<>();
    ProfileUtils.registerAnnotation(tag4, tag4Map, tag4, tag4Map);
  }

  // Always fails with a NullPointerException.
  @Override
  public final void a(Object objectToEncode, Object context) throws IOException {
    // A non-PaymentDetailsRecord object raises ClassCastException at this cast.
    PaymentDetailsRecord record = (PaymentDetailsRecord) objectToEncode;
    rc.d_2 ctx = (rc.d_2) context;
    throw null;
  }
}
