/*
 * Produces a random 22-character installation id from 17 SecureRandom bytes, Base64-encoding them
 * and logging the result at debug level.
 */
package app.booking.ui;

import android.util.Base64;
import android.util.Log;

import java.security.SecureRandom;

public final class InstallationIdGenerator {
    public static final SecureRandom RANDOM = new SecureRandom();

    public static String generateInstallationId() {
        byte[] bArr = new byte[17];
        RANDOM.nextBytes(bArr);
        // Keeps the low four bits of the first byte and forces its high nibble to 0111, so the
        // byte falls in 0x70..0x7F. The first Base64 character is therefore one of c, d, e or f.
        bArr[0] = (byte) ((bArr[0] & 0xf) | 112);
        // Flags 11 combine URL_SAFE, NO_WRAP and NO_PADDING. 17 bytes (136 bits) give 23
        // characters, and the first 22 (132 bits) are kept.
        String substring = Base64.encodeToString(bArr, 11).substring(0, 22);
        String valueOf = String.valueOf(substring);
        Log.d("MLKitInstallationIdGenerator", valueOf.length() != 0 ? "Generated installation id: ".concat(valueOf) : new String("Generated installation id: "));
        return substring;
    }
}
