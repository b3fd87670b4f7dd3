package app.booking.ui;

import app.profile.ProfileUtils;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Encoder for ModelKey, with eight tags numbered 1 to 8; callers share the single INSTANCE.
 */
public final class ConfigEncoderEight implements rc.c_2 {

  public static final ConfigEncoderEight INSTANCE;

  // Builds the field tag annotations; the resulting maps are not kept.
  static {
    EncodingStyle encoding = EncodingStyle.DEFAULT;
    // INSTANCE is set before the tags are built, so it exists even though the tag maps for tags 1
    // to 7 are thrown away.
    INSTANCE = new ConfigEncoderEight();
    Annotation tag1 = new AccountDetails(1, encoding);
    Map tag1Map = new HashMap<>();
    tag1Map.put(tag1.annotationType(), tag1);
    Collections.unmodifiableMap(new HashMap<>(tag1Map));
    Annotation tag2 = new AccountDetails(2, encoding);
    Map tag2Map = new HashMap<>();
    tag2Map.put(tag2.annotationType(), tag2);
    Collections.unmodifiableMap(new HashMap<>(tag2Map));
    Annotation tag3 = new AccountDetails(3, encoding);
    Map tag3Map = new HashMap<>();
    tag3Map.put(tag3.annotationType(), tag3);
    Collections.unmodifiableMap(new HashMap<>(tag3Map));
    Annotation tag4 = new AccountDetails(4, encoding);
    Map tag4Map = new HashMap<>();
    tag4Map.put(tag4.annotationType(), tag4);
    Collections.unmodifiableMap(new HashMap<>(tag4Map));
    Annotation tag5 = new AccountDetails(5, encoding);
    Map tag5Map = new HashMap<>();
    tag5Map.put(tag5.annotationType(), tag5);
    Collections.unmodifiableMap(new HashMap<>(tag5Map));
    Annotation tag6 = new AccountDetails(6, encoding);
    Map tag6Map = new HashMap<>();
    tag6Map.put(tag6.annotationType(), tag6);
    Collections.unmodifiableMap(new HashMap<>(tag6Map));
    Annotation tag7 = new AccountDetails(7, encoding);
    Map tag7Map = new HashMap<>();
    tag7Map.put(tag7.annotationType(), tag7);
    Collections.unmodifiableMap(new HashMap<>(tag7Map));
    // Only tag 8, the last one, goes through registerAnnotation, with the same annotation and map
    // passed twice.
    AccountDetails tag8 = new AccountDetails(8, encoding);
    HashMap tag8Map = new HashMap<>();
    ProfileUtils.registerAnnotation(tag8, tag8Map, tag8, tag8Map);
  }

  // Always fails with a NullPointerException.
  @Override
  public final void a(Object objectToEncode, Object context) throws IOException {
    // A wrong argument type fails here with ClassCastException before the throw is reached.
    ModelKey record = (ModelKey) objectToEncode;
    rc.d_2 ctx = (rc.d_2) context;
    throw null;
  }
}
