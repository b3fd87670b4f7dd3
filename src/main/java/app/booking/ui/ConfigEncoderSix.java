package app.booking.ui;

import app.profile.ProfileUtils;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Encoder for ProtoMessageThree, with tags 1 to 5; callers share INSTANCE.
 */
public final class ConfigEncoderSix implements rc.c_2 {

  public static final ConfigEncoderSix INSTANCE;

  // Builds the field tag annotations; the resulting maps are not kept.
  static {
    EncodingStyle encoding = EncodingStyle.DEFAULT;
    // INSTANCE is set before the tags are built, so it exists even though the tag maps are thrown
    // away.
    INSTANCE = new ConfigEncoderSix();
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
    // Only tag 5, the last one, goes through registerAnnotation, with the same annotation and map
    // passed twice.
    AccountDetails tag5 = new AccountDetails(5, encoding);
    HashMap tag5Map = new HashMap<>();
    ProfileUtils.registerAnnotation(tag5, tag5Map, tag5, tag5Map);
  }

  // Always fails with a NullPointerException.
  @Override
  public final void a(Object objectToEncode, Object context) throws IOException {
    // A wrong argument type fails here with ClassCastException before the throw is reached.
    ProtoMessageThree record = (ProtoMessageThree) objectToEncode;
    rc.d_2 ctx = (rc.d_2) context;
    throw null;
  }
}
