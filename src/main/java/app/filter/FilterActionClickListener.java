/*
 * Handles three kinds of clicks on a UsageCompareSheet, chosen by an action code fixed at
 * construction. Code 0 reads the unit-type and compare-type radio groups and turns them into short
 * codes. It writes those codes, together with the sheet's date, into the selected meter's filter
 * selection and then hands the meter to the sheet's listener. Code 1 gates the Apply Filters
 * button behind a smart-meter check, and any other code simply enables that button.
 */
package app.filter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.model2.LabelUtils;
import app.usage2.CompareFilterState;
import app.util2.ScmAlertDialog;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SegmentedGroup;
import com.pelnelio.scm.application.widget.flexbox_radiogroup.FlexBoxRadioGroup;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;

public final class FilterActionClickListener implements View.OnClickListener {
    public final int action;
    public final UsageCompareSheet owner;

    final void onSmartMeterCheckClick(View view) {
        UsageCompareSheet sheet = owner;
        UsageCompareSheet instance = UsageCompareSheet.instance;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        // The alert path runs only when selection is not enabled on the sheet and the user is of
        // utility type six. In every other case Apply Filters ends up enabled.
        if (!sheet.isSelectionEnabled) {
            SharedUser sharedUser = SharedUser.instance;
            if (SharedUser.isUtilityTypeSix()) {
                ScmAlertDialog.Helper helper = ScmAlertDialog.helper;
                String resourceText = LabelUtils.getResourceText(R.string.ML_Smart_Meter);
                FragmentActivity requireActivity = sheet.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                ScmAlertDialog.Helper.show(helper, resourceText, requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                ((SCMButton) sheet.findCachedView(R.id.btnApplyFilters)).setEnabled(false);
                // Returning here keeps the button disabled, because falling through would enable
                // it again below.
                return;
            }
        }
        ((SCMButton) sheet.findCachedView(R.id.btnApplyFilters)).setEnabled(true);
    }

    final void onEnableClick(View view) {
        UsageCompareSheet sheet = owner;
        UsageCompareSheet instance = UsageCompareSheet.instance;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        ((SCMButton) sheet.findCachedView(R.id.btnApplyFilters)).setEnabled(true);
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                UsageCompareSheet sheet = owner;
                UsageCompareSheet instance = UsageCompareSheet.instance;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                SegmentedGroup segmentedGroup = (SegmentedGroup) sheet.findCachedView(R.id.segmentGroup);
                CompareFilterState.CompareSelection selection = null;
                // A missing segment group gives null, which fails both id checks below and yields
                // the code G.
                Integer valueOf = segmentedGroup != null ? Integer.valueOf(segmentedGroup.getCheckedRadioButtonId()) : null;
                String str;
                // Unit code: rbUsageUnitType1 gives D, and rbUsageUnitType2 gives a code picked by
                // selectedIndex (1 or 4 give K, 2 gives W, anything else gives C). Any other state
                // gives G, so for example type 2 checked with selectedIndex 3 yields C.
                if (valueOf == null || valueOf.intValue() != R.id.rbUsageUnitType1) {
                    if (valueOf == null || valueOf.intValue() != R.id.rbUsageUnitType2) {
                        str = "G";
                    } else {
                        int selectedIndex = sheet.selectedIndex;
                        if (selectedIndex != 1) {
                            if (selectedIndex == 2) {
                                str = "W";
                            } else if (selectedIndex != 4) {
                                str = "C";
                            } else {
                                str = "K";
                            }
                        } else {
                            str = "K";
                        }
                    }
                } else {
                    str = "D";
                }
                FlexBoxRadioGroup flexBoxRadioGroup = (FlexBoxRadioGroup) sheet.findCachedView(R.id.rgCompareType);
                Integer valueOf2 = flexBoxRadioGroup != null ? Integer.valueOf(flexBoxRadioGroup.getCheckedRadioButtonId()) : null;
                String str3 = "2";
                // Compare code: rbCompareAll gives 1, rbCompareMe gives 2, rbCompareZip gives 3
                // and rbCompareUtility gives 4. No checked button or a missing group falls back to
                // 2, the same as rbCompareMe.
                String str4 = (valueOf2 == null || valueOf2.intValue() != R.id.rbCompareMe) ? (valueOf2 == null || valueOf2.intValue() != R.id.rbCompareZip) ? (valueOf2 == null || valueOf2.intValue() != R.id.rbCompareUtility) ? (valueOf2 == null || valueOf2.intValue() != R.id.rbCompareAll) ? str3 : "1" : "4" : "3" : str3;
                CompareFilterState compareFilterState = sheet.selectedMeter;
                if (compareFilterState != null) {
                    selection = compareFilterState.getFilterSelection();
                }
                // Throws when there is no selected meter or the meter has no filter selection, so
                // a meter must be chosen before this button fires.
                Intrinsics.checkNotNull(selection);
                // The subtitle takes the compare code, the title takes the unit code, and
                // lastUpdated takes the sheet's today as set by MonthChangeListener or
                // StartDateListener.
                selection.subtitle = str4;
                selection.title = str;
                selection.lastUpdated = sheet.today;
                UsageCompareSheet.MeterSelectionListener meterSelectionListener = sheet.listener;
                // Without a listener the meter's selection is still updated in place, but no one
                // is notified.
                if (meterSelectionListener != null) {
                    CompareFilterState selectedMeter = sheet.selectedMeter;
                    Intrinsics.checkNotNull(selectedMeter);
                    meterSelectionListener.onMeterSelected(selectedMeter);
                }
                return;
            case 1:
                onSmartMeterCheckClick(view);
                return;
            default:
                onEnableClick(view);
                return;
        }
    }

    public FilterActionClickListener(UsageCompareSheet usageCompareSheet, int i) {
        action = i;
        owner = usageCompareSheet;
    }
}
