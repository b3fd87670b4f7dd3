/*
 * Click handler shared by two controls on the EV edit screen; the action code given at
 * construction picks the branch. Action 0 shows an alert built from the
 * ML_Registration_Number_Info text over the host activity. Any other value sends a back press to
 * that activity. Both branches reach the activity through the fragment, so the fragment must still
 * be attached when the click arrives, or requireActivity throws.
 */
package app.evcharging;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelnelio.tatapower.R;

import app.model2.AppUtils;

import app.util2.ScmAlertDialog;

public final class InfoOrBackClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0 shows the info dialog, and every other value, not only 1,
     * goes to back handling.
     */
    public final int action;
    public final EditEvFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Fragment editEvFragment = this.fragment;
                EditEvFragment.Companion companion = EditEvFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editEvFragment, "this$0");
                ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.dialogHelper;
                String resourceText = AppUtils.getResourceText(R.string.ML_Registration_Number_Info);
                FragmentActivity requireActivity = editEvFragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // Only the message and the activity vary here. The rest (nulls, zeros and the
                // final 262140) is the same argument pattern that PlacesResponseObserver uses for
                // its generic message dialog.
                ScmAlertDialog.DialogHelper.show3(dialogHelper, resourceText, requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                return;
            default:
                Fragment editEvFragment2 = this.fragment;
                EditEvFragment.Companion companion2 = EditEvFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editEvFragment2, "this$0");
                // Goes through the activity's back handling instead of closing the fragment
                // directly, so whatever that activity does on back applies here.
                editEvFragment2.requireActivity().onBackPressed();
                return;
        }
    }

    public InfoOrBackClickListener(EditEvFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }
}
