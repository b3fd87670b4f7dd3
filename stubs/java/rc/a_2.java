// A stand-in for the encoder base type of the firebase-encoders copy that ML Kit carries under
// obfuscated names (rc.*), which isn't served here; the real com.google.firebase.encoders.Encoder
// is package-private.
package rc;

import java.io.IOException;

public interface a_2 {
    void a(Object value, Object context) throws IOException;
}
