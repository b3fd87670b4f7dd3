// A stand-in for ObjectEncoderContext of the firebase-encoders copy that ML Kit carries under
// obfuscated names (rc.*), which isn't served here.
package rc;

import java.io.IOException;

/**
 * Declares only four of ObjectEncoderContext's methods.
 */
public interface d_2 {
    d_2 a(b_2 field, int value) throws IOException;

    d_2 b(b_2 field, long value) throws IOException;

    d_2 e(b_2 field, Object value) throws IOException;

    d_2 f(b_2 field, boolean value) throws IOException;
}
