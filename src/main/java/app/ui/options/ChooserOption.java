/*
 * Parcelable option entry for the chooser lists. It exposes code as the id, hint as the title and
 * an always-empty label as the subtitle. writeToParcel and the creator must stay in step: six
 * strings are written and read in the same order, with booleans carried as "1" or "0".
 */
package app.ui.options;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import com.pelnelio.scm.application.chooser.OptionItem;

import com.pelnelio.scm.application.chooser.OptionItemImpl;

public final class ChooserOption extends OptionItem {
    public static final ChooserOptionCreator CREATOR = new ChooserOptionCreator();
    public final String code;
    public final boolean flagged;
    public final String label;
    public final String hint;
    public final String responseTime;
    public final boolean selected;

    /**
     * The creator rebuilds ChooserOption, reading the fields in the order writeToParcel writes them.
     */
    public static final class ChooserOptionCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String code = parcel.readString();
            String hint = parcel.readString();
            // Skips the label slot; the constructor sets label to an empty string anyway.
            parcel.readString();
            String responseTime = parcel.readString();
            // Any text other than "1", including null, reads back as false. For example, selected
            // true is written as "1", and "1".equals("1") restores it.
            boolean selected = "1".equals(parcel.readString());
            // Skips the flagged slot; flagged is always false after construction, so nothing is
            // lost.
            parcel.readString();
            return new ChooserOption(code, hint, responseTime, selected);
        }

        @Override
        public final Object[] newArray(int i) {
            return new ChooserOption[i];
        }
    }

    /**
     * label and flagged have no parameters, so every instance has an empty subtitle and is
     * unflagged.
     */
    public ChooserOption(String str, String str2, String str3, boolean z) {
        this.code = str;
        this.hint = str2;
        this.label = "";
        this.responseTime = str3;
        this.selected = z;
        this.flagged = false;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.code);
        parcel.writeString(this.hint);
        parcel.writeString(this.label);
        parcel.writeString(this.responseTime);
        parcel.writeString(this.selected ? "1" : "0");
        parcel.writeString(this.flagged ? "1" : "0");
    }

    @Override
    public final String getId() {
        return this.code;
    }

    public final String getResponseTime() {
        return this.responseTime;
    }

    @Override
    public final String getSubtitle() {
        return this.label;
    }

    @Override
    public final String getTitle() {
        return this.hint;
    }

    @Override
    public final boolean isSelected() {
        return this.selected;
    }
}
