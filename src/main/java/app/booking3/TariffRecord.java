/*
 * Represents one tariff with its rate, price, type, labels and discount list. TariffParser builds
 * it from JSON, and it passes between Android components as a Parcelable. parseList maps each JSON
 * array slot to one record and parses nested Discount entries into DiscountInfo objects, while the
 * SerializedName annotations give Gson the key names. writeToParcel and the Parcel constructor
 * share one field order. toSummary and toSummaries turn the record and its discounts into
 * TariffItem values built as TariffDetails.
 */
package app.booking3;

import android.os.Parcel;
import android.os.Parcelable;

import app.welteren.TariffDetails;
import app.welteren.TariffItem;
import app.util2.AppUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TariffRecord implements Parcelable {
    /**
     * Shared parser instance; parseList keeps no state between calls.
     */
    public static final TariffParser parser = new TariffParser();
    public static final Parcelable.Creator<TariffRecord> CREATOR;

    @SerializedName("TariffID")
    private String tariffId = "";

    /**
     * Holds decimal text: parseList fills it from optDouble, so a JSON 12 becomes "12.0" and a
     * missing key becomes "NaN".
     */
    @SerializedName("Rate")
    private String rate = "";

    @SerializedName("Price")
    private String price = "";

    @SerializedName("UserGroupList")
    private String userGroupList = "";

    @SerializedName("Type")
    private String type = "";

    @SerializedName("UnitType")
    private String unitType = "";

    @SerializedName("TariffLabel")
    private String tariffLabel = "";

    /**
     * Live list: getDiscounts returns this same object, and parseList appends to it through that
     * getter.
     */
    @SerializedName("Discount")
    private ArrayList<DiscountInfo> discounts = new ArrayList<>();

    @SerializedName("Free")
    private boolean free;

    public static final class TariffParser {
        /**
         * Returns one record per array slot, in order, so the result size equals the array length.
         * A slot that is not an object is read as an empty object and yields a record with default
         * values.
         */
        public final ArrayList<TariffRecord> parseList(JSONArray array) {
            ArrayList<TariffRecord> result = new ArrayList<>();
            int length = array.length();
            for (int i = 0; i < length; i++) {
                JSONObject item = array.optJSONObject(i);
                TariffRecord tariffRecord = new TariffRecord();
                if (item == null) {
                    item = new JSONObject();
                }
                String tariffId = item.optString("TariffID");
                Intrinsics.checkNotNullExpressionValue(tariffId, "innerJsonObject.optString(\"TariffID\")");
                tariffRecord.setTariffId(tariffId);
                // Rate and price pass through optDouble and back to text, so they reach
                // ChargerInfo in Java's double text form, for example "7.5".
                tariffRecord.setRate(String.valueOf(item.optDouble("Rate")));
                tariffRecord.setPrice(String.valueOf(item.optDouble("Price")));
                tariffRecord.setFree(item.optBoolean("Free", false));
                String userGroupList = item.optString("UserGroupList");
                Intrinsics.checkNotNullExpressionValue(userGroupList, "innerJsonObject.optString(\"UserGroupList\")");
                tariffRecord.setUserGroupList(userGroupList);
                String type = item.optString("Type");
                Intrinsics.checkNotNullExpressionValue(type, "innerJsonObject.optString(\"Type\")");
                tariffRecord.setType(type);
                String unitType = item.optString("UnitType");
                Intrinsics.checkNotNullExpressionValue(unitType, "innerJsonObject.optString(\"UnitType\")");
                tariffRecord.setUnitType(unitType);
                // Only the label is trimmed; the other strings are stored as received.
                tariffRecord.setTariffLabel(AppUtils.trimToEmpty(item.optString("TariffLabel")));
                ArrayList<DiscountInfo> discounts = tariffRecord.getDiscounts();
                // A missing or non-array Discount value means an empty discount list.
                JSONArray discountArray = item.optJSONArray("Discount");
                if (discountArray == null) {
                    discountArray = new JSONArray();
                }
                ArrayList<DiscountInfo> parsedDiscounts = new ArrayList<>();
                int discountLength = discountArray.length();
                for (int j = 0; j < discountLength; j++) {
                    JSONObject discountItem = discountArray.optJSONObject(j);
                    DiscountInfo discountInfo = new DiscountInfo();
                    // Same empty-object substitution as for tariffs, so every discount slot yields
                    // one DiscountInfo.
                    if (discountItem == null) {
                        discountItem = new JSONObject();
                    }
                    // optDouble gives NaN when the percentage key is missing or not numeric.
                    discountInfo.setDiscountPercentage(discountItem.optDouble("DiscountPercentage"));
                    String discountLabel = discountItem.optString("DiscountLabel");
                    Intrinsics.checkNotNullExpressionValue(discountLabel, "innerJsonObject.optString(\"DiscountLabel\")");
                    discountInfo.setDiscountLabel(discountLabel);
                    String componentId = discountItem.optString("ComponentID");
                    Intrinsics.checkNotNullExpressionValue(componentId, "innerJsonObject.optString(\"ComponentID\")");
                    discountInfo.setComponentId(componentId);
                    String transaction = discountItem.optString("Transaction");
                    Intrinsics.checkNotNullExpressionValue(transaction, "innerJsonObject.optString(\"Transaction\")");
                    discountInfo.setTransaction(transaction);
                    String prodId = discountItem.optString("ProdID");
                    Intrinsics.checkNotNullExpressionValue(prodId, "innerJsonObject.optString(\"ProdID\")");
                    discountInfo.setProdId(prodId);
                    String discountType = discountItem.optString("Type");
                    Intrinsics.checkNotNullExpressionValue(discountType, "innerJsonObject.optString(\"Type\")");
                    // The discount's Type key is stored as its blank label, which toSummaries
                    // later uses as the summary label.
                    discountInfo.setBlankLabel(discountType);
                    String prodType = discountItem.optString("ProdType");
                    Intrinsics.checkNotNullExpressionValue(prodType, "innerJsonObject.optString(\"ProdType\")");
                    discountInfo.setProdType(prodType);
                    String userGroup = discountItem.optString("UserGroup");
                    Intrinsics.checkNotNullExpressionValue(userGroup, "innerJsonObject.optString(\"UserGroup\")");
                    discountInfo.setUserGroup(userGroup);
                    parsedDiscounts.add(discountInfo);
                }
                // Appends to the record's own list through the live getter, so the record holds
                // all discounts before it is added to the result.
                discounts.addAll(parsedDiscounts);
                result.add(tariffRecord);
            }
            return result;
        }
    }

    static {
        // Delegates to the Parcel constructor, which reads in writeToParcel's order.
        Parcelable.Creator<TariffRecord> creator = new Parcelable.Creator<TariffRecord>() {
            @Override
            public TariffRecord createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new TariffRecord(parcel);
            }

            @Override
            public TariffRecord[] newArray(int size) {
                return new TariffRecord[size];
            }
        };
        CREATOR = creator;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Layout: tariffId, rate and price, then the free byte, four more strings, and finally the
        // discount list; the Parcel constructor reads the same sequence.
        parcel.writeString(tariffId);
        parcel.writeString(rate);
        parcel.writeString(price);
        parcel.writeByte(free ? (byte) 1 : 0);
        parcel.writeString(userGroupList);
        parcel.writeString(type);
        parcel.writeString(unitType);
        parcel.writeString(tariffLabel);
        // Discounts go through writeList, so each DiscountInfo must be writable by
        // Parcel.writeValue.
        parcel.writeList(discounts);
    }

    /**
     * Builds one TariffItem per discount from the discount's product id, blank label, percentage
     * text and user group, together with this tariff's type. The price slot is left empty, and an
     * empty discount list gives an empty result.
     */
    public final ArrayList<TariffItem> toSummaries() {
        ArrayList<TariffItem> summaries = new ArrayList<>();
        Iterator<DiscountInfo> it = discounts.iterator();
        while (it.hasNext()) {
            DiscountInfo next = it.next();
            String prodId = next.getProdId();
            String label = next.getBlankLabel();
            String discountPercentage = String.valueOf(next.getDiscountPercentage());
            String tariffType = type;
            String userGroup = next.getUserGroup();
            TariffDetails tariffDetails = new TariffDetails(prodId, label, discountPercentage, "", tariffType, userGroup, false, 128);
            summaries.add(tariffDetails);
        }
        return summaries;
    }

    /**
     * Summary of the tariff itself: id, label, rate, price, type and user group list, in that
     * constructor order.
     */
    public final TariffItem toSummary() {
        return new TariffDetails(tariffId, tariffLabel, rate, price, type, userGroupList, false, 144);
    }

    public TariffRecord() {
    }

    /**
     * Returns the internal list itself, so a caller that adds to it changes this record.
     */
    public final ArrayList<DiscountInfo> getDiscounts() {
        return discounts;
    }

    public final boolean isFree() {
        return free;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getPrice() {
        return price;
    }

    public final String getRate() {
        return rate;
    }

    public final String getTariffId() {
        return tariffId;
    }

    public final String getTariffLabel() {
        return tariffLabel;
    }

    public final String getType() {
        return type;
    }

    public final String getUnitType() {
        return unitType;
    }

    public final String getUserGroupList() {
        return userGroupList;
    }

    public final void setFree(boolean free) {
        this.free = free;
    }

    /**
     * The intrinsic throws on null, keeping price non-null; setRate, setTariffLabel and setPrice
     * follow the same rule.
     */
    public final void setPrice(String price) {
        Intrinsics.checkNotNullParameter(price, "<set-?>");
        this.price = price;
    }

    public final void setRate(String rate) {
        Intrinsics.checkNotNullParameter(rate, "<set-?>");
        this.rate = rate;
    }

    public final void setTariffId(String tariffId) {
        this.tariffId = tariffId;
    }

    public final void setTariffLabel(String tariffLabel) {
        Intrinsics.checkNotNullParameter(tariffLabel, "<set-?>");
        this.tariffLabel = tariffLabel;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public final void setUserGroupList(String userGroupList) {
        this.userGroupList = userGroupList;
    }

    /**
     * Reads fields in the order writeToParcel writes them; null strings become empty strings.
     */
    public TariffRecord(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String idText = parcel.readString();
        String fallback = "";
        this.tariffId = idText == null ? fallback : idText;
        String rateText = parcel.readString();
        this.rate = rateText == null ? fallback : rateText;
        String priceText = parcel.readString();
        this.price = priceText == null ? fallback : priceText;
        this.free = parcel.readByte() != 0;
        String userGroupText = parcel.readString();
        this.userGroupList = userGroupText == null ? fallback : userGroupText;
        String typeText = parcel.readString();
        this.type = typeText == null ? fallback : typeText;
        String unitTypeText = parcel.readString();
        this.unitType = unitTypeText == null ? fallback : unitTypeText;
        String labelText = parcel.readString();
        // Reuses fallback for the label because it is the last string read; a string read added
        // after it must not rely on fallback still being empty.
        if (labelText != null) {
            fallback = labelText;
        }
        this.tariffLabel = fallback;
        ArrayList<DiscountInfo> discountList = new ArrayList<>();
        // Rebuilds the discounts using DiscountInfo's class loader, replacing the empty list set
        // at construction.
        parcel.readList(discountList, DiscountInfo.class.getClassLoader());
        this.discounts = discountList;
    }
}
