/*
 * Runs one of several click actions, chosen by the int kind. Each action reads its inputs from
 * three untyped slots and casts them to the types it expects, so a slot holding the wrong type
 * fails with a ClassCastException at click time. Kinds 0 to 6 are handled inside the switch and
 * return. Any other kind falls through to the code after the switch, which wraps a picked file as
 * a mail attachment. Most actions first check their captured values with Intrinsics, which throws
 * when one is null, then hand the result to a handler, fragment or listener reached through the
 * slots.
 */
package app.paperless;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import app.account.model.InputItem;
import app.account2.PaymentMethodFragment;
import app.attachments.SingleAttachmentAdapter;
import download.AttachmentDownloader;
import app.base2.BasePickerFragment;
import app.callback3.ResultHandler;
import callbacks.ResultListener;
import uh.ChargerConnector;
import app.chooser3.OptionItemChargerAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import app.mailbox.MailAttachment;
import app.metrics.codec.UiHelpers;
import app.permission.PermissionGroups;
import registration.ResponsePair;
import app.usage.adapter.OptionItemAdapter;
import app.usage3.EvUsageOverviewFragment;
import app.usage3.UsageHistoryFragment;
import filter.UsageFilterItem;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.FileUtils;
import app.util2.ModuleNavigator;
import app.wallet.PaymentHistoryFragment;

import accountinfo.ServiceAddress;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.chooser.OptionItemImpl;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.galnotec.usage.chooser.OptionItemUsageImpl;
import com.pelnelio.tatapower.R;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the action in onClick: 0 to 6 select a switch case, and every other value runs the
     * file attachment path.
     */
    public final int kind;
    /**
     * Each kind reads the slots in its own way; for example, kind 2 reads the fragment from
     * target, the dialog from data and the selection list from extra.
     */
    public final Object target;
    public final Object data;
    public final Object extra;

    public ActionClickListener(Object target, Object data, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    /**
     * Stores the list in extra and the other object in data, which are the slots where kinds 2 to
     * 4 look for their selection list and their dialog or adapter box.
     */
    public ActionClickListener(BasePickerFragment fragment, ArrayList arrayList, Object any2, int kind) {
        this.kind = kind;
        this.target = fragment;
        this.extra = arrayList;
        this.data = any2;
    }

    @Override
    public final void onClick(View view) {
        int index = this.kind;
        String name = null;
        // Empty fallback name. Kind 6 uses it when no display name is built, and the default path
        // uses it when the response pair has no value.
        String displayName = "";
        switch (index) {
            case 0: {
                ResultHandler handler = (ResultHandler) this.target;
                ServiceAddress obj2 = (ServiceAddress) this.data;
                ArrayList arrayList = (ArrayList) this.extra;
                // Only the address is required here; a null handler makes the click do nothing
                // after this check.
                Intrinsics.checkNotNullParameter(obj2, "$serviceAddress");
                if (handler != null) {
                    handler.onLoaded(obj2, arrayList);
                }
                return;
            }
            case 1: {
                OptionItemChargerAdapter.SelectionViewHolder holder = (OptionItemChargerAdapter.SelectionViewHolder) this.target;
                ResultListener listener = (ResultListener) this.data;
                ChargerConnector obj = (ChargerConnector) this.extra;
                int viewType = OptionItemChargerAdapter.SelectionViewHolder.viewType;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(obj, "$item");
                View itemView = holder.itemView;
                // The row's selected state is flipped first and the radio button is then set to
                // the new state.
                itemView.setSelected(!itemView.isSelected());
                SCMRadioButton sCMRadioButton = holder.binding.radioButton;
                sCMRadioButton.setChecked(holder.itemView.isSelected());
                // The connector is reported on every click, whether the row was just selected or
                // deselected.
                if (listener != null) {
                    listener.onResult(obj);
                }
                return;
            }
            case 2: {
                PaymentHistoryFragment fragment = (PaymentHistoryFragment) this.target;
                ArrayList selected = (ArrayList) this.extra;
                BottomSheetDialog popupMenu2 = (BottomSheetDialog) this.data;
                PaymentHistoryFragment.Companion companion = PaymentHistoryFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(selected, "$selectedItems");
                Intrinsics.checkNotNullParameter(popupMenu2, "$dialog");
                // Paging state is reset before the reload below, so the new filter is loaded with
                // page 0 and the first-load flag set.
                fragment.pageNo = 0;
                fragment.isFirstLoad = true;
                // Only the first selected option is used. With nothing selected, a default option
                // with the localized last-twenty-transactions label is built instead.
                OptionItem optionItem = (OptionItem) CollectionsKt.firstOrNull(selected);
                if (optionItem == null) {
                    String mlString = fragment.getMlString(R.string.ML_Last_Twenty_transactions);
                    optionItem = new OptionItemImpl("LAST_TWENTY_TRANSACTIONS", mlString, "", false, 24);
                }
                fragment.defaultFilter = optionItem;
                fragment.loadTransactionHistory();
                fragment.updateHeaderText();
                // The sheet closes only after the reload has started and the header has been
                // updated.
                popupMenu2.dismiss();
                return;
            }
            case 3: {
                UsageHistoryFragment fragment = (UsageHistoryFragment) this.target;
                ArrayList selected = (ArrayList) this.extra;
                BottomSheetDialog popupMenu2 = (BottomSheetDialog) this.data;
                UsageHistoryFragment.HistoryFilterCallbacks companion = UsageHistoryFragment.companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(selected, "$selectedItems");
                Intrinsics.checkNotNullParameter(popupMenu2, "$dialog");
                // Same fallback rule as kind 2: the first selected usage filter, or a default item
                // with the localized last-twenty label when the list is empty.
                UsageFilterItem usageFilterItem = (UsageFilterItem) CollectionsKt.firstOrNull(selected);
                if (usageFilterItem == null) {
                    String mlString = fragment.getMlString(R.string.ML_Last_Twenty_transactions);
                    usageFilterItem = new OptionItemUsageImpl("DEFAULT", mlString, "RECORD", "20");
                }
                fragment.filter = usageFilterItem;
                fragment.updateFilterState();
                popupMenu2.dismiss();
                return;
            }
            case 4: {
                EvUsageOverviewFragment fragment = (EvUsageOverviewFragment) this.target;
                ArrayList selected = (ArrayList) this.extra;
                Ref.ObjectRef adapterRef = (Ref.ObjectRef) this.data;
                EvUsageOverviewFragment.Companion companion = EvUsageOverviewFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(selected, "$selectedItems");
                Intrinsics.checkNotNullParameter(adapterRef, "$itemAdapter");
                // first() throws NoSuchElementException if buildUnitOptions returns an empty list.
                // The option list is built once for the unit and once more for the selection.
                fragment.setUsageUnit(CollectionsKt.first(fragment.buildUnitOptions()));
                // The selection list is replaced rather than appended to, so after the reset it
                // holds exactly the first unit option.
                selected.clear();
                selected.add(CollectionsKt.first(fragment.buildUnitOptions()));
                // The adapter is read from the Ref box at click time. If it was never assigned it
                // is still null, and the list is not refreshed.
                OptionItemAdapter optionItemAdapter = (OptionItemAdapter) adapterRef.element;
                if (optionItemAdapter != null) {
                    optionItemAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 5: {
                final RadioButton radioButton = (RadioButton) this.target;
                final TextView textView = (TextView) this.data;
                PaymentMethodFragment fragment = (PaymentMethodFragment) this.extra;
                int n = PaymentMethodFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Unchecks the button and shows the text view, then hides the email input and its
                // helper text, each only if it is present.
                radioButton.setChecked(false);
                textView.setVisibility(View.VISIBLE);
                InputItem inputItem = fragment.getEmailField();
                if (inputItem != null) {
                    inputItem.setVisibility(View.GONE);
                }
                SCMTextView sCMTextView = (SCMTextView) fragment.findCachedView(R.id.txtEmailHelperText);
                if (sCMTextView != null) {
                    AppUtils.setGone(sCMTextView);
                }
                // The builder is filled from the current-address resource and the ": " separator,
                // and the account's full address is added after it. With no account data, name
                // stays null.
                StringBuilder sb = new StringBuilder();
                UiHelpers.appendIndexed(R.string.ML_Msg_CurrentAddres, sb, ": ");
                ServiceAddress serviceAddress = fragment.getAccountData();
                if (serviceAddress != null) {
                    name = serviceAddress.fullAddress;
                }
                UiHelpers.appendToTextView(sb, name, textView);
                return;
            }
            case 6: {
                download.MessageAttachmentAdapterDelegate.AttachmentModule attachementModule = (download.MessageAttachmentAdapterDelegate.AttachmentModule) this.target;
                download.MessageAttachmentAdapterDelegate.AttachmentModule.ModuleData data = (download.MessageAttachmentAdapterDelegate.AttachmentModule.ModuleData) this.data;
                View itemView = (View) this.extra;
                Intrinsics.checkNotNullParameter(attachementModule, "this$0");
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullParameter(itemView, "$itemView");
                // The display name is built from the path through buildHelpUrl, or is the empty
                // string when that returns null.
                String path = data.getData();
                String displayName2 = CommonHelper.helper.buildHelpUrl(path, "Notification");
                if (displayName2 == null) {
                    displayName2 = displayName;
                }
                MailAttachment mailAttachment = new MailAttachment();
                mailAttachment.name = displayName2;
                mailAttachment.path = path;
                FileUtils fileUtils = FileUtils.INSTANCE;
                // Type codes are 1 for an image path and 2 for a video path. Otherwise the code is
                // 3 when a cached PDF for this name already exists in the cache directory, and 4
                // when it does not. For example, a plain document path whose buildCachePath(name,
                // "pdf") file exists gets 3.
                if (fileUtils.isImageUrl(path)) {
                    mailAttachment.type = 1;
                } else if (fileUtils.isVideoUrl(path)) {
                    mailAttachment.type = 2;
                } else {
                    Context context = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                    if (new File(context.getCacheDir(), fileUtils.buildCachePath(displayName2, "pdf")).exists()) {
                        mailAttachment.type = 3;
                    } else {
                        mailAttachment.type = 4;
                    }
                }
                // Only videos go through the storage permission request, with an
                // AttachmentDownloader for this name as the callback. Every other type is opened
                // at once with no permission step.
                if (mailAttachment.type == 2) {
                    Context context = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                    Activity activity = data.getActivity();
                    PermissionGroups.requester.requestPermissions(activity, PermissionGroups.storagePermissions, new AttachmentDownloader(context, displayName2));
                } else {
                    ModuleNavigator.INSTANCE.openAttachment(mailAttachment, data.getActivity(), false);
                }
                return;
            }
        }
        // Default path for any kind outside 0 to 6. Here target is the file, data is an optional
        // response pair, and extra is the adapter that receives the result.
        File file = (File) this.target;
        ResponsePair responsePair = (ResponsePair) this.data;
        SingleAttachmentAdapter composeMessageFragment = (SingleAttachmentAdapter) this.extra;
        Intrinsics.checkNotNullParameter(file, "$f");
        Intrinsics.checkNotNullParameter(composeMessageFragment, "this$0");
        MailAttachment mailAttachment = new MailAttachment();
        String attachmentName;
        // For an existing file, the name is the pair's value or empty. For a missing file, the
        // name is built from that value through buildHelpUrl and trimmed to empty when the result
        // is null.
        if (file.exists()) {
            if (responsePair != null) {
                attachmentName = responsePair.value;
                if (attachmentName == null) {
                    attachmentName = "";
                }
            } else {
                attachmentName = "";
            }
        } else {
            CommonHelper.Utils utils = CommonHelper.helper;
            String path2;
            if (responsePair == null || (path2 = responsePair.value) == null) {
                path2 = "";
            }
            attachmentName = AppUtils.trimToEmpty(utils.buildHelpUrl(path2, "Notification"));
        }
        mailAttachment.setName(attachmentName);
        // The URI is set only for a file that exists on disk; otherwise it is null.
        if (file.exists()) {
            Uri fromFile = Uri.fromFile(file);
            mailAttachment.uri = fromFile;
        } else {
            mailAttachment.uri = null;
        }
        // path holds only the file's name, not its full path.
        String fileName = file.getName();
        Intrinsics.checkNotNullExpressionValue(fileName, "f.name");
        mailAttachment.path = fileName;
        // The type comes from the pair's value, not from the file, and falls back to the empty
        // string when the pair or its value is null.
        if (responsePair != null) {
            String value3 = responsePair.value;
            if (value3 != null) {
                displayName = value3;
            }
        }
        mailAttachment.type = composeMessageFragment.getAttachmentType(displayName);
        // The finished attachment goes to the adapter's media picker listener. That field must be
        // set, or this call throws a NullPointerException.
        composeMessageFragment.openMediaPickerListener.onFileSelected(mailAttachment);
    }
}
