/*
 * Holds one banner entry: its content, its link and a navigation flag. Gson fills it through the
 * SerializedName keys, and UtilityConfig's parser fills it through the setters.
 */
package app.account;

import com.google.gson.annotations.SerializedName;

/**
 * Model representing an app banner.
 */
public final class BannerInfo {

    @SerializedName("BannerContent")
    private String bannerContent = "";

    @SerializedName("LinkURL")
    private String linkUrl = "";

    /**
     * False unless the source JSON sets NavigationMode to true.
     */
    @SerializedName("NavigationMode")
    private boolean navigationMode;

    public final String getBannerContent() {
        return bannerContent;
    }

    public final String getLinkUrl() {
        return linkUrl;
    }

    public final boolean getNavigationMode() {
        return navigationMode;
    }

    public final void setBannerContent(String s) {
        bannerContent = s;
    }

    public final void setLinkUrl(String s) {
        linkUrl = s;
    }

    public final void setNavigationMode(boolean navigationMode) {
        this.navigationMode = navigationMode;
    }
}
