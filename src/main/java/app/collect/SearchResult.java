/*
 * Mutable parcelable result holding a ContactInfo, title and subtitle strings, and arrays of
 * Segment waypoints, Landmarks, tag strings and Attachments. writeToParcel emits them as
 * SafeParcel fields 2 to 8 inside one object header, and CREATOR supplies the reading side.
 */
package app.collect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SearchResult extends r6.a_2 {
    public static final Parcelable.Creator<SearchResult> CREATOR = new SearchResultCreator();

    public Attachment[] attachments;

    public ContactInfo contact;

    public String[] tags;

    public String title;

    public String subtitle;

    public Landmark[] landmarks;

    public Segment[] waypoints;

    /**
     * Leaves every field null; with writeNull false, each null field is then left out of the
     * parcel.
     */
    public SearchResult() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, this.contact, i, false);
        SafeParcelWriter.writeString(parcel, 3, this.title, false);
        SafeParcelWriter.writeString(parcel, 4, this.subtitle, false);
        // Typed arrays write each element in its own parcelable form; the string array at id 7 is
        // written as plain strings.
        SafeParcelWriter.writeTypedArray(parcel, 5, this.waypoints, i, false);
        SafeParcelWriter.writeTypedArray(parcel, 6, this.landmarks, i, false);
        SafeParcelWriter.writeStringArray(parcel, 7, this.tags, false);
        SafeParcelWriter.writeTypedArray(parcel, 8, this.attachments, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    /**
     * Parameter order follows the field ids 2 to 8, not the declaration order above.
     */
    public SearchResult(ContactInfo contact, String title, String subtitle, Segment[] waypoints, Landmark[] landmarks, String[] tags, Attachment[] attachments) {
        this.contact = contact;
        this.title = title;
        this.subtitle = subtitle;
        this.waypoints = waypoints;
        this.landmarks = landmarks;
        this.tags = tags;
        this.attachments = attachments;
    }
}
