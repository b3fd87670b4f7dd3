package app.metrics.codec;

import com.google.firebase.encoders.EncodingException;

import rc.c_2;

/** Fallback encoder used when no other encoder is found for a class. */
public final class UnknownTypeEncoder implements c_2 {
  /**
   * Shared stateless instance.
   */
  public static final UnknownTypeEncoder instance = new UnknownTypeEncoder();

  @Override
  public final void a(Object obj, Object objectEncoderContext) {
    rc.d_2 context = (rc.d_2) objectEncoderContext;
    int i = EncoderDefaults.defaultFlag;
    // Always throws, so reaching this encoder ends encoding with EncodingException naming the
    // class.
    throw new EncodingException(
        "Couldn't find encoder for type "
            .concat(String.valueOf(obj.getClass().getCanonicalName())));
  }
}
