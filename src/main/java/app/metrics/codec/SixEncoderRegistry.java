package app.metrics.codec;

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
    NumberEncoding encoding = NumberEncoding.DEFAULT;
    instance = new SixEncoderRegistry();
    // Each copy below is discarded, so tags 1 to 5 stay in local maps only.
    Annotation tag1Annotation = new BillHistoryFragment(1, encoding);
    Map tag1Map = new HashMap<>();
    tag1Map.put(tag1Annotation.annotationType(), tag1Annotation);
    Collections.unmodifiableMap(new HashMap<>(tag1Map));
    Annotation tag2Annotation = new BillHistoryFragment(2, encoding);
    Map tag2Map = new HashMap<>();
    tag2Map.put(tag2Annotation.annotationType(), tag2Annotation);
    Collections.unmodifiableMap(new HashMap<>(tag2Map));
    Annotation tag3Annotation = new BillHistoryFragment(3, encoding);
    Map tag3Map = new HashMap<>();
    tag3Map.put(tag3Annotation.annotationType(), tag3Annotation);
    Collections.unmodifiableMap(new HashMap<>(tag3Map));
    Annotation tag4Annotation = new BillHistoryFragment(4, encoding);
    Map tag4Map = new HashMap<>();
    tag4Map.put(tag4Annotation.annotationType(), tag4Annotation);
    Collections.unmodifiableMap(new HashMap<>(tag4Map));
    Annotation tag5Annotation = new BillHistoryFragment(5, encoding);
    Map tag5Map = new HashMap<>();
    tag5Map.put(tag5Annotation.annotationType(), tag5Annotation);
    Collections.unmodifiableMap(new HashMap<>(tag5Map));
    BillHistoryFragment tag6Annotation = new BillHistoryFragment(6, encoding);
    HashMap tag6Map = new HashMap<>();
    // Only tag 6 is handed on, stored under PaymentDetailsFragment.class.
    UiHelpers.registerPaymentDetailsAnnotation(tag6Annotation, tag6Map, tag6Annotation, tag6Map);
  }

  @Override
  public final void a(Object obj, Object encoderContext) throws IOException {
    SixFieldRecord record = (SixFieldRecord) obj;
    d_2 context = (d_2) encoderContext;
    // Always throws NullPointerException, so a SixFieldRecord is never encoded.
    throw null;
  }
}
