/*
 * Writes a Map.Entry through the rc.d_2 context by passing its key under
 * ProtobufDataEncoder.KEY_DESCRIPTOR and then its value under VALUE_DESCRIPTOR to objCtx.e.
 */
package app.proto;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements rc.c_2 {
  public static final MapEntryEncoder INSTANCE = new MapEntryEncoder();

  @Override
  public final void a(Object obj, Object ctx) throws IOException {
    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) obj;
    rc.d_2 objCtx = (rc.d_2) ctx;
    objCtx.e(ProtobufDataEncoder.KEY_DESCRIPTOR, entry.getKey());
    objCtx.e(ProtobufDataEncoder.VALUE_DESCRIPTOR, entry.getValue());
  }
}
