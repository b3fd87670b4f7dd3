/*
 * One click listener is shared by many screens: the type code chosen at construction selects a
 * branch of onClick, and the three Object fields are cast to whatever that branch expects. The
 * branches switch the selected account, send a logout request, open auto-pay enrolment, toggle
 * list selections, validate a wallet entry, delete a charging schedule, pick a usage option,
 * enable a single list row, and save selected notifications. Any code without its own case hands
 * an address and a list to a ResultHandler. Callers must pair each type with objects of the
 * matching classes, because a mismatch throws ClassCastException on click.
 */
package app.base2;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.galnotec.dashboard.view.EmDashboardActivity;
import com.pelnelio.scm.module.dashboard.view.DashboardActivity;
import com.pelnelio.scm.module.login.view.LoginActivity;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

import app.account.UtilityAccount;
import app.account3.BillingAdapterDelegate;
import accountinfo.ServiceAddress;
import app.address.ServiceAddressHelper;
import analytics.Analytics;
import app.billing.model.ValueRecord;
import app.billing4.CardPaymentInfo;
import app.callback3.ResultHandler;
import app.chooser2.OptionViewHolder;
import app.chooser3.OptionAdapter;
import app.clicks2.Callback;
import app.clicks2.MultiTypeAdapter;
import kotlin.collections.CollectionsKt;
import compat.ColorResolver;
import app.config2.AppConfig2;
import app.holders.FragmentViewHolder;
import app.account.model.InputItem;
import app.mailbox.NotificationItem;
import app.message.MessagesFragment;
import app.model.ItemOrder;
import requests.RequestSender;
import app.ui.options.OptionSelectListener;
import app.password.FormValidator;
import app.password.TextInputRules;
import app.profile3.MyProfileFragment;
import app.model.records.TimedRecord;
import app.schedule.ChargingSchedule;
import schedule2.ViewScheduleSessionFragment;
import listeners.ResultListener;
import account.service.AccountService;
import app.usage3.EvUsageOverviewFragment;
import app.maintenance.UserProfile;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.ModuleNavigator;
import app.util2.ScmAlertDialog;
import app.wallet.PaymentMethodsFragment;
import app.wallet.WalletSelectionListener;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object item;
    public final Object host;

    /**
     * The argument order is target, item, host, then type. For example, the account popup passes
     * itself, the current account, the activity and 0.
     */
    public ActionClickListener(Object target, Object item, Object host, int type) {
        this.type = type;
        this.target = target;
        this.item = item;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // Types 10 and 11 have no case, so they fall to default like any other unlisted value.
        switch (type) {
            case 0: {
                AccountSelectionPopup selector = (AccountSelectionPopup) target;
                UtilityAccount current = (UtilityAccount) item;
                BaseActivity activity = (BaseActivity) host;

                // The tapped row's tag must be a UtilityAccount, which AccountSelectionPopup sets
                // on every row.
                UtilityAccount clicked = (UtilityAccount) v.getTag();
                // Nothing changes when no current account is known, or when the tapped account has
                // the same number ignoring case; only the dismiss below runs.
                if (current != null && !(current.getUtilityAccountNumberCopy().equalsIgnoreCase(clicked.getUtilityAccountNumberCopy()))) {
                    // Cached utility, module, feature and config data are cleared only when the
                    // utility id changes. Switching between accounts of the same utility keeps
                    // them.
                    if (current.getUtilityId() != clicked.getUtilityId()) {
                        AppConfig2.utilityData.clear();
                        AppConfig2.moduleData.clear();
                        AppConfig2.featureData.clear();
                        AppConfig2.configData.clear();
                    }
                    if (current.getUtilityId() != clicked.getUtilityId()
                            && clicked.getUtilityId() == 7) {
                        // Switching into utility 7 opens the EV dashboard
                        ServiceAddressHelper.selectedAddress = clicked;
                        // These three resets repeat in every branch, so the new selection starts
                        // from index 0 with no cached account data.
                        AppConfig2.selectedIndex = 0;
                        AppConfig2.accountData.clear();
                        Analytics.tracker.setValue(0);

                        Intent intent = EmDashboardActivity.Companion.createIntent(activity, "EV_HOME", null);
                        // NEW_TASK with CLEAR_TASK makes the new dashboard the root of a fresh
                        // task. finishAffinity closes this activity and the ones below it that
                        // share its affinity, so Back cannot return to the old account.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                        activity.finishAffinity();
                    } else if (current.getUtilityId() == 7
                            && ItemOrder.ItemOrderDefaults.defaultOrder.contains(clicked.getUtilityId())) {
                        // Leaving utility 7 goes back to the regular dashboard
                        ServiceAddressHelper.selectedAddress = clicked;
                        AppConfig2.selectedIndex = 0;
                        AppConfig2.accountData.clear();
                        Analytics.tracker.setValue(0);

                        Intent intent = DashboardActivity.Companion.createIntent(activity, null);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                        activity.finishAffinity();
                    } else {
                        // This covers the same utility, or a move between utilities where neither
                        // path above applies. The selection is updated in place and no activity is
                        // started.
                        ServiceAddressHelper.selectedAddress = clicked;
                        AppConfig2.selectedIndex = 0;
                        AppConfig2.accountData.clear();
                        Analytics.tracker.setValue(0);
                    }

                    // This check runs after whichever branch above ran, on any account change. It
                    // restarts on the regular dashboard when the tapped account's solar user type
                    // is EPC, ignoring case.
                    if (clicked.getSolarUserType().equalsIgnoreCase("EPC")) {
                        Intent intent = DashboardActivity.Companion.createIntent(activity, null);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                        activity.finishAffinity();
                    }
                }

                // The dismiss is reached on every path, including when no account changed.
                selector.dismiss();
                break;
            }
            case 1: {
                HashMap param = (HashMap) target;
                HashMap headerParams = (HashMap) item;
                Activity context = (Activity) host;

                // With no app instance or no API client, the logout request is skipped without any
                // notice.
                GlobalAccess globalAccess = GlobalAccess.instance;
                if (globalAccess != null) {
                    RequestSender client = globalAccess.getApiClient();
                    if (client != null) {
                        String logoutUrl = "https://portal-api.example/PortalAPI/UserLogin/Logout";
                        // The utility type checks run in the order four, six, five, seven. The
                        // first one that is true swaps the leading base path of the logout address
                        // and keeps the trailing endpoint; if none is true, the default address is
                        // sent.
                        if (SharedUser.isUtilityTypeFour())
                            logoutUrl = StringsKt.replace("https://portal-api.example/PortalAPI/UserLogin/Logout", "https://portal-api.example/PortalAPI/", "https://portal-api.example/SolarAPI/", false);
                        else if (SharedUser.isUtilityTypeSix())
                            logoutUrl = StringsKt.replace("https://portal-api.example/PortalAPI/UserLogin/Logout", "https://portal-api.example/PortalAPI/", "https://portal-api.example/DiscomA-API/", false);
                        else if (SharedUser.isUtilityTypeFive())
                            logoutUrl = StringsKt.replace("https://portal-api.example/PortalAPI/UserLogin/Logout", "https://portal-api.example/PortalAPI/", "https://portal-api.example/DiscomB-API/", false);
                        else if (SharedUser.isUtilityTypeSeven())
                            logoutUrl = StringsKt.replace("https://portal-api.example/PortalAPI/UserLogin/Logout", "https://portal-api.example/PortalAPI/", "https://ev-service.example/EVAPI/", false);
                        // The callback gets the activity so it can react once logout returns.
                        client.submitRequest(logoutUrl, param, null, null, new ScmAlertDialog.Builder.LogoutCallback(context), "LOGOUT_TAG", new AccountService(), 1, headerParams, false);
                    }
                }
                break;
            }
            case 2: {
                BillingAdapterDelegate.BillingActionListener listener1 = (BillingAdapterDelegate.BillingActionListener) target;
                BillingAdapterDelegate.BillingModule.ModuleData data1 = (BillingAdapterDelegate.BillingModule.ModuleData) item;
                BillingAdapterDelegate.BillingModule dashboardModule = (BillingAdapterDelegate.BillingModule) host;
                // The listener, if there is one, is told before navigation starts.
                if (listener1 != null) {
                    listener1.onAutoPayEnrollClick();
                }
                // A null or empty auto-pay list opens enrolment with no extras. Otherwise only the
                // first entry fills the bundle.
                if (data1.getAutoPayData() == null || data1.getAutoPayData().isEmpty()) {
                    ModuleNavigator.INSTANCE.openModule(data1.getContext(), "ENROLL_AUTO_PAY", null);
                } else {
                    ModuleNavigator navigator = ModuleNavigator.INSTANCE;
                    Context context1 = data1.getContext();
                    ArrayList<CardPaymentInfo> array = data1.getAutoPayData();

                    Bundle bundle = new Bundle();
                    bundle.putString("payment method method", array.get(0).cardNumber);
                    // areEqual tolerates a null id, so a null or any code other than CD is sent as
                    // BANK.
                    if (Intrinsics.areEqual(array.get(0).paymentTypeId, "CD")) {
                        bundle.putString("payment method type", "CARD");
                    } else {
                        bundle.putString("payment method type", "BANK");
                    }
                    bundle.putString("payment method date", array.get(0).recPaymentDate);
                    bundle.putString("EXTRA_PAYMENT_CARD_TYPE", array.get(0).cardType);
                    // The card number goes into the bundle under two keys.
                    bundle.putString("EXTRA_PAYMENT_CARD_NUMBER", array.get(0).cardNumber);
                    navigator.openModule(context1, "ENROLL_AUTO_PAY", bundle);
                }
                break;
            }
            case 3: {
                FragmentViewHolder holder = (FragmentViewHolder) target;
                ResultListener itemSelectionListener = (ResultListener) item;
                TimedRecord data = (TimedRecord) host;
                // The row's selected state flips on every tap. The listener receives the record
                // whether the row was just selected or just deselected.
                holder.itemView.setSelected(!holder.itemView.isSelected());
                if (itemSelectionListener != null) {
                    itemSelectionListener.onResult(data);
                }
                break;
            }
            case 4: {
                OptionAdapter.OptionViewHolder viewHolder = (OptionAdapter.OptionViewHolder) target;
                OptionSelectListener listener2 = (OptionSelectListener) item;
                OptionItem data2 = (OptionItem) host;

                viewHolder.itemView.setSelected(!viewHolder.itemView.isSelected());
                // The radio button, when present, mirrors the row's new selected state.
                if (viewHolder.radioButton != null) {
                    viewHolder.radioButton.setChecked(viewHolder.itemView.isSelected());
                }
                if (listener2 != null) {
                    listener2.onOptionSelected(data2);
                }
                break;
            }
            case 5: {
                PaymentMethodsFragment fragment = (PaymentMethodsFragment) target;
                InputItem inputItem = (InputItem) item;
                BottomSheetDialog dialog = (BottomSheetDialog) host;
                Context context = fragment.getContext();
                FormValidator validator = new FormValidator(context);
                // The callback is assigned before validateWith, so it is in place if validation
                // reports back. The input item's own rule is the only rule checked.
                validator.callback = new WalletSelectionListener(fragment, inputItem, dialog);
                TextInputRules[] rules = new TextInputRules[1];
                rules[0] = inputItem.validationManager;
                validator.validateWith(rules);
                break;
            }
            case 6: {
                ViewScheduleSessionFragment fragment2 = (ViewScheduleSessionFragment) target;
                ChargingSchedule session = (ChargingSchedule) item;
                BottomSheetDialog dialog2 = (BottomSheetDialog) host;
                // The session is stored on the fragment before deleteSchedule is called, and
                // initialLoad is set only after that call returns.
                fragment2.selectedSession = session;
                fragment2.deleteSchedule();
                fragment2.initialLoad = true;
                dialog2.dismiss();
                break;
            }
            case 7: {
                EvUsageOverviewFragment fragment3 = (EvUsageOverviewFragment) target;
                ArrayList selectedItems = (ArrayList) item;
                BottomSheetDialog dialog3 = (BottomSheetDialog) host;
                // Only the first selected option is used. An empty list is passed straight to
                // CollectionsKt.first.
                fragment3.setSelectedOption((OptionItem) CollectionsKt.first(selectedItems));
                fragment3.renderUsageHistory();
                dialog3.dismiss();
                break;
            }
            case 8: {
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) target;
                ValueRecord valueRecord = (ValueRecord) item;
                RecyclerView.ViewHolder holder1 = (RecyclerView.ViewHolder) host;
                ((Callback) multiTypeAdapter.callback).accept(valueRecord);
                int sizeO = multiTypeAdapter.items.size();
                // Only the clicked row stays enabled
                for (int i = 0; i < sizeO; ++i) {
                    // For example, with three rows and a click on position 1, the flags become
                    // false, true, false. If the holder's position is NO_POSITION (-1), no index
                    // matches and every row is disabled.
                    if (i == holder1.getAdapterPosition()) {
                        ((ValueRecord) multiTypeAdapter.items.get(i)).enabled = true;
                    } else {
                        ((ValueRecord) multiTypeAdapter.items.get(i)).enabled = false;
                    }
                }
                // A full refresh rebinds every row, so each one shows its new enabled flag.
                multiTypeAdapter.notifyDataSetChanged();
                break;
            }
            case 9: {
                OptionViewHolder viewHolder1 = (OptionViewHolder) target;
                OptionSelectListener listener = (OptionSelectListener) item;
                OptionItem data1 = (OptionItem) host;
                // The checkbox and the title follow the row's flipped selected state.
                viewHolder1.itemView.setSelected(!viewHolder1.itemView.isSelected());
                if (viewHolder1.checkBox != null) {
                    viewHolder1.checkBox.setChecked(viewHolder1.itemView.isSelected());
                }
                if (viewHolder1.titleView != null) {
                    viewHolder1.titleView.setSelected(viewHolder1.itemView.isSelected());
                }
                // The attachment background is applied only when the row ends up selected.
                if (viewHolder1.itemView.isSelected()) {
                    viewHolder1.itemView.setBackgroundColor(viewHolder1.context.getColor(R.color.attachmentColor));
                }
                // White title text needs a checked checkbox. With no checkbox, the title takes the
                // theme's secondary text colour, or -1 (opaque white) if that attribute is not a
                // plain colour.
                if (viewHolder1.checkBox != null && viewHolder1.checkBox.isChecked()) {
                    if (viewHolder1.titleView != null) {
                        viewHolder1.titleView.setTextColor(ColorResolver.Impl.getColor(GlobalAccess.Companion.getAppContext(), R.color.white));
                    }
                } else if (viewHolder1.titleView != null) {
                    TypedValue value = new TypedValue();
                    viewHolder1.context.getTheme().resolveAttribute(R.attr.scmTextColorSecondary, value, true);
                    int colorType = value.type;
                    viewHolder1.titleView.setTextColor(colorType >= TypedValue.TYPE_FIRST_COLOR_INT && colorType <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : -1);
                }
                // The listener is told on every tap, whether the row is now selected or not.
                if (listener != null) {
                    listener.onOptionSelected(data1);
                }
                break;
            }
            case 12: {
                String action = (String) target;
                MessagesFragment fragment1 = (MessagesFragment) item;
                FragmentActivity activity1 = (FragmentActivity) host;
                // Action strings other than these two are ignored.
                if (Intrinsics.areEqual(action, "GET_NOTIFICATIONS")) {
                    fragment1.loadMessages();
                } else if (Intrinsics.areEqual(action, "UPDATE_NOTIFICATIONS_DETAIL")) {
                    ArrayList<NotificationItem> selectedItems = fragment1.selectedNotifications;
                    // A null or empty selection shows the error message in a dialog instead of
                    // saving.
                    if (selectedItems == null || selectedItems.isEmpty()) {
                        ScmAlertDialog.DialogHelper.show(ScmAlertDialog.helper, fragment1.getMlString(R.string.ML_notifications_ErrMsg_Messages), activity1, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                    } else {
                        // Ids are collected before clearSelection, which clears the list being
                        // read.
                        JSONArray messageIds = new JSONArray();
                        for (NotificationItem next : fragment1.selectedNotifications) {
                            messageIds.put(next.messageId);
                        }

                        fragment1.clearSelection();
                        // pendingAction is marked save before saveMessages is called, so it is
                        // already set when the view model starts the request.
                        fragment1.pendingAction = "save";
                        fragment1.viewModel.saveMessages(messageIds, false);
                    }
                }
                break;
            }
            default: {
                // This branch is reached for every type without its own case. A null handler means
                // the click does nothing.
                ResultHandler loadedListener = (ResultHandler) target;
                ServiceAddress addressObj = (ServiceAddress) item;
                ArrayList mItems = (ArrayList) host;
                if (loadedListener != null) {
                    loadedListener.onLoaded(addressObj, mItems);
                }
                break;
            }
        }
    }
}
