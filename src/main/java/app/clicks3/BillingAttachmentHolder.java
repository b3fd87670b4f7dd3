/*
 * Holds the remove button, thumbnail and name views of one billing query attachment cell. It looks
 * them up by id once in the constructor, so AttachmentAdapter can bind them without searching
 * again. A missing id leaves that field null, which the adapter checks before each use.
 */
package app.clicks3;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scmimageloadinglib.view.SCMImageView;
import com.pelnelio.tatapower.R;

public final class BillingAttachmentHolder extends RecyclerView.ViewHolder {
 public static final int viewTypeId;

 public final IconTextView removeButton;

 public final SCMImageView imageView;

 public final TextView nameText;

 static {
  viewTypeId = 0;
 }

 public BillingAttachmentHolder(View view) {
  super(view);
  this.removeButton = (IconTextView) view.findViewById(R.id.btnRemoveBillingQueryAttachment);
  this.nameText = (TextView) view.findViewById(R.id.tvBillingQueryAttachment);
  this.imageView = (SCMImageView) view.findViewById(R.id.ivBillingQueryAttachment);
 }
}
