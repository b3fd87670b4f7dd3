/*
 * Holds one person's contact profile and writes it as one CSV row. Field names are mapped to JSON
 * keys by Gson annotations, every field starts as "", and the setters store values without checks.
 * The row's eleven columns follow the same order as the header built by
 * ProfileSummary.toProfileCsv. The property field is stored by its setter but left out of the row.
 */
package profile;

import com.google.gson.annotations.SerializedName;

import app.util2.AppUtils;

public final class PersonalDetails {

    @SerializedName("FirstName")
    private String firstName = "";
    @SerializedName("MiddleName")
    private String middleName = "";
    @SerializedName("LastName")
    private String lastName = "";
    @SerializedName("PrimaryEmailAddress")
    private String primaryEmailAddress = "";
    @SerializedName("PrimaryPhoneNumber")
    private String primaryPhoneNumber = "";
    @SerializedName("PrimaryPhoneType")
    private String primaryPhoneType = "";
    @SerializedName("AlternateEmailAddress")
    private String alternateEmailAddress = "";
    @SerializedName("AlternatePhoneNumber")
    private String alternatePhoneNumber = "";
    @SerializedName("AlternatePhoneType")
    private String alternatePhoneType = "";
    @SerializedName("MailingAddress")
    private String mailingAddress = "";
    @SerializedName("UserName")
    private String userName = "";
    @SerializedName("Property")
    private String property = "";

    public final String toCsv() {
        // First Name, Middle Name, Last Name, Primary Email Address,
        // Primary Phone Number, Primary Phone Type, Alternate Email Address, Alternate Phone Number,
        // Alternate Phone Type, Mailing Address, User Name
        StringBuilder builder = new StringBuilder();
        builder.append(firstName).append(',');
        // The middle name is written only when AppUtils.hasValue accepts it; otherwise the column
        // stays empty but its comma is still written, so the row keeps eleven columns.
        builder.append(AppUtils.hasValue(middleName) ? middleName : "").append(',');
        builder.append(lastName).append(',');
        builder.append(primaryEmailAddress).append(',');
        builder.append(primaryPhoneNumber).append(',');
        builder.append(primaryPhoneType).append(',');
        builder.append(alternateEmailAddress).append(',');
        builder.append(alternatePhoneNumber).append(',');
        builder.append(alternatePhoneType).append(',');
        // The mailing address is the only value wrapped in double quotes, so commas inside an
        // address stay in one column.
        builder.append('"').append(mailingAddress).append('"').append(',');
        // The last column gets no trailing comma or newline; ProfileSummary adds the line break
        // after each row.
        builder.append(userName);
        return builder.toString();
    }

    /**
     * Setters accept any value; a null would be appended by toCsv as the text null.
     */
    public final void setAlternateEmailAddress(String str) {
        alternateEmailAddress = str;
    }

    public final void setAlternatePhoneNumber(String str) {
        alternatePhoneNumber = str;
    }

    public final void setAlternatePhoneType(String str) {
        alternatePhoneType = str;
    }

    public final void setFirstName(String str) {
        firstName = str;
    }

    public final void setLastName(String str) {
        lastName = str;
    }

    public final void setMailingAddress(String str) {
        mailingAddress = str;
    }

    public final void setMiddleName(String str) {
        middleName = str;
    }

    public final void setPrimaryEmailAddress(String str) {
        primaryEmailAddress = str;
    }

    public final void setPrimaryPhoneNumber(String str) {
        primaryPhoneNumber = str;
    }

    public final void setPrimaryPhoneType(String str) {
        primaryPhoneType = str;
    }

    public final void setProperty(String str) {
        property = str;
    }

    public final void setUserName(String str) {
        userName = str;
    }
}
