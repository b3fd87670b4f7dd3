/*
 * Relays item events from an attachment list back to its owning TrackRequestDetailFragment. A
 * selection opens the attachment through ModuleNavigator in the hosting activity. A removal drops
 * the attachment from the fragment's pending-attachment list.
 */
package app.observers;

import androidx.fragment.app.FragmentActivity;

import app.mailbox.MailAttachment;
import app.util2.ModuleNavigator;
import events.ItemEventListener;
import kotlin.jvm.internal.Intrinsics;

public final class AttachmentActionListener implements ItemEventListener {
    public final TrackRequestDetailFragment fragment;

    @Override
    public void onItemRemoved(MailAttachment mailAttachment) {
        // An indexOf result of -1 means the attachment is not pending, so a removal event for an
        // unknown item leaves the list untouched.
        if (fragment.getPendingAttachments().indexOf(mailAttachment) != -1) {
            fragment.getPendingAttachments().remove(mailAttachment);
            // The attachments adapter is reached here without ever having been set.
            Intrinsics.throwUninitializedPropertyAccessException("attachmentsAdapter");
            throw null;
        }
    }

    @Override
    public void onItemSelected(MailAttachment mailAttachment) {
        ModuleNavigator navigator = ModuleNavigator.INSTANCE;
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        navigator.openAttachment(mailAttachment, requireActivity, false);
    }

    public AttachmentActionListener(TrackRequestDetailFragment garvaVioStagesFragment) {
        fragment = garvaVioStagesFragment;
    }

}
