/*
 * Carries one promotion's status, like flag and counts. The fields carry Gson key names for
 * serialization, and a Parser fills the same fields by hand from an org.json object. Parser.parse
 * reads each key once and passes it through the matching setter.
 */
package app.billing.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONObject;

import app.util2.AppUtils;

/**
 * Promotion status, like and enroll counts.
 */
public final class Promotion2 implements Serializable {
    /**
     * Gson maps this field to and from the "PromotionId" key; the hand-written Parser passes 0 as
     * the fallback to AppUtils.parseIntOrDefault.
     */
    @SerializedName("PromotionId")
    private int promotionId;


    public Promotion2() {
    }

    /**
     * String fields start as "", so an instance built without parsing exposes empty text instead
     * of null.
     */
    @SerializedName("Status")
    private String status = "";

    @SerializedName("UpdatedCount")
    private String updatedCount = "";

    public final String getUpdatedCount() {
        return this.updatedCount;
    }

    @SerializedName("IsLike")
    private boolean isLike;

    public final boolean isLike() {
        return this.isLike;
    }

    public final void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }


    @SerializedName("ProgramStatus")
    private String programStatus = "";

    @SerializedName("LikeCount")
    private String likeCount = "";

    @SerializedName("EnrollCount")
    private String enrollCount = "";

    public final void setEnrollCount(String enrollCount) {
        this.enrollCount = enrollCount;
    }

    public final void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public final void setProgramStatus(String programStatus) {
        this.programStatus = programStatus;
    }

    public final void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setUpdatedCount(String updatedCount) {
        this.updatedCount = updatedCount;
    }

    public static final Parser Parser = new Parser();

    public static final class Parser {
        public final Promotion2 parse(JSONObject jsonObject) {
            Promotion2 promotion = new Promotion2();
            // optString yields "" for a missing "PromotionId", and that text is then handed to
            // parseIntOrDefault with 0 as its fallback.
            promotion.setPromotionId(AppUtils.parseIntOrDefault(jsonObject.optString("PromotionId"), 0));
            // Missing string keys come back as "", which matches the field defaults.
            String status = jsonObject.optString("Status");
            promotion.setStatus(status);
            String updatedCount = jsonObject.optString("UpdatedCount");
            promotion.setUpdatedCount(updatedCount);
            // optBoolean gives false when "IsLike" is missing or cannot be read as a boolean.
            promotion.setIsLike(jsonObject.optBoolean("IsLike"));
            String programStatus = jsonObject.optString("ProgramStatus");
            promotion.setProgramStatus(programStatus);
            String likeCount = jsonObject.optString("LikeCount");
            promotion.setLikeCount(likeCount);
            String enrollCount = jsonObject.optString("EnrollCount");
            promotion.setEnrollCount(enrollCount);
            return promotion;
        }
    }
}
