package app.station.details;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

/**
 * Holds the views of the charging summary screen (layout em_charging_summary_activity).
 */
public final class ChargingSummaryBinding {
    public final CoordinatorLayout root;
    public final RelativeLayout rlContainer;
    public final SCMTextView tvSummary;
    public final SCMButton btnDone;
    public final SCMButton btnPayNow;
    public final SCMButton btnSendInvoice;
    public final CardView feedbackBottomSheet;

    /**
     * Uses View.findViewById, which returns null for an id absent from the layout, so any field
     * here may be null and nothing throws. The search also matches view itself.
     */
    private ChargingSummaryBinding(View view) {
        // Throws ClassCastException if the layout's root is not a CoordinatorLayout.
        this.root = (CoordinatorLayout) view;
        this.rlContainer = view.findViewById(R.id.rlContainer);
        this.tvSummary = view.findViewById(R.id.tvSummary);
        this.btnDone = view.findViewById(R.id.btnDone);
        this.btnPayNow = view.findViewById(R.id.btnPayNow);
        this.btnSendInvoice = view.findViewById(R.id.btnSendInvoice);
        this.feedbackBottomSheet = view.findViewById(R.id.feedbackBottomSheet);
    }

    public static ChargingSummaryBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML are dropped; whatever
        // container it is later added to supplies its layout params.
        return new ChargingSummaryBinding(inflater.inflate(R.layout.em_charging_summary_activity, null, false));
    }
}
