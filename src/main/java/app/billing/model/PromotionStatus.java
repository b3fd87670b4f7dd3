/*
 * Holds the status reply for one promotion: id, status text, counts, program status and a like
 * flag. The nested PromotionStatusParser fills it from a JSON object in one pass, using opt
 * accessors so that no key is required. @SerializedName keys mirror the same JSON names for Gson.
 */
package app.billing.model;

import app.util2.AppUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONObject;

public final class PromotionStatus implements Serializable {
  /**
   * String fields start as "", so an unparsed instance reports empty counts rather than null.
   */
  @SerializedName("EnrollCount")
  private String enrollCount = "";

  /**
   * Defaults to false, and the parser leaves it false when "IsLike" is absent.
   */
  @SerializedName("IsLike")
  private boolean isLike;

  @SerializedName("LikeCount")
  private String likeCount = "";

  @SerializedName("ProgramStatus")
  private String programStatus = "";

  /**
   * Only getLikeCount and getUpdatedCount read state back; the other fields are set but read by no
   * method here.
   */
  @SerializedName("PromotionId")
  private int promotionId;

  @SerializedName("Status")
  private String status = "";

  @SerializedName("UpdatedCount")
  private String updatedCount = "";

  /**
   * PromotionStatusParser keeps no state, so this single instance is shared by all callers.
   */
  public static final PromotionStatusParser parser = new PromotionStatusParser();

  public final String getLikeCount() {
    return likeCount;
  }

  public final String getUpdatedCount() {
    return updatedCount;
  }

  public final void setEnrollCount(String enrollCount) {
    this.enrollCount = enrollCount;
  }

  public final void setLike(boolean isLike) {
    this.isLike = isLike;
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

  public static final class PromotionStatusParser {
    public final PromotionStatus parse(JSONObject jsonObject) {
      PromotionStatus status = new PromotionStatus();
      // The id is read as text and converted, with 0 passed as the fallback, matching Promotion's
      // parser.
      status.setPromotionId(AppUtils.parseIntOrDefault(jsonObject.optString("PromotionId"), 0));
      String statusValue = jsonObject.optString("Status");
      status.setStatus(statusValue);
      String updatedCount = jsonObject.optString("UpdatedCount");
      status.setUpdatedCount(updatedCount);
      status.setLike(jsonObject.optBoolean("IsLike"));
      String programStatus = jsonObject.optString("ProgramStatus");
      status.setProgramStatus(programStatus);
      String likeCount = jsonObject.optString("LikeCount");
      status.setLikeCount(likeCount);
      String enrollCount = jsonObject.optString("EnrollCount");
      status.setEnrollCount(enrollCount);
      // Each call returns a new object, and keys missing from the JSON leave the field defaults.
      return status;
    }
  }
}
