package app.metrics.codec;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import rc.Encoder;
import rc.ObjectEncoderContext;

/**
 * Encoder with one shared instance. It has two field tags, 1 and 2.
 */
public final class ProtoWriterEight implements Encoder {
  public static final ProtoWriterEight INSTANCE;

  @Override
  public final void write(Object obj, Object ctx) throws IOException {
    // A wrong argument type fails here with ClassCastException.
    ProtoMessageSeven message = (ProtoMessageSeven) obj;
    ObjectEncoderContext context = (ObjectEncoderContext) ctx;
    throw null;
  }



  static {
    AccountDetails defaultEncoding = AccountDetails.DEFAULT;
    INSTANCE =
        new ProtoWriterEight();
    // The property map for field 1 is built but not kept.
    Annotation tag1 = new BillHistoryFragment(1, defaultEncoding);
    Map map1 = new HashMap<>();
    map1.put(tag1.annotationType(), tag1);
    Collections.unmodifiableMap(new HashMap<>(map1));
    // Field 2 is the last tag and goes to registerFieldEncoder, with the same tag and map given
    // twice.
    BillHistoryFragment lastTag = new BillHistoryFragment(2, defaultEncoding);
    HashMap lastMap = new HashMap<>();
    UiHelpers.registerFieldEncoder(lastTag, lastMap, lastTag, lastMap);
  }
}
