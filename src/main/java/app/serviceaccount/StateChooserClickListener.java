/*
 * Handles two clicks on the mailing-address screen by mode. Mode 0 hides the keyboard and opens a
 * single-choice dialog of states, with the current state preselected and the pick reported to the
 * fragment's stateSelectListener. Any other value navigates back.
 */
package app.serviceaccount;

import android.view.View;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentManager;

import com.karumi.dexter.R;

import app.ui.options.ItemSelectionDialogFragment2;
import app.util2.AppUtils;

public final class StateChooserClickListener
    implements android.view.View.OnClickListener {
    public StateChooserClickListener(
        MailingAddressFragment mailingAddressFragment, int i) {
        this.mode = i;
        this.fragment = mailingAddressFragment;
    }

    @Override public final void onClick(View view) {
        switch (this.mode) {
        case 0: {
            MailingAddressFragment mailingAddressFragment =
                this.fragment;
            // Keyboard hiding depends on finding the container; the dialog opens either way.
            ScrollView scrollView = (ScrollView) mailingAddressFragment.getCachedView(R.id.container);
            if (scrollView != null) {
                view.getContext();
                AppUtils.hideKeyboard(scrollView);
            }
            ItemSelectionDialogFragment2.Builder builder = new ItemSelectionDialogFragment2.Builder();
            builder.pageTitle = mailingAddressFragment.getMlString(com.pelnelio.tatapower.R.string.ML_SELECT_STATE);
            // stateOptions and selectedState are read from the fragment at click time; the
            // trailing arguments are passed through as given.
            ItemSelectionDialogFragment2.Builder.setOptions(
                builder, mailingAddressFragment.stateOptions,
                mailingAddressFragment.stateSelectListener, mailingAddressFragment.selectedState, null, 8, null);
            FragmentManager childFragmentManager = mailingAddressFragment.getChildFragmentManager();
            // Shown on the child fragment manager, so the dialog belongs to the mailing-address
            // fragment.
            builder.show(childFragmentManager);
            break;
        }

        default: {
            MailingAddressFragment mailingAddressFragment2 =
                this.fragment;
            mailingAddressFragment2.goBack();
        }
        }
    }

    /**
     * 0 selects the state chooser; every other value goes back.
     */
    public final int mode;
    public final MailingAddressFragment fragment;
}
