/*
 * Handles media-picker events for a DynamicFormFragment. onCaptureRequested shows the
 * allowed-file-extension message, and onError reopens the fragment's document picker at position 0
 * with the given selection callback. onFileSelected opens the chosen attachment in the fragment's
 * activity.
 */
package app.reading;

import androidx.fragment.app.FragmentActivity;

import app.attachments.SFPhotoCaptureAdapterDelegate;
import app.base2.SelectionCallback;
import app.mailbox.MailAttachment;
import app.model2.AppUtils;
import app.util2.ModuleNavigator;
import app.util2.ScmAlertDialog;

import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UploadCallback implements SFPhotoCaptureAdapterDelegate.OpenMediaPickerListener {
    public final DynamicFormFragment fragment;

    public UploadCallback(DynamicFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCaptureRequested() {
        String resourceText = AppUtils.getResourceText(R.string.ML_VALIDATION_FILE_EXTENSION);
        // Template 554 does not list gif, pdf and mp4 among the allowed extensions
        String[] strArr = {"554"};
        DynamicFormFragment dynamicFormFragment = this.fragment;
        String str = dynamicFormFragment.getTemplateId();
        // The template id must match exactly, so a null id matches nothing and the full message is
        // shown.
        if (kotlin.collections.ArraysKt.contains(strArr, str)) {
            // The removal is case-sensitive and applies only to that exact substring, so a message
            // that lists the extensions differently is shown unchanged.
            resourceText = StringsKt.replace(resourceText, ",gif,pdf,mp4", "", false);
        }
        ScmAlertDialog.Companion dialogHelper = ScmAlertDialog.companion;
        FragmentActivity requireActivity = dynamicFormFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        ScmAlertDialog.Companion.show3$default(dialogHelper, resourceText, requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
    }

    @Override
    public final void onError(SelectionCallback selectionCallback) {
        // Position 0 is passed no matter which item raised the error.
        this.fragment.showDocumentPicker(selectionCallback, 0);
    }

    @Override
    public final void onFileSelected(MailAttachment mailAttachment) {
        ModuleNavigator moduleNavigator = ModuleNavigator.INSTANCE;
        FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // requireActivity above throws IllegalStateException if the fragment is detached, so the
        // attachment never opens in that case.
        moduleNavigator.openAttachment(mailAttachment, requireActivity, false);
    }
}
