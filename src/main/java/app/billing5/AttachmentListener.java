/*
 * Handles the two actions on an attachment row of BillingQueriesFragment: opening the attachment
 * through ModuleNavigator with the fragment's activity, or removing it from the fragment's shared
 * attachments list and then updating the adapter and the add-attachment label.
 */
package app.billing5;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks3.AttachmentListenerInterface;
import app.mailbox.MailAttachment;
import app.util2.ModuleNavigator;
import kotlin.jvm.internal.Intrinsics;

public final class AttachmentListener implements AttachmentListenerInterface {

    public final BillingQueriesFragment owner;

    public AttachmentListener(BillingQueriesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onView(MailAttachment attachment) {
        ModuleNavigator navigator = ModuleNavigator.INSTANCE;
        // requireActivity throws when the fragment is not attached, so a tap that arrives after
        // detach fails here.
        FragmentActivity activity = owner.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        navigator.openAttachment(attachment, activity, false);
    }

    @Override
    public void onRemove(MailAttachment attachment) {
        // indexOf matches by equals and finds the first such entry; an attachment that is no
        // longer in the list leaves the list, rows and label unchanged.
        int position = owner.attachments.indexOf(attachment);
        if (position != -1) {
            owner.attachments.remove(position);
            RecyclerView.Adapter<?> adapter = owner.attachmentAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("attachmentAdapter");
                throw null;
            }
            adapter.notifyItemRemoved(position);
            owner.updateAttachmentLabel();
        }
    }
}
