package app.images;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One image of the popup, carousel and tutorial lists (parsed with Gson from the "Data" array of
 * those responses): its stored file path, name, image address and the link a tap opens.
 */
public final class ImagesDataItem implements Parcelable {

    /**
     * Gson writes the value key. On reading it also accepts the camel-case alternate, so either
     * spelling fills the field.
     */
    @SerializedName(value = "ImagePath", alternate = {"imagePath"})
    private String imagePath;

    @SerializedName(value = "ImageName", alternate = {"imageName"})
    private String imageName;

    @SerializedName(value = "ImageUrl", alternate = {"imageUrl"})
    private String imageUrl;

    @SerializedName(value = "Url", alternate = {"url"})
    private String url;

    @SerializedName(value = "LinkUrl", alternate = {"linkUrl"})
    private String linkUrl;

    /**
     * The no-argument constructor lets Gson create instances before it fills the fields.
     */
    public ImagesDataItem() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them. The two methods must change
     * together, or the values shift between fields.
     */
    public ImagesDataItem(Parcel in) {
        imagePath = in.readString();
        imageName = in.readString();
        imageUrl = in.readString();
        url = in.readString();
        linkUrl = in.readString();
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImageName() {
        return imageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imagePath);
        dest.writeString(imageName);
        dest.writeString(imageUrl);
        dest.writeString(url);
        dest.writeString(linkUrl);
    }

    public static final Creator<ImagesDataItem> CREATOR = new Creator<ImagesDataItem>() {
        @Override
        public ImagesDataItem createFromParcel(Parcel in) {
            return new ImagesDataItem(in);
        }

        @Override
        public ImagesDataItem[] newArray(int size) {
            return new ImagesDataItem[size];
        }
    };
}
