package app.metrics.codec;

import java.io.IOException;
import java.util.HashMap;
import rc.Encoder;
import rc.ObjectEncoderContext;

/**
 * The instance is created in its field initializer, which runs before the static block below.
 */
public final class ProtoWriterNine implements Encoder {
  public static final ProtoWriterNine INSTANCE = new ProtoWriterNine();

  static {
    AccountDetails defaultEncoding =
        AccountDetails.DEFAULT;
    BillHistoryFragment tag = new BillHistoryFragment(1, defaultEncoding);
    HashMap map = new HashMap<>();
    // Field 1 is the only tag. It and an empty map are each passed twice.
    UiHelpers.registerFieldEncoder(tag, map, tag, map);
  }

  @Override
  public final void write(Object obj, Object ctx) throws IOException {
    // A wrong argument type fails here with ClassCastException.
    ProtoMessageEight message = (ProtoMessageEight) obj;
    ObjectEncoderContext context = (ObjectEncoderContext) ctx;
    throw null;
  }
}
