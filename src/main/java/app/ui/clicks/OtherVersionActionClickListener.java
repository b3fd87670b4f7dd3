package app.ui.clicks;

import android.net.Uri;
import android.view.View;

import app.attachments.SFPhotoCaptureAdapterDelegate;
import app.chooser.OptionViewHolder;
import app.mailbox.MailAttachment;
import app.optionsheet.OptionSheetAdapter;
import app.station.details.BillRequestSettings;
import app.station.details.FilterOptionItemBinding;
import app.ui.options.OptionSelectListener;
import app.util2.AppUtils;
import app.util2.FileUtils;
import app.util2.MediaUtils;

import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.widget.IconTextView;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

/**
 * Branches of another version's ActionClickListener, moved out of ActionClickListener unchanged:
 * nothing calls kinds 0, 2 and 7, and the adapters and binding they cast to (FilterOptionAdapter,
 * OptionSheetAdapter, BillRequestSettings) exist nowhere in this app. The default branch (a photo
 * capture row's attachment) is called by nothing either: this version's SFPhotoCaptureAdapterDelegate
 * hands its attachments on itself, its listener has no onMediaSelected, and MediaUtils exists nowhere.
 */
public final class OtherVersionActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch. Every value but 0, 2 and 7 falls to the default, which reads the four
     * slots as response value, file, view holder and picker listener.
     */
    public final int kind;
    /**
     * The four slots are untyped and each branch casts them by position. Callers must pass them in
     * the order that branch reads, or the click throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * kind comes last, after the four slots.
     */
    public OtherVersionActionClickListener(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FilterOptionAdapter.ViewHolder optionItemViewHolder = (FilterOptionAdapter.ViewHolder) this.first;
                FilterOptionItemBinding filterOptionItemBinding = (FilterOptionItemBinding) this.second;
                OptionSelectListener optionSelectListener = (OptionSelectListener) this.third;
                OptionItem optionItem = (OptionItem) this.fourth;
                // Holder, binding and item must be non-null; only the listener may be null.
                Intrinsics.checkNotNullParameter(optionItemViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(filterOptionItemBinding, "$this_with");
                Intrinsics.checkNotNullParameter(optionItem, "$item");
                View view2 = optionItemViewHolder.itemView;
                // Flips the row's selected state on every click, so a second click on the same row
                // deselects it.
                view2.setSelected(view2.isSelected() ^ true);
                // The indicator follows the new state: shown when selected, hidden when not.
                if (optionItemViewHolder.itemView.isSelected()) {
                    IconTextView iconTextView = filterOptionItemBinding.itvIndicator;
                    Intrinsics.checkNotNullExpressionValue(iconTextView, "itvIndicator");
                    AppUtils.show(iconTextView);
                } else {
                    IconTextView iconTextView2 = filterOptionItemBinding.itvIndicator;
                    Intrinsics.checkNotNullExpressionValue(iconTextView2, "itvIndicator");
                    AppUtils.hide(iconTextView2);
                }
                // The listener may be null; the row still toggles, but the selection is not
                // reported.
                if (optionSelectListener != null) {
                    optionSelectListener.onOptionSelected(optionItem);
                    return;
                }
                return;
            case 2:
                OptionViewHolder optionViewHolder = (OptionViewHolder) this.first;
                BillRequestSettings billRequestSettings = (BillRequestSettings) this.second;
                OptionSelectListener optionSelectListener2 = (OptionSelectListener) this.third;
                OptionItem optionItem2 = (OptionItem) this.fourth;
                int i2 = OptionViewHolder.viewType;
                Intrinsics.checkNotNullParameter(optionViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(billRequestSettings, "$this_with");
                Intrinsics.checkNotNullParameter(optionItem2, "$item");
                View view4 = optionViewHolder.itemView;
                // Kind 2 marks its indicator with setSelected rather than showing or hiding it. A
                // newly selected row leaves the indicator unselected.
                view4.setSelected(view4.isSelected() ^ true);
                // As in case 1, the indicator takes the inverse of the row's selected state.
                billRequestSettings.selectionIndicator.setSelected(optionViewHolder.itemView.isSelected() ^ true);
                if (optionSelectListener2 != null) {
                    optionSelectListener2.onOptionSelected(optionItem2);
                    return;
                }
                return;
            // Same as kind 0, with the holder taken from OptionSheetAdapter.
            case 7:
                OptionSheetAdapter.ViewHolder optionItemViewHolder2 = (OptionSheetAdapter.ViewHolder) this.first;
                FilterOptionItemBinding filterOptionItemBinding2 = (FilterOptionItemBinding) this.second;
                OptionSelectListener optionSelectListener4 = (OptionSelectListener) this.third;
                OptionItem optionItem5 = (OptionItem) this.fourth;
                int i6 = OptionSheetAdapter.ViewHolder.viewType;
                Intrinsics.checkNotNullParameter(optionItemViewHolder2, "this$0");
                Intrinsics.checkNotNullParameter(filterOptionItemBinding2, "$this_with");
                Intrinsics.checkNotNullParameter(optionItem5, "$item");
                View view8 = optionItemViewHolder2.itemView;
                view8.setSelected(view8.isSelected() ^ true);
                if (optionItemViewHolder2.itemView.isSelected()) {
                    IconTextView iconTextView3 = filterOptionItemBinding2.itvIndicator;
                    Intrinsics.checkNotNullExpressionValue(iconTextView3, "itvIndicator");
                    AppUtils.show(iconTextView3);
                } else {
                    IconTextView iconTextView4 = filterOptionItemBinding2.itvIndicator;
                    Intrinsics.checkNotNullExpressionValue(iconTextView4, "itvIndicator");
                    AppUtils.hide(iconTextView4);
                }
                if (optionSelectListener4 != null) {
                    optionSelectListener4.onOptionSelected(optionItem5);
                    return;
                }
                return;
            default:
                String str2 = (String) this.first;
                File file = (File) this.second;
                SFPhotoCaptureAdapterDelegate.ViewHolder photoViewHolder = (SFPhotoCaptureAdapterDelegate.ViewHolder) this.third;
                SFPhotoCaptureAdapterDelegate.OpenMediaPickerListener openMediaPickerListener = (SFPhotoCaptureAdapterDelegate.OpenMediaPickerListener) this.fourth;
                // All four values are checked before the attachment is built. A null in any slot
                // throws before the listener is called.
                Intrinsics.checkNotNullParameter(str2, "$responseValue");
                Intrinsics.checkNotNullParameter(file, "$f");
                Intrinsics.checkNotNullParameter(photoViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(openMediaPickerListener, "$openMediaPickerListener");
                MailAttachment mailAttachment = new MailAttachment();
                // The display name is built from the response value with "Notification" as its
                // second argument.
                mailAttachment.setName(AppUtils.orEmpty(MediaUtils.Companion.buildFileName(str2, "Notification")));
                // A missing file still yields an attachment, with a null uri but the file's name.
                if (file.exists()) {
                    mailAttachment.uri = Uri.fromFile(file);
                } else {
                    mailAttachment.uri = null;
                }
                // The file name is set whether or not the file exists.
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "f.name");
                mailAttachment.fileName = name;
                // Type stays 3 for a document, is 1 for an image and 2 for a video, and is 4 for
                // anything else or an empty response value.
                int type = 3;
                // The tests run image, then video, then document, so a value matching more than
                // one check takes the first. One accepted by both isImage and isDocument becomes
                // 1, not 3.
                if (!AppUtils.isNullOrEmpty(str2)) {
                    FileUtils fileUtils = FileUtils.INSTANCE;
                    if (fileUtils.isImage(str2)) {
                        type = 1;
                    } else if (fileUtils.isVideo(str2)) {
                        type = 2;
                    } else if (!fileUtils.isDocument(str2)) {
                        type = 4;
                    }
                } else {
                    type = 4;
                }
                mailAttachment.type = type;
                // A new attachment is handed over on every click, so repeated clicks deliver
                // duplicates.
                openMediaPickerListener.onMediaSelected(mailAttachment);
                return;
        }
    }
}
