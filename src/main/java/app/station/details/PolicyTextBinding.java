/*
 * Binds an inflated layout whose root is a LinearLayout to its one text view, throwing a
 * NullPointerException that names tvPolicyText when that child is missing.
 */
package app.station.details;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

public final class PolicyTextBinding {

    public final LinearLayout rootLayout;
    public final SCMTextView policyText;

    public static PolicyTextBinding bind(View rootView) {

        int id = R.id.tvPolicyText;
        SCMTextView scmTextView = (SCMTextView) ViewBindings.findChildViewById(rootView, id);
        if (scmTextView == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resName));
        }
        // The cast throws ClassCastException if rootView is not a LinearLayout; the lookup above
        // checks only the child.
        return new PolicyTextBinding((LinearLayout) rootView,
                scmTextView
        );
    }

    public PolicyTextBinding(LinearLayout rootView, SCMTextView policyTextView) {
        this.rootLayout = rootView;
        this.policyText = policyTextView;
    }

}
