package app.billing3;

import android.widget.RadioGroup;

import app.base2.BasePickerFragment;
import app.demandresponse.DrEventDetailFragment;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * The branch of CheckedChangeRouter for another version's demand-response event screen, moved out
 * of CheckedChangeRouter unchanged: nothing creates kind 3 (this version's DrEventDetailFragment
 * handles its period buttons itself), and the members it sets (an int periodType, loadChartData)
 * are private to that screen, whose period type is an enum.
 */
public final class OtherVersionCheckedChangeRouter implements RadioGroup.OnCheckedChangeListener {

    /**
     * Only 3 has a branch. Any other value makes checked changes a no-op.
     */
    public final int kind;

    public final BasePickerFragment target;

    public OtherVersionCheckedChangeRouter(BasePickerFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int radioId) {
        switch (this.kind) {
            case 3:
                // Throws ClassCastException unless target is a DrEventDetailFragment.
                DrEventDetailFragment eventFragment = (DrEventDetailFragment) this.target;
                DrEventDetailFragment.Companion companion3 = DrEventDetailFragment.Companion;
                // Throws on a null target before any period is set.
                Intrinsics.checkNotNullParameter(eventFragment, "this$0");
                if (radioId == R.id.rbEvent) {
                    // Period types map as event = 1, monthly = 2 and yearly = 3 before the chart
                    // is reloaded.
                    eventFragment.periodType = 1;
                    eventFragment.loadChartData();
                    return;
                } else if (radioId == R.id.rbMonthly) {
                    eventFragment.periodType = 2;
                    eventFragment.loadChartData();
                    return;
                } else if (radioId == R.id.rbYearly) {
                    eventFragment.periodType = 3;
                    eventFragment.loadChartData();
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }
}
