/*
 * Handles two clicks on the billing queries screen, chosen by the constructor's type. Kind 0
 * validates the subject and comments inputs with a FormValidator whose callback, an
 * AttachmentSubmitCallback, is bound to the same fragment. Any other kind shows an alert with the
 * file extension validation message.
 */
package app.billing5;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelnelio.tatapower.R;

import app.account.model.InputItem;
import app.util2.ScmAlertDialog;
import kotlin.jvm.internal.Intrinsics;
import app.password.FormValidator;
import app.password.TextInputRules;

public final class FileChooserClickListener implements View.OnClickListener {
    public final int type;
    public final BillingQueriesFragment fragment;

    public /* synthetic */ FileChooserClickListener(BillingQueriesFragment billingQueriesFragment, int i) {
        this.type = i;
        this.fragment = billingQueriesFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                BillingQueriesFragment fragment = this.fragment;
                Context context = view.getContext();
                FormValidator formValidator = new FormValidator(context);
                // The callback is assigned before validateWith runs, so it is already in place
                // when validation starts.
                formValidator.callback = new AttachmentSubmitCallback(fragment);
                TextInputRules[] targets = new TextInputRules[2];
                InputItem subjectField = fragment.subjectInput;
                // checkNotNull throws if the subject or comments input has not been created yet,
                // so this click must not fire before the fragment has built both fields.
                Intrinsics.checkNotNull(subjectField);
                targets[0] = subjectField.validationManager;
                InputItem messageField = fragment.commentsInput;
                Intrinsics.checkNotNull(messageField);
                targets[1] = messageField.validationManager;
                formValidator.validateWith(targets);
                return;
            }
            default: {
                BillingQueriesFragment fragment = this.fragment;
                ScmAlertDialog.Companion companion = ScmAlertDialog.Companion;
                String message = fragment.getMlString(R.string.ML_VALIDATION_FILE_EXTENSION);
                FragmentActivity activity = fragment.requireActivity();
                // The dialog gets the message, the host activity and a localised Common_Message
                // title; the other optional arguments are left null or zero, and the trailing int
                // is passed as it stands.
                ScmAlertDialog.Companion.show(companion, message, activity, fragment.getMlString(R.string.Common_Message),
                        null, null, null, null, null, null, 0, 0, 0, 0, 0, 262136);
                return;
            }
        }
    }
}
