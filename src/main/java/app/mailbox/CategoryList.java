/*
 * Carries a list of MessageCategory objects across a Parcel. writeToParcel writes the list as a
 * typed list, and the creator reads it back into a new instance's list with
 * MessageCategory.CREATOR, so both sides depend on that element format.
 */
package app.mailbox;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Wrapper for a list of MessageCategory items.
 */
public final class CategoryList implements Parcelable {

    public ArrayList<MessageCategory> categories = new ArrayList<>(0);

    public CategoryList() {}

    @Override public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(categories);
    }

    // ---------- Creator ----------

    public static final CategoryListCreator CREATOR = new CategoryListCreator();

    public static final class CategoryListCreator implements Parcelable.Creator<CategoryList> {
        @Override
        public CategoryList createFromParcel(Parcel source) {
            CategoryList list = new CategoryList();
            // The list is filled in place in the list the constructor allocated, so categories is
            // never null after unparceling.
            source.readTypedList(list.categories, MessageCategory.CREATOR);
            return list;
        }

        @Override public CategoryList[] newArray(int size) { return new CategoryList[size]; }
    }
}
