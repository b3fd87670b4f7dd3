/*
 * Parses a JSON object into a Banner through the shared parser instance; the banner values are
 * read from the JSON, but the returned Banner holds none of them.
 */
package app.billing4;

import app.util2.AppUtils;
import org.json.JSONObject;

public final class Banner {
    public static final BannerParser parser = new BannerParser();

    public static final class BannerParser {
        public final Banner parse(JSONObject json) {
            // A null input becomes an empty object, so each optString below sees a missing key and
            // yields an empty string instead of throwing.
            if (json == null) {
                json = new JSONObject();
            }

            Banner banner = new Banner();
            // Values are read and normalised without being stored.
            AppUtils.trimToEmpty(json.optString("BannerContent"));
            AppUtils.trimToEmpty(json.optString("BannerOriginalContent"));
            AppUtils.trimToEmpty(json.optString("BannerName"));
            AppUtils.trimToEmpty(json.optString("Alternatetext"));
            AppUtils.trimToEmpty(json.optString("LinkURL"));
            AppUtils.trimToEmpty(json.optString("Description"));

            return banner;
        }
    }
}
