/*
 * Collects a tax breakdown: a rate and an amount for each of the CGST, SGST and IGST types, plus
 * totals excluding and including tax. Parser walks the taxSplitList array and files each entry
 * under its tax type, then formats the two totals from the outer object. The Parcelable methods
 * carry the eight strings between Android components, and writeToParcel must keep the same order
 * that createFromParcel reads.
 */
package app.payment2;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.AppUtils;
import app.util2.NumberFormatUtil;

public final class TaxDetails implements Parcelable {
    public static final class Parser {
        /**
         * A null object or a missing taxSplitList leaves all rates and amounts empty, while the
         * totals are still formatted from empty strings. getJSONObject throws JSONException when
         * an element is not an object, which ends the whole parse.
         */
        public final TaxDetails parse(JSONObject innerJsonObject) throws JSONException {
            TaxDetails taxDetails = new TaxDetails();
            if (innerJsonObject == null) {
                innerJsonObject = new JSONObject();
            }
            JSONArray taxSplitList = innerJsonObject.optJSONArray("taxSplitList");
            if (taxSplitList == null) {
                taxSplitList = new JSONArray();
            }
            int length = taxSplitList.length();
            int position = 0;
            while (position < length) {
                JSONObject taxObject = taxSplitList.getJSONObject(position);
                if (taxObject == null) {
                    taxObject = new JSONObject();
                }
                String taxValue = taxObject.optString("TaxValue");
                String taxType = taxObject.optString("TaxType");
                String taxPercent = taxObject.optString("TaxPerc");
                // The switch compares the string hash first and equals then confirms the match, so
                // matching is case sensitive: TaxType "cgst" is ignored, as is any type other than
                // the three listed. A type that occurs twice keeps the values of its last entry.
                // Example: {"TaxType":"CGST","TaxPerc":"9","TaxValue":"45"} sets cgstRate to "9"
                // and cgstAmount to formatAmount("45", 2).
                switch (taxType.hashCode()) {
                    case 2066885: {
                        if (taxType.equals("CGST")) {
                            // The percentage is kept as received, while the amount goes through
                            // formatAmount with 2.
                            taxDetails.cgstRate = taxPercent;
                            taxDetails.cgstAmount = NumberFormatUtil.Formatter.formatAmount(taxValue, 2);
                        }
                        break;
                    }
                    case 2245631: {
                        if (taxType.equals("IGST")) {
                            taxDetails.igstRate = taxPercent;
                            taxDetails.igstAmount = NumberFormatUtil.Formatter.formatAmount(taxValue, 2);
                        }
                        break;
                    }
                    case 2543541: {
                        if (taxType.equals("SGST")) {
                            taxDetails.sgstRate = taxPercent;
                            taxDetails.sgstAmount = NumberFormatUtil.Formatter.formatAmount(taxValue, 2);
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
                position++;
            }
            NumberFormatUtil.Formatter formatter = NumberFormatUtil.Formatter;
            // Both totals come from the outer object, not from the split list, and pass through
            // AppUtils.trimToEmpty before formatting, unlike the per-type amounts.
            taxDetails.totalExclTax = formatter.formatAmount(AppUtils.trimToEmpty(innerJsonObject.optString("AmtExclTax")), 2);
            taxDetails.totalIncTax = formatter.formatAmount(AppUtils.trimToEmpty(innerJsonObject.optString("AmtIncTax")), 2);
            return taxDetails;
        }
    }

    public String cgstAmount;
    public String cgstRate;
    /**
     * Android finds this static field by name to rebuild TaxDetails from a Parcel.
     */
    public static final Creator<TaxDetails> CREATOR;
    public String igstAmount;
    public String igstRate;
    public static final Parser parser;
    public String sgstAmount;
    public String sgstRate;
    public String totalExclTax;
    public String totalIncTax;

    static {
        parser = new Parser();
        CREATOR = new Creator() {
            @Override  // android.os.Parcelable$Creator
            public final Object createFromParcel(Parcel source) {
                // Reads in the order writeToParcel writes, which puts totalIncTax before
                // totalExclTax; null strings become empty strings.
                TaxDetails taxDetails = new TaxDetails();
                String cgstRate = source.readString();
                if (cgstRate == null) {
                    cgstRate = "";
                }
                taxDetails.cgstRate = cgstRate;
                String cgstAmount = source.readString();
                if (cgstAmount == null) {
                    cgstAmount = "";
                }
                taxDetails.cgstAmount = cgstAmount;
                String sgstRate = source.readString();
                if (sgstRate == null) {
                    sgstRate = "";
                }
                taxDetails.sgstRate = sgstRate;
                String sgstAmount = source.readString();
                if (sgstAmount == null) {
                    sgstAmount = "";
                }
                taxDetails.sgstAmount = sgstAmount;
                String igstRate = source.readString();
                if (igstRate == null) {
                    igstRate = "";
                }
                taxDetails.igstRate = igstRate;
                String igstAmount = source.readString();
                if (igstAmount == null) {
                    igstAmount = "";
                }
                taxDetails.igstAmount = igstAmount;
                String totalIncTax = source.readString();
                if (totalIncTax == null) {
                    totalIncTax = "";
                }
                taxDetails.totalIncTax = totalIncTax;
                String totalExclTax = source.readString();
                if (totalExclTax == null) {
                    totalExclTax = "";
                }
                taxDetails.totalExclTax = totalExclTax;
                return taxDetails;
            }

            @Override  // android.os.Parcelable$Creator
            public final Object[] newArray(int size) {
                return new TaxDetails[size];
            }
        };
    }

    /**
     * Every field starts empty, which is what remains for a tax type absent from the parsed list.
     */
    public TaxDetails() {
        super();
        this.cgstRate = "";
        this.cgstAmount = "";
        this.sgstRate = "";
        this.sgstAmount = "";
        this.igstRate = "";
        this.igstAmount = "";
        this.totalIncTax = "";
        this.totalExclTax = "";
    }

    @Override  // android.os.Parcelable
    public final int describeContents() {
        // Zero reports no file descriptors or other special objects in the parcel.
        return 0;
    }

    @Override  // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Each of the eight strings is written in the order CREATOR reads them; reordering one
        // side alone swaps values on unparceling.
        parcel.writeString(this.cgstRate);
        parcel.writeString(this.cgstAmount);
        parcel.writeString(this.sgstRate);
        parcel.writeString(this.sgstAmount);
        parcel.writeString(this.igstRate);
        parcel.writeString(this.igstAmount);
        parcel.writeString(this.totalIncTax);
        parcel.writeString(this.totalExclTax);
    }
}
