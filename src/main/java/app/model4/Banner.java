/*
 * Holds one banner's display data and moves it between components as a Parcel, or builds it from a
 * JSON object. The no-argument constructor fills every field with an empty string or zero. Both
 * the parcel reader and fromJson start from that constructor before overwriting each field.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public final class Banner implements Parcelable {
  public static final BannerCreator CREATOR = new BannerCreator();

  /**
   * Boxed so fromJson can leave it null; parcels carry it with writeValue, which preserves null.
   */
  public Integer bannerId;

  public String bannerName;

  public String bannerTitle;

  public String bannerLink;

  public String bannerLinkName;

  public String bannerMessage;

  public int subModuleId;

  public String bannerType;

  public String videoUrl;

  public String toolTip;

  public String attachmentName;

  public Integer clickCount;

  public Banner() {
    clickCount = 0;
    bannerId = 0;
    bannerName = "";
    bannerTitle = "";
    bannerLink = "";
    bannerLinkName = "";
    bannerMessage = "";
    bannerType = "";
    videoUrl = "";
    toolTip = "";
    attachmentName = "";
  }

  @Override
  public void writeToParcel(Parcel p, int i) {
    // Field order here must match createFromParcel exactly; Parcel has no field names, so a
    // swapped pair would load values into the wrong fields.
    p.writeValue(bannerId);
    p.writeString(bannerName);
    p.writeString(bannerTitle);
    p.writeString(bannerLink);
    p.writeString(bannerLinkName);
    p.writeString(bannerMessage);
    p.writeInt(subModuleId);
    p.writeString(bannerType);
    p.writeString(videoUrl);
    p.writeString(toolTip);
    p.writeString(attachmentName);
    p.writeValue(clickCount);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final class BannerCreator implements Parcelable.Creator<Banner> {

    @Override
    public Banner createFromParcel(Parcel p) {
      Banner banner = new Banner();
      // readValue pairs with writeValue and can return null, hence the cast to the boxed type.
      banner.bannerId = (Integer) p.readValue(Integer.class.getClassLoader());
      banner.bannerName = p.readString();
      banner.bannerTitle = p.readString();
      banner.bannerLink = p.readString();
      banner.bannerLinkName = p.readString();
      banner.bannerMessage = p.readString();
      banner.subModuleId = p.readInt();
      banner.bannerType = p.readString();
      banner.videoUrl = p.readString();
      banner.toolTip = p.readString();
      banner.attachmentName = p.readString();
      banner.clickCount = (Integer) p.readValue(Integer.class.getClassLoader());
      return banner;
    }

    @Override
    public Banner[] newArray(int i) {
      return new Banner[i];
    }

    /**
     * Called on CREATOR. A null object gives null strings and ids but a zero subModuleId. Missing
     * keys give empty strings and zeros from optString and optInt, never null.
     */
    public Banner fromJson(JSONObject jsonObject) {
      Banner banner = new Banner();
      // The conditional's type is Integer, so the null branch stores null rather than unboxing.
      banner.bannerId = (jsonObject != null) ? jsonObject.optInt("banner_id") : null;
      banner.bannerName = (jsonObject != null) ? jsonObject.optString("banner_name") : null;
      banner.bannerTitle = (jsonObject != null) ? jsonObject.optString("banner_title") : null;
      banner.bannerLink = (jsonObject != null) ? jsonObject.optString("BannerLink") : null;
      banner.bannerLinkName = (jsonObject != null) ? jsonObject.optString("BannerLinkName") : null;
      banner.bannerMessage = (jsonObject != null) ? jsonObject.optString("banner_message") : null;
      banner.subModuleId = (jsonObject != null) ? jsonObject.optInt("sub_module_id") : 0;
      banner.bannerType = (jsonObject != null) ? jsonObject.optString("banner_type") : null;
      banner.videoUrl = (jsonObject != null) ? jsonObject.optString("video_url") : null;
      banner.toolTip = (jsonObject != null) ? jsonObject.optString("ToolTip") : null;
      banner.attachmentName = (jsonObject != null) ? jsonObject.optString("attachment1_name") : null;
      banner.clickCount = (jsonObject != null) ? jsonObject.optInt("ClickCount") : null;
      return banner;
    }
  }
}
