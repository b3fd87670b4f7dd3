/*
 * Handles clicks that reset email choices on the alert settings screen. Mode 0 unchecks
 * rb_EmailTwo and rb_EmailThree, so rb_EmailOne is left as the single selection. The mode 0
 * branches of EmailOptionClickListener and SubmitClickListener each leave a different one of the
 * three radios untouched, so together these listeners keep at most one email radio checked. Any
 * other mode unchecks all three radios and empties all three email fields held by the fragment.
 */
package app.emailsettings;

import android.view.View;
import android.widget.CompoundButton;

import app.account.model.InputItem;

import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.tatapower.R;

import checks.NullChecks;

public final class EmailResetClickListener implements View.OnClickListener {
    public final int mode;
    public final EmailAlertFragment fragment;

    /**
     * Only 0 and non-zero are told apart: every value other than 0 takes the full reset branch.
     */
    public EmailResetClickListener(EmailAlertFragment fragment, int mode) {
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
                CompoundButton buttonTwo = (SCMRadioButton) fragment.findCachedViewById(R.id.rb_EmailTwo);
                if (buttonTwo != null) {
                    buttonTwo.setChecked(false);
                }
                CompoundButton buttonThree = (SCMRadioButton) fragment.findCachedViewById(R.id.rb_EmailThree);
                if (buttonThree != null) {
                    buttonThree.setChecked(false);
                }
            }
            default -> {
                EmailAlertFragment fragment = this.fragment;
                int defaultValue = EmailAlertFragment.DEFAULT_VALUE;
                NullChecks.checkParameter(fragment, "this$0");
                ((SCMRadioButton) fragment.findCachedViewById(R.id.rb_EmailOne)).setChecked(false);
                CompoundButton buttonTwo = (SCMRadioButton) fragment.findCachedViewById(R.id.rb_EmailTwo);
                if (buttonTwo != null) {
                    buttonTwo.setChecked(false);
                }
                CompoundButton buttonThree = (SCMRadioButton) fragment.findCachedViewById(R.id.rb_EmailThree);
                if (buttonThree != null) {
                    buttonThree.setChecked(false);
                }
                // Fields are emptied through setLayoutText with an empty string. A field the
                // fragment never created is null and is skipped.
                InputItem emailOne = fragment.emailFieldOne;
                if (emailOne != null) {
                    emailOne.setLayoutText("");
                }
                InputItem emailTwo = fragment.emailFieldTwo;
                if (emailTwo != null) {
                    emailTwo.setLayoutText("");
                }
                InputItem emailThree = fragment.emailFieldThree;
                if (emailThree != null) {
                    emailThree.setLayoutText("");
                }
            }
        }
    }
}
