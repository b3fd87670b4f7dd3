/*
 * Holds a consumer's number, message, email, mobile and WhatsApp mobile, and builds one from a
 * JSON object through the shared parser, which reads each field by key into a fresh instance.
 */
package app.consumerinfo;

import android.support.v4.media.MiscUtils;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumerInfo {
    /**
     * The parser class has no fields, and each parse call returns a new ConsumerInfo, so callers
     * never share a parsed instance through it.
     */
    public static final ConsumerInfoParser parser = new ConsumerInfoParser();

    public String consumerNo;
    public String lvMessage;
    public String email;
    public String mobile;
    public String whatsAppMobile;

    /**
     * Every field starts as an empty string, so a newly constructed ConsumerInfo holds no null
     * fields.
     */
    public ConsumerInfo() {
        this.consumerNo = "";
        this.lvMessage = "";
        this.email = "";
        this.mobile = "";
        this.whatsAppMobile = "";
    }

    public static final class ConsumerInfoParser {
        public final ConsumerInfo parse(JSONObject objectData) {
            ConsumerInfo consumerInfo = new ConsumerInfo();
            // optString returns an empty string when the key is absent, so the not-null check
            // passes and a missing "consumerNo" becomes "".
            String consumerNo = objectData.optString("consumerNo");
            Intrinsics.checkNotNullExpressionValue(consumerNo, "objectData.optString(\"consumerNo\")");
            consumerInfo.consumerNo = consumerNo;
            // The helper reads "lvMsg" and "consumerName" into this one field; which wins is
            // decided inside MiscUtils.i.
            consumerInfo.lvMessage = MiscUtils.readJsonStrings(objectData, "lvMsg", "objectData.optString(\"lvMsg\")", "consumerName",
                    "objectData.optString(\"consumerName\")");
            String email = objectData.optString("email");
            Intrinsics.checkNotNullExpressionValue(email, "objectData.optString(\"email\")");
            consumerInfo.email = email;
            String mobile = objectData.optString("mobile");
            Intrinsics.checkNotNullExpressionValue(mobile, "objectData.optString(\"mobile\")");
            consumerInfo.mobile = mobile;
            String whatsAppMobile = objectData.optString("whatsAppMobile");
            Intrinsics.checkNotNullExpressionValue(whatsAppMobile, "objectData.optString(\"whatsAppMobile\")");
            consumerInfo.whatsAppMobile = whatsAppMobile;
            return consumerInfo;
        }
    }
}
