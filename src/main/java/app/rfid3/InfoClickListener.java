/*
 * Handles two clicks of the first registration step, chosen by the type fixed at construction.
 * Type 0 shows the localized GST information text, turned into simple HTML, in an alert dialog.
 * Any other type calls onStarted on the parent listener the fragment exposes, and fails if that
 * listener was never set.
 */
package app.rfid3;

import kotlin.text.StringsKt;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.util2.ScmAlertDialog;


import com.pelnelio.tatapower.R;

import app.callbacks2.LifecycleCallbacks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for {@link RfidRegisterStepOneFragment}: shows the GST info dialog or forwards
 * the action to the page callback.
 */
public final class InfoClickListener implements View.OnClickListener {

    /**
     * Type value that selects the GST info dialog; every other value takes the forwarding path.
     */
    private static final int FIELD_INFO = 0;

    public final int type;
    public final RfidRegisterStepOneFragment fragment;

    public InfoClickListener(RfidRegisterStepOneFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case FIELD_INFO:
                handleGstInfoClick();
                break;
            default:
                handleForwardNavigation();
                break;
        }
    }

    private void handleGstInfoClick() {
        ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.dialogHelper;
        // Each literal backslash-n followed by a space in the localized text becomes a <br> tag,
        // matched case-sensitively. For example, "Line one\n Line two" becomes "<html>Line
        // one<br>Line two</html>". A backslash-n without the trailing space is left untouched.
        String message = "<html>" + StringsKt.replace(
                fragment.getMlString(R.string.ML_GST_Info), "\\n ", "<br>", false) + "</html>";

        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // No button labels or click listeners are supplied for this dialog, only the message and
        // the host activity.
        ScmAlertDialog.DialogHelper.show$default(
                dialogHelper,
                message,
                activity,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                0,
                0,
                0,
                0,
                0,
                262140
        );
    }

    private void handleForwardNavigation() {
        LifecycleCallbacks callbacks = fragment.getParentListener();
        // A missing parent listener is reported as an uninitialized "callBack" property, and the
        // click aborts with that exception. onStarted is reached only when a listener is present.
        if (callbacks == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callBack");
            throw null;
        }
        callbacks.onStarted();
    }
}
