/*
 * Holds the nested RecyclerView that lists attachments inside one row.
 */
package app.attachment2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.tatapower.R;

public final class AttachmentListViewHolder extends RecyclerView.ViewHolder {

    public AttachmentListViewHolder(View itemView) {
        super(itemView);
        // Looked up once per holder, so binding code can reuse the reference.
        attachmentList = (RecyclerView) itemView.findViewById(R.id.rcvAttachments);
    }
    public final RecyclerView attachmentList;
}
