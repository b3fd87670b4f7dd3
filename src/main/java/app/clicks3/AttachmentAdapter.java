/*
 * Shows MailAttachment items in a RecyclerView in one of two layouts, chosen by which constructor
 * runs. The AttachmentListenerInterface constructors set viewType 0 and use billing query cells
 * held by BillingAttachmentHolder. The ItemEventListener ones keep viewType 1 and use attachment
 * cells held by AttachmentViewHolder. The callback field holds whichever listener was passed and
 * is cast back to that type on bind, so viewType and callback must stay paired. Binding fills the
 * name, a remove button, and a thumbnail or a document text drawable, then sets click listeners
 * that onViewDetachedFromWindow clears.
 */
package app.clicks3;

import app.metrics.codec.UiHelpers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scmimageloadinglib.view.SCMImageView;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.Objects;

import app.attachment2.AttachmentViewHolder;
import app.font.FontLoader;
import app.mailbox.MailAttachment;
import app.ui2.FontCache;
import app.ui2.TextDrawable;
import app.util2.AppUtils;
import app.util2.ThemeUtils;
import app.wallet.MultiClickListener;
import events.ItemEventListener;

public final class AttachmentAdapter extends RecyclerView.Adapter {
 public static final int DEFAULT_INDEX = 0;
 /**
  * 1 selects attachment_cell; only the AttachmentListenerInterface constructor sets it to 0.
  * onCreateViewHolder, onBindViewHolder and onViewDetachedFromWindow all switch on it, and any
  * value other than 0 takes their default branch.
  */
 public int viewType = 1;
 /**
  * Raw list whose elements are cast to MailAttachment on bind; the constructor stores the caller's
  * list itself, so the caller's later edits are what the adapter shows.
  */
 public final ArrayList attachments;
 /**
  * Typed Object because it holds either an ItemEventListener or an AttachmentListenerInterface;
  * onBindViewHolder casts it according to viewType, so a mismatch throws ClassCastException.
  */
 public Object callback;
 /**
  * When false, bind hides the remove button and sets no click listener on it.
  */
 public boolean editable;

 /**
  * Leaves viewType at 1, so cells use attachment_cell and the callback is read as an
  * ItemEventListener.
  */
 public AttachmentAdapter(ArrayList attachments, ItemEventListener itemEventListener, boolean editable) {
   this.attachments = attachments;
   this.callback = itemEventListener;
   this.editable = editable;
  }

 public AttachmentAdapter(ArrayList attachments, AttachmentListenerInterface attachmentListenerInterface, boolean editable) {
  super();
  // Switches to billing query cells; the callback stored below must then be an
  // AttachmentListenerInterface for the cast on bind.
  this.viewType = 0;
  this.attachments = attachments;
  this.callback = attachmentListenerInterface;
  this.editable = editable;
 }

 /**
  * Defaults to editable, so the remove button is shown.
  */
 public AttachmentAdapter(ArrayList attachments, ItemEventListener itemEventListener) {
  this(attachments, itemEventListener, true);
 }

 public AttachmentAdapter(ArrayList attachments, AttachmentListenerInterface attachmentListenerInterface) {
  this(attachments, attachmentListenerInterface, true);
 }

 @Override
 public int getItemCount() {
  // Both branches return the list size, so the count does not depend on viewType.
  switch (this.viewType)
        {
            case 0:
             return this.attachments.size();
            default:
             return this.attachments.size();

        }

 }

 @Override
 public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
  switch (viewType) {
   case 0: {
    // The holder came from onCreateViewHolder under the same viewType, so this cast holds as long
    // as viewType is not changed after cells exist.
    BillingAttachmentHolder billingAttachmentHolder = (BillingAttachmentHolder) holder;
    Object item = this.attachments.get(i);
    MailAttachment mailAttachment = (MailAttachment) item;
    AttachmentListenerInterface attachmentListenerInterface = (AttachmentListenerInterface) this.callback;
    if (this.editable) {
     IconTextView iconTextView = billingAttachmentHolder.removeButton;
     if (iconTextView != null) {
      // The listener is set again on each bind because holders are recycled and must carry the
      // attachment now at this position.
      iconTextView.setOnClickListener(new app.evcharging.ClickDispatcher(attachmentListenerInterface, mailAttachment, 24));
     }
     IconTextView iconTextView2 = billingAttachmentHolder.removeButton;
     if (iconTextView2 != null) {
      // Showing here and hiding in the else branch both run on each bind, so a recycled button
      // follows the current editable value.
      AppUtils.showView(iconTextView2);
     }
    } else {
     IconTextView iconTextView3 = billingAttachmentHolder.removeButton;
     if (iconTextView3 != null) {
      AppUtils.setGone(iconTextView3);
     }
    }
    TextView textView = billingAttachmentHolder.nameText;
    if (textView != null) {
     textView.setText(mailAttachment.path);
    }
    TextView textView2 = billingAttachmentHolder.nameText;
    if (textView2 != null) {
     // Color.parseColor throws IllegalArgumentException if the theme color string cannot be
     // parsed.
     textView2.setTextColor(Color.parseColor(ThemeUtils.instance.getThemeColor()));
    }
    // Only type 3 gets the document text drawable here; every other type tries to load an image,
    // the reverse of the default branch's test.
    if (mailAttachment.type == 3) {
     Object sizeHelper = TextDrawable.sizeHelper;
     Context context = billingAttachmentHolder.itemView.getContext();
     String string = billingAttachmentHolder.itemView.getContext().getString(R.string.scm_document);
     Context context2 = billingAttachmentHolder.itemView.getContext();
     FontCache fontCache = FontCache.instance;
     Typeface loadFont = FontLoader.loadFont(context2, R.font.scmfonts_10);
     // A null font fails here with NullPointerException before the drawable is built.
     Objects.requireNonNull(loadFont);
     ThemeUtils themeUtils = ThemeUtils.instance;
     int parseColor = Color.parseColor(themeUtils.getThemeColor());
     TextDrawable textDrawable = new TextDrawable(context, string, loadFont, parseColor);
     textDrawable.setSize(themeUtils.getDimenPx(R.dimen.textSize_12sp));
     AppCompatImageView appCompatImageView = billingAttachmentHolder.imageView;
     if (appCompatImageView != null) {
      appCompatImageView.setImageDrawable(textDrawable);
     }
    } else {
     // A local uri is loaded with an empty key; otherwise a non-empty name is parsed as a Uri and
     // loaded with an encryption key. With neither, no image is set in this step.
     Uri uri = mailAttachment.uri;
     if (uri != null) {
      SCMImageView sCMImageView = billingAttachmentHolder.imageView;
      if (sCMImageView != null) {
       SCMImageView.loadUri$default(sCMImageView, uri, "", 0, 0, null, null, 60, null);
      }
     } else if (AppUtils.hasValue(mailAttachment.name)) {
      SCMImageView sCMImageView2 = billingAttachmentHolder.imageView;
      if (sCMImageView2 != null) {
       Uri parse = Uri.parse(mailAttachment.name);
       // The pre-login key is used when no user is logged in, the session key otherwise.
       SCMImageView.loadUri$default(sCMImageView2, parse, !SharedUser.isLoggedIn() ? SharedUser.getPreLoginEncryptionKey() : SharedUser.getEncryptionKey(), 0, 0, null, null, 60, null);
      }
     }
    }
    // Rebuilds the name as a SpannableString, passes it with an UnderlineSpan to
    // UiHelpers.setUnderlineSpan, and sets the spanned copy back on the view.
    TextView textView3 = billingAttachmentHolder.nameText;
    if (textView3 != null) {
     String text = textView3.getText().toString();
     SpannableString spannableString = new SpannableString(text);
     UiHelpers.setUnderlineSpan(textView3, spannableString, new UnderlineSpan(), 0, 0);
     textView3.setText(spannableString);
    }
    View view = billingAttachmentHolder.itemView;
    AppUtils.applyPrimaryForeground(view);
    // Rebound on every bind so a click on the row carries the attachment now at this position.
    billingAttachmentHolder.itemView.setOnClickListener(new MultiClickListener(attachmentListenerInterface, mailAttachment, 22));
    return;
   }
   default: {
    // Serves viewType 1 and any other non-zero value, with AttachmentViewHolder and an
    // ItemEventListener callback.
    AttachmentViewHolder attachmentViewHolder = (AttachmentViewHolder) holder;
    Object item2 = this.attachments.get(i);
    MailAttachment mailAttachment2 = (MailAttachment) item2;
    ItemEventListener itemEventListener = (ItemEventListener) this.callback;
    if (this.editable) {
     IconTextView iconTextView4 = attachmentViewHolder.removeButton;
     if (iconTextView4 != null) {
      iconTextView4.setOnClickListener(new app.contactsupport.ClickDispatcher(itemEventListener, mailAttachment2, 27));
     }
     IconTextView iconTextView5 = attachmentViewHolder.removeButton;
     if (iconTextView5 != null) {
      AppUtils.showView(iconTextView5);
     }
    } else {
     IconTextView iconTextView6 = attachmentViewHolder.removeButton;
     if (iconTextView6 != null) {
      AppUtils.setGone(iconTextView6);
     }
    }
    // Unlike the billing branch, the name text keeps its layout color here.
    TextView textView4 = attachmentViewHolder.attachmentText;
    if (textView4 != null) {
     textView4.setText(mailAttachment2.path);
    }
    TextView textView5 = attachmentViewHolder.attachmentText;
    if (textView5 != null) {
     String text2 = textView5.getText().toString();
     SpannableString spannableString2 = new SpannableString(text2);
     UiHelpers.setUnderlineSpan(textView5, spannableString2, new UnderlineSpan(), 0, 0);
     textView5.setText(spannableString2);
    }
    int type = mailAttachment2.type;
    // Types 1 and 2 load an image; any other type shows the document drawable. For example, type 0
    // gets the drawable here but would try an image load in the billing branch.
    if (type == 1 || type == 2) {
     Uri uri2 = mailAttachment2.uri;
     if (uri2 != null) {
      SCMImageView sCMImageView3 = attachmentViewHolder.attachmentImage;
      if (sCMImageView3 != null) {
       SCMImageView.loadUri$default(sCMImageView3, uri2, "", 0, 0, null, null, 60, null);
      }
     } else if (AppUtils.hasValue(mailAttachment2.name)) {
      SCMImageView sCMImageView4 = attachmentViewHolder.attachmentImage;
      if (sCMImageView4 != null) {
       Uri parse2 = Uri.parse(mailAttachment2.name);
       SCMImageView.loadUri$default(sCMImageView4, parse2, !SharedUser.isLoggedIn() ? SharedUser.getPreLoginEncryptionKey() : SharedUser.getEncryptionKey(), 0, 0, null, null, 60, null);
      }
     }
    } else {
     Object sizeHelper2 = TextDrawable.sizeHelper;
     Context context3 = attachmentViewHolder.itemView.getContext();
     String string2 = attachmentViewHolder.itemView.getContext().getString(R.string.scm_document);
     Context context4 = attachmentViewHolder.itemView.getContext();
     FontCache fontCache2 = FontCache.instance;
     Typeface loadFont2 = FontLoader.loadFont(context4, R.font.scmfonts_10);
     Objects.requireNonNull(loadFont2);
     ThemeUtils themeUtils2 = ThemeUtils.instance;
     int parseColor2 = Color.parseColor(themeUtils2.getThemeColor());
     TextDrawable textDrawable2 = new TextDrawable(context3, string2, loadFont2, parseColor2);
     textDrawable2.setSize(themeUtils2.getDimenPx(R.dimen.textSize_12sp));
     AppCompatImageView appCompatImageView2 = attachmentViewHolder.attachmentImage;
     if (appCompatImageView2 != null) {
      appCompatImageView2.setImageDrawable(textDrawable2);
     }
    }
    View view2 = attachmentViewHolder.itemView;
    AppUtils.applyPrimaryForeground(view2);
    // Uses the ClickDispatcher of this package, not the app.contactsupport one set on the remove
    // button.
    attachmentViewHolder.itemView.setOnClickListener(new ClickDispatcher(itemEventListener, mailAttachment2, 17));
    return;
        }
      }

 }

 @Override
 public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
  switch (viewType) {
   case 0: {
    View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.billing_query_attachment_cell, viewGroup, false);
    return new BillingAttachmentHolder(inflate);
   }
   default:
   View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.attachment_cell, viewGroup, false);
   return new AttachmentViewHolder(inflate2);
  }

 }

 @Override
 public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
  // Drops the listeners that bind set, so a detached cell holds no reference to the callback or
  // attachment; the next bind sets them again.
  switch (viewType) {
   case 0: {
    BillingAttachmentHolder billingAttachmentHolder = (BillingAttachmentHolder) holder;
    super.onViewDetachedFromWindow(billingAttachmentHolder);
    IconTextView iconTextView = billingAttachmentHolder.removeButton;
    if (iconTextView != null) {
     iconTextView.setOnClickListener(null);
    }
    billingAttachmentHolder.itemView.setOnClickListener(null);
    break;
   }
   default:
   AttachmentViewHolder attachmentViewHolder = (AttachmentViewHolder) holder;
   super.onViewDetachedFromWindow(attachmentViewHolder);
   IconTextView iconTextView2 = attachmentViewHolder.removeButton;
   if (iconTextView2 != null) {
    iconTextView2.setOnClickListener(null);
   }
   attachmentViewHolder.itemView.setOnClickListener(null);
  }
 }

}
