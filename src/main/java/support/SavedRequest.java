/*
 * A data holder for one saved request. The SerializedName annotations map each field to its JSON
 * key for Gson. SavedRequestList instead fills it through the setters, one key at a time. String
 * fields start as empty strings and int fields start as 0. Gson sets fields directly and skips the
 * setters, so both paths must use the same key names.
 */
package support;

import com.google.gson.annotations.SerializedName;

public final class SavedRequest {

    /**
     * This field has a setter but no getter here.
     */
    @SerializedName("EncSavedID")
    private String encSavedId = "";

    @SerializedName("ReasonName")
    private String reasonName = "";

    @SerializedName("RequestTypeId")
    private int requestTypeId;

    @SerializedName("SavedDate")
    private String savedDate = "";

    @SerializedName("SavedID")
    private int savedId;

    @SerializedName("TemplateTypeID")
    private String templateTypeId = "";

    /**
     * The key is spelled TrasactionID, and it must match the incoming JSON exactly.
     * SavedRequestList reads the same spelling.
     */
    @SerializedName("TrasactionID")
    private String transactionId = "";

    @SerializedName("Type")
    private String type = "";

    public final String getReasonName() {
        return this.reasonName;
    }

    public final int getRequestTypeId() {
        return this.requestTypeId;
    }

    public final String getSavedDate() {
        return this.savedDate;
    }

    public final int getSavedId() {
        return this.savedId;
    }

    public final String getTemplateTypeId() {
        return this.templateTypeId;
    }

    public final String getTransactionId() {
        return this.transactionId;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * The setters do not reject null, so a getter can return null despite the empty-string
     * defaults.
     */
    public final void setEncSavedId(String str) {
        this.encSavedId = str;
    }

    public final void setReasonName(String str) {
        this.reasonName = str;
    }

    public final void setRequestTypeId(int i) {
        this.requestTypeId = i;
    }

    public final void setSavedDate(String str) {
        this.savedDate = str;
    }

    public final void setSavedId(int i) {
        this.savedId = i;
    }

    public final void setTemplateTypeId(String str) {
        this.templateTypeId = str;
    }

    public final void setTransactionId(String str) {
        this.transactionId = str;
    }

    public final void setType(String str) {
        this.type = str;
    }
}
