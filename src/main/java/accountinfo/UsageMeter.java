package accountinfo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * The account settings of one service account, as the profile service lists them under
 * "objAccountSettingData"; they go back unchanged (but for the edited flag) when the profile is
 * updated.
 */
public final class UsageMeter implements Parcelable {
    /**
     * Besides the Parcelable reading, CREATOR holds parse, reached as
     * UsageMeter.CREATOR.parse(json).
     */
    public static final Creator CREATOR = new Creator();

    public String languageCode;
    public boolean isModernStyle;
    public int paymentConfig;
    public boolean paperless;
    public boolean isShowGallon;
    public boolean isShowHCF;
    public boolean graphMode;
    public String userFont;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match createFromParcel field for field. Booleans travel as 1 or 0, and
        // the reader counts only 1 as true.
        dest.writeString(languageCode);
        dest.writeInt(isModernStyle ? 1 : 0);
        dest.writeInt(paymentConfig);
        dest.writeInt(paperless ? 1 : 0);
        dest.writeInt(isShowGallon ? 1 : 0);
        dest.writeInt(isShowHCF ? 1 : 0);
        dest.writeInt(graphMode ? 1 : 0);
        dest.writeString(userFont);
    }

    public static final class Creator implements Parcelable.Creator<UsageMeter> {
        /** Reads one entry of "objAccountSettingData". */
        public UsageMeter parse(JSONObject json) {
            UsageMeter meter = new UsageMeter();
            // A missing key gives "" for strings, 0 for PaymentConfig and false for every flag.
            // These defaults are then sent back as if they were the account's settings.
            meter.languageCode = json.optString("LanguageCode");
            meter.isModernStyle = json.optBoolean("IsModernStyle");
            meter.paymentConfig = json.optInt("PaymentConfig");
            // This Paperless flag is read from the settings entry on its own. ServiceAddress keeps
            // a separate paperless value from its own list.
            meter.paperless = json.optBoolean("Paperless");
            meter.isShowGallon = json.optBoolean("IsShowGallon");
            meter.isShowHCF = json.optBoolean("IsShowHCF");
            meter.graphMode = json.optBoolean("GraphMode");
            meter.userFont = json.optString("UserFont");
            return meter;
        }

        @Override
        public UsageMeter createFromParcel(Parcel source) {
            UsageMeter meter = new UsageMeter();
            meter.languageCode = source.readString();
            meter.isModernStyle = source.readInt() == 1;
            meter.paymentConfig = source.readInt();
            meter.paperless = source.readInt() == 1;
            meter.isShowGallon = source.readInt() == 1;
            meter.isShowHCF = source.readInt() == 1;
            meter.graphMode = source.readInt() == 1;
            meter.userFont = source.readString();
            return meter;
        }

        @Override
        public UsageMeter[] newArray(int size) {
            return new UsageMeter[size];
        }
    }
}
