/*
 * Handles clicks on the email alert settings screen, and the constructor's mode picks the action.
 * Mode 0 unchecks rb_EmailOne and rb_EmailTwo, which leaves rb_EmailThree as the only email radio
 * that can stay checked. Every other mode closes the activity that hosts the fragment.
 */
package app.emailsettings;

import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.tatapower.R;

import checks.NullChecks;

public final class EmailOptionClickListener implements View.OnClickListener {
    public final int mode;
    public final EmailAlertFragment fragment;

    public EmailOptionClickListener(EmailAlertFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0 -> {
                EmailAlertFragment fragment = this.fragment;
                int defaultValue = EmailAlertFragment.DEFAULT_VALUE;
                NullChecks.checkParameter(fragment, "this$0");
                ((SCMRadioButton) fragment.findCachedViewById(R.id.rb_EmailOne)).setChecked(false);
                CompoundButton button = (SCMRadioButton) fragment.findCachedViewById(R.id.rb_EmailTwo);
                if (button != null) {
                    button.setChecked(false);
                }
            }
            default -> {
                Fragment fragment = this.fragment;
                int defaultValue = EmailAlertFragment.DEFAULT_VALUE;
                NullChecks.checkParameter(fragment, "this$0");
                // requireActivity throws if the fragment is no longer attached, so this branch
                // only works while the screen is showing.
                fragment.requireActivity().finish();
            }
        }
    }
}
