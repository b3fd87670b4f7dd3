/*
 * Provides one shared rc.c_2 instance for DetailsRecord objects. Its static initializer builds
 * protobuf field-tag annotations for tags 1 through 3, all with the default integer encoding. Tags
 * 1 and 2 are put into one-entry maps keyed by annotation type and copied; tag 3 goes to
 * ProfileUtils.registerAnnotation.
 */
package app.booking.ui;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.profile.ProfileUtils;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class PaymentAmountDialogFragment implements rc.c_2 {

  public static final PaymentAmountDialogFragment INSTANCE;

  // Builds the field tag annotations; the resulting maps are not kept.
  static {
    // Shared by all three tags.
    Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
    INSTANCE = new PaymentAmountDialogFragment();
    Annotation tag1 = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
    Map tag1Map = new HashMap<>();
    tag1Map.put(tag1.annotationType(), tag1);
    Collections.unmodifiableMap(new HashMap<>(tag1Map));
    Annotation tag2 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
    Map tag2Map = new HashMap<>();
    tag2Map.put(tag2.annotationType(), tag2);
    Collections.unmodifiableMap(new HashMap<>(tag2Map));
    // The last tag stays typed as Protobuf and is passed with an empty HashMap to
    // ProfileUtils.registerAnnotation as both argument pairs.
    Protobuf tag3 = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
    HashMap tag3Map = new HashMap<>();
    ProfileUtils.registerAnnotation(tag3, tag3Map, tag3, tag3Map);
  }

  // Always fails with a NullPointerException.
  @Override
  public final void a(Object objectToEncode, Object context) throws IOException {
    // A non-DetailsRecord object raises ClassCastException at this cast.
    DetailsRecord record = (DetailsRecord) objectToEncode;
    rc.d_2 ctx = (rc.d_2) context;
    throw null;
  }
}
