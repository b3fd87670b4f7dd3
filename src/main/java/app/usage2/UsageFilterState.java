/*
 * Keeps the usage chart's filter flags for one meter type, together with a FilterSelection holding
 * the rate code and unit. Factory.create builds a state, attaches a new selection and lets
 * applyMeterFlags set the flags for the type. It then derives the rate code and unit from those
 * flags. setMeterType later reruns applyMeterFlags on an existing state. The selection must exist
 * before anything reaches getFilterSelection, including applyMeterFlags for type 1.
 */
package app.usage2;

import app.util2.CommonHelper;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.usage.model.UsageMeterData;
import app.features.FeatureFlags;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;

public final class UsageFilterState {

    /**
     * Set once in the constructor; neither applyMeterFlags nor create changes them.
     */
    public boolean isMonthlyAverageEnabled;
    public boolean isHighestYearEnabled;
    public boolean isCurrency;
    public boolean isKwhOrCcf;
    public boolean isGallon;
    /**
     * Whenever applyMeterFlags writes the 15-minute, hourly or daily flag, it ANDs it with its
     * enable argument. Type 5 is the exception: it sets is15Minute to that argument and forces the
     * other two false.
     */
    public boolean is15Minute;
    public boolean isHourly;
    public boolean isDaily;
    public boolean isMonthly;
    public boolean isBiMonthly;
    public boolean isSeasonal;
    public boolean isSolar;
    public boolean isHighUsageAlert;
    public boolean isUsageAlertEditOnly;
    public UsageMeterData meterData;
    /**
     * create and setMeterType handle 1 to 5 separately; any other value takes the solar path in
     * applyMeterFlags and the catch-all rate code branch in create.
     */
    public int meterType;
    public int decimalPlaces;

    /**
     * Both lists start empty; setMeterDataList swaps in the caller's list object itself.
     */
    public ArrayList<UsageMeterData> meterDataList = new ArrayList<>();
    public ArrayList<UsageMeterData> meterDataFiltered = new ArrayList<>();

    public boolean isWeatherOverlay;
    public boolean isEnabled;

    /**
     * create leaves this true only for types 4 and 5.
     */
    public boolean isDailyOverride;
    public boolean isVisible;

    public FilterSelection filterSelection;

    public UsageFilterState() {
        // A new state starts as type 4 when SharedUser.isUtilityTypeFour() holds, else as type 1,
        // and shows two decimal places.
        int type = SharedUser.isUtilityTypeFour() ? 4 : 1;
        this.meterType = type;
        this.decimalPlaces = 2;
        FeatureFlags.isEnabled("Usage.SoFar");
        this.isMonthlyAverageEnabled = FeatureFlags.isEnabled("Usage.MonthlyAverage");
        this.isHighestYearEnabled = FeatureFlags.isEnabled("Usage.HighestThisYear");
        FeatureFlags.isEnabled("ProjectUsage");
    }

    /**
     * When isDefaultUnit is true, this needs filterSelection to be set already, or
     * getFilterSelection throws. The flags are recomputed for the new type before the unit is
     * chosen, so type 2 reads its own isBiMonthly.
     */
    public final void setMeterType(int type, boolean enable, boolean isDefaultUnit) {
        // Only this field changes; the selection's meterType is final and keeps the type it was
        // created with.
        this.meterType = type;
        // This recomputes every flag for the new type.
        factory.applyMeterFlags(type, enable, this);

        if (isDefaultUnit) {
            if (type == 2) {
                if (this.isBiMonthly) {
                    getFilterSelection().unit = "B";
                } else {
                    getFilterSelection().unit = "M";
                }
            } else if (type != 5) {
                getFilterSelection().unit = "M";
            } else {
                getFilterSelection().unit = "MI";
            }
        }

        // When enable is false the selection is also marked as not selected.
        if (!enable) {
            getFilterSelection().isSelected = false;
        }
    }

    public final void setMeterDataList(ArrayList<UsageMeterData> list) {
        // Kotlin's check throws on a null list, so meterDataList is never set to null here.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.meterDataList = list;
    }

    public final FilterSelection getFilterSelection() {
        FilterSelection selection = this.filterSelection;
        if (selection != null) {
            return selection;
        } else {
            // The call above always throws, so this return is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("filterSelection");
            return null;
        }
    }

    public static final Factory factory = new Factory();

    public static final class FilterSelection {

        public final int meterType;
        public String rateCode;
        public String unit;
        public Date updatedAt;
        public boolean isChecked;
        public boolean isDefault;
        public boolean isSelected;
        // Set from the filter sheet's net usage switch.
        public boolean isDaily;
        // Set once the user picks another site; the site picker header is then no longer offered.
        public boolean siteChanged;

        /**
         * rateCode and unit start empty, updatedAt stays null, and the other flags stay false
         * until create or a caller fills them.
         */
        public FilterSelection(int meterType, boolean isDefault) {
            this.meterType = meterType;
            this.rateCode = "";
            this.unit = "";
            this.isDefault = isDefault;
        }

        public final String getRateCode() {
            return rateCode;
        }
    }

    public static final class Factory {
        public final UsageFilterState create(int meterType, boolean isEnabled, boolean isDefault) {
            UsageFilterState state = new UsageFilterState();
            state.meterType = meterType;
            // The selection is attached before applyMeterFlags runs, because the type 1 branch
            // there calls getFilterSelection and would throw otherwise.
            state.filterSelection = new FilterSelection(meterType, isDefault);
            applyMeterFlags(meterType, isEnabled, state);
            FilterSelection fs = state.getFilterSelection();
            fs.updatedAt = new Date();
            // The unit is "M" when the rate code is chosen, so in the non-utility-type-four
            // branches the "D" and "MI" tests always pass and the code depends only on the flags.
            // For type 1 with isCurrency false and isKwhOrCcf true the result is "K", and
            // isCurrency true gives "D".
            fs.unit = "M";
            state.isDailyOverride = false;

            if (meterType == 1) {
                if (SharedUser.isUtilityTypeFour()) {
                    // The utility-type-four branches ignore isCurrency and use only the unit
                    // flags.
                    fs.rateCode = state.isKwhOrCcf ? "K" : "D";
                } else {
                    fs.rateCode = (state.isCurrency
                            && !Intrinsics.areEqual(fs.unit, "D")
                            && !Intrinsics.areEqual(fs.unit, "MI"))
                            || !state.isKwhOrCcf
                            ? "D" : "K";
                }
            } else if (meterType == 2) {
                if (SharedUser.isUtilityTypeFour()) {
                    String rc;
                    if (state.isKwhOrCcf) {
                        rc = "W";
                    } else if (state.isGallon) {
                        rc = "G";
                    } else {
                        rc = "D";
                    }

                    fs.rateCode = rc;
                    // Water gets unit "M" when isMonthly is set and bi-monthly "B" otherwise.
                    fs.unit = state.isMonthly ? "M" : "B";
                } else {
                    // Currency wins first, then HCF, then gallons. With isCurrency false,
                    // isKwhOrCcf false and isGallon true the rate code is "G"; with all three
                    // false it is "D".
                    fs.rateCode = state.isCurrency
                            && !Intrinsics.areEqual(fs.unit, "D")
                            && !Intrinsics.areEqual(fs.unit, "MI") ? "D"
                            : (state.isKwhOrCcf ? "W" : state.isGallon ? "G" : "D");
                    fs.unit = state.isMonthly ? "M" : "B";
                }
            } else if (meterType == 3) {
                if (SharedUser.isUtilityTypeFour()) {
                    fs.rateCode = state.isKwhOrCcf ? "C" : "D";
                } else {
                    fs.rateCode = state.isCurrency
                            && !Intrinsics.areEqual(fs.unit, "D")
                            && !Intrinsics.areEqual(fs.unit, "MI") ? "D"
                            : (state.isKwhOrCcf ? "C" : "D");
                }
            } else if (meterType == 4) {
                if (SharedUser.isUtilityTypeFour()) {
                    fs.rateCode = state.isKwhOrCcf ? "K" : "D";
                } else {
                    fs.rateCode = (state.isCurrency
                            && !Intrinsics.areEqual(fs.unit, "D")
                            && !Intrinsics.areEqual(fs.unit, "MI"))
                            || !state.isKwhOrCcf ? "D" : "K";
                }

                // The unit becomes "D" only after the rate code was picked against "M", and the
                // daily override is turned on.
                fs.unit = "D";
                state.isDailyOverride = true;
            } else if (meterType != 5) {
                if (SharedUser.isUtilityTypeFour()) {
                    fs.rateCode = state.isKwhOrCcf ? "K" : "D";
                } else {
                    fs.rateCode = (state.isCurrency
                            && !Intrinsics.areEqual(fs.unit, "D")
                            && !Intrinsics.areEqual(fs.unit, "MI"))
                            || !state.isKwhOrCcf ? "D" : "K";
                }
            } else {
                // applyMeterFlags has just set isKwhOrCcf true for type 5, so create always gives
                // type 5 rate code "K" and unit "MI".
                fs.rateCode = state.isKwhOrCcf ? "K" : "D";
                fs.unit = "MI";
                state.isDailyOverride = true;
            }

            return state;
        }

        public final void applyMeterFlags(int meterType, boolean isEnabled, UsageFilterState state) {
            // Fields a branch does not write keep their earlier values. isBiMonthly and isGallon
            // are written only for type 2, isSolar only for type 1, and isUsageAlertEditOnly only
            // for types 1 to 3. Calling this again after a type change can therefore leave flags
            // from the previous type in place.
            if (meterType != 1) {
                if (meterType != 2) {
                    if (meterType != 3) {
                        if (meterType != 4) {
                            if (meterType != 5) {
                                applySolarFlags(state, isEnabled);
                            } else {
                                state.isHourly = false;
                                state.isDaily = false;
                                state.is15Minute = isEnabled;
                                state.isMonthly = false;
                                state.isSeasonal = false;
                                state.isKwhOrCcf = true;
                                state.isCurrency = false;
                            }
                        } else {
                            applySolarFlags(state, isEnabled);
                        }
                    } else {
                        CommonHelper.Utils commonHelper = CommonHelper.helper;
                        // Only the hourly and daily flags depend on isEnabled; the monthly,
                        // seasonal, unit and alert flags follow their checks alone.
                        state.isHourly = commonHelper.isValidEmail("Gas.Hourly") && isEnabled;
                        state.isDaily = commonHelper.isValidEmail("Gas.Daily") && isEnabled;
                        state.isMonthly = commonHelper.isValidEmail("Gas.Monthly");
                        state.isSeasonal = commonHelper.isValidEmail("Gas.Seasonal");
                        state.isKwhOrCcf = commonHelper.isValidEmail("Gas.CCF");
                        state.isCurrency = commonHelper.isValidEmail("Gas.$");
                        state.isHighUsageAlert = commonHelper.isValidEmail("Water.HighUsageAlert");
                        state.isUsageAlertEditOnly = commonHelper.isInCurrentList("Usage.Gas.UsageAlert.EditOnly");
                    }
                } else {
                    CommonHelper.Utils commonHelper = CommonHelper.helper;
                    state.isHourly = commonHelper.isValidEmail("Water.Hourly") && isEnabled;
                    state.isDaily = commonHelper.isValidEmail("Water.Daily") && isEnabled;
                    state.isMonthly = commonHelper.isValidEmail("Water.Monthly");
                    state.isSeasonal = commonHelper.isValidEmail("Water.Seasonal");
                    state.isBiMonthly = commonHelper.isValidEmail("Water.BiMonthly");
                    state.isKwhOrCcf = commonHelper.isValidEmail("Water.HCF");
                    state.isGallon = commonHelper.isValidEmail("Water.GAL");
                    state.isCurrency = commonHelper.isValidEmail("Water.$");
                    state.isHighUsageAlert = commonHelper.isValidEmail("Water.HighUsageAlert");
                    state.isUsageAlertEditOnly = commonHelper.isInCurrentList("Usage.Water.UsageAlert.EditOnly");
                }
            } else {
                CommonHelper.Utils commonHelper = CommonHelper.helper;
                state.isHourly = commonHelper.isValidEmail("Power.Hourly") && isEnabled;
                state.isDaily = commonHelper.isValidEmail("Power.Daily") && isEnabled;
                state.is15Minute = commonHelper.isValidEmail("Power.15") && isEnabled;
                state.isMonthly = commonHelper.isValidEmail("Power.Monthly");
                state.isSeasonal = commonHelper.isValidEmail("Power.Seasonal");
                state.isKwhOrCcf = commonHelper.isValidEmail("Power.kWh");
                state.isCurrency = commonHelper.isValidEmail("Power.$");
                state.isSolar = commonHelper.isValidEmail("Solar");
                // This call throws if the state has no selection yet, so type 1 needs
                // filterSelection set before this method runs.
                state.getFilterSelection();
                state.isHighUsageAlert = commonHelper.isValidEmail("Power.HighUsageAlert");
                state.isUsageAlertEditOnly = commonHelper.isInCurrentList("Usage.Power.UsageAlert.EditOnly");
            }

            // Written for every meter type, and always false when isEnabled is false.
            state.isWeatherOverlay = FeatureFlags.isEnabled("Usage.IsWeatherOverlay") && isEnabled;
        }

        /**
         * Used for type 4 and for any type outside 1 to 5. It turns the high usage alert on
         * unconditionally and seasonal off, and leaves the bi-monthly, gallon, solar and edit-only
         * flags untouched.
         */
        public final void applySolarFlags(UsageFilterState state, boolean enabled) {
            CommonHelper.Utils commonHelper = CommonHelper.helper;
            state.isHourly = commonHelper.isValidEmail("Solar.Hourly") && enabled;
            state.isDaily = commonHelper.isValidEmail("Solar.Daily") && enabled;
            state.is15Minute = commonHelper.isValidEmail("Solar.5") && enabled;
            state.isMonthly = commonHelper.isValidEmail("Solar.Monthly");
            state.isHighUsageAlert = true;
            state.isSeasonal = false;
            state.isKwhOrCcf = commonHelper.isValidEmail("Solar.kWh");
            state.isCurrency = commonHelper.isValidEmail("Solar.$");
        }

        /**
         * Shortcut for the shared factory with isDefault true.
         */
        public static UsageFilterState createDefault(int meterType, boolean enabled) {
            return factory.create(meterType, enabled, true);
        }
    }
}
