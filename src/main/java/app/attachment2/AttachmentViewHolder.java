/*
 * Caches the remove button, caption and image views of one attachment row, so each item can be
 * bound without repeated view lookups.
 */
package app.attachment2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scmimageloadinglib.view.SCMImageView;
import com.pelnelio.tatapower.R;

public final class AttachmentViewHolder extends RecyclerView.ViewHolder {

    /**
     * Each view is found by id in itemView; if the inflated layout lacks an id, findViewById
     * returns null for that field.
     */
    public AttachmentViewHolder(View itemView) {
        super(itemView);
        removeButton = (IconTextView) itemView.findViewById(R.id.btnRemoveAttachment);
        attachmentText = (TextView) itemView.findViewById(R.id.tvAttachment);
        attachmentImage = (SCMImageView) itemView.findViewById(R.id.ivAttachment);
    }

    public final IconTextView removeButton;
    public final TextView attachmentText;
    public final SCMImageView attachmentImage;

    public static final int defaultIndex = 0;
}
