/*
 * Holds one charge bill decoded from a JSON object and carries it between Android components as a
 * Parcelable. ChargeBillParser.parse fills every field from the JSON, including nested price
 * entries and an estimated price, each with its own tax items. toJson and toEstimatedBillJson
 * build smaller JSON objects back from a few of those fields. writeToParcel and the private Parcel
 * constructor must handle the fields in the same order, and PriceEntry, EstimatedPrice and TaxItem
 * keep the same rule for their own fields. String fields default to empty rather than null.
 */
package app.charging4;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChargeBill implements Parcelable {
    /**
     * Full text of the JSON object that parse read, kept as is; toJson does not write it back.
     */
    public String rawJson = "";
    public String energy = "";
    public String amount = "";
    public long duration;
    /**
     * Read from AutoStopTime; 0 when the key is missing or not numeric.
     */
    public int autoStopTime;
    /**
     * Starts empty; parse replaces it only when the JSON has a HybridPriceSplit key.
     */
    public ArrayList<PriceEntry> hybridPriceSplit;
    /**
     * Stays null unless the JSON has an EstimatedPrice key, so readers must check for null; it
     * then goes into the parcel as a null marker.
     */
    public EstimatedPrice estimatedPrice;
    public String kwh = "";

    public ChargeBill() {
        hybridPriceSplit = new ArrayList<PriceEntry>();
    }

    public JSONObject toJson() {
        try {
            // Writes only Amount, Energy and Duration; rawJson, kwh, the price split and
            // estimatedPrice are left out, and Amount and Energy stay strings.
            JSONObject result = new JSONObject();
            result.put("Amount", amount);
            result.put("Energy", energy);
            result.put("Duration", duration);
            return result;
        } catch (JSONException e) {
            // The throw in front of rethrow tells the compiler this path ends, so no return value
            // is needed after it.
            throw rethrow(e);
        }
    }

    /**
     * Soc and Kwh are always written as empty strings, whatever kwh holds; only isTaxable is
     * checked for null.
     */
    public JSONObject toEstimatedBillJson(String isTaxable, String productTypeCode) {
        Intrinsics.checkNotNullParameter(isTaxable, "isTaxable");
        try {
            JSONObject result = new JSONObject();
            result.put("Amount", amount);
            result.put("Duration", duration);
            result.put("Soc", "");
            result.put("Kwh", "");
            result.put("EstimatedBased", productTypeCode);
            result.put("IsTaxable", isTaxable);
            return result;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // Lets a checked exception pass without being declared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the caught exception is thrown as
        // its own type with no wrapping; the method never returns normally.
        throw (T) thrown;
    }

    public static final ChargeBillParser parser = new ChargeBillParser();

    /**
     * Must read in the exact order writeToParcel writes: three strings, a long, an int, the list,
     * the nested parcelable, then kwh. A null string read back becomes empty, so the fields keep
     * their non-null defaults.
     */
    private ChargeBill(Parcel parcel) {
        String str;

        rawJson = parcel.readString();
        if (rawJson == null) str = ""; else str = rawJson;
        rawJson = str;

        energy = parcel.readString();
        if (energy == null) str = ""; else str = energy;
        energy = str;

        amount = parcel.readString();
        if (amount == null) str = ""; else str = amount;
        amount = str;

        duration = parcel.readLong();

        autoStopTime = parcel.readInt();

        hybridPriceSplit = new ArrayList<PriceEntry>();
        // The class loader lets each list item be rebuilt through PriceEntry's CREATOR.
        parcel.readList(hybridPriceSplit, PriceEntry.class.getClassLoader());

        // Returns null when estimatedPrice was null at write time.
        estimatedPrice = parcel.readParcelable(EstimatedPrice.class.getClassLoader());

        kwh = parcel.readString();
        if (kwh == null) str = ""; else str = kwh;
        kwh = str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(rawJson);
        parcel.writeString(energy);
        parcel.writeString(amount);
        parcel.writeLong(duration);
        parcel.writeInt(autoStopTime);
        parcel.writeList(hybridPriceSplit);
        parcel.writeParcelable(estimatedPrice, flags);
        parcel.writeString(kwh);
    }

    public static final class ChargeBillParser {
        /**
         * Missing string keys give empty strings and missing AutoStopTime or Duration give 0, so
         * absent keys never make parsing fail.
         */
        public ChargeBill parse(JSONObject innerJsonObject) {
            ChargeBill chargeBill = new ChargeBill();
            String json = innerJsonObject.toString();
            Intrinsics.checkNotNullExpressionValue(json, "innerJsonObject.toString()");
            chargeBill.rawJson = json;
            String amount = innerJsonObject.optString("Amount");
            Intrinsics.checkNotNullExpressionValue(amount, "innerJsonObject.optStrin\u2026   \"Amount\"\n            )");
            chargeBill.amount = amount;
            String energy = innerJsonObject.optString("Energy");
            Intrinsics.checkNotNullExpressionValue(energy, "innerJsonObject.optStrin\u2026   \"Energy\"\n            )");
            chargeBill.energy = energy;
            chargeBill.autoStopTime = innerJsonObject.optInt("AutoStopTime", 0);
            String kwh = innerJsonObject.optString("Kwh");
            Intrinsics.checkNotNullExpressionValue(kwh, "innerJsonObject.optString(\"Kwh\")");
            chargeBill.kwh = kwh;
            chargeBill.duration = innerJsonObject.optLong("Duration", 0);

            // hybridPriceSplit array
            if (innerJsonObject.has("HybridPriceSplit")) {
                JSONObject hybridPriceSplitJSON = innerJsonObject.optJSONObject("HybridPriceSplit");
                JSONArray jsonArray;
                if (hybridPriceSplitJSON != null) {
                    jsonArray = hybridPriceSplitJSON.optJSONArray("estimatedPriceList");
                } else {
                    jsonArray = null;
                }
                if (jsonArray == null) {
                    jsonArray = new JSONArray();
                }
                ArrayList<PriceEntry> priceEntries = new ArrayList<PriceEntry>();
                for (int index = 0, count = jsonArray.length(); index < count; ++index) {
                    JSONObject jsonObject = jsonArray.optJSONObject(index);
                    // An item that is not an object becomes an entry with empty type, NaN amounts
                    // and no tax items, so the list keeps one entry per array slot.
                    if (jsonObject == null) jsonObject = new JSONObject();
                    PriceEntry priceEntryData = new PriceEntry();
                    {
                        ArrayList<TaxItem> taxSplits = new ArrayList<TaxItem>();
                        JSONArray jsonArray1 = jsonObject.optJSONArray("taxSplitList");
                        if (jsonArray1 == null) jsonArray1 = new JSONArray();
                        for (int index1 = 0, count1 = jsonArray1.length(); index1 < count1; ++index1) {
                            JSONObject jsonObject1 = jsonArray1.optJSONObject(index1);
                            if (jsonObject1 == null) jsonObject1 = new JSONObject();
                            TaxItem taxSplitData = new TaxItem();
                            String taxType = jsonObject1.optString("taxType");
                            Intrinsics.checkNotNullExpressionValue(taxType, "innerJsonObject.optString(\"taxType\")");
                            taxSplitData.taxType = taxType;
                            // optDouble without a default gives NaN, not 0, when taxValue is
                            // missing or not a number.
                            taxSplitData.taxValue = jsonObject1.optDouble("taxValue");
                            taxSplits.add(taxSplitData);
                        }
                        priceEntryData.taxSplits.addAll(taxSplits);
                    }
                    String type = jsonObject.optString( "type");
                    Intrinsics.checkNotNullExpressionValue(type, "innerJsonObject.optString(\"type\")");
                    priceEntryData.type = type;
                    priceEntryData.amtIncTax = jsonObject.optDouble("amtIncTax");
                    priceEntryData.amtExclTax = jsonObject.optDouble("amtExclTax");
                    priceEntries.add(priceEntryData);
                }
                chargeBill.hybridPriceSplit = priceEntries;
            }

            // estimatedPrice
            if (innerJsonObject.has("EstimatedPrice")) {
                JSONObject estimatedPriceJSON = innerJsonObject.optJSONObject("EstimatedPrice");
                EstimatedPrice priceData = new EstimatedPrice();
                if (estimatedPriceJSON == null) estimatedPriceJSON = new JSONObject();
                {
                    ArrayList<TaxItem> taxSplits = new ArrayList<TaxItem>();
                    JSONArray jsonArray1 = estimatedPriceJSON.optJSONArray("taxSplitList");
                    if (jsonArray1 == null) jsonArray1 = new JSONArray();
                    // Same tax item parsing as for each price entry above.
                    for (int index1 = 0, count1 = jsonArray1.length(); index1 < count1; ++index1) {
                        JSONObject jsonObject1 = jsonArray1.optJSONObject(index1);
                        if (jsonObject1 == null) jsonObject1 = new JSONObject();
                        TaxItem taxSplitData = new TaxItem();
                        String taxType = jsonObject1.optString("taxType");
                        Intrinsics.checkNotNullExpressionValue(taxType, "innerJsonObject.optString(\"taxType\")");
                        taxSplitData.taxType = taxType;
                        taxSplitData.taxValue = jsonObject1.optDouble("taxValue");
                        taxSplits.add(taxSplitData);
                    }
                    priceData.taxSplits.addAll(taxSplits);
                }
                priceData.amtIncTax = estimatedPriceJSON.optDouble("amtIncTax");
                priceData.amtExclTax = estimatedPriceJSON.optDouble("amtExclTax");
                chargeBill.estimatedPrice = priceData;
            }

            return chargeBill;
        }
    }

    /**
     * Rebuilds a bill through the private Parcel constructor; newArray only sizes arrays for the
     * framework.
     */
    public static final Creator<ChargeBill> CREATOR = new Creator<ChargeBill>() {
        @Override
        public ChargeBill createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new ChargeBill(source);
        }

        @Override
        public ChargeBill[] newArray(int size) {
            return new ChargeBill[size];
        }
    };

    /**
     * Rejects null by throwing, so amount stays non-null; ConnectorEstimate.toChargeBill sets
     * amount and energy through these setters.
     */
    public void setAmount(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        amount = value;
    }

    public void setEnergy(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        energy = value;
    }

}
