/*
 * Connects a picker's callbacks to a DynamicFormFragment. A selected attachment opens in the
 * fragment's activity, and onPickerDismissed shows the localized file-extension validation
 * message. onListReady records the selection target and request code on the fragment, then asks
 * for the storage permission group. The nested listener holds the same two values and, only when
 * permission is granted, has the fragment show its document picker with them; a denial does
 * nothing.
 */
package app.reading;

import androidx.fragment.app.FragmentActivity;

import app.attachments.PickerCallback;
import app.base2.SelectionCallback;
import app.mailbox.MailAttachment;
import app.model2.AppUtils;
import app.permission.PermissionGroups;
import app.util2.ModuleNavigator;
import app.util2.ScmAlertDialog;

import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.pelnelio.tatapower.R;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentPickerCallback implements PickerCallback {
    public final DynamicFormFragment fragment;

    public DocumentPickerCallback(DynamicFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFileSelected(MailAttachment mailAttachment) {
        ModuleNavigator moduleNavigator = ModuleNavigator.INSTANCE;
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // callback must arrive while the fragment is attached to an activity.
        FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        moduleNavigator.openAttachment(mailAttachment, requireActivity, false);
    }

    @Override
    public final void onPickerDismissed() {
        ScmAlertDialog.Companion dialogHelper = ScmAlertDialog.companion;
        String resourceText = AppUtils.getResourceText(R.string.ML_VALIDATION_FILE_EXTENSION);
        FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        ScmAlertDialog.Companion.show3$default(dialogHelper, resourceText, requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
    }

    @Override
    public final void onListReady(SelectionCallback selectionCallback, int requestCode) {
        // Both values are stored on the fragment before the permission request, and the listener
        // below keeps its own copies for the granted path.
        this.fragment.setPendingPickTarget(selectionCallback);
        this.fragment.setPendingPickPosition(requestCode);
        FragmentActivity activity = this.fragment.getActivity();
        // When the fragment has no activity, no permission is requested and the picker never
        // opens, but the pending values set above stay on the fragment.
        if (activity != null) {
            DynamicFormFragment dynamicFormFragment = this.fragment;
            PermissionGroups.requester.requestPermissions(activity, PermissionGroups.storagePermissions, new DocumentPermissionListener(dynamicFormFragment, selectionCallback, requestCode));
        }
    }

    public static final class DocumentPermissionListener implements PermissionGroups.PermissionRequester.PermissionCallback {
        public final DynamicFormFragment fragment;
        public final int index;
        public final SelectionCallback selectionCallback;

        public DocumentPermissionListener(DynamicFormFragment fragment, SelectionCallback selectionCallback, int index) {
            this.fragment = fragment;
            this.selectionCallback = selectionCallback;
            this.index = index;
        }

        @Override
        public final void onDenied(List<PermissionDeniedResponse> deniedPermission) {
        }

        @Override
        public final void onGranted() {
            this.fragment.showDocumentPicker(this.selectionCallback, this.index);
        }
    }
}
