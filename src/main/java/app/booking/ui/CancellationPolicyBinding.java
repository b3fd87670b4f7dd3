package app.booking.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.tatapower.R;

/** The views of layout/em_payment_selection_fragment.xml: the EV charge's payment gateway choice (TataPay, BillDesk). */
public final class CancellationPolicyBinding implements ViewBinding {

    public final RelativeLayout root;
    public final SCMButton btnNext;
    public final CardView cvTataPay;
    public final SCMRadioButton rbTataPay;
    public final CardView cvBillDesk;
    public final SCMRadioButton rbBillDesk;

    public CancellationPolicyBinding(RelativeLayout root, SCMButton btnNext, CardView cvTataPay, SCMRadioButton rbTataPay, CardView cvBillDesk, SCMRadioButton rbBillDesk) {
        this.root = root;
        this.btnNext = btnNext;
        this.cvTataPay = cvTataPay;
        this.rbTataPay = rbTataPay;
        this.cvBillDesk = cvBillDesk;
        this.rbBillDesk = rbBillDesk;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static CancellationPolicyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching it, so the layout's own root view is what gets
        // bound. Inflating with attach set to true would return parent instead, and bind would
        // then cast parent to RelativeLayout.
        View view = inflater.inflate(R.layout.em_payment_selection_fragment, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null.
            parent.addView(view);
        }
        return bind(view);
    }

    public static CancellationPolicyBinding bind(View view) {
        // The order of these ids is the order of the constructor's view arguments. Each views[i]
        // is cast by its position, so keep both lists in step.
        int[] ids = {R.id.btnNext, R.id.cvTataPay, R.id.rbTataPay, R.id.cvBillDesk, R.id.rbBillDesk};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // A missing id fails here and names the resource, so no field is ever left null.
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // The bound view itself must be a RelativeLayout, or this cast throws ClassCastException.
        return new CancellationPolicyBinding((RelativeLayout) view, (SCMButton) views[0], (CardView) views[1],
                (SCMRadioButton) views[2], (CardView) views[3], (SCMRadioButton) views[4]);
    }
}
