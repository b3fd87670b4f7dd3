package app.billing.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One saving tip (promotion) the user has enlisted, as read from the "Table" rows of the budget
 * summary; Parcelable so the tip detail screen can take it from its "data" argument.
 */
public final class PromotionItem implements Parcelable {
    public String categoryName;
    public String description;
    public String imageUrl;
    public String promotionId;
    public String title;
    public String addedCount;
    public String savingValue;
    public String accountNumber;
    public String likeCount;
    public String shareCount;
    public String promotionLike;
    public String views;
    public int position;

    /**
     * Fields start null and position starts at 0 until the setters run.
     */
    public PromotionItem() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: twelve strings, then position. A field
     * added on one side but not the other shifts every later value.
     */
    private PromotionItem(Parcel in) {
        categoryName = in.readString();
        description = in.readString();
        imageUrl = in.readString();
        promotionId = in.readString();
        title = in.readString();
        addedCount = in.readString();
        savingValue = in.readString();
        accountNumber = in.readString();
        likeCount = in.readString();
        shareCount = in.readString();
        promotionLike = in.readString();
        views = in.readString();
        position = in.readInt();
    }

    public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
    public void setDescription(String description) { this.description = description; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public void setPromotionId(String promotionId) { this.promotionId = promotionId; }
    public void setTitle(String title) { this.title = title; }
    public void setAddedCount(String addedCount) { this.addedCount = addedCount; }
    public void setSavingValue(String savingValue) { this.savingValue = savingValue; }
    public void setAccountNumber(String accountNumber) { this.accountNumber = accountNumber; }
    public void setLikeCount(String likeCount) { this.likeCount = likeCount; }
    public void setShareCount(String shareCount) { this.shareCount = shareCount; }
    public void setPromotionLike(String promotionLike) { this.promotionLike = promotionLike; }
    public void setViews(String views) { this.views = views; }
    public void setPosition(int position) { this.position = position; }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it, so unset fields survive the trip.
        dest.writeString(categoryName);
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeString(promotionId);
        dest.writeString(title);
        dest.writeString(addedCount);
        dest.writeString(savingValue);
        dest.writeString(accountNumber);
        dest.writeString(likeCount);
        dest.writeString(shareCount);
        dest.writeString(promotionLike);
        dest.writeString(views);
        dest.writeInt(position);
    }

    /**
     * Parcelable needs this public static CREATOR to rebuild the item from a Parcel, for example
     * from the "data" argument.
     */
    public static final Creator<PromotionItem> CREATOR = new Creator<PromotionItem>() {
        @Override
        public PromotionItem createFromParcel(Parcel in) {
            return new PromotionItem(in);
        }

        @Override
        public PromotionItem[] newArray(int size) {
            return new PromotionItem[size];
        }
    };
}
