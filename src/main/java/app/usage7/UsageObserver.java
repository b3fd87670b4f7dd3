/*
 * Observer for UsageCompareFragment that takes each delivered usage list as the fragment's graph
 * data and redraws it with the stored summary, whatever its mode.
 */
package app.usage7;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import app.usage2.UsageSummary;

public final class UsageObserver implements Observer {
    public final int mode;
    public final UsageCompareFragment owner;

    @Override
    public final void onChanged(Object value) {
        // every mode handles a new usage list the same way
        ArrayList it = (ArrayList) value;
        this.owner.dismissSharedDialog();
        // A different previous list is emptied before it is replaced; the same instance is kept
        // intact.
        if (this.owner.usageGraphDataList != it) {
            this.owner.usageGraphDataList.clear();
        }
        this.owner.usageGraphDataList = it;
        UsageSummary summary = this.owner.chartData;
        this.owner.setUsageData(it, summary);
        this.owner.updateUsageVisibility();
    }

    public UsageObserver(UsageCompareFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
