/*
 * Holds one promotion record and builds it from JSON. The nested PromotionParser reads each key
 * with org.json's opt accessors and stores the value through a setter. The @SerializedName keys
 * repeat the same JSON names for Gson use. Most fields are strings, PromotionId is an int, and
 * five flags are booleans. The class is Serializable, so an instance can be passed whole in a
 * Bundle or similar.
 */
package app.billing.model;

import app.util2.AppUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONObject;

public final class Promotion implements Serializable {
  /**
   * String fields start as "", so a fresh instance returns empty text rather than null from its
   * getters until a setter changes it.
   */
  @SerializedName("AccountNumber")
  private String accountNumber = "";

  @SerializedName("AccountType")
  private String accountType = "";

  @SerializedName("AddedCount")
  private String addedCount = "";

  @SerializedName("CategoryId")
  private String categoryId = "";

  @SerializedName("CategoryName")
  private String categoryName = "";

  @SerializedName("Description")
  private String description = "";

  @SerializedName("ExternalLink")
  private String externalLink = "";

  @SerializedName("ImageUrl")
  private String imageUrl = "";

  @SerializedName("LikeCount")
  private String likeCount = "";

  /**
   * This key is snake_case, unlike the other keys, and the parser reads it under the same name.
   */
  @SerializedName("program_status")
  private String programStatus = "";

  /**
   * The only numeric field. The parser converts it from text, while counts such as LikeCount and
   * Views stay strings.
   */
  @SerializedName("PromotionId")
  private int promotionId;

  @SerializedName("PromotionLike")
  private String promotionLike = "";

  @SerializedName("PromotionLikeData")
  private String promotionLikeData = "";

  @SerializedName("RebateProgramDesc")
  private String rebateProgramDesc = "";

  @SerializedName("SavingValue")
  private String savingValue = "";

  /**
   * The key ends in "ID" in capitals, and the parser matches that spelling exactly.
   */
  @SerializedName("ServiceTypeID")
  private String serviceTypeId = "";

  @SerializedName("ShareCount")
  private String shareCount = "";

  @SerializedName("Title")
  private String title = "";

  @SerializedName("TipSequenceId")
  private String tipSequenceId = "";

  @SerializedName("UpdatedDate")
  private String updatedDate = "";

  @SerializedName("Views")
  private String views = "";

  /**
   * The five flags default to false. The parser sets them with optBoolean, which also yields false
   * for a missing key.
   */
  @SerializedName("IsDRProgram")
  private boolean isDRProgram;
  @SerializedName("IsActive")
  private boolean isActive;
  @SerializedName("IsDeleted")
  private boolean isDeleted;
  @SerializedName("IsEnroll")
  private boolean isEnroll;
  @SerializedName("IsExternal")
  private boolean isExternal;

  /**
   * Shared single parser instance. PromotionParser keeps no fields, so concurrent parse calls do
   * not interfere with one another.
   */
  public static final PromotionParser parser = new PromotionParser();

  public final void setExternalLink(String externalLink) {
    this.externalLink = externalLink;
  }

  public final void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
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

  public final void setPromotionLike(String promotionLike) {
    this.promotionLike = promotionLike;
  }

  public final void setPromotionLikeData(String promotionLikeData) {
    this.promotionLikeData = promotionLikeData;
  }

  public final void setRebateProgramDesc(String rebateProgramDesc) {
    this.rebateProgramDesc = rebateProgramDesc;
  }

  public final void setSavingValue(String savingValue) {
    this.savingValue = savingValue;
  }

  public final void setServiceTypeId(String serviceTypeId) {
    this.serviceTypeId = serviceTypeId;
  }

  public final void setShareCount(String shareCount) {
    this.shareCount = shareCount;
  }

  public final void setTipSequenceId(String tipSequenceId) {
    this.tipSequenceId = tipSequenceId;
  }

  public final void setTitle(String title) {
    this.title = title;
  }

  public final void setUpdatedDate(String updatedDate) {
    this.updatedDate = updatedDate;
  }

  public final void setViews(String views) {
    this.views = views;
  }

  /**
   * The getters return whatever was last stored, with no parsing. Numeric-looking values such as
   * AddedCount stay text.
   */
  public final String getAddedCount() {
    return addedCount;
  }

  public final String getCategoryId() {
    return categoryId;
  }

  public final String getDescription() {
    return description;
  }

  public final String getExternalLink() {
    return externalLink;
  }

  public final String getImageUrl() {
    return imageUrl;
  }

  public final String getLikeCount() {
    return likeCount;
  }

  public final String getProgramStatus() {
    return programStatus;
  }

  public final int getPromotionId() {
    return promotionId;
  }

  public final String getPromotionLike() {
    return promotionLike;
  }

  public final String getSavingValue() {
    return savingValue;
  }

  public final String getTitle() {
    return title;
  }

  public final String getViews() {
    return views;
  }

  public final boolean isDRProgram() {
    return isDRProgram;
  }

  public final boolean isEnroll() {
    return isEnroll;
  }

  public final boolean isExternal() {
    return isExternal;
  }

  public final void setAccountNumber(String accountNumber) {
    this.accountNumber = accountNumber;
  }

  public final void setAccountType(String accountType) {
    this.accountType = accountType;
  }

  /**
   * The boolean setters drop the "is" prefix: setActive, setDRProgram, setDeleted, setEnroll,
   * setExternal.
   */
  public final void setActive(boolean isActive) {
    this.isActive = isActive;
  }

  public final void setAddedCount(String addedCount) {
    this.addedCount = addedCount;
  }

  public final void setCategoryId(String categoryId) {
    this.categoryId = categoryId;
  }

  public final void setCategoryName(String categoryName) {
    this.categoryName = categoryName;
  }

  public final void setDRProgram(boolean isDRProgram) {
    this.isDRProgram = isDRProgram;
  }

  public final void setDeleted(boolean isDeleted) {
    this.isDeleted = isDeleted;
  }

  public final void setDescription(String description) {
    this.description = description;
  }

  public final void setEnroll(boolean isEnroll) {
    this.isEnroll = isEnroll;
  }

  public final void setExternal(boolean isExternal) {
    this.isExternal = isExternal;
  }

  /**
   * Builds a Promotion from one JSON object. Each key is read once and passed to the matching
   * setter. The order of the setter calls has no effect, because no setter reads another field.
   */
  public static final class PromotionParser {
    /**
     * Reads values without requiring any key. A missing string key leaves "", a missing flag
     * leaves false, and the id falls back as described below, so this always returns a new
     * Promotion.
     */
    public final Promotion parse(JSONObject jsonObject) {
      Promotion promotion = new Promotion();
      // PromotionId is read as text, so both 42 and "42" in the JSON arrive as "42" before
      // conversion. 0 is passed as the fallback to AppUtils.parseIntOrDefault.
      promotion.setPromotionId(AppUtils.parseIntOrDefault(jsonObject.optString("PromotionId"), 0));
      // optString turns non-string values into text, so a numeric Title such as 5 is stored as
      // "5".
      String title = jsonObject.optString("Title");
      promotion.setTitle(title);
      String description = jsonObject.optString("Description");
      promotion.setDescription(description);
      String externalLink = jsonObject.optString("ExternalLink");
      promotion.setExternalLink(externalLink);
      String accountType = jsonObject.optString("AccountType");
      promotion.setAccountType(accountType);
      String categoryName = jsonObject.optString("CategoryName");
      promotion.setCategoryName(categoryName);
      String imageUrl = jsonObject.optString("ImageUrl");
      promotion.setImageUrl(imageUrl);
      String addedCount = jsonObject.optString("AddedCount");
      promotion.setAddedCount(addedCount);
      String savingValue = jsonObject.optString("SavingValue");
      promotion.setSavingValue(savingValue);
      String likeCount = jsonObject.optString("LikeCount");
      promotion.setLikeCount(likeCount);
      String rebateProgramDesc = jsonObject.optString("RebateProgramDesc");
      promotion.setRebateProgramDesc(rebateProgramDesc);
      String shareCount = jsonObject.optString("ShareCount");
      promotion.setShareCount(shareCount);
      String promotionLike = jsonObject.optString("PromotionLike");
      promotion.setPromotionLike(promotionLike);
      String views = jsonObject.optString("Views");
      promotion.setViews(views);
      String programStatus = jsonObject.optString("program_status");
      promotion.setProgramStatus(programStatus);
      // optBoolean accepts a JSON boolean or the string "true" or "false" in any case; other
      // values give false.
      promotion.setExternal(jsonObject.optBoolean("IsExternal"));
      promotion.setActive(jsonObject.optBoolean("IsActive"));
      promotion.setDeleted(jsonObject.optBoolean("IsDeleted"));
      String categoryId = jsonObject.optString("CategoryId");
      promotion.setCategoryId(categoryId);
      String tipSequenceId = jsonObject.optString("TipSequenceId");
      promotion.setTipSequenceId(tipSequenceId);
      String serviceTypeId = jsonObject.optString("ServiceTypeID");
      promotion.setServiceTypeId(serviceTypeId);
      String accountNumber = jsonObject.optString("AccountNumber");
      promotion.setAccountNumber(accountNumber);
      String promotionLikeData = jsonObject.optString("PromotionLikeData");
      promotion.setPromotionLikeData(promotionLikeData);
      String updatedDate = jsonObject.optString("UpdatedDate");
      promotion.setUpdatedDate(updatedDate);
      promotion.setDRProgram(jsonObject.optBoolean("IsDRProgram"));
      promotion.setEnroll(jsonObject.optBoolean("IsEnroll"));
      // The returned object is new on every call and is not cached by the parser.
      return promotion;
    }
  }
}
