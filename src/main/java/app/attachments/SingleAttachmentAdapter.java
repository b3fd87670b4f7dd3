/*
 * A RecyclerView adapter that shows each ResponsePair in attachments as a row with a file name and
 * a preview image. Binding first hides the view, add and info widgets. It then shortens the file
 * name and picks a preview source: a text drawable for PDFs and unclassified paths, a disk load
 * when the file exists locally, or otherwise a remote URL loaded with an encryption key that
 * depends on login state. showAttachActions decides whether the action container and its click
 * handlers are set up. The attachments list is read at bind and count time, and a null list means
 * zero rows.
 */
package app.attachments;

import kotlin.text.StringsKt;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.attachment2.AttachmentViewHolder;
import app.clicks3.ClickDispatcher;
import app.paperless.ActionClickListener;
import app.ui2.FontCache;
import app.ui2.TextDrawable;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.FileUtils;
import app.util2.ThemeUtils;
import app.font.FontLoader;
import registration.ResponsePair;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scmimageloadinglib.view.SCMImageView;
import com.pelnelio.tatapower.R;

import java.io.File;
import java.util.ArrayList;

public final class SingleAttachmentAdapter extends RecyclerView.Adapter {
    public final PickerCallback openMediaPickerListener;
    /**
     * Read on every bind, so a change takes effect only after the affected rows are bound again.
     */
    public boolean showAttachActions;
    public ArrayList<ResponsePair> attachments;

    public SingleAttachmentAdapter(RecyclerView recyclerView, ArrayList<ResponsePair> attachments, PickerCallback openMediaPickerListener) {
        this.attachments = attachments;
        this.openMediaPickerListener = openMediaPickerListener;
        this.showAttachActions = true;
    }

    /**
     * Classifies a path as 1 image, 2 video, 3 PDF, or 4 for an empty value or anything else. The
     * checks run in that order, so a path FileUtils matches as an image is never tested as a video
     * or PDF.
     */
    public final int getAttachmentType(String str) {
        if (AppUtils.isEmptyValue(str)) {
            return 4;
        }
        FileUtils fileUtils = FileUtils.INSTANCE;
        if (fileUtils.isImageUrl(str)) {
            return 1;
        }
        if (fileUtils.isVideoUrl(str)) {
            return 2;
        }
        return fileUtils.isPdfUrl(str) ? 3 : 4;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttachmentViewHolder attachmentViewHolder = (AttachmentViewHolder) holder;
        ArrayList<ResponsePair> arrayList = this.attachments;
        // The row uses the holder's adapter position, not the position argument. A null list
        // yields a null attachment.
        ResponsePair attachment = arrayList != null ? arrayList.get(attachmentViewHolder.getAdapterPosition()) : null;
        IconTextView btnViewAttachment = (IconTextView) attachmentViewHolder.itemView.findViewById(R.id.btnViewAttachment);
        AppUtils.setGone(btnViewAttachment);
        SCMTextView tvAddAttachment = (SCMTextView) attachmentViewHolder.itemView.findViewById(R.id.tvAddAttachment);
        AppUtils.setGone(tvAddAttachment);
        IconTextView iv_info = (IconTextView) attachmentViewHolder.itemView.findViewById(R.id.iv_info);
        AppUtils.setGone(iv_info);
        File file = new File(attachment != null ? attachment.value : null);
        SCMTextView tv_file_name = (SCMTextView) attachmentViewHolder.itemView.findViewById(R.id.tv_file_name);
        String fileName = String.valueOf(file.getName());
        // Each index is -1 when the character is absent. Otherwise lastIndexOf searches back from
        // the last character, which covers the whole name.
        int underscoreIndex = (StringsKt.contains(fileName, "_", false) ? StringsKt.lastIndexOf(fileName, "_", StringsKt.getLastIndex(fileName), false) : -1) ;
        int dotIndex = (StringsKt.contains(fileName, ".", false) ? StringsKt.lastIndexOf(fileName, ".", StringsKt.getLastIndex(fileName), false) : -1) ;
        // The part between the last "_" and the last "." is removed from the shown name
        String str = "";
        // A name whose last underscore comes after its last dot, such as "a.b_c", has nothing
        // removed.
        if (underscoreIndex != -1 && dotIndex != -1 && underscoreIndex < dotIndex) {
            str = fileName.substring(underscoreIndex, dotIndex);
        }
        // replace removes every occurrence of the part. Example: in "invoice_12345.pdf" the
        // underscore is at 7 and the dot at 13, so "_12345" is removed and "invoice.pdf" is shown.
        tv_file_name.setText(StringsKt.replace(fileName, str, "", false));
        SCMTextView tv_file_name2 = (SCMTextView) attachmentViewHolder.itemView.findViewById(R.id.tv_file_name);
        AppUtils.showView(tv_file_name2);
        SCMImageView iv_attachment_file = (SCMImageView) attachmentViewHolder.itemView.findViewById(R.id.iv_attachment_file);
        AppUtils.showView(iv_attachment_file);
        // A null attachment or null value becomes an empty path. getAttachmentType classifies that
        // as 4, so it gets the document drawable.
        String attachmentPath = attachment != null && attachment.value != null ? attachment.value : "";
        // Types 3 and 4 get a drawable of the scm_document text. It uses the scmfonts_10 font, the
        // theme text color and a 12sp size, instead of loading any file.
        if (getAttachmentType(attachmentPath) == 3 || getAttachmentType(attachmentPath) == 4) {
            Object textDrawerFactory = TextDrawable.sizeHelper;
            SCMImageView iv_attachment_file2 = (SCMImageView) attachmentViewHolder.itemView.findViewById(R.id.iv_attachment_file);
            Context context = iv_attachment_file2.getContext();
            String string = ((SCMImageView) attachmentViewHolder.itemView.findViewById(R.id.iv_attachment_file)).getContext().getString(R.string.scm_document);
            Context fontContext = ((SCMImageView) attachmentViewHolder.itemView.findViewById(R.id.iv_attachment_file)).getContext();
            FontCache fontCache = FontCache.instance;
            Typeface typeface = FontLoader.loadFont(fontContext, R.font.scmfonts_10);
            ThemeUtils themeUtils = ThemeUtils.INSTANCE;
            int parseColor = Color.parseColor(themeUtils.getTextColor());
            TextDrawable documentDrawable = new TextDrawable(context, string, typeface, parseColor);
            documentDrawable.setTextSize(themeUtils.getDimension(R.dimen.textSize_12sp));
            SCMImageView documentImageView = (SCMImageView) attachmentViewHolder.itemView.findViewById(R.id.iv_attachment_file);
            if (documentImageView != null) {
                documentImageView.setImageDrawable(documentDrawable);
            }
        } else if (file.exists()) {
            SCMImageView iv_attachment_file3 = (SCMImageView) attachmentViewHolder.itemView.findViewById(R.id.iv_attachment_file);
            if (iv_attachment_file3 != null) {
                SCMImageView.loadFile$default(iv_attachment_file3, file, 0, 0, null, null, 30, null);
            }
        } else {
            CommonHelper.Utils utils = CommonHelper.helper;
            // The path is expanded by CommonHelper's buildHelpUrl with the "Notification" argument
            // and then trimmed before Uri.parse.
            String imageUrl = AppUtils.trimToEmpty(utils.buildHelpUrl(attachmentPath, "Notification"));
            SCMImageView iv_attachment_file4 = (SCMImageView) attachmentViewHolder.itemView.findViewById(R.id.iv_attachment_file);
            if (iv_attachment_file4 != null) {
                Uri uri = Uri.parse(imageUrl);
                SharedUser sharedUser = SharedUser.instance;
                // The image loader receives the logged-in encryption key after login and the
                // pre-login key before it.
                SCMImageView.loadUri$default(iv_attachment_file4, uri, SharedUser.isLoggedIn() ? SharedUser.getEncryptionKey() : SharedUser.getPreLoginEncryptionKey(), 0, 0, null, null, 60, null);
            }
        }
        // With actions on, tapping the preview gets the file, the attachment and this adapter. The
        // delete icon gets this adapter and the holder, so it can act on the row's current
        // position.
        if (this.showAttachActions) {
            LinearLayout llAttachContainer = (LinearLayout) attachmentViewHolder.itemView.findViewById(R.id.ll_attach_container);
            AppUtils.showView(llAttachContainer);
            SCMImageView iv_attachment_file5 = (SCMImageView) attachmentViewHolder.itemView.findViewById(R.id.iv_attachment_file);
            if (iv_attachment_file5 != null) {
                iv_attachment_file5.setOnClickListener(new ActionClickListener(file, attachment, this, 7));
            }
            IconTextView iconTextView = (IconTextView) attachmentViewHolder.itemView.findViewById(R.id.iv_delete);
            if (iconTextView != null) {
                iconTextView.setOnClickListener(new ClickDispatcher(this, attachmentViewHolder, 25));
            }
        } else {
            LinearLayout llAttachContainer2 = (LinearLayout) attachmentViewHolder.itemView.findViewById(R.id.ll_attach_container);
            AppUtils.setGone(llAttachContainer2);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_single_photo_capture, parent, false);
        return new AttachmentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        ArrayList<ResponsePair> arrayList = this.attachments;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }
}
