/*
 * Inflates the pending-payments bottom sheet layout and looks up its button, cross icon, line
 * container, message and title by ID. It fails fast if any of these views is absent. The root view
 * is cast to CardView and stored as both rootView and cardView.
 */
package app.core3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;

import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

/**
 * Holds the views of the pending-payments bottom sheet (another version's provider-graph constructor
 * is in OtherVersionPendingPaymentsBottomsheetBinding); fields are Object so both shapes fit.
 */
public final class PendingPaymentsBottomsheetBinding {
    public Object btnDone;
    public Object cardView;
    public Object itvCross;
    public Object llLine;
    public Object rootView;
    public Object tvMessage;
    public Object tvTitle;

    /**
     * Parameter order differs from field order: the second argument is the button, the third the
     * cross icon and the fourth the card.
     */
    public PendingPaymentsBottomsheetBinding(ViewGroup viewGroup, Object obj, View view, View view2, LinearLayout linearLayout, View view3, SCMTextView sCMTextView) {
        this.rootView = viewGroup;
        this.btnDone = obj;
        this.itvCross = view;
        this.cardView = view2;
        this.llLine = linearLayout;
        this.tvMessage = view3;
        this.tvTitle = sCMTextView;
    }

    public static PendingPaymentsBottomsheetBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, so the caller must attach the returned root
        // itself.
        View inflate = layoutInflater.inflate(R.layout.em_pending_payments_bottomsheet, (ViewGroup) null, false);
        // id is set before each lookup so that, on failure, it names the view that was not found.
        int id = R.id.btnDone;
        SCMButton sCMButton = (SCMButton) ViewBindings.findChildViewById(inflate, id);
        if (sCMButton != null) {
            id = R.id.itvCross;
            IconTextView iconTextView = (IconTextView) ViewBindings.findChildViewById(inflate, id);
            if (iconTextView != null) {
                // The layout root must be a CardView, or this cast throws ClassCastException.
                CardView cardView = (CardView) inflate;
                id = R.id.llLine;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
                if (linearLayout != null) {
                    id = R.id.tvMessage;
                    SCMTextView sCMTextView = (SCMTextView) ViewBindings.findChildViewById(inflate, id);
                    if (sCMTextView != null) {
                        id = R.id.tvTitle;
                        SCMTextView sCMTextView2 = (SCMTextView) ViewBindings.findChildViewById(inflate, id);
                        if (sCMTextView2 != null) {
                            return new PendingPaymentsBottomsheetBinding((ViewGroup) cardView, sCMButton, iconTextView, cardView, linearLayout, sCMTextView, sCMTextView2);
                        }
                    }
                }
            }
        }
        // Reached when a lookup returns null; if tvMessage is absent, id is still R.id.tvMessage,
        // and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Leaves every field null.
     */
    public PendingPaymentsBottomsheetBinding() {
    }
}
