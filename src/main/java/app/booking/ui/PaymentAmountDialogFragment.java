package app.booking.ui;

import app.profile.ProfileUtils;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Encoder for DetailsRecord; callers share INSTANCE.
 */
public final class PaymentAmountDialogFragment implements rc.c_2 {

  public static final PaymentAmountDialogFragment INSTANCE;

  // Builds the field tag annotations; the resulting maps are not kept.
  static {
    EncodingStyle encoding = EncodingStyle.DEFAULT;
    // INSTANCE is set before the tags are built.
    INSTANCE = new PaymentAmountDialogFragment();
    Annotation tag1 = new AccountDetails(1, encoding);
    Map tag1Map = new HashMap<>();
    tag1Map.put(tag1.annotationType(), tag1);
    Collections.unmodifiableMap(new HashMap<>(tag1Map));
    Annotation tag2 = new AccountDetails(2, encoding);
    Map tag2Map = new HashMap<>();
    tag2Map.put(tag2.annotationType(), tag2);
    Collections.unmodifiableMap(new HashMap<>(tag2Map));
    // Only tag 3 goes through registerAnnotation, with the same annotation and map passed twice.
    AccountDetails tag3 = new AccountDetails(3, encoding);
    HashMap tag3Map = new HashMap<>();
    ProfileUtils.registerAnnotation(tag3, tag3Map, tag3, tag3Map);
  }

  // Always fails with a NullPointerException.
  @Override
  public final void a(Object objectToEncode, Object context) throws IOException {
    // A wrong argument type fails here with ClassCastException first.
    DetailsRecord record = (DetailsRecord) objectToEncode;
    rc.d_2 ctx = (rc.d_2) context;
    throw null;
  }
}
