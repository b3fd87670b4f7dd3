/*
 * Holds four utility settings that Gson maps to and from the JSON names in their SerializedName
 * annotations. buildJson copies the same four values into a fresh org.json object under the same
 * names. Strings start empty and the flag starts false, and the setters store whatever they are
 * given.
 */
package app.syvaro;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public final class UtilityPayload {

    /**
     * Null until buildJson runs. Each call replaces it with a new object, so one built earlier
     * does not see later setter calls.
     */
    public JSONObject json;
    @SerializedName("Type")
    private String type = "";

    @SerializedName("Discom")
    private String discom = "";

    @SerializedName("UtilityID")
    private String utilityId = "";

    @SerializedName("isEVSelected")
    private boolean evSelected;

    public final String getDiscom() {
        return this.discom;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUtilityId() {
        return this.utilityId;
    }

    public final boolean isEvSelected() {
        return this.evSelected;
    }

    public final void setDiscom(final String discom) {
        this.discom = discom;
    }

    public final void setEvSelected(final boolean evSelected) {
        this.evSelected = evSelected;
    }

    public final void setType(final String type) {
        this.type = type;
    }

    public final void setUtilityId(final String utilityId) {
        this.utilityId = utilityId;
    }

    public final void buildJson() {
        this.json = new JSONObject();
        JSONObject json;
        try {
            json = this.json;
            // These null checks always pass, since json was assigned just above. A null field
            // value removes its key rather than storing null.
            if (json != null) {
                json.put("Type", this.type);
            }
            JSONObject json2 = this.json;
            if (json2 != null) {
                json2.put("Discom", this.discom);
            }
            json = this.json;
            if (json != null) {
                json.put("UtilityID", this.utilityId);
            }
            json = this.json;
            if (json != null) {
                json.put("isEVSelected", this.evSelected);
            }
        } catch (final Throwable t) {
            // A JSONException from put is rethrown unchanged without a throws clause.
            throw rethrowUnchecked(t);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
