/*
 * Holds a request JSONObject and four boolean flags, without logic.
 */
package app.syvaro;

import org.json.JSONObject;

public final class BillRequestFlags {
    public JSONObject requestJson;
    public boolean isTertiary;
    public boolean isSecondary;
    public boolean isPrimary;
    public boolean isActive;
}
