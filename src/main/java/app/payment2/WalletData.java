/*
 * Holds one payment wallet as read from a server JSON object and turns it into UI text, logos and
 * chooser items. WalletDataFactory.parseWalletData fills the public fields from JSON.
 * buildWalletOptions maps a list of wallets to WalletOptionItemImpl entries using getTitle and
 * getLogoBitmap. The Parcelable members let a wallet travel between Android components, so
 * writeToParcel and the private Parcel constructor must handle the same fields in the same order.
 * Text for titles and validity comes from string resources through AppUtils.getResourceText.
 */
package app.payment2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import app.model2.AppUtils;
import app.util2.DateUtils;

import com.pelnelio.scm.galnotec.payment_methods.walletChooser.model.WalletOptionItem;
import com.pelnelio.scm.galnotec.payment_methods.walletChooser.model.WalletOptionItemImpl;
import com.pelnelio.tatapower.R;



import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class WalletData implements Parcelable {

    /**
     * Compared ignoring case against two built-in ids, which pick a bundled logo and fixed
     * resource titles; any other id falls back to accountName and logoBase64.
     */
    public String walletId = "";
    /**
     * Set only when the JSON "IsDefault" value reads "true" in any case; a missing value or other
     * text gives false.
     */
    public boolean isDefault;

    public String walletBalance = "";
    public String profileType = "";
    public String organizationName = "";
    public String profileId = "";
    public String isTaxable = "";
    public boolean isChargeable;
    /** Only enabled wallets are offered for payment. */
    public boolean enabled;

    /**
     * getValidity recognises "onetime" only in exact case and "recurring" in any case; other
     * values give no validity text.
     */
    public String eligibilityType = "";

    /**
     * For "onetime" wallets this is parsed with the pattern yyyy-MM-dd HH:mm:ss.SSSXXX before
     * being shown as dd-MMMM-yyyy.
     */
    public String endDate = "";

    /**
     * parseWalletData fills this with Base64 alphabet characters only, with a length that is a
     * multiple of four; it is null on a new or unparcelled instance.
     */
    public String logoBase64;
    /**
     * These two fields, dailyLimit and phone start as null with the no-arg constructor, but come
     * back as empty strings after a parcel round trip.
     */
    public String clmStatusDaily;
    public String clmStatusMonthly;
    public String dailyLimit;
    public String accountName = "";
    public String phone;

    public WalletData() {

    }

    // The logo is not written to the parcel, so it stays null after unparcelling.
    private WalletData(Parcel parcel) {
        // Reads must mirror writeToParcel exactly in order and type; reading one field out of step
        // shifts every later value. Null strings that were written out become empty strings here.
        this.walletId = emptyIfNull(parcel.readString());
        this.isDefault = (parcel.readByte() != 0);
        this.walletBalance = emptyIfNull(parcel.readString());
        this.profileType = emptyIfNull(parcel.readString());
        this.organizationName = emptyIfNull(parcel.readString());
        this.profileId = emptyIfNull(parcel.readString());
        this.isTaxable = emptyIfNull(parcel.readString());
        this.isChargeable = parcel.readByte() != 0;
        this.enabled = parcel.readByte() != 0;
        this.eligibilityType = emptyIfNull(parcel.readString());
        this.endDate = emptyIfNull(parcel.readString());
        this.clmStatusDaily = emptyIfNull(parcel.readString());
        this.clmStatusMonthly = emptyIfNull(parcel.readString());
        this.dailyLimit = emptyIfNull(parcel.readString());
        this.accountName = emptyIfNull(parcel.readString());
        this.phone = emptyIfNull(parcel.readString());
    }

    private static String emptyIfNull(String value) {
        return value == null ? "" : value;
    }

    public String getValidity() {

        String validity = "";

        if (StringsKt.equals(eligibilityType, "onetime", false)) {

            String date;
            date = AppUtils.getResourceText(R.string.ML_Valid_till);

            String changedDateStr = "";
            // endDate is "" rather than null after parsing or unparcelling, so the conversion
            // still runs on empty input; what it returns then depends on DateUtils.
            if (this.endDate != null) {
                changedDateStr = DateUtils.instance.convertDateFormat(this.endDate, "yyyy-MM-dd HH:mm:ss.SSSXXX", "dd-MMMM-yyyy", false);
            }
            // Every "[date]" in the resource text is replaced by the converted date, matched
            // case-sensitively.
            validity = StringsKt.replace(date, "[date]", changedDateStr, false);

        } else if (StringsKt.equals(eligibilityType, "recurring", true)) {

            validity = AppUtils.getResourceText(R.string.ML_Valid_For_Current_Month);

        }

        // Empty when eligibilityType matches neither case.
        return validity;
    }

    public Bitmap getLogoBitmap(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Returned as null when there is no usable logo, so callers get null rather than a
        // placeholder image.
        Bitmap bitmap = null;

        if (StringsKt.equals(walletId, "TATAEZWALLET", true)) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ez_charge_tp);
        } else if (StringsKt.equals(walletId, "Paytm", true)) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ez_charge_paytm);
        } else if (!(logoBase64 == null || logoBase64.length() == 0) && !StringsKt.equals(logoBase64, "null", true)) {
            String logo = logoBase64;
            Intrinsics.checkNotNull(logo);

            try {
                // Bad Base64 throws IllegalArgumentException, caught below; bytes that are not an
                // image make decodeByteArray return null. Either way the method returns null.
                byte[] array = Base64.decode(logo, Base64.NO_WRAP);
                bitmap = BitmapFactory.decodeByteArray(array, 0, array.length);
            } catch (Exception ignored) {
            }

        }
        return bitmap;
    }

    public String getTitle() {
        String title;

        if (StringsKt.equals(walletId, "TATAEZWALLET", true)) {
            // Trimming removes the joining space if either resource text is empty.
            title = StringsKt.trim(AppUtils.getResourceText(R.string.ML_EZ_Charge) + " " + AppUtils.getResourceText(R.string.ML_Account)).toString();
        } else if (StringsKt.equals(walletId, "Paytm", true)) {
            title = AppUtils.getResourceText(R.string.ML_Wallet);
        } else {
            // With an empty accountName the result is just the account resource text, since the
            // leading space is trimmed.
            title = StringsKt.trim(accountName + " " + AppUtils.getResourceText(R.string.ML_Account)).toString();
        }

        return title;
    }

    public String getDisplayName() {
        String displayName;

        if (StringsKt.equals(walletId, "TATAEZWALLET", true)) {
            displayName = StringsKt.trim(AppUtils.getResourceText(R.string.ML_EZ_Charge) + " " + AppUtils.getResourceText(R.string.ML_Account)).toString();
        } else if (StringsKt.equals(walletId, "Paytm", true)) {
            // Unlike getTitle, this branch prefixes a second resource string and is not trimmed.
            displayName = AppUtils.getResourceText(R.string.ML_Paytm) + " " + AppUtils.getResourceText(R.string.ML_Wallet);
        } else {
            displayName = StringsKt.trim(accountName + " " + AppUtils.getResourceText(R.string.ML_Account)).toString();
        }

        return displayName;
    }

    /**
     * Shared instance; its methods keep no state between calls.
     */
    public static final WalletDataFactory FACTORY = new WalletDataFactory();
    /**
     * Android looks up this static field by name to recreate instances from a Parcel.
     */
    public static final Creator<WalletData> CREATOR = new Creator<WalletData>() {
        @Override
        public WalletData createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new WalletData(source);
        }

        @Override
        public WalletData[] newArray(int size) {
            return new WalletData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Booleans are written as a single byte, 1 or 0, and read back as nonzero-is-true.
        parcel.writeString(this.walletId);
        parcel.writeByte((byte) (this.isDefault ? 1 : 0));
        parcel.writeString(this.walletBalance);
        parcel.writeString(this.profileType);
        parcel.writeString(this.organizationName);
        parcel.writeString(this.profileId);
        parcel.writeString(this.isTaxable);
        parcel.writeByte((byte) (this.isChargeable ? 1 : 0));
        parcel.writeByte((byte) (this.enabled ? 1 : 0));
        parcel.writeString(this.eligibilityType);
        parcel.writeString(this.endDate);
        parcel.writeString(this.clmStatusDaily);
        parcel.writeString(this.clmStatusMonthly);
        parcel.writeString(this.dailyLimit);
        parcel.writeString(this.accountName);
        parcel.writeString(this.phone);
    }

    public void setAccountName(String str) {
        // Rejects null with an exception, so accountName cannot be set to null through this
        // setter.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.accountName = str;
    }

    public static final class WalletDataFactory {
        public WalletDataFactory() {
        }

        public ArrayList<WalletOptionItem> buildWalletOptions(ArrayList<WalletData> arrayListWalletData, Context context) {
            Intrinsics.checkNotNullParameter(arrayListWalletData, "arrayListWalletData");
            ArrayList arrayList = new ArrayList();
            int size = arrayListWalletData.size();
            // Each item gets its list position as its id, so the third wallet gets "2", plus a
            // freshly decoded logo; an empty input list gives an empty result.
            for (int index = 0; index < size; index++) {
                // context reaches getLogoBitmap, which rejects null, so a null context fails on
                // the first element.
                arrayList.add(new WalletOptionItemImpl(String.valueOf(index), arrayListWalletData.get(index).getTitle(), arrayListWalletData.get(index).walletId, arrayListWalletData.get(index).profileId, arrayListWalletData.get(index).profileType, arrayListWalletData.get(index).walletBalance, arrayListWalletData.get(index).getLogoBitmap(context)));
            }
            return arrayList;
        }

        public final WalletData parseWalletData(JSONObject innerJsonObject) {
            WalletData walletData = new WalletData();

            // A null argument is parsed as an empty object, giving a wallet with empty strings and
            // false flags.
            JSONObject json = innerJsonObject != null ? innerJsonObject : new JSONObject();

            // optString returns an empty string for a missing key, so these string fields are
            // never null after parsing.
            String walletId = json.optString("WalletId");
            Intrinsics.checkNotNullExpressionValue(walletId, "innerJsonObject.optString(\"WalletId\")");
            walletData.walletId = walletId;
            // A JSON boolean true also matches, since optString renders it as "true".
            boolean equalsIgnoreCase = StringsKt.equals(json.optString("IsDefault"), "true", true);
            walletData.isDefault = equalsIgnoreCase;

            walletData.walletBalance = json.optString("WalletBalance");

            String profileType = json.optString("ProfileType");
            Intrinsics.checkNotNullExpressionValue(profileType, "innerJsonObject.optString(\"ProfileType\")");
            walletData.profileType = profileType;

            String organizationName = json.optString("OrganizationName");
            Intrinsics.checkNotNullExpressionValue(organizationName, "innerJsonObject.optString(\"OrganizationName\")");
            walletData.organizationName = organizationName;

            String profileId = json.optString("ProfileId");
            Intrinsics.checkNotNullExpressionValue(profileId, "innerJsonObject.optString(\"ProfileId\")");
            walletData.profileId = profileId;

            String isTaxable = json.optString("IsTaxable");
            Intrinsics.checkNotNullExpressionValue(isTaxable, "innerJsonObject.optString(\"IsTaxable\")");
            walletData.isTaxable = isTaxable;

            walletData.isChargeable = StringsKt.equals(json.optString("IsChargeable"), "true", true);
            walletData.enabled = StringsKt.equals(json.optString("IsEnabled"), "true", true);
            walletData.eligibilityType = json.optString("EligibilityType");
            walletData.endDate = json.optString("EndDate");
            String logo = "";
            try {
                // Strip every character that is not part of the Base64 alphabet
                Pattern pattern = Pattern.compile("[^A-Za-z\\d+/=]");
                Matcher matcher = pattern.matcher(json.optString("OrganizationLogo"));
                // Line breaks and spaces from wrapped Base64 are removed here, so the NO_WRAP
                // decode in getLogoBitmap sees one continuous string.
                logo = matcher.replaceAll("");
                Intrinsics.checkNotNullExpressionValue(logo, "{\n                Patter\u2026laceAll(\"\")\n            }");
            } catch (Exception ignored) {
            }
            // Trailing characters are dropped until the length is a multiple of four: a
            // 10-character string loses its last 2 and keeps 8.
            walletData.logoBase64 = StringsKt.dropLast(logo, logo.length() % 4);
            walletData.clmStatusDaily = json.optString("ClmStatusDaily");
            walletData.clmStatusMonthly = json.optString("ClmStatusMonthly");
            walletData.dailyLimit = json.optString("DailyLimit");
            walletData.phone = json.optString("Phone");
            return walletData;
        }
    }
}
