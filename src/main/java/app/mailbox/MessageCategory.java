/*
 * A message category with an id, a label and a selected flag that can be toggled. It can be
 * parceled for CategoryList. equals and hashCode both use all three fields, so changing selected
 * changes equality and the hash. The parcel read follows the write order: int, string, byte.
 */
package app.mailbox;

import app.core.GeneralUtils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Represents a mail message category.
 */
public final class MessageCategory implements Parcelable {

    public final int categoryId;
    public final String label;
    public boolean selected;

    public MessageCategory(int categoryId, String label, boolean selected) {
        this.categoryId = categoryId;
        this.label = label;
        this.selected = selected;
    }

    @Override public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryId);
        dest.writeString(label);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public String toString() {
        return "MessageCategory(categoryId=" + categoryId + ", label=" + label + ", selected=" + selected + ')';
    }

    @Override
    public int hashCode() {
        // The id is scaled by 31, the label is mixed in through GeneralUtils, and selected adds 1.
        // Two categories that differ only in selected therefore get hashes one apart.
        int result = categoryId * 31;
        result = GeneralUtils.hashCombine(label, result, 31);
        result += selected ? 1 : 0;
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MessageCategory)) return false;
        MessageCategory m = (MessageCategory) other;
        if (categoryId != m.categoryId) return false;
        if (!Objects.equals(label, m.label)) return false;
        return selected == m.selected;
    }

    public static final MessageCategoryCreator CREATOR = new MessageCategoryCreator();

    public static final class MessageCategoryCreator implements Creator<MessageCategory> {
        @Override
        public MessageCategory createFromParcel(Parcel source) {
            int categoryId = source.readInt();
            String lbl = source.readString();
            // Java evaluates arguments from left to right, so readByte runs after readString and
            // matches the write order. A null label becomes an empty string.
            return new MessageCategory(categoryId, lbl != null ? lbl : "", source.readByte() != 0);
        }

        @Override public MessageCategory[] newArray(int size) { return new MessageCategory[size]; }
    }
}
