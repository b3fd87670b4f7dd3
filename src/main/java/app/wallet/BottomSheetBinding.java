package app.wallet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

/**
 * The views of the cancel-transaction sheet (layout em_cancel_transaction_bottomsheet) that the
 * BillDesk and Paytm payment screens (BillingFragment, PaytmWebFragment) show: the card, which is
 * also the root, its title and message, and the no and yes buttons.
 */
public final class BottomSheetBinding {
    public final CardView root;
    public final CardView llStopCharging;
    public final SCMTextView tvTitle;
    public final SCMTextView tvMessage;
    public final SCMButton btnNo;
    public final SCMButton btnYes;

    public BottomSheetBinding(CardView root, CardView llStopCharging, SCMTextView tvTitle, SCMTextView tvMessage, SCMButton btnNo, SCMButton btnYes) {
        this.root = root;
        this.llStopCharging = llStopCharging;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
    }

    /** Inflates without a parent; the caller sets the root as the dialog's content. */
    public static BottomSheetBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the root gets no parent layout
        // params; the caller attaches it.
        View view = inflater.inflate(R.layout.em_cancel_transaction_bottomsheet, (ViewGroup) null, false);
        // id is set before each lookup so the exception below names the first view that is
        // missing.
        int id = R.id.tvTitle;
        SCMTextView tvTitle = (SCMTextView) ViewBindings.findChildViewById(view, id);
        if (tvTitle != null) {
            id = R.id.tvMessage;
            SCMTextView tvMessage = (SCMTextView) ViewBindings.findChildViewById(view, id);
            if (tvMessage != null) {
                id = R.id.btnNo;
                SCMButton btnNo = (SCMButton) ViewBindings.findChildViewById(view, id);
                if (btnNo != null) {
                    id = R.id.btnYes;
                    SCMButton btnYes = (SCMButton) ViewBindings.findChildViewById(view, id);
                    if (btnYes != null) {
                        // The card is the layout root itself, so it fills both root and
                        // llStopCharging.
                        CardView card = (CardView) view;
                        return new BottomSheetBinding(card, card, tvTitle, tvMessage, btnNo, btnYes);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full
        // package:type/name of the missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
