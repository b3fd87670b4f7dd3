/*
 * Click handler class shared by two OutagePanel views. It picks its action from the type code
 * fixed at construction and calls the panel's listener fields when a click happens.
 */
package outage.ui;

import android.view.View;

import app.util2.AppUtils;

public final class OutageClickListener implements View.OnClickListener {
    public final int type;
    public final OutagePanel owner;

    @Override
    public final void onClick(View view) {
        // Type 0 is set on the map legend, any other value on the manage button.
        switch (type) {
            case 0:
                OutagePanel owner = this.owner;
                View mapLegend = owner.mapLegend;
                if (mapLegend != null) {
                    // The legend is restyled before the manage listener runs, and even when no
                    // listener is set.
                    AppUtils.applyPrimaryForeground(mapLegend);
                }
                OutagePanel.ManageListener manageListener = owner.manageListener;
                if (manageListener != null) {
                    manageListener.onManageClick();
                    return;
                }
                return;
            // Any non-zero type, including the 1 that OutagePanel gives the manage button, calls
            // the report listener.
            default:
                OutagePanel owner2 = this.owner;
                OutagePanel.ReportListener reportListener = owner2.reportListener;
                if (reportListener != null) {
                    reportListener.onReportClick();
                    return;
                }
                return;
        }
    }

    /**
     * Listeners are read from the owner on each click rather than kept here, so setting them on
     * the panel after construction still takes effect.
     */
    public OutageClickListener(OutagePanel owner, int i) {
        this.type = i;
        this.owner = owner;
    }
}
