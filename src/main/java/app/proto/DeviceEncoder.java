/*
 * Shared rc.c_2 encoder instance that takes DeviceInfo objects. Loading the class builds one
 * protobuf field annotation, tag 1 with default integer encoding, and passes it with an empty
 * HashMap to GeneralUtils.registerFieldAnnotation.
 */
package app.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.core.GeneralUtils;
import java.io.IOException;
import java.util.HashMap;

public final class DeviceEncoder implements rc.c_2 {
  public static final DeviceEncoder INSTANCE = new DeviceEncoder();
  static {
    Protobuf.IntEncoding defaultProtoImpl = Protobuf.IntEncoding.DEFAULT;
    Protobuf encoder = AtProtobuf.builder().tag(1).intEncoding(defaultProtoImpl).build();
    HashMap properties = new HashMap<>();
    GeneralUtils.registerFieldAnnotation(encoder, properties, encoder, properties);
  }

  @Override
  public final void a(Object obj, Object ctx) throws IOException {
    // A non-null obj that is not a DeviceInfo, or a ctx that is not an rc.d_2, fails here with
    // ClassCastException.
    DeviceInfo device = (DeviceInfo) obj;
    rc.d_2 objCtx = (rc.d_2) ctx;
    
    throw null;
  }
}
