/*
 * Holds the toggles for the compare view and a CompareSelection. Loader.load fills most toggles
 * from FeatureFlags, and loadPower runs load and then adds the kWh and dollar toggles. The caller
 * must assign the selection before loading, because load reads it through getFilterSelection.
 */
package app.usage2;

import com.pelnelio.scm.application.utils.SharedUser;
import app.features.FeatureFlags;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class CompareFilterState {
    public boolean compareMe;
    public boolean compareZip;
    public boolean compareUtility;
    public boolean compareAll;
    public boolean showKwh;
    public boolean showSoFar;
    public boolean showDollar;
    public boolean showGallon;
    public boolean showProjectUsage;

    public boolean isEnabled;
    public CompareSelection filterSelection;

    public CompareFilterState() {
        SharedUser.isUtilityTypeFour();
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException while filterSelection is null, instead
     * of returning null.
     */
    public final CompareSelection getFilterSelection() {
        CompareSelection selection = this.filterSelection;
        if (selection == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filterSelection");
        }
        return selection;
    }

    public static final Loader factory = new Loader();

    public static final class CompareSelection {
        public String title = "";
        public String subtitle = "";
        public Date selectedDate;
        public boolean isSelected;
    }

    public static final class Loader {
        /**
         * Requires filterSelection to be set, or the getFilterSelection calls below throw before
         * the SoFar and ProjectUsage toggles are written.
         */
        public final void load(CompareFilterState state) {
            state.compareAll = FeatureFlags.isEnabled("Compare.All");
            state.compareMe = FeatureFlags.isEnabled("Compare.Me");
            state.compareUtility = FeatureFlags.isEnabled("Compare.Utility");
            state.compareZip = FeatureFlags.isEnabled("Compare.Zip");
            FeatureFlags.isEnabled("Compare.Summary");
            state.getFilterSelection();
            FeatureFlags.isEnabled("Water.WaterAllocation");
            state.getFilterSelection().isSelected = FeatureFlags.isEnabled("Water.BiMonthly");
            state.showSoFar = FeatureFlags.isEnabled("Usage.SoFar");
            state.showProjectUsage = FeatureFlags.isEnabled("ProjectUsage");
        }

        /**
         * showKwh and showDollar are written only here, so a state filled by load alone keeps
         * their earlier values, which are false on a new state.
         */
        public final void loadPower(CompareFilterState state) {
            load(state);
            state.showKwh = FeatureFlags.isEnabled("Power.kWh");
            state.showDollar = FeatureFlags.isEnabled("Power.$");
        }
    }
}
