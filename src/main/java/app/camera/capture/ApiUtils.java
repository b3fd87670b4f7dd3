package app.camera.capture;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Wraps the account values that the app stores with the {sew} prefix (AppUtils.withSewPrefix) and
 * unwraps them again (AppUtils.resolveSewText): a reversible Base64 form of the UTF-8 text.
 */
public final class ApiUtils {
    /**
     * NO_WRAP keeps the output on a single line with no line breaks. unwrapSewMarker decodes with
     * the same flag.
     */
    public String wrapSewMarker(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public String unwrapSewMarker(String text) {
        // Text that is not valid Base64 makes decode throw IllegalArgumentException.
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
