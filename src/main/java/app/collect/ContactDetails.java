package app.collect;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.l_2;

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
        int headerStart = l_2.z(parcel, 20293);
        // Ids follow constructor order, name at two through label at fifteen; a reader must use
        // the same numbering.
        l_2.s(parcel, 2, this.name);
        l_2.s(parcel, 3, this.email);
        l_2.s(parcel, 4, this.phone);
        l_2.s(parcel, 5, this.mobile);
        l_2.s(parcel, 6, this.fax);
        l_2.s(parcel, 7, this.company);
        l_2.s(parcel, 8, this.street);
        l_2.s(parcel, 9, this.city);
        l_2.s(parcel, 10, this.region);
        l_2.s(parcel, 11, this.postalCode);
        l_2.s(parcel, 12, this.country);
        l_2.s(parcel, 13, this.website);
        l_2.s(parcel, 14, this.notes);
        l_2.s(parcel, 15, this.label);
        // Must stay after every field write, or later fields fall outside the recorded length.
        l_2.D(parcel, headerStart);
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
