/*
 * Helpers for file names and URLs. It turns a display name into a .pdf file name, pulls the
 * extension out of a path, and reads a content Uri's display name. It also hashes a URL with SHA-1
 * into a cache path that is stable for the same URL. The image, PDF and video checks all use
 * getExtension and look for known extensions inside its lowercased result.
 */
package app.util2;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.pelnelio.scm.application.GlobalAccess;

import kotlin.text.Charsets;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;

public final class FileUtils {
    public static final FileUtils INSTANCE = new FileUtils();
    /**
     * Computed once when the class loads, so it depends on appContext already being set when
     * FileUtils is first used.
     */
    public static final String fileProviderAuthority;

    static {
        Context appContext = GlobalAccess.appContext;
        fileProviderAuthority = (appContext != null ? appContext.getPackageName() : null) + ".FileProvider";
    }

    // Remove spaces and replace other unwanted characters by underscore
    public final String sanitizeFileName(String fileNameWithoutExtension) {
        // Replacements are literal, not regex. The backslash-slash pair is handled before a lone
        // slash, so for example "a\/b" becomes "a_b" rather than keeping the backslash. Likewise,
        // "My Report, Q1" becomes "MyReport_Q1.pdf".
        fileNameWithoutExtension = kotlin.text.StringsKt.replace(fileNameWithoutExtension, " ", "", false);
        fileNameWithoutExtension = kotlin.text.StringsKt.replace(fileNameWithoutExtension, "\\/", "_", false);
        fileNameWithoutExtension = kotlin.text.StringsKt.replace(fileNameWithoutExtension, "/", "_", false);
        fileNameWithoutExtension = kotlin.text.StringsKt.replace(fileNameWithoutExtension, ",", "_", false);
        fileNameWithoutExtension = kotlin.text.StringsKt.replace(fileNameWithoutExtension, ":", "_", false);

        // if still no valid name for save then use a generated one
        if (!AppUtils.hasValue(kotlin.text.StringsKt.trim((CharSequence) fileNameWithoutExtension).toString()))
            fileNameWithoutExtension = "SCM_" + System.currentTimeMillis() + "." + "pdf";
        else
            fileNameWithoutExtension = fileNameWithoutExtension + "." + "pdf";
        return fileNameWithoutExtension;
    }

    public final String getExtension(String urlPath) {
        int index = urlPath.lastIndexOf(".");
        return index == -1 ? "" : urlPath.substring(index + 1, urlPath.length());
    }

    public final String getDisplayName(Context context, Uri uri) {
        String result = "";
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        // If the query returns no cursor, the result stays an empty string.
        if (cursor != null) {
            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            cursor.moveToFirst();
            result = cursor.getString(nameIndex);
            cursor.close();
        }
        return result;
    }

    public final String buildCachePath(String url, String extension) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.reset();
            byte[] bytes = url.getBytes(Charsets.UTF_8);
            messageDigest.update(bytes);
            // The signum of 1 keeps the digest non-negative, and %040x pads it to the full 40 hex
            // digits of a 160-bit SHA-1, so the name length never varies.
            return "/" + String.format("%040x", new BigInteger(1, messageDigest.digest())) + "." + extension;
        } catch (Throwable throwable) {
            // Checked exceptions such as NoSuchAlgorithmException leave this method unwrapped but
            // undeclared.
            throw sneakyThrow(throwable);
        }
    }

    public final boolean isImageUrl(String webUrl) {
        String ext = this.getExtension(webUrl);
        Locale locale = Locale.getDefault();
        String urlPath = ext.toLowerCase(locale);
        // Because contains is used on the extension, "jpg?size=1" still counts as an image.
        return (kotlin.text.StringsKt.contains(urlPath, "png", false) || kotlin.text.StringsKt.contains(urlPath, "jpg", false) ||
                kotlin.text.StringsKt.contains(urlPath, "jpeg", false) || kotlin.text.StringsKt.contains(urlPath, "gif", false));
    }

    public final boolean isPdfUrl(String webUrl) {
        String ext = this.getExtension(webUrl);
        Locale locale = Locale.getDefault();
        String urlPath = ext.toLowerCase(locale);
        return kotlin.text.StringsKt.contains(urlPath, "pdf", false);
    }

    public final boolean isVideoUrl(String webUrl) {
        String ext = this.getExtension(webUrl);
        Locale locale = Locale.getDefault();
        String urlPath = ext.toLowerCase(locale);
        return (kotlin.text.StringsKt.contains(urlPath, "mp4", false) || kotlin.text.StringsKt.contains(urlPath, "avi", false));
    }

    /**
     * The same URL always maps to the same "/<sha1>.pdf" path.
     */
    public static String getPdfPath(String webUrl) {
        return INSTANCE.buildCachePath(webUrl, "pdf");
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The generic cast is erased, so the original throwable is thrown unchanged. The return
        // type only lets callers write "throw sneakyThrow(...)".
        throw (T) throwable;
    }
}
