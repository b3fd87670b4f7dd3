/*
 * Routes taps on a message attachment. Attachments of type 2 record their path on the fragment and
 * ask for storage permissions, passing the name to a DownloadPermissionListener. Every other type
 * opens directly through ModuleNavigator, and removal events are ignored.
 */
package app.message;

import androidx.fragment.app.FragmentActivity;

import events.ItemEventListener;

import app.mailbox.MailAttachment;

import app.permission.PermissionGroups;

import app.util2.ModuleNavigator;

public final class ActionListener implements ItemEventListener {
    public final MessageDetailFragment fragment;

    /**
     * Left empty, so removing an attachment from the list has no effect here.
     */
    @Override
    public final void onItemRemoved(MailAttachment mailAttachment) {
    }

    public ActionListener(MessageDetailFragment messageDetailFragment) {
        this.fragment = messageDetailFragment;
    }

    @Override
    public final void onItemSelected(MailAttachment mailAttachment) {
        // Type 2 attachments are downloaded once storage access is granted
        if (mailAttachment.type == 2) {
            // Kept on the fragment because only the fragment and the display name are passed to
            // the permission listener below.
            this.fragment.pendingAttachmentName = mailAttachment.path;
            String name = mailAttachment.name;
            PermissionGroups.PermissionRequester permissionRequester = PermissionGroups.requester;
            FragmentActivity activity = this.fragment.requireActivity();
            permissionRequester.requestPermissions(activity, PermissionGroups.storagePermissions, new DownloadPermissionListener(this.fragment, name));
            return;
        }
        ModuleNavigator moduleNavigator = ModuleNavigator.INSTANCE;
        FragmentActivity activity = this.fragment.requireActivity();
        moduleNavigator.openAttachment(mailAttachment, activity, false);
    }
}
