/*
 * Routes clicks for many unrelated screens through one View.OnClickListener. The constructor
 * captures an untyped target and payload plus a kind, and onClick casts both to the types that
 * kind expects and runs one short action. Most branches forward an ApiResponse's action string to
 * a fragment or activity, and some act only on one specific action. Others dismiss sheets, open a
 * module or URL, update payment-selection UI, call adapter callbacks or show the auto-pay edit
 * popup. Each kind must be paired with matching objects, since a mismatch throws
 * ClassCastException only when the view is clicked.
 */
package app.evcharging;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMEditText;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.scm.galnotec.usage.view.UsageHistoryDetailActivity;
import com.pelnelio.tatapower.R;

import app.booking.ui.CancellationPolicyBinding;
import app.profile.ProfileUtils;
import app.payment2.WalletBalance;
import app.payment2.TransactionDetailsData;
import app.wallet.AddMoneyFragment;
import app.wallet.PaymentMethodsFragment;
import app.wallet.PaymentMethodFragment;
import app.wallet.PendingPaymentsFragment;
import app.station.details.FilterSheetBinding;
import app.station.details.FilterBinding;
import app.util2.ModuleNavigator;
import app.util2.NumberFormatUtil;
import app.util2.ThemeUtils;
import app.util2.CommonHelper;
import schedule2.AddScheduleFragment;
import schedule2.ScheduleEditFragment;
import app.usage.adapter.UsageHistoryDelegate;
import app.usage.adapter.OptionItemAdapter;
import app.usage.adapter.UsageListener;
import app.charging.NegativeBalance;
import app.charging.ChargingSession;
import app.usage3.UsageHistoryFragment;
import app.usage3.EvUsageOverviewFragment;
import app.usage3.SingleItemSelectListener;
import decoration.DividerDecoration;
import app.popup.MenuItem2;
import app.popup.HelpMenuPopup;
import app.booking4.DialogDismissListener;
import ev.home.adapter.BannerAdapter;
import ev.home.adapter.HomeWalletAdapterDelegate;
import app.images.ImagesDataItem;
import app.model3.ApiResponse;
import wallet.payment.adapter.TransactionHistoryAdapterDelegate;
import app.location.adapters.PreferredLocationDetailAdapterDelegate;
import app.location.SavedPlace;
import app.location3.PreferredLocationDialog;
import app.location3.PreferredLocationDetailFragment;
import app.rfid3.RfidCardListFragment;
import app.billing5.DirectDebitFragment;
import app.billing5.BillingHistoryFragment;
import app.billing5.LevelPayFragment;
import app.billing5.PreLoginPayBillFragment;
import app.clicks3.AutoPayListFragment;
import app.wallet4.EvHomeFragment;
import app.notifications.NotificationsFragment;
import app.notification.Notification;

import java.util.ArrayList;

/**
 * Shared click listener; the kind selects which of the bundled handlers runs
 * for the captured target and payload.
 */
public final class SwitchingClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; values 0 to 28 but 8 and 22 (in OtherVersionSwitchingClickListener)
     * have their own case and every other value
     * falls through to the auto-pay edit menu branch.
     */
    public final int kind;
    /**
     * Object the branch acts on (a sheet, fragment, activity, binding or callback), cast in
     * onClick according to kind; only the branches for kinds 13, 14 and 20 check it for null
     * before use.
     */
    public final Object target;
    /**
     * Data the branch needs, most often an ApiResponse whose action string is passed on; for kind
     * 5 it is a listener that may be null and is checked.
     */
    public final Object payload;

    public SwitchingClickListener(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // Shared locals: bundle stays null unless kind 0 finds a pending payment, none is the null
        // fallback when kind 7 has no selected notification, and zero is the caret position kind 9
        // uses when the field text is null.
        Bundle bundle = null;
        Object none = null;
        int zero = 0;
        switch (kind) {
            case 0:
                {
                    BottomSheetDialog host = (BottomSheetDialog) target;
                    StationDetailFragment payload = (StationDetailFragment) this.payload;
                    StationDetailFragment.Companion companion = StationDetailFragment.COMPANION;
                    // The sheet is dismissed before navigating. The extras bundle carrying the
                    // fragment's pending payment is built only when one exists, so openModule
                    // otherwise receives null extras.
                    host.dismiss();
                    ModuleNavigator navigator = ModuleNavigator.INSTANCE;
                    Context context = payload.requireContext();
                    WalletBalance pendingPayment = payload.pendingPayment;
                    if (pendingPayment != null) {
                        bundle = new Bundle();
                        none = bundle;
                        bundle.putParcelable("EXTRA_PENDING_PAYMENT_DATA", pendingPayment);
                    }
                    navigator.openModule(context, "EV_PENDING_PAYMENTS", bundle);
                    return;
                }
            case 1:
                {
                    ChargingStationsFragment2 host = (ChargingStationsFragment2) target;
                    ApiResponse payload = (ApiResponse) this.payload;
                    ChargingStationsFragment2.Companion companion = ChargingStationsFragment2.Companion;
                    // The action goes through unfiltered, null included; the fragment decides what
                    // each action means.
                    host.handleAction(payload.action);
                    return;
                }
            case 2:
                {
                    EmEVStationMapFragment host = (EmEVStationMapFragment) target;
                    ApiResponse payload = (ApiResponse) this.payload;
                    EmEVStationMapFragment.Companion companion = EmEVStationMapFragment.Companion;
                    // Hands the action to the map fragment's retryRequest, which chooses the
                    // request to run again.
                    host.retryRequest(payload.action);
                    return;
                }
            case 3:
                {
                    DirectionsPreviewFragment host = (DirectionsPreviewFragment) target;
                    ApiResponse payload = (ApiResponse) this.payload;
                    DirectionsPreviewFragment.Companion companion = DirectionsPreviewFragment.COMPANION;
                    // Only the stations-along-route action re-notifies the selected route. Any
                    // other action, including null, is ignored, because equals is called on the
                    // literal rather than on the action.
                    if ("GET_STATIONS_ALONG_ROUTE".equals(payload.action)) {
                        host.notifySelectedRoute();
                    }
                    return;
                }
            case 4:
                {
                    ImagesDataItem host = (ImagesDataItem) target;
                    BannerAdapter.BannerViewHolder payload = (BannerAdapter.BannerViewHolder) this.payload;
                    int viewType = BannerAdapter.BannerViewHolder.viewType;
                    // Opens the banner's image URL with an ACTION_VIEW intent, using the image
                    // view's context. Any exception, such as ActivityNotFoundException when
                    // nothing handles the URI, is caught and discarded, so the click then has no
                    // visible effect.
                    try {
                        Uri uri = Uri.parse(host.getImageUrl());
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        Context context = ((AppCompatImageView) payload.binding.payload).getContext();
                        Bundle bundle1 = new Bundle();
                        Object lock = androidx.core.content.ContextCompat.class;
                        androidx.core.content.ContextCompat.startActivity(context, intent, bundle1);
                    } catch (Exception e) {
                    }
                    return;
                }
            case 5:
                {
                    HomeWalletAdapterDelegate.ModuleHolder.ModuleData host = (HomeWalletAdapterDelegate.ModuleHolder.ModuleData) target;
                    HomeWalletAdapterDelegate.Listener payload = (HomeWalletAdapterDelegate.Listener) this.payload;
                    // Fires only when the module shows its arrow and a listener was supplied;
                    // otherwise the click is a no-op.
                    if (host.getShowArrow() && payload != null) {
                        payload.onAddMoneyClick(host.getWalletDetailsData());
                    }
                    return;
                }
            case 6:
                {
                    EvHomeFragment host = (EvHomeFragment) target;
                    ApiResponse payload = (ApiResponse) this.payload;
                    // A static helper on the fragment class receives both the fragment and the
                    // action.
                    EvHomeFragment.handleRefreshAction(host, payload.action);
                    return;
                }
            case 7:
                {
                    NotificationsFragment host = (NotificationsFragment) target;
                    ApiResponse payload = (ApiResponse) this.payload;
                    NotificationsFragment.Companion companion = NotificationsFragment.COMPANION;
                    String action = payload.action;
                    // A null action skips everything. Each hash comparison is followed by equals
                    // on the literal, so a call happens only for an exact match of
                    // FETCH_ALL_NOTIFICATIONS, UPDATE_NOTIFICATION or CLEAR_NOTIFICATIONS; other
                    // strings do nothing.
                    if (action != null) {
                        int hashCode = action.hashCode();
                        if (hashCode != -773625290) {
                            if (hashCode != -145720159) {
                                if (hashCode == 229280805 && action.equals("FETCH_ALL_NOTIFICATIONS")) {
                                    host.fetchAllNotifications();
                                }
                            } else if (action.equals("UPDATE_NOTIFICATION")) {
                                boolean showRead = host.showRead;
                                Notification selectedNotification = host.selectedNotification;
                                // Update and clear both receive the current read filter and the
                                // selected notification's id as text. With no selection, the null
                                // fallback becomes the four-character string "null" through
                                // String.valueOf(Object).
                                host.updateNotification(showRead, String.valueOf(selectedNotification != null ? selectedNotification.id : none));
                            }
                        } else if (action.equals("CLEAR_NOTIFICATIONS")) {
                            boolean showRead = host.showRead;
                            Notification selectedNotification = host.selectedNotification;
                            host.clearNotifications(showRead, String.valueOf(selectedNotification != null ? selectedNotification.id : none));
                        }
                    }
                    return;
                }
            case 9:
                {
                    FilterBinding host = (FilterBinding) target;
                    Fragment payload = (AddMoneyFragment) this.payload;
                    AddMoneyFragment.ArgsFactory companion = AddMoneyFragment.companion;
                    // Fills the amount field from a string resource with non-numeric characters
                    // stripped by the formatter. It then puts the caret after the last character,
                    // or at position 0 if the text is null.
                    TextView amountField = host.edtAmount;
                    NumberFormatUtil.Formatter formatter = NumberFormatUtil.Formatter;
                    String string = payload.getString(R.string.rupees_sevenFifty);
                    amountField.setText(formatter.stripNonNumeric(string));
                    SCMEditText input = host.edtAmount;
                    CharSequence text = input.getText();
                    input.setSelection(text != null ? text.length() : zero);
                    return;
                }
            case 10:
                {
                    PaymentMethodsFragment payload = (PaymentMethodsFragment) this.payload;
                    BottomSheetDialog host = (BottomSheetDialog) target;
                    PaymentMethodsFragment.Companion companion = PaymentMethodsFragment.companion;
                    // The fragment's delink step runs first, and the sheet is dismissed
                    // afterwards, whatever the delink call does.
                    payload.delinkPaytm();
                    host.dismiss();
                    return;
                }
            case 11:
                {
                    CancellationPolicyBinding host = (CancellationPolicyBinding) target;
                    PaymentMethodFragment payload = (PaymentMethodFragment) this.payload;
                    int typeId = PaymentMethodFragment.NO_SELECTION;
                    // Marks one payment option's card and radio button selected and clears the
                    // other option's pair. It then stores index 1 on the fragment so its recorded
                    // choice matches what the screen shows.
                    host.cvTataPay.setSelected(true);
                    host.rbTataPay.setChecked(true);
                    host.cvBillDesk.setSelected(false);
                    host.rbBillDesk.setChecked(false);
                    payload.setSelectedIndex(1);
                    return;
                }
            case 12:
                {
                    PendingPaymentsFragment host = (PendingPaymentsFragment) target;
                    ApiResponse payload = (ApiResponse) this.payload;
                    PendingPaymentsFragment.Companion companion = PendingPaymentsFragment.Companion;
                    // Only the wallet-details action refetches the wallet; any other action is
                    // ignored.
                    if ("GET_WALLET_DETAILS".equals(payload.action)) {
                        host.fetchWalletDetails();
                    }
                    return;
                }
            case 13:
                {
                    TransactionHistoryAdapterDelegate.TransactionClickListener host = (TransactionHistoryAdapterDelegate.TransactionClickListener) target;
                    TransactionDetailsData payload = (TransactionDetailsData) this.payload;
                    // The adapter may have no click callback, in which case the click is dropped;
                    // otherwise the row's transaction data is passed on.
                    if (host != null) {
                        host.onTransactionClicked(payload);
                    }
                    return;
                }
            case 14:
                {
                    PreferredLocationDetailAdapterDelegate.PreferredLocationDetailCallback host = (PreferredLocationDetailAdapterDelegate.PreferredLocationDetailCallback) target;
                    SavedPlace payload = (SavedPlace) this.payload;
                    // Same null guard as kind 13, passing the row's saved place to the detail
                    // callback.
                    if (host != null) {
                        host.onDetailSelected(payload);
                    }
                    return;
                }
            case 15:
                {
                    PreferredLocationDialog host = (PreferredLocationDialog) target;
                    ApiResponse payload = (ApiResponse) this.payload;
                    PreferredLocationDialog.Companion companion = PreferredLocationDialog.companion;
                    // The dialog receives the action unfiltered and decides which call to repeat.
                    host.dispatchApiAction(payload.action);
                    return;
                }
            case 16:
                {
                    PreferredLocationDetailFragment host = (PreferredLocationDetailFragment) target;
                    ApiResponse payload = (ApiResponse) this.payload;
                    PreferredLocationDetailFragment.Companion companion = PreferredLocationDetailFragment.companion;
                    // Only the delete action reruns removal of the preferred location; other
                    // actions do nothing.
                    if ("DELETE_PREFERRED_LOCATION".equals(payload.action)) {
                        host.removePreferredLocation();
                    }
                    return;
                }
            case 17:
                {
                    RfidCardListFragment host = (RfidCardListFragment) target;
                    ApiResponse payload = (ApiResponse) this.payload;
                    RfidCardListFragment.Companion companion = RfidCardListFragment.Companion;
                    // The action is forwarded unfiltered to the card list's result handler.
                    host.handleRequestResult(payload.action);
                    return;
                }
            case 18:
                {
                    BottomSheetDialog host = (BottomSheetDialog) target;
                    Fragment payload = (AddScheduleFragment) this.payload;
                    AddScheduleFragment.Companion companion = AddScheduleFragment.Companion;
                    // Dismisses the sheet and then finishes the hosting activity. requireActivity
                    // throws IllegalStateException if the fragment is no longer attached at click
                    // time.
                    host.dismiss();
                    payload.requireActivity().finish();
                    return;
                }
            case 19:
                {
                    BottomSheetDialog host = (BottomSheetDialog) target;
                    Fragment payload = (ScheduleEditFragment) this.payload;
                    ScheduleEditFragment.Companion companion = ScheduleEditFragment.Companion;
                    // Same dismiss-then-finish order as kind 18, for the schedule edit screen.
                    host.dismiss();
                    payload.requireActivity().finish();
                    return;
                }
            case 20:
                {
                    UsageListener host = (UsageListener) target;
                    UsageHistoryDelegate.DelegateModule.ModuleData payload = (UsageHistoryDelegate.DelegateModule.ModuleData) this.payload;
                    // Skipped when no listener was given. Otherwise it builds a booking request
                    // from the session's negative balance plus the session's payment method and
                    // booking id, and passes it to the listener.
                    if (host != null) {
                        NegativeBalance negativeBalance = payload.getUsageHistoryData().negativeBalance;
                        ChargingSession chargingSession = payload.getUsageHistoryData();
                        host.onPendingPaymentClick(negativeBalance.toBookingRequest(chargingSession.paymentMethod, chargingSession.bookingId));
                    }
                    return;
                }
            case 21:
                {
                    UsageHistoryFragment host = (UsageHistoryFragment) target;
                    ApiResponse payload = (ApiResponse) this.payload;
                    UsageHistoryFragment.HistoryFilterCallbacks companion = UsageHistoryFragment.companion;
                    // History reloads only for the charging-history action.
                    if ("GET_CHARGING_HISTORY".equals(payload.action)) {
                        host.loadUsage();
                    }
                    return;
                }
            case 23:
                {
                    EvUsageOverviewFragment host = (EvUsageOverviewFragment) target;
                    ApiResponse payload = (ApiResponse) this.payload;
                    EvUsageOverviewFragment.Companion companion = EvUsageOverviewFragment.Companion;
                    // Kinds 23, 24, 25, 27 and 28 each pass the action on unfiltered, leaving the
                    // host to interpret it.
                    host.handleUsageResponse(payload.action);
                    return;
                }
            case 24:
                {
                    UsageHistoryDetailActivity host = (UsageHistoryDetailActivity) target;
                    ApiResponse payload = (ApiResponse) this.payload;
                    UsageHistoryDetailActivity.CompanionHolder companion = UsageHistoryDetailActivity.Companion;
                    host.handleAction(payload.action);
                    return;
                }
            case 25:
                {
                    DirectDebitFragment host = (DirectDebitFragment) target;
                    ApiResponse payload = (ApiResponse) this.payload;
                    DirectDebitFragment.Factory factory = DirectDebitFragment.factory;
                    host.handleAction(payload.action);
                    return;
                }
            case 26:
                {
                    BillingHistoryFragment host = (BillingHistoryFragment) target;
                    ApiResponse payload = (ApiResponse) this.payload;
                    BillingHistoryFragment.Companion companion = BillingHistoryFragment.Companion;
                    // Only the bill-history action reloads, through loadDefaultRange; other
                    // actions are ignored.
                    if ("GET_BILL_HISTORY".equals(payload.action)) {
                        host.loadDefaultRange();
                    }
                    return;
                }
            case 27:
                {
                    LevelPayFragment host = (LevelPayFragment) target;
                    ApiResponse payload = (ApiResponse) this.payload;
                    LevelPayFragment.Companion companion = LevelPayFragment.Companion;
                    host.handleLevelPayAction(payload.action);
                    return;
                }
            case 28:
                {
                    PreLoginPayBillFragment host = (PreLoginPayBillFragment) target;
                    ApiResponse payload = (ApiResponse) this.payload;
                    PreLoginPayBillFragment.Companion companion = PreLoginPayBillFragment.Companion;
                    host.handleResultTag(payload.action);
                    return;
                }
            default:
                {
                    AutoPayListFragment.EditCallback host = (AutoPayListFragment.EditCallback) target;
                    AutoPayListFragment.AutopayModule.ModuleData payload = (AutoPayListFragment.AutopayModule.ModuleData) this.payload;
                    // The menu is rebuilt on every click. The Edit entry is always added first,
                    // and the Delete entry, labelled with the un-enroll text, only when the
                    // helper's current list contains the Billing.AutoPay.DeleteButton.EditOnly
                    // key.
                    java.util.ArrayList<MenuItem2> list = new java.util.ArrayList<>();
                    CommonHelper.Utils utils = CommonHelper.helper;
                    String editLabel = utils.getString2(R.string.ML_Edit);
                    list.add(new MenuItem2("Edit", editLabel, null, 12));
                    if (utils.isInCurrentList("Billing.AutoPay.DeleteButton.EditOnly")) {
                        String deleteLabel = utils.getString2(R.string.ML_Msg_UnEnroll);
                        list.add(new MenuItem2("Delete", deleteLabel, null, 12));
                    }
                    Context context = view.getContext();
                    // The popup is anchored to the clicked view and shown with END gravity. Its
                    // listener is built from this row's edit callback and module data.
                    HelpMenuPopup popup = new HelpMenuPopup(context, view);
                    popup.setItems(list);
                    popup.listener = new AutoPayListFragment.AutopayModule.EditMenuListener(host, payload);
                    popup.show(Gravity.END);
                    return;
                }
        }
    }

    /**
     * Fixes kind 10, so a click runs the delink step and then dismisses the sheet. The parameter
     * order, payload before target, is the reverse of the general constructor's.
     */
    public SwitchingClickListener(PaymentMethodsFragment payload, BottomSheetDialog target) {
        this.kind = 10;
        this.payload = payload;
        this.target = target;
    }
}
