package app.metrics.codec;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import rc.Encoder;
import rc.ObjectEncoderContext;

/**
 * Encoder with one shared instance, created in the static block before the field tags are built.
 */
public final class ProtoWriterOne implements Encoder {
  public static final ProtoWriterOne INSTANCE;

  @Override
  public final void write(Object obj, Object ctx) throws IOException {
    // Both casts run first, so a wrong message or context type fails with ClassCastException.
    ProtoMessageOne message = (ProtoMessageOne) obj;
    ObjectEncoderContext context = (ObjectEncoderContext) ctx;
    throw null;
  }

  static {
    AccountDetails defaultEncoding = AccountDetails.DEFAULT;
    INSTANCE =
        new ProtoWriterOne();
    // Property maps for fields 1-4 are built but not kept.
    Annotation tag1 = new BillHistoryFragment(1, defaultEncoding);
    // Field numbers go up from 1 in order. Only the highest, 5, is handed to registerFieldEncoder.
    Map map1 = new HashMap<>();
    map1.put(tag1.annotationType(), tag1);
    Collections.unmodifiableMap(new HashMap<>(map1));
    Annotation tag2 = new BillHistoryFragment(2, defaultEncoding);
    Map map2 = new HashMap<>();
    map2.put(tag2.annotationType(), tag2);
    Collections.unmodifiableMap(new HashMap<>(map2));
    Annotation tag3 = new BillHistoryFragment(3, defaultEncoding);
    Map map3 = new HashMap<>();
    map3.put(tag3.annotationType(), tag3);
    Collections.unmodifiableMap(new HashMap<>(map3));
    Annotation tag4 = new BillHistoryFragment(4, defaultEncoding);
    Map map4 = new HashMap<>();
    map4.put(tag4.annotationType(), tag4);
    Collections.unmodifiableMap(new HashMap<>(map4));
    BillHistoryFragment lastTag = new BillHistoryFragment(5, defaultEncoding);
    HashMap lastMap = new HashMap<>();
    // The same tag and map are passed twice, as both argument pairs.
    UiHelpers.registerFieldEncoder(lastTag, lastMap, lastTag, lastMap);
  }
}
