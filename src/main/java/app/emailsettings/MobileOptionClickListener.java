/*
 * Handles two kinds of clicks on the SMS alert screen, chosen by clickType. Picking the first
 * mobile option unchecks the second and third radio buttons. The reset action unchecks all three
 * and empties each phone input that exists, leaving the alert checkboxes as they are.
 */
package app.emailsettings;

import android.view.View;

import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.tatapower.R;

import app.account.model.InputItem;
import kotlin.jvm.internal.Intrinsics;

public final class MobileOptionClickListener implements View.OnClickListener {
    // 0: first mobile option picked, otherwise: reset button
    public final int clickType;
    /**
     * The screen whose radio buttons and phone inputs each click changes.
     */
    public final SmsAlertFragment fragment;

    public MobileOptionClickListener(SmsAlertFragment smsAlertFragment, int clickType) {
        this.clickType = clickType;
        this.fragment = smsAlertFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            // The clicked first option checks itself, so clearing the other two leaves one option
            // selected.
            case 0: {
                SmsAlertFragment fragment = this.fragment;
                int defaultIndex = SmsAlertFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((SCMRadioButton) fragment.findCachedView(R.id.rb_MobileTwo)).setChecked(false);
                ((SCMRadioButton) fragment.findCachedView(R.id.rb_MobileThree)).setChecked(false);
                return;
            }
            default: {
                SmsAlertFragment fragment = this.fragment;
                int defaultIndex = SmsAlertFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((SCMRadioButton) fragment.findCachedView(R.id.rb_MobileOne)).setChecked(false);
                ((SCMRadioButton) fragment.findCachedView(R.id.rb_MobileTwo)).setChecked(false);
                ((SCMRadioButton) fragment.findCachedView(R.id.rb_MobileThree)).setChecked(false);
                // Each phone input is null-checked, so a missing one is skipped instead of
                // throwing; the radio buttons above get no such check.
                InputItem mobileFieldOne = fragment.phone1Input;
                if (mobileFieldOne != null) {
                    mobileFieldOne.setText("");
                }
                InputItem mobileFieldTwo = fragment.phone2Input;
                if (mobileFieldTwo != null) {
                    mobileFieldTwo.setText("");
                }
                InputItem mobileFieldThree = fragment.phone3Input;
                if (mobileFieldThree != null) {
                    mobileFieldThree.setText("");
                }
                return;
            }
        }
    }
}
