package app.collect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable contact record of fourteen optional strings written under ids two to fifteen.
 */
public final class ContactDetails extends r6.a_2 {
    public static final Parcelable.Creator<ContactDetails> CREATOR = new ContactDetailsCreator();

    public String city;

    public String company;

    public String country;

    public String email;

    public String fax;

    public String label;

    public String mobile;

    public String name;

    public String notes;

    public String phone;

    public String postalCode;

    public String region;

    public String street;

    public String website;

    public ContactDetails() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // This header position must reach the closing call so the length can be filled in
        // afterwards.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids follow constructor order, name at two through label at fifteen; a reader must use
        // the same numbering.
        SafeParcelWriter.writeString(parcel, 2, this.name, false);
        SafeParcelWriter.writeString(parcel, 3, this.email, false);
        SafeParcelWriter.writeString(parcel, 4, this.phone, false);
        SafeParcelWriter.writeString(parcel, 5, this.mobile, false);
        SafeParcelWriter.writeString(parcel, 6, this.fax, false);
        SafeParcelWriter.writeString(parcel, 7, this.company, false);
        SafeParcelWriter.writeString(parcel, 8, this.street, false);
        SafeParcelWriter.writeString(parcel, 9, this.city, false);
        SafeParcelWriter.writeString(parcel, 10, this.region, false);
        SafeParcelWriter.writeString(parcel, 11, this.postalCode, false);
        SafeParcelWriter.writeString(parcel, 12, this.country, false);
        SafeParcelWriter.writeString(parcel, 13, this.website, false);
        SafeParcelWriter.writeString(parcel, 14, this.notes, false);
        SafeParcelWriter.writeString(parcel, 15, this.label, false);
        // Must stay after every field write, or later fields fall outside the recorded length.
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    /**
     * All parameters are strings, so swapping two compiles cleanly but stores values under the
     * wrong ids.
     */
    public ContactDetails(String name, String email, String phone, String mobile, String fax, String company, String street, String city, String region, String postalCode, String country, String website, String notes, String label) {
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.mobile = mobile;
        this.fax = fax;
        this.company = company;
        this.street = street;
        this.city = city;
        this.region = region;
        this.postalCode = postalCode;
        this.country = country;
        this.website = website;
        this.notes = notes;
        this.label = label;
    }
}
