/*
 * Carries one record of energy usage split by appliance category, with all 32 values held as
 * strings: a date, an hourly field, and for each of ten categories a usage string, a value string
 * and a colour code. Gson fills it from JSON through the @SerializedName keys, and Parcelable lets
 * Android pass it between components. writeToParcel writes the fields in one fixed order, and the
 * nested creator reads them back in that same order into the 32-argument constructor. equals,
 * hashCode and toString all cover exactly those 32 fields, while the chartColour constants sit
 * outside all of them.
 */
package app.usage2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EnergyDisaggregationDataItem implements Parcelable {

    @SerializedName("UsageDate")
    private final String usageDate;
    /**
     * hourly is stored, parcelled, compared and printed like every other field, but this class
     * exposes no getter for it.
     */
    @SerializedName("Hourly")
    private final String hourly;
    @SerializedName("EvUsage")
    private final String evUsage;
    @SerializedName("LargeAppliancesUsage")
    private final String largeAppliancesUsage;
    @SerializedName("RefrigeratorUsage")
    private final String refrigeratorUsage;
    @SerializedName("AcUsage")
    private final String acUsage;
    @SerializedName("OthersUsage")
    private final String othersUsage;
    @SerializedName("AlwaysOnUsage")
    private final String alwaysOnUsage;
    @SerializedName("KitchenUsage")
    private final String kitchenUsage;
    @SerializedName("LightsUsage")
    private final String lightsUsage;
    @SerializedName("WaterheaterUsage")
    private final String waterheaterUsage;
    @SerializedName("WashingMachineUsage")
    private final String washingMachineUsage;
    /**
     * The ten *Value fields follow the same category order as the usage fields above them; like
     * hourly, they have no getter here and are reached only through toString, equals, hashCode and
     * the parcel.
     */
    @SerializedName("EvUsageValue")
    private final String evUsageValue;
    @SerializedName("LargeAppliancesUsageValue")
    private final String largeAppliancesUsageValue;
    @SerializedName("RefrigeratorUsageValue")
    private final String refrigeratorUsageValue;
    @SerializedName("AcUsageValue")
    private final String acUsageValue;
    @SerializedName("OthersUsageValue")
    private final String othersUsageValue;
    @SerializedName("AlwaysOnUsageValue")
    private final String alwaysOnUsageValue;
    @SerializedName("KitchenUsageValue")
    private final String kitchenUsageValue;
    @SerializedName("LightsUsageValue")
    private final String lightsUsageValue;
    @SerializedName("WaterheaterUsageValue")
    private final String waterheaterUsageValue;
    @SerializedName("WashingMachineUsageValue")
    private final String washingMachineUsageValue;
    /**
     * The colour code fields close the list in the same category order, and their position at the
     * end of the constructor and of the parcel stream must stay in step with this order.
     */
    @SerializedName("EvUsageColourCode")
    private final String evUsageColourCode;
    @SerializedName("LargeAppliancesUsageColourCode")
    private final String largeAppliancesUsageColourCode;
    @SerializedName("RefrigeratorUsageColourCode")
    private final String refrigeratorUsageColourCode;
    @SerializedName("AcUsageColourCode")
    private final String acUsageColourCode;
    @SerializedName("OthersUsageColourCode")
    private final String othersUsageColourCode;
    @SerializedName("AlwaysOnUsageColourCode")
    private final String alwaysOnUsageColourCode;
    @SerializedName("KitchenUsageColourCode")
    private final String kitchenUsageColourCode;
    @SerializedName("LightsUsageColourCode")
    private final String lightsUsageColourCode;
    @SerializedName("WaterheaterColorCode")
    private final String waterheaterColorCode;
    @SerializedName("WashingMachineColorCode")
    private final String washingMachineColorCode;

    /**
     * Android finds the creator through a public static field named exactly CREATOR when it
     * unparcels, so this field's name and modifiers must not change.
     */
    public static final Creator<EnergyDisaggregationDataItem> CREATOR = new EnergyDisaggregationDataItemCreator();

    /**
     * Because it implements the raw Parcelable.Creator type, both methods return Object and
     * Object[]; the concrete element type comes only from the generic declaration of CREATOR.
     */
    public static final class EnergyDisaggregationDataItemCreator implements  Parcelable.Creator{
        @Override
        public Object createFromParcel(Parcel parcel) {
            // A null parcel fails here with an exception naming "parcel" before any read happens.
            Intrinsics.checkNotNullParameter(parcel,"parcel");
            // Exactly 32 reads, one per constructor parameter. Parcel strings are read by position
            // with no keys, so this order must match writeToParcel item for item: the first read
            // becomes usageDate and the thirteenth becomes evUsageValue. If any read yields null,
            // the constructor's non-null check throws, so an item is never rebuilt with a missing
            // field.
            return new EnergyDisaggregationDataItem(parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
            );
        }

        /**
         * Returns a typed array of length i whose slots all start as null.
         */
        @Override
        public Object[] newArray(int i) {
            return new EnergyDisaggregationDataItem[i];
        }
    }

    /**
     * 0 declares that the flattened form holds no file descriptors, which matches this class
     * because only strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sets all 32 fields to the empty string through the full constructor, so an instance built
     * this way passes every non-null check. Gson can use a no-argument constructor like this one,
     * and in that case JSON keys that are absent leave their field as "".
     */
    public EnergyDisaggregationDataItem() {
this("","","","","","","","","","","","",
"","","","","","","","","","","","",
"","","","","","","","");
}

    /**
     * Ten fixed hex colour strings, held per instance rather than as static constants. None of
     * them reaches the parcel, equals, hashCode or toString, so two items with the same data
     * compare equal regardless of these. chartColour5 and chartColour7 hold the same value, and so
     * do chartColour6 and chartColour10.
     */
    public final String chartColour1="#cc66ff";
    public final String chartColour2="#ff9966";
    public final String chartColour3="#6600cc";
    public final String chartColour4="#66ccff";
    public final String chartColour5="#9900ff";
    public final String chartColour6="#ff0000";
    public final String chartColour7="#9900ff";
    public final String chartColour8="#ff9900";
    public final String chartColour9="#090bcb";
    public final String chartColour10="#ff0000";


    /**
     * Parameter order is the parcel order: date and hourly first, then ten usage strings, ten
     * value strings and ten colour codes, each group in the same category order. Every argument is
     * checked for null before any field is set, so a single null aborts construction with an
     * exception naming that parameter, and no partly built object exists.
     */
    public EnergyDisaggregationDataItem(String usageDate, String hourly, String evUsage, String largeAppliancesUsage, String refrigeratorUsage,
                                        String acUsage, String othersUsage, String alwaysOnUsage, String kitchenUsage, String lightsUsage, String waterheaterUsage,
                                        String washingMachineUsage, String evUsageValue, String largeAppliancesUsageValue, String refrigeratorUsageValue, String acUsageValue, String othersUsageValue,
                                        String alwaysOnUsageValue, String kitchenUsageValue, String lightsUsageValue,
                                        String waterheaterUsageValue, String washingMachineUsageValue, String evUsageColourCode, String largeAppliancesUsageColourCode, String refrigeratorUsageColourCode, String acUsageColourCode, String othersUsageColourCode,
String alwaysOnUsageColourCode, String kitchenUsageColourCode, String lightsUsageColourCode, String waterheaterColorCode, String  washingMachineColorCode){

        // Because all checks run before the assignments, an object built by this constructor never
        // holds a null field.
        Intrinsics.checkNotNullParameter(usageDate, "usageDate");
        Intrinsics.checkNotNullParameter(hourly, "hourly");
        Intrinsics.checkNotNullParameter(evUsage, "evUsage");
        Intrinsics.checkNotNullParameter(largeAppliancesUsage, "largeAppliancesUsage");
        Intrinsics.checkNotNullParameter(refrigeratorUsage, "refrigeratorUsage");
        Intrinsics.checkNotNullParameter(acUsage,"acUsage");
        Intrinsics.checkNotNullParameter(othersUsage, "othersUsage");
        Intrinsics.checkNotNullParameter(alwaysOnUsage, "alwaysOnUsage");
        Intrinsics.checkNotNullParameter(kitchenUsage, "kitchenUsage");
        Intrinsics.checkNotNullParameter(lightsUsage,"lightsUsage");
        Intrinsics.checkNotNullParameter(waterheaterUsage, "waterheaterUsage");
        Intrinsics.checkNotNullParameter(washingMachineUsage, "washingMachineUsage");
        Intrinsics.checkNotNullParameter(evUsageValue, "evUsageValue");
        Intrinsics.checkNotNullParameter(largeAppliancesUsageValue, "largeAppliancesUsageValue");
        Intrinsics.checkNotNullParameter(refrigeratorUsageValue, "refrigeratorUsageValue");
        Intrinsics.checkNotNullParameter(acUsageValue,"acUsageValue");
        Intrinsics.checkNotNullParameter(othersUsageValue, "othersUsageValue");
        Intrinsics.checkNotNullParameter(alwaysOnUsageValue, "alwaysOnUsageValue");
        Intrinsics.checkNotNullParameter(kitchenUsageValue, "kitchenUsageValue");
        Intrinsics.checkNotNullParameter(lightsUsageValue,"lightsUsageValue");
        Intrinsics.checkNotNullParameter(waterheaterUsageValue, "waterheaterUsageValue");
        Intrinsics.checkNotNullParameter(washingMachineUsageValue, "washingMachineUsageValue");
        Intrinsics.checkNotNullParameter(evUsageColourCode, "evUsageColourCode");
        Intrinsics.checkNotNullParameter(largeAppliancesUsageColourCode, "largeAppliancesUsageColourCode");
        Intrinsics.checkNotNullParameter(refrigeratorUsageColourCode, "refrigeratorUsageColourCode");
        Intrinsics.checkNotNullParameter(acUsageColourCode,"acUsageColourCode");
        Intrinsics.checkNotNullParameter(othersUsageColourCode, "othersUsageColourCode");
        Intrinsics.checkNotNullParameter(alwaysOnUsageColourCode, "alwaysOnUsageColourCode");
        Intrinsics.checkNotNullParameter(kitchenUsageColourCode, "kitchenUsageColourCode");
        Intrinsics.checkNotNullParameter(lightsUsageColourCode,"lightsUsageColourCode");
        Intrinsics.checkNotNullParameter(waterheaterColorCode, "waterheaterColorCode");
        Intrinsics.checkNotNullParameter(washingMachineColorCode, "washingMachineColorCode");
        // Each argument lands in the field of the same name. Every field is a String, so swapping
        // two assignments here would still compile but would silently cross categories.
        this.usageDate = usageDate;
        this.hourly =hourly;
        this.evUsage = evUsage;
        this.largeAppliancesUsage = largeAppliancesUsage;
        this.refrigeratorUsage = refrigeratorUsage;
        this.acUsage = acUsage;
        this.othersUsage = othersUsage;    this.alwaysOnUsage = alwaysOnUsage;
        this.kitchenUsage = kitchenUsage;
        this.lightsUsage = lightsUsage;
        this.waterheaterUsage =  waterheaterUsage;
        this.washingMachineUsage = washingMachineUsage;
        this.evUsageValue = evUsageValue;
        this.largeAppliancesUsageValue = largeAppliancesUsageValue;
        this.refrigeratorUsageValue = refrigeratorUsageValue;
        this.acUsageValue =acUsageValue;
        this.othersUsageValue = othersUsageValue;
        this.alwaysOnUsageValue =alwaysOnUsageValue;
        this.kitchenUsageValue =kitchenUsageValue;
        this.lightsUsageValue =  lightsUsageValue;
        this.waterheaterUsageValue =waterheaterUsageValue;
        this.washingMachineUsageValue =washingMachineUsageValue;
        this.evUsageColourCode = evUsageColourCode;
        this.largeAppliancesUsageColourCode = largeAppliancesUsageColourCode;
        this.refrigeratorUsageColourCode = refrigeratorUsageColourCode;
        this.acUsageColourCode = acUsageColourCode;
        this.othersUsageColourCode = othersUsageColourCode;
        this.alwaysOnUsageColourCode = alwaysOnUsageColourCode;
        this.kitchenUsageColourCode = kitchenUsageColourCode;
        this.lightsUsageColourCode = lightsUsageColourCode;
        this.waterheaterColorCode = waterheaterColorCode;
        this.washingMachineColorCode =washingMachineColorCode;
    }
    /**
     * Getters hand back the stored strings unchanged.
     */
    public final String getUsageDate() {
        return this.usageDate;
    }
    public final String getAcUsage() {
        return this.acUsage;
    }

    public final String getAcUsageColourCode() {
        return this.acUsageColourCode;
    }

    public final String getAlwaysOnUsage() {
        return this.alwaysOnUsage;
    }

    public final String getAlwaysOnUsageColourCode() {
        return this.alwaysOnUsageColourCode;
    }

    public final String getEvUsage() {
        return this.evUsage;
    }

    public final String getEvUsageColourCode() {
        return this.evUsageColourCode;
    }

    public final String getKitchenUsage() {
        return this.kitchenUsage;
    }

    public final String getKitchenUsageColourCode() {
        return this.kitchenUsageColourCode;
    }

    public final String getLargeAppliancesUsage() {
        return this.largeAppliancesUsage;
    }

    public final String getLargeAppliancesUsageColourCode() {
        return this.largeAppliancesUsageColourCode;
    }

    public final String getLightsUsage() {
        return this.lightsUsage;
    }

    public final String getLightsUsageColourCode() {
        return this.lightsUsageColourCode;
    }

    public final String getOthersUsage() {
        return this.othersUsage;
    }

    public final String getOthersUsageColourCode() {
        return this.othersUsageColourCode;
    }

    public final String getRefrigeratorUsage() {
        return this.refrigeratorUsage;
    }

    public final String getRefrigeratorUsageColourCode() {
        return this.refrigeratorUsageColourCode;
    }

    /**
     * The washing machine and water heater colour getters use the "Color" spelling of their
     * fields; the remaining colour getters use "Colour".
     */
    public final String getWashingMachineColorCode() {
        return this.washingMachineColorCode;
    }

    public final String getWashingMachineUsage() {
        return this.washingMachineUsage;
    }

    public final String getWaterheaterColorCode() {
        return this.waterheaterColorCode;
    }

    public final String getWaterheaterUsage() {
        return this.waterheaterUsage;
    }

    /**
     * Lists the 32 fields in constructor order and leaves out the chart colour constants.
     */
    @Override
    public String toString() {
        return "EnergyDisaggregationDataItem(usageDate=" + this.usageDate + ", hourly=" + this.hourly + ", evUsage=" + this.evUsage + ", largeAppliancesUsage=" + this.largeAppliancesUsage + ", refrigeratorUsage=" + this.refrigeratorUsage + ", acUsage=" + this.acUsage + ", othersUsage=" + this.othersUsage + ", alwaysOnUsage=" + this.alwaysOnUsage + ", kitchenUsage=" + this.kitchenUsage + ", lightsUsage=" + this.lightsUsage + ", waterheaterUsage=" + this.waterheaterUsage + ", washingMachineUsage=" + this.washingMachineUsage + ", evUsageValue=" + this.evUsageValue + ", largeAppliancesUsageValue=" + this.largeAppliancesUsageValue + ", refrigeratorUsageValue=" + this.refrigeratorUsageValue + ", acUsageValue=" + this.acUsageValue + ", othersUsageValue=" + this.othersUsageValue + ", alwaysOnUsageValue=" + this.alwaysOnUsageValue + ", kitchenUsageValue=" + this.kitchenUsageValue + ", lightsUsageValue=" + this.lightsUsageValue + ", waterheaterUsageValue=" + this.waterheaterUsageValue + ", washingMachineUsageValue=" + this.washingMachineUsageValue + ", evUsageColourCode=" + this.evUsageColourCode + ", largeAppliancesUsageColourCode=" + this.largeAppliancesUsageColourCode + ", refrigeratorUsageColourCode=" + this.refrigeratorUsageColourCode + ", acUsageColourCode=" + this.acUsageColourCode + ", othersUsageColourCode=" + this.othersUsageColourCode + ", alwaysOnUsageColourCode=" + this.alwaysOnUsageColourCode + ", kitchenUsageColourCode=" + this.kitchenUsageColourCode + ", lightsUsageColourCode=" + this.lightsUsageColourCode + ", waterheaterColorCode=" + this.waterheaterColorCode + ", washingMachineColorCode=" + this.washingMachineColorCode + ')';
    }

    /**
     * Builds the hash with the usual multiply-by-31 fold in constructor order. It starts with
     * usageDate's hash, then for each following field multiplies the running total by 31 and adds
     * that field's hash, with int overflow wrapping. With just two fields "a" and "b" the result
     * would be 97 * 31 + 98 = 3105; here the fold runs over all 32 fields, which are the same
     * fields equals compares, so equal items get equal hashes.
     */
    @Override
    public int hashCode() {
        return ((((((((((((((((((((((((((((((this.usageDate.hashCode() * 31 + this.hourly.hashCode()) * 31 + this.evUsage.hashCode()) * 31 + this.largeAppliancesUsage.hashCode()) * 31 + this.refrigeratorUsage.hashCode()) * 31 + this.acUsage.hashCode()) * 31 + this.othersUsage.hashCode()) * 31 + this.alwaysOnUsage.hashCode()) * 31 + this.kitchenUsage.hashCode()) * 31 + this.lightsUsage.hashCode()) * 31 + this.waterheaterUsage.hashCode()) * 31 + this.washingMachineUsage.hashCode()) * 31 + this.evUsageValue.hashCode()) * 31 + this.largeAppliancesUsageValue.hashCode()) * 31 + this.refrigeratorUsageValue.hashCode()) * 31 + this.acUsageValue.hashCode()) * 31 + this.othersUsageValue.hashCode()) * 31 + this.alwaysOnUsageValue.hashCode()) * 31 + this.kitchenUsageValue.hashCode()) * 31 + this.lightsUsageValue.hashCode()) * 31 + this.waterheaterUsageValue.hashCode()) * 31 + this.washingMachineUsageValue.hashCode()) * 31 + this.evUsageColourCode.hashCode()) * 31 + this.largeAppliancesUsageColourCode.hashCode()) * 31 + this.refrigeratorUsageColourCode.hashCode()) * 31 + this.acUsageColourCode.hashCode()) * 31 + this.othersUsageColourCode.hashCode()) * 31 + this.alwaysOnUsageColourCode.hashCode()) * 31 + this.kitchenUsageColourCode.hashCode()) * 31 + this.lightsUsageColourCode.hashCode()) * 31 + this.waterheaterColorCode.hashCode()) * 31 + this.washingMachineColorCode.hashCode();
    }

    /**
     * Checks identity first, then type, then compares the 32 fields one by one in constructor
     * order and stops at the first difference. Intrinsics.areEqual treats two nulls as equal and
     * otherwise defers to String.equals.
     */
    @Override
    public boolean equals(Object obj) {
        // The identity shortcut skips all 32 comparisons when an item is compared with itself.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(obj instanceof EnergyDisaggregationDataItem)) {
            return false;
        }
        // The cast cannot fail because the instanceof test above has passed.
        EnergyDisaggregationDataItem energyDisaggregationDataItem = (EnergyDisaggregationDataItem) obj;
        if (!Intrinsics.areEqual(this.usageDate, energyDisaggregationDataItem.usageDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hourly, energyDisaggregationDataItem.hourly)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.evUsage, energyDisaggregationDataItem.evUsage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.largeAppliancesUsage, energyDisaggregationDataItem.largeAppliancesUsage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refrigeratorUsage, energyDisaggregationDataItem.refrigeratorUsage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.acUsage, energyDisaggregationDataItem.acUsage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.othersUsage, energyDisaggregationDataItem.othersUsage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alwaysOnUsage, energyDisaggregationDataItem.alwaysOnUsage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kitchenUsage, energyDisaggregationDataItem.kitchenUsage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lightsUsage, energyDisaggregationDataItem.lightsUsage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.waterheaterUsage, energyDisaggregationDataItem.waterheaterUsage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.washingMachineUsage, energyDisaggregationDataItem.washingMachineUsage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.evUsageValue, energyDisaggregationDataItem.evUsageValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.largeAppliancesUsageValue, energyDisaggregationDataItem.largeAppliancesUsageValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refrigeratorUsageValue, energyDisaggregationDataItem.refrigeratorUsageValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.acUsageValue, energyDisaggregationDataItem.acUsageValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.othersUsageValue, energyDisaggregationDataItem.othersUsageValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alwaysOnUsageValue, energyDisaggregationDataItem.alwaysOnUsageValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kitchenUsageValue, energyDisaggregationDataItem.kitchenUsageValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lightsUsageValue, energyDisaggregationDataItem.lightsUsageValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.waterheaterUsageValue, energyDisaggregationDataItem.waterheaterUsageValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.washingMachineUsageValue, energyDisaggregationDataItem.washingMachineUsageValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.evUsageColourCode, energyDisaggregationDataItem.evUsageColourCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.largeAppliancesUsageColourCode, energyDisaggregationDataItem.largeAppliancesUsageColourCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refrigeratorUsageColourCode, energyDisaggregationDataItem.refrigeratorUsageColourCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.acUsageColourCode, energyDisaggregationDataItem.acUsageColourCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.othersUsageColourCode, energyDisaggregationDataItem.othersUsageColourCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alwaysOnUsageColourCode, energyDisaggregationDataItem.alwaysOnUsageColourCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kitchenUsageColourCode, energyDisaggregationDataItem.kitchenUsageColourCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lightsUsageColourCode, energyDisaggregationDataItem.lightsUsageColourCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.waterheaterColorCode, energyDisaggregationDataItem.waterheaterColorCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.washingMachineColorCode, energyDisaggregationDataItem.washingMachineColorCode)) {
            return false;
        }
        // Reached only when all 32 pairs matched; the chart colours play no part.
        return true;
    }

    /**
     * Writes the 32 strings in exactly the order createFromParcel reads them. A new field must be
     * added at the same position in the constructor, in this method and in the creator, or every
     * later value shifts into the wrong field on the receiving side.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // "out" is only the label that appears in the exception message when the parcel is null.
        Intrinsics.checkNotNullParameter(parcel,"out");
        // usageDate goes first and washingMachineColorCode goes last, matching the first and last
        // reads in createFromParcel.
        parcel.writeString(this.usageDate);
        parcel.writeString(this.hourly);
        parcel.writeString(this.evUsage);
        parcel.writeString(this.largeAppliancesUsage);
        parcel.writeString(this.refrigeratorUsage);
        parcel.writeString(this.acUsage);
        parcel.writeString(this.othersUsage);
        parcel.writeString(this.alwaysOnUsage);
        parcel.writeString(this.kitchenUsage);
        parcel.writeString(this.lightsUsage);
        parcel.writeString(this.waterheaterUsage);
        parcel.writeString(this.washingMachineUsage);
        parcel.writeString(this.evUsageValue);
        parcel.writeString(this.largeAppliancesUsageValue);
        parcel.writeString(this.refrigeratorUsageValue);
        parcel.writeString(this.acUsageValue);
        parcel.writeString(this.othersUsageValue);
        parcel.writeString(this.alwaysOnUsageValue);
        parcel.writeString(this.kitchenUsageValue);
        parcel.writeString(this.lightsUsageValue);
        parcel.writeString(this.waterheaterUsageValue);
        parcel.writeString(this.washingMachineUsageValue);
        parcel.writeString(this.evUsageColourCode);
        parcel.writeString(this.largeAppliancesUsageColourCode);
        parcel.writeString(this.refrigeratorUsageColourCode);
        parcel.writeString(this.acUsageColourCode);
        parcel.writeString(this.othersUsageColourCode);
        parcel.writeString(this.alwaysOnUsageColourCode);
        parcel.writeString(this.kitchenUsageColourCode);
        parcel.writeString(this.lightsUsageColourCode);
        parcel.writeString(this.waterheaterColorCode);
        parcel.writeString(this.washingMachineColorCode);



    }
}
