package app.booking.ui;

import app.profile.ProfileUtils;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Encoder for PayloadRecordF; callers share INSTANCE.
 */
public final class ConfigEncoderTwo implements rc.c_2 {

  public static final ConfigEncoderTwo INSTANCE;

  // Builds the field tag annotations; the resulting maps are not kept.
  static {
    EncodingStyle encoding = EncodingStyle.DEFAULT;
    INSTANCE = new ConfigEncoderTwo();
    Annotation tag1 = new AccountDetails(1, encoding);
    Map tag1Map = new HashMap<>();
    tag1Map.put(tag1.annotationType(), tag1);
    Collections.unmodifiableMap(new HashMap<>(tag1Map));
    // Only tag 2, the last one, goes through registerAnnotation, with the same annotation and map
    // passed twice.
    AccountDetails tag2 = new AccountDetails(2, encoding);
    HashMap tag2Map = new HashMap<>();
    ProfileUtils.registerAnnotation(tag2, tag2Map, tag2, tag2Map);
  }

  // Always fails with a NullPointerException.
  @Override
  public final void a(Object objectToEncode, Object context) throws IOException {
    // A wrong argument type fails here with ClassCastException first.
    PayloadRecordF record = (PayloadRecordF) objectToEncode;
    rc.d_2 ctx = (rc.d_2) context;
    throw null;
  }
}
