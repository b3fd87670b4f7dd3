/*
 * Immutable value of four location strings (type, title, subtitle and icon text) with value
 * equality, hashing, a text form and Parcel support. equals compares all four fields, and hashCode
 * mixes them in the same order through GeneralUtils.hashCombine. PreferredLocationCreator reads
 * the four strings back in write order and replaces any null with an empty string. The nested
 * creator builds instances through the four-argument constructor, since the fields are final.
 */
package app.location;

import app.core.GeneralUtils;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PreferredLocation implements Parcelable {
    public final String locationType;
    public final String locationTitle;
    public final String locationSubtitle;
    public final String locationIconText;

    /**
     * Arguments map in order to type, title, subtitle and icon text; none is checked for null
     * here.
     */
    public PreferredLocation(String str, String str2, String str3, String str4) {
        locationType = str;
        locationTitle = str2;
        locationSubtitle = str3;
        locationIconText = str4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreferredLocation)) {
            return false;
        }
        PreferredLocation preferredLocation = (PreferredLocation) obj;
        if (!Intrinsics.areEqual(locationType, preferredLocation.locationType)) {
            return false;
        }
        if (!Intrinsics.areEqual(locationTitle, preferredLocation.locationTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(locationSubtitle, preferredLocation.locationSubtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(locationIconText, preferredLocation.locationIconText)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = locationType.hashCode() * 31;
        // Starts from the type hash times 31, then folds in title and subtitle through
        // hashCombine, passing 31 each time. Last it adds the icon text hash. It calls hashCode on
        // type and icon text directly, so those two must be non-null.
        return locationIconText.hashCode() + GeneralUtils.hashCombine(locationSubtitle, GeneralUtils.hashCombine(locationTitle, hashCode, 31), 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PreferredLocationType(locationType=");
        builder.append(locationType);
        builder.append(", locationTitle=");
        builder.append(locationTitle);
        builder.append(", locationSubtitle=");
        builder.append(locationSubtitle);
        builder.append(", locationIconText=");
        builder.append(locationIconText);
        builder.append(')');
        return builder.toString();
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel writeToParcel, int i) {
        Intrinsics.checkNotNullParameter(writeToParcel, "parcel");
        writeToParcel.writeString(locationType);
        writeToParcel.writeString(locationTitle);
        writeToParcel.writeString(locationSubtitle);
        writeToParcel.writeString(locationIconText);
    }

    /**
     * Raw Parcelable.Creator, so createFromParcel returns Object and newArray returns Object[]
     * backed by a PreferredLocation array.
     */
    public static final class PreferredLocationCreator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String str = parcel.readString();
            // str2 serves both as the shared empty default and, at the end, as the icon text
            // value.
            String str2 = "";
            if (str == null) {
                str = str2;
            }
            String str3 = parcel.readString();
            if (str3 == null) {
                str3 = str2;
            }
            String str4 = parcel.readString();
            if (str4 == null) {
                str4 = str2;
            }
            String str5 = parcel.readString();
            // The test is inverted because str2 already holds the empty default; it is replaced
            // only when a value was read.
            if (str5 != null) {
                str2 = str5;
            }
            return new PreferredLocation(str, str3, str4, str2);
        }

        public final Object[] newArray(int i) {
            return new PreferredLocation[i];
        }
    }

    /**
     * Android looks up this static field named CREATOR when it unparcels the class.
     */
    public static final PreferredLocationCreator CREATOR = new PreferredLocationCreator();
}
