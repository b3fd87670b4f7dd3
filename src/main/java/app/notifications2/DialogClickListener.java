/*
 * Handles clicks for two controls of QuietHoursFragment, chosen by actionType. Value 0 opens the
 * time picker for the start-time field and its calendar. Any other value validates the start-time
 * input through a FormValidator whose callback is a PermissionCallback built for the same
 * fragment.
 */
package app.notifications2;

import android.content.Context;
import android.view.View;

import app.account.model.InputItem;
import kotlin.jvm.internal.Intrinsics;
import app.password.FormValidator;
import app.password.TextInputRules;

public final class DialogClickListener implements View.OnClickListener {

    public final int actionType;
    public final QuietHoursFragment owner;

    public DialogClickListener(QuietHoursFragment owner, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Only 0 is matched explicitly, so every other actionType takes the validation branch.
        switch (actionType) {
            case 0: {
                QuietHoursFragment.Companion companion = QuietHoursFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.showTimePicker(owner.startTimeItem, owner.startTimeCal);
                break;
            }
            default: {
                QuietHoursFragment.Companion companion2 = QuietHoursFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");

                Context context = owner.getContext();
                // getContext returns null while the fragment is not attached, and then the click
                // is ignored.
                if (context != null) {
                    FormValidator validator = new FormValidator(context);
                    validator.callback = new PermissionCallback(owner);

                    TextInputRules[] rules = new TextInputRules[1];
                    InputItem startText = owner.startTimeItem;
                    // Throws if startTimeItem is still null, so this branch needs the start field
                    // to be set up before it is clicked.
                    Intrinsics.checkNotNull(startText);
                    rules[0] = startText.getValidationManager();
                    validator.validateWith(rules);
                }
                break;
            }
        }
    }
}
