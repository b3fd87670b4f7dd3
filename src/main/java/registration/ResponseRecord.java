/*
 * Carries a response's message, detail, error code and raw JSON; a new record starts with "" texts
 * and errorCode -1. putSafely skips a null target and prints any JSONException instead of throwing
 * it.
 */
package registration;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseRecord {
    public String detail;
    public int errorCode;
    public JSONObject json;
    public String message;
    
    public ResponseRecord() {
        super();
        String str = "";
        this.message = str;
        this.detail = str;
        this.errorCode = -1;
    }

    public final void putSafely(JSONObject str, String str2, Object obj) {
        if (str != null) {
            try {
                str.put(str2, obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
