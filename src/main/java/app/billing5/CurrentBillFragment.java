/*
 * Shows the current bill for the selected service account as one RecyclerView made of stacked
 * modules. loadCurrentBill asks the billing view model for data in one of three ways, depending on
 * the SharedUser utility type, and observers registered in onReset receive the results.
 * populateBillList turns whatever the shared fields hold (billingResponse, billDetailsModel,
 * selectedBillData, billList, scheduledPaymentList) into adapter items and registers a delegate
 * for each view type. The listener fields turn taps inside those modules into commListener events,
 * alerts, navigation or further view model requests. viewModel and billHistoryModel are created in
 * onRefresh and must exist before onReset, loadCurrentBill or any click handler touches them.
 */
package app.billing5;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UtilityAccount;
import app.account3.BillingAdapterDelegate;
import app.booking.DispatchClickListener;
import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.address.ServiceAddressHelper;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing.model2.MumbaiBillDetails;
import billing2.BillingDocumentsViewModel;
import billing2.BillingViewModel;
import app.billing2.BillResponse;
import app.billing4.CardPaymentInfo;
import app.billing4.FuturePayment;
import app.callbacks2.EventListener;
import app.clicks3.BillBreakdownAdapterDelegate;
import app.ui.widgets.OptionBinder;
import app.clicks3.ScheduledPaymentsAdapterDelegate;
import app.dashboard.BillingSolarAdapterDelegate;
import app.dashboard.HomeUsageDelegate;
import analytics.Analytics;
import livebus.Event;
import livebus.EventCallback;
import app.dispatch.ItemClickListener;
import app.maintenance.UserProfile;
import app.model2.LabelUtils;
import app.mumbai.BalanceAdapterDelegate;
import app.billing.listing.BillListingAdapterDelegate;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.ModuleNavigator;
import app.util2.ScmAlertDialog;
import viewmodel.BaseViewModel;
import app.api2.ApiRequest;
import billing.parser.BillingApi;
import com.google.gson.Gson;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.billing.model.UtilityBillDataSet;
import com.pelnelio.scm.module.billing.model.UtilityBillMapDataSet;
import com.pelnelio.scm.module.billing.network.UtilityBillingResponse;
import com.pelnelio.scm.module.billing.view.BillingActivity;
import com.pelnelio.tatapower.R;
import decoration.SpacingDecoration;
import kotlin.jvm.internal.Intrinsics;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Hosts the bill screen inside the picker base fragment and supplies the header, refresh, reset
 * and address-change hooks that the base class defines.
 */
public final class CurrentBillFragment extends BasePickerFragment {
    /**
     * Single shared Factory, so callers build instances through factory.newInstance rather than
     * the constructor.
     */
    public static final Factory factory = new Factory();
   
    /**
     * Set in onRefresh. loadCurrentBill dereferences it directly, while most other uses go through
     * the uninitialized-property check, so either way it must be set before use.
     */
    public BillingViewModel viewModel;
    public BillingDocumentsViewModel billHistoryModel;
    /**
     * The bill that every Pay_Bill event wraps through createBillDataBundle. The bill-select and
     * account listeners overwrite it, and eventListener clears it before a reload.
     */
    public UtilityBillingResponse billingResponse;
    /**
     * Passed unchanged into the top billing module for every utility type.
     */
    public ArrayList<CardPaymentInfo> billItems = new ArrayList();
    /**
     * Feeds both the scheduled payments module and the JSON handed to the scheduled payments
     * screen by onViewAllClicked.
     */
    public ArrayList<FuturePayment> scheduledPaymentList = new ArrayList();

    /**
     * Source for the utility type five modules. populateBillList calls checkNotNull on it, so it
     * must be loaded before the list is built for that type.
     */
    public BillResponse billDetailsModel;
    public ArrayList<MumbaiBillDetails> billList = new ArrayList();
    /**
     * Bill shown in the utility type six balance module. When it is null, that module receives a
     * null response.
     */
    public MumbaiBillDetails selectedBillData;
    /**
     * For utility type six the tapped bill replaces billingResponse before the event fires, so the
     * payment flow gets that bill. Other types send whatever billingResponse already holds.
     */
    public final BillListingAdapterDelegate.PayBillClickListener billSelectListener = new BillListingAdapterDelegate.PayBillClickListener() {
        @Override 
        public final void onBillClicked(MumbaiBillDetails billDetails) {
            if (SharedUser.isUtilityTypeSix()) {
                billingResponse = billDetails.toBillingResponse();
            }
            
            EventListener commListener = getCommListener();
            if (commListener != null) {
                commListener.onEvent("Pay_Bill", BillingActivity.factory.createBillDataBundle(billingResponse));
            }
        }
    };
    /**
     * Shared by the dashboard billing delegate and the balance delegate, so both modules route Pay
     * Now through the same branch on the utility type.
     */
    public final app.dashboard.BillingAdapterDelegate.BillingActionListener quickPayListener = new app.dashboard.BillingAdapterDelegate.BillingActionListener() {
        @Override
        public final void onPayNowClick() {
            // Utility type six fires the quick payment event with no payload. Every other type
            // sends the current billingResponse as a Pay_Bill bundle.
            if (SharedUser.isUtilityTypeSix()) {
                EventListener commListener = getCommListener();
                if (commListener != null) {
                    commListener.onEvent("BILLING_QUICK_BILL_PAYMENT_MUMBAI", null);
                }
            } else {
                EventListener commListener = getCommListener();
                if (commListener != null) {
                    commListener.onEvent("Pay_Bill", BillingActivity.factory.createBillDataBundle(billingResponse));
                }
            }
        }

        @Override
        public final void onAutoPayClick() {
        }

        @Override
        public final void onViewBillClick() {
        }
    };
    /**
     * Only the pay action is handled. It rebuilds billingResponse from billDetailsModel, or sets
     * it to null when that model is absent, before sending Pay_Bill.
     */
    public final BillingAdapterDelegate.BillingActionListener billAccountListener = new BillingAdapterDelegate.BillingActionListener() {
        @Override
        public final void onPayBillClick() {
            BillResponse billResponse = billDetailsModel;
            billingResponse = billResponse != null ? billResponse.toUtilityBillingResponse() : null;
            EventListener commListener = getCommListener();
            if (commListener != null) {
                commListener.onEvent("Pay_Bill", BillingActivity.factory.createBillDataBundle(billingResponse));
            }
        }

        @Override
        public final void onAutoPayEnrollClick() {
        }

        @Override
        public final void onViewBillClick() {
        }

        @Override
        public final void onInfoIconClick() {
        }
    };
    /**
     * Handles Pay Bill from the solar module by forwarding the current billingResponse unchanged.
     */
    public final BillingSolarAdapterDelegate.BillingActionListener paymentListener = new BillingSolarAdapterDelegate.BillingActionListener() {
        @Override
        public final void onPayBillClicked() {
            EventListener commListener = getCommListener();
            if (commListener != null) {
                commListener.onEvent("Pay_Bill", BillingActivity.factory.createBillDataBundle(billingResponse));
            }
        }

        @Override
        public final void onEnrollAutoPayClicked() {
        }

        @Override
        public final void onViewBillClicked() {
        }
    };
    /**
     * Each dialog built here is looked up via requireActivity, which throws if the fragment is not
     * attached to an activity.
     */
    public final ScheduledPaymentsAdapterDelegate.ScheduledPaymentsCallBack scheduledPaymentListener = new ScheduledPaymentsAdapterDelegate.ScheduledPaymentsCallBack() {
        @Override
        public final void onCancelClicked(int position) {
            ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
            String message = getMlString(R.string.ML_Cancel_Scheduled_Payment);
            FragmentActivity requireActivity = requireActivity();
            String positiveText = getMlString(R.string.ML_Continue);
            String negativeText = getMlString(R.string.ML_Common_PopUP_Close);
            // The Continue button runs a DispatchClickListener bound to this fragment and the
            // tapped row position. Close only dismisses the dialog.
            DispatchClickListener action = new DispatchClickListener(CurrentBillFragment.this, position, 1);
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            ScmAlertDialog.DialogHelper.showAlert$default(dialogHelper, message, requireActivity, null, positiveText, action, null, null, negativeText, null, 0, 0, 0, 0, 0, 261836);
        }

        @Override
        public final void onPaymentClicked(int position) {
            ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
            String message = getMlString(R.string.ML_Cancel_Scheduled_Payment);
            FragmentActivity requireActivity = requireActivity();
            String positiveText = getMlString(R.string.ML_Continue);
            String negativeText = getMlString(R.string.ML_Common_PopUP_Close);
            // Same cancel-confirmation dialog as onCancelClicked, but the Continue action is an
            // ItemClickListener for the tapped position.
            ItemClickListener action = new ItemClickListener(CurrentBillFragment.this, position, 1);
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            ScmAlertDialog.DialogHelper.showAlert$default(dialogHelper, message, requireActivity, null, positiveText, action, null, null, negativeText, null, 0, 0, 0, 0, 0, 261836);
        }

        @Override
        public final void onViewAllClicked() {
            ModuleNavigator navigator = ModuleNavigator.INSTANCE;
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            Collection collection = scheduledPaymentList;
            Bundle bundle = new Bundle();
            // An empty list adds no KEY_SCHEDULED_PAYMENT_LIST entry, so the scheduled payments
            // module opens with an empty bundle. Otherwise the list travels as a Gson JSON string.
            if (!collection.isEmpty()) {
                bundle.putString("KEY_SCHEDULED_PAYMENT_LIST", new Gson().toJson(collection));
            }
            navigator.openModule(context, "SCHEDULED_PAYMENTS", bundle);
        }

        @Override
        public final void onHeaderIconClicked() {
            ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
            String message = getMlString(R.string.ML_Scheduled_payment_Alert);
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            // Informational alert with only the message. No button texts or actions are supplied.
            ScmAlertDialog.DialogHelper.showAlert$default(dialogHelper, message, requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
        }
    };
    public final BillBreakdownAdapterDelegate.CallBack billActionListener = new BillBreakdownAdapterDelegate.CallBack() {
        // Shows the loader and requests the current bill PDF for the selected account. The request
        // is tagged GET_CURRENT_BILL_PDF, and that tag identifies the call when its result comes
        // back.
        @Override
        public final void onViewBill(String billingPeriod) {
            Intrinsics.checkNotNullParameter(billingPeriod, "billingPeriod");
            showLoader();
            BillingViewModel billingViewModel = viewModel;
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // below it is never reached and a missing view model fails loudly instead of causing a
            // later NullPointerException.
            if (billingViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                billingViewModel = null;
            }
            BillingApi billingApi = billingViewModel.getBillingRepository();
            HashMap map = new HashMap<>();
            UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
            String accountNumber;
            // With no selected address, or an address without a utility account number, the
            // request is sent with an empty account number rather than being skipped.
            if (selectedAddress == null || (accountNumber = selectedAddress.getUtilityAccountNumber()) == null) {
                accountNumber = "";
            }
            map.put("UtilityAccountNumber", accountNumber);
            ApiRequest.sendRequest(billingApi, "https://utility-portal.example/PortalAPI/Billing/GetBillPDFFilePortal",
                    "GET_CURRENT_BILL_PDF", map, null, null, false, false, 0, null, false, null, false, 4088, null);
        }

        @Override
        public final void onPaymentExtensionClicked() {
            // Reads the BillDetails entry of the shown item map twice: once for the current charge
            // id, once for the previous balance. A missing link in the chain yields null for that
            // value.
            UtilityBillingResponse response = billingResponse;
            LinkedHashMap<String, UtilityBillMapDataSet> itemMap;
            UtilityBillMapDataSet billMapDataSet;
            ArrayList<UtilityBillDataSet> billDataList;
            String noDuesAmount;
            if (response != null && (itemMap = response.getOnlyShowedItemMapList()) != null
                    && (billMapDataSet = itemMap.get("BillDetails")) != null
                    && (billDataList = billMapDataSet.getUtilityBillDataSetList()) != null) {
                noDuesAmount = findCurrentChargeAmount(billDataList);
            } else {
                noDuesAmount = null;
            }
            // If billingResponse or its BillDetails list is missing, noDuesAmount stays null and
            // checkNotNull throws here. A loaded bill with that section is therefore a
            // precondition of this tap.
            Intrinsics.checkNotNull(noDuesAmount);
            UtilityBillingResponse response2 = billingResponse;
            LinkedHashMap<String, UtilityBillMapDataSet> itemMap2;
            UtilityBillMapDataSet billMapDataSet2;
            ArrayList<UtilityBillDataSet> billDataList2;
            String previousBalance;
            if (response2 != null && (itemMap2 = response2.getOnlyShowedItemMapList()) != null
                    && (billMapDataSet2 = itemMap2.get("BillDetails")) != null
                    && (billDataList2 = billMapDataSet2.getUtilityBillDataSetList()) != null) {
                previousBalance = findPreviousBalance(billDataList2);
            } else {
                previousBalance = null;
            }
            // The extension request is sent only when a current charge id was found, the previous
            // balance is present, it passes the CR and "-" text checks, and it is not exactly
            // "$0.00". Every other case falls through to the zero-extension alert.
            if (!Intrinsics.areEqual((Object) noDuesAmount, (Object) "")
                    && ((previousBalance != null && !kotlin.text.StringsKt.contains(previousBalance, "CR", false))
                    || (previousBalance != null && !kotlin.text.StringsKt.contains(previousBalance, "-", false)))
                    && !Intrinsics.areEqual((Object) previousBalance, (Object) "$0.00")) {
                showLoader();
                BillingViewModel billingViewModel = viewModel;
                if (billingViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    billingViewModel = null;
                }
                billingViewModel.setPaymentExtension(noDuesAmount);
                // Returning here keeps the zero-extension alert below from also appearing after a
                // request has been sent.
                return;
            }
            ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
            String string = getMlString(R.string.ML_PaymentExtensionZero);
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            ScmAlertDialog.DialogHelper.showAlert$default(dialogHelper, string, requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
        }

        @Override
        public final void onPayNowClicked(String documentId) {
            showLoader();
            BillingDocumentsViewModel billingDocumentsViewModel = billHistoryModel;
            if (billingDocumentsViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billHistoryModel");
                billingDocumentsViewModel = null;
            }
            billingDocumentsViewModel.fetchSolarPdf(documentId);
        }
    };
    public final app.account3.BillBreakdownAdapterDelegate.Callback billHistoryCallback = new app.account3.BillBreakdownAdapterDelegate.Callback() {
        // Serves the bill history breakdown module, loading the PDF for one bill number through
        // billHistoryModel.
        @Override
        public final void onPdfRequested(String billNo) {
            Intrinsics.checkNotNullParameter(billNo, "billNo");
            showLoader();
            BillingDocumentsViewModel billingDocumentsViewModel = billHistoryModel;
            if (billingDocumentsViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billHistoryModel");
                billingDocumentsViewModel = null;
            }
            billingDocumentsViewModel.fetchBillPdf(billNo);
        }
    };
    /**
     * Forwards the tapped option id as the event name with no payload. The label is only checked
     * for null.
     */
    public final OptionBinder.OptionSelectListener optionListener = new OptionBinder.OptionSelectListener() {
        @Override
        public final void onOptionSelected(String label, String optionId) {
            Intrinsics.checkNotNullParameter(label, "label");
            Intrinsics.checkNotNullParameter(optionId, "optionId");
            EventListener commListener = getCommListener();
            if (commListener != null) {
                commListener.onEvent(optionId, null);
            }
        }
    };

    /**
     * Registered with Analytics under key 6 while the fragment is attached. Any event clears
     * billingResponse so stale data cannot be paid or shown, then reloads the bill.
     */
    public EventCallback eventListener = new EventCallback() {
        @Override
        public final void onEvent(Event event) {
            Intrinsics.checkNotNullParameter(event, "event");
            billingResponse = null;
            loadCurrentBill();
        }
    };

    /**
     * Forwards the usage-module tap to the host as the USAGE event.
     */
    public final HomeUsageDelegate.UsageCallback usageListener = new HomeUsageDelegate.UsageCallback() {
        @Override
        public final void onViewUsageClick() {
            EventListener commListener = getCommListener();
            if (commListener != null) {
                commListener.onEvent("USAGE", null);
            }
        }
    };

    /**
     * Picks one of three fetch paths by utility type and shows the loader first. Results arrive
     * only through the observers set up in onReset, so those must already be registered for the
     * screen to update.
     */
    public final void loadCurrentBill() {
        showLoader();
        if (SharedUser.isUtilityTypeFive()) {
            viewModel.getBillPdf("", "");
        } else if (SharedUser.isUtilityTypeSix()) {
            // For utility type six the account number falls back to "" when there is no selected
            // address or the address has no number, so the fetch always runs.
            String accountNumber = "";
            UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
            if (selectedAddress != null) {
                String number = selectedAddress.getUtilityAccountNumber();
                if (number != null) {
                    accountNumber = number;
                }
            }
            viewModel.fetchInvoiceAmount(accountNumber, 1);
        } else {
            viewModel.getBillingRepository().getCurrentBill();
        }
    }

    /**
     * Linear scan that returns the billing id of the first entry whose head id is "20". For
     * example, head ids ["10", "20"] return the second entry's billing id. No match, including an
     * empty list, gives "".
     */
    public final String findCurrentChargeAmount(ArrayList<UtilityBillDataSet> billingDataList) {
        for (int i = 0; i < billingDataList.size(); i++) {
            // Calling equals on the literal tolerates entries whose head id is null.
            if ("20".equals(billingDataList.get(i).getHeadId())) {
                return billingDataList.get(i).getBillingId();
            }
        }
        return "";
    }

    /**
     * Same scan as findCurrentChargeAmount, but keyed on head id "24" and returning the entry's
     * value text. No match gives "".
     */
    public final String findPreviousBalance(ArrayList<UtilityBillDataSet> billingDataList) {
        for (int i = 0; i < billingDataList.size(); i++) {
            if ("24".equals(billingDataList.get(i).getHeadId())) {
                return billingDataList.get(i).getValue();
            }
        }
        return "";
    }

    
    /**
     * Action dispatcher. GET_CURRENT_BILL reloads the bill, PAYMENT_EXTENSION repeats the same
     * checks as the breakdown module's extension tap, and any other action string is ignored.
     */
    public final void handleAction(String actionType) {
        if (Intrinsics.areEqual((Object) actionType, (Object) "GET_CURRENT_BILL")) {
            loadCurrentBill();
        } else if (Intrinsics.areEqual((Object) actionType, (Object) "PAYMENT_EXTENSION")) {
            String noDuesAmount = null;
            String previousBalance = null;

            UtilityBillingResponse response = billingResponse;

            if (response != null) {
                LinkedHashMap<String, UtilityBillMapDataSet> onlyShowedItemMapList = response.getOnlyShowedItemMapList();
                if (onlyShowedItemMapList != null) {
                    UtilityBillMapDataSet billMapDataSet = onlyShowedItemMapList.get("BillDetails");
                    if (billMapDataSet != null) {
                        ArrayList<UtilityBillDataSet> billDataList = billMapDataSet.getUtilityBillDataSetList();
                        if (billDataList != null) {
                            noDuesAmount = findCurrentChargeAmount(billDataList);
                        }
                    }
                }
            }


            // As in onPaymentExtensionClicked, a missing bill or BillDetails list makes this
            // checkNotNull throw before any alert can be shown.
            Intrinsics.checkNotNull(noDuesAmount);
            
            // billingResponse is read again for the second lookup, mirroring the click handler, so
            // both values come from the same field.
            response = billingResponse;


            if (response != null) {
                LinkedHashMap<String, UtilityBillMapDataSet> onlyShowedItemMapList = response.getOnlyShowedItemMapList();

                if (onlyShowedItemMapList != null) {
                    UtilityBillMapDataSet billMapDataSet = onlyShowedItemMapList.get("BillDetails");
                    if (billMapDataSet != null) {
                        ArrayList<UtilityBillDataSet> billDataList = billMapDataSet.getUtilityBillDataSetList();
                        if (billDataList != null) {
                            previousBalance = findPreviousBalance(billDataList);
                        }
                    }
                }
            }

            
            if (!Intrinsics.areEqual((Object) noDuesAmount, (Object) "")
                    && ((previousBalance != null && !kotlin.text.StringsKt.contains(previousBalance, "CR", false))
                    || (previousBalance != null && !kotlin.text.StringsKt.contains(previousBalance, "-", false)))
                    && !Intrinsics.areEqual((Object) previousBalance, (Object) "$0.00")) {
                showLoader();
                BillingViewModel billingViewModel = viewModel;
                if (billingViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    billingViewModel = null;
                }
                billingViewModel.setPaymentExtension(noDuesAmount);
            } else {
                ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                String string = getMlString(R.string.ML_PaymentExtensionZero);
                FragmentActivity requireActivity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                ScmAlertDialog.DialogHelper.showAlert$default(dialogHelper, string, requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
            }
        }
    }

    
    /**
     * Rebuilds the adapter from scratch on every call. The order of items added here is the order
     * on screen: top bill module, then breakdown, scheduled payments, and finally the "you may
     * also" options.
     */
    public final void populateBillList() {
        ArrayList<AdapterItem> arrayList = new ArrayList<>();
        if (SharedUser.isUtilityTypeFour()) {
            UtilityBillingResponse utilityBillingResponse = billingResponse;
            Intrinsics.checkNotNull(utilityBillingResponse);
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            arrayList.add(new BillingSolarAdapterDelegate.BillingSolarModule.ModuleData(utilityBillingResponse, false, context, billItems, null));
        } else if (SharedUser.isUtilityTypeFive()) {
            BillResponse billResponse = billDetailsModel;
            Intrinsics.checkNotNull(billResponse);
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            arrayList.add(new BillingAdapterDelegate.BillingModule.ModuleData(billResponse, false, context, billItems));
        } else if (SharedUser.isUtilityTypeSix()) {
            // Uses the selected bill rather than billingResponse. A null selectedBillData produces
            // a balance module holding null.
            UtilityBillingResponse billingResponse = selectedBillData != null ? selectedBillData.toBillingResponse() : null;
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            arrayList.add(new BalanceAdapterDelegate.AdapterModule.ModuleData(billingResponse, false, context, billItems));
            UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
            // The bill listing appears only when the selected address's default payment type is
            // not "0". A missing address compares null against "0", so the listing is shown.
            if (!Intrinsics.areEqual((Object) selectedAddress != null ? selectedAddress.getDefaultPaymentType() : null, (Object) "0")) {
                ArrayList<MumbaiBillDetails> arrayList2 = billList;
                Context context2 = requireContext();
                Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
                arrayList.add(new BillListingAdapterDelegate.BillListingModule.ModuleData(arrayList2, context2));
            }
        } else {
            UtilityBillingResponse utilityBillingResponse2 = billingResponse;
            Intrinsics.checkNotNull(utilityBillingResponse2);
            Context context3 = requireContext();
            Intrinsics.checkNotNullExpressionValue(context3, "requireContext()");
            arrayList.add(new app.dashboard.BillingAdapterDelegate.BillingModule.BillingModuleData(utilityBillingResponse2, false, context3, billItems));
        }

        // For utility type five the account breakdown is used unless the default payment type is
        // "0". In that case, or for types four and other non-five, non-six types, the else branch
        // decides.
        UtilityAccount defaultAddress = SharedUser.isUtilityTypeFive() ? ServiceAddressHelper.getSelectedAddress() : null;
        if (SharedUser.isUtilityTypeFive() && !kotlin.text.StringsKt.equals(defaultAddress != null ? defaultAddress.getDefaultPaymentType() : null, "0", false)) {
            BillResponse billResponse2 = billDetailsModel;
            Intrinsics.checkNotNull(billResponse2);
            arrayList.add(new app.account3.BillBreakdownAdapterDelegate.ViewModule.ModuleData(billResponse2));
        } else {
            // Utility types five and six never get the generic breakdown module.
            if (!(SharedUser.isUtilityTypeFive() || SharedUser.isUtilityTypeSix())) {
                UtilityBillingResponse utilityBillingResponse3 = billingResponse;
                AbstractMap<String, UtilityBillMapDataSet> onlyShowedItemMapList = utilityBillingResponse3 != null ? utilityBillingResponse3.getOnlyShowedItemMapList() : null;
                boolean z = true;
                // z ends up true only when the item map exists and is empty. For example, a map
                // with 3 entries or no map at all adds the breakdown, while an empty map skips it.
                if ((onlyShowedItemMapList == null || onlyShowedItemMapList.size() != 0)) {
                    z = false;
                }
                if (!z) {
                    UtilityBillingResponse utilityBillingResponse4 = billingResponse;
                    Intrinsics.checkNotNull(utilityBillingResponse4);
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    arrayList.add(new BillBreakdownAdapterDelegate.AdapterModule.ModuleData(utilityBillingResponse4, childFragmentManager));
                }
            }
        }
        ArrayList<FuturePayment> arrayList3 = scheduledPaymentList;
        // The scheduled payments module is added only when at least one payment exists, so an
        // empty list leaves no empty card.
        if (!(arrayList3 == null || arrayList3.isEmpty())) {
            ArrayList<FuturePayment> arrayList4 = scheduledPaymentList;
            arrayList.add(new ScheduledPaymentsAdapterDelegate.ScheduledPaymentsModule.ModuleData(arrayList4));
        }
        // Every type except four ends with the "you may also" options, titled with the localized
        // ML_YouMayAlso text.
        if (!SharedUser.isUtilityTypeFour()) {
            String mlString = getMlString(R.string.ML_YouMayAlso);
            OptionBinder.YouMayAlsoModule.OptionItemModel optionItem = new OptionBinder.YouMayAlsoModule.OptionItemModel();
            optionItem.setData(mlString);
            arrayList.add(optionItem);
        }

        // If the view is gone, the items built above are dropped and no adapter is set.
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.rcvCurrentBill);
        if (recyclerView != null) {
            ItemTypeRegistry itemTypeRegistry = new ItemTypeRegistry();
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            // Each delegate is registered under the integer view type that its module data
            // reports. A module whose type has no registered delegate cannot be bound.
            itemTypeRegistry.register(22, new BillingSolarAdapterDelegate(requireActivity, paymentListener, this));
            FragmentActivity requireActivity2 = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
            itemTypeRegistry.register(2, new app.dashboard.BillingAdapterDelegate(requireActivity2, quickPayListener, this));
            if (SharedUser.isUtilityTypeFive()) {
                FragmentActivity requireActivity3 = requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity()");
                itemTypeRegistry.register(23, new BillingAdapterDelegate(requireActivity3, billAccountListener, this));
            } else if (SharedUser.isUtilityTypeSix()) {
                FragmentActivity requireActivity4 = requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity()");
                itemTypeRegistry.register(25, new BalanceAdapterDelegate(requireActivity4, quickPayListener, this));

                UtilityAccount selectedAddress2 = ServiceAddressHelper.getSelectedAddress();

                // Uses the same payment type test as the item list above, so delegate 26 is
                // registered exactly when a bill listing item was added.
                if (!Intrinsics.areEqual((Object) selectedAddress2 != null ? selectedAddress2.getDefaultPaymentType() : null, (Object) "0")) {
                    FragmentActivity requireActivity5 = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity5, "requireActivity()");
                    itemTypeRegistry.register(26, new BillListingAdapterDelegate(requireActivity5, billSelectListener, this));
                }

            }

            

            // The breakdown, history, scheduled payments, options and usage delegates are
            // registered for every type, whether or not a matching item is present.
            itemTypeRegistry.register(1, new BillBreakdownAdapterDelegate(billActionListener));
            itemTypeRegistry.register(24, new app.account3.BillBreakdownAdapterDelegate(billHistoryCallback));

            BillingViewModel billingViewModel = viewModel;
            if (billingViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                billingViewModel = null;
            }
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
            // The scheduled payments delegate gets the view model and the view lifecycle owner, so
            // any observation it makes stops when the view is destroyed.
            itemTypeRegistry.register(21, new ScheduledPaymentsAdapterDelegate(scheduledPaymentListener, billingViewModel, viewLifecycleOwner));
            itemTypeRegistry.register(5, new OptionBinder(optionListener));
            itemTypeRegistry.register(15, new HomeUsageDelegate(usageListener));
            recyclerView.setAdapter(new ItemAdapter(arrayList, itemTypeRegistry));
        }
    }


    
    /**
     * Builds the list only once the data for the current type is present. Utility type five needs
     * billDetailsModel, and every other type needs billingResponse. Until then the loader stays
     * visible.
     */
    public final void refreshIfDataReady() {
       
        if (SharedUser.isUtilityTypeFive() || billingResponse != null) {
            if (!SharedUser.isUtilityTypeFive() || billDetailsModel != null) {
                hideLoader();
                populateBillList();
            }
        }
    }

    @Override
    public final void onRefresh() {
        // Both view models are scoped to this fragment, so every later access, including the
        // observers in onReset, uses these same instances.
        viewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        billHistoryModel = new ViewModelProvider(this).get(BillingDocumentsViewModel.class);
    }

   
    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Paired with the unregister call in onDetach, so eventListener receives events only while
        // the fragment is attached.
        Analytics.INSTANCE.register(6, this, eventListener);
    }

    @Override 
    public final void onDetach() {
        super.onDetach();
        Analytics.INSTANCE.unregister(6, eventListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logs a screen view on every resume, including returns from other screens.
        trackEvent("Billing", "Current Bill");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The first lookup stores the list in viewCache, so the later lookups in this method reuse
        // the same view.
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.rcvCurrentBill);
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
        }
        RecyclerView recyclerView2 = (RecyclerView) getCachedView(R.id.rcvCurrentBill);
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        }
        RecyclerView recyclerView3 = (RecyclerView) getCachedView(R.id.rcvCurrentBill);
        if (recyclerView3 != null) {
            android.support.v4.media.MiscUtils.useDefaultItemAnimator(recyclerView3);
        }
        RecyclerView recyclerView4 = (RecyclerView) getCachedView(R.id.rcvCurrentBill);
        String str = null;
        if (recyclerView4 != null) {
            // Adds spacing between items equal to the margin_10dp dimension, truncated to whole
            // pixels.
            recyclerView4.addItemDecoration(new SpacingDecoration((int) android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.instance, R.dimen.margin_10dp), 1));
        }
        // Starts the fetch only after the RecyclerView is configured, so an early result finds a
        // ready list.
        loadCurrentBill();
        CommonHelper.Utils appResourcesHolder = CommonHelper.helper;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        UserProfile loginData = SharedUser.getLoginData();
        if (loginData != null) {
            str = loginData.userId;
        }
        // A missing login profile passes null through trimToEmpty as the user id.
        appResourcesHolder.showFeedBackDialog(requireActivity, 6, AppUtils.trimToEmpty(str));
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // Returning null when nested in a parent fragment leaves the toolbar to the parent. Only a
        // top-level instance supplies the Bill Dashboard header.
        if (getParentFragment() != null) {
            return null;
        }
        String resourceText = LabelUtils.getResourceText(R.string.ML_BILLING_Navigation_BillDashboard);
        return BasePickerFragment.buildToolbarHeader$default(this, resourceText, null, null, false, 14, null);
    }

    
    @Override
    public final void onReset() {
        BillingViewModel billingViewModel = viewModel;
        if (billingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            billingViewModel = null;
        }
        // Registers one observer per LiveData, using the fragment as lifecycle owner. The integer
        // given to each observer class picks which result handler it runs, so both the class and
        // the number must match the stream.
        billingViewModel.getCurrentBill().observe(this, new BillingObserver(this, 0));
        BillingViewModel billingViewModel2 = viewModel;
        if (billingViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            billingViewModel2 = null;
        }
        billingViewModel2.getInvoiceAmount().observe(this, new BillHistoryObserver(this, 1));
        
        BillingDocumentsViewModel billingDocumentsViewModel = billHistoryModel;
        if (billingDocumentsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billHistoryModel");
            billingDocumentsViewModel = null;
        }
        billingDocumentsViewModel.getBillingHistory().observe(this, new BillingObserver(this, 2));
        
        BillingDocumentsViewModel billingDocumentsViewModel2 = billHistoryModel;
        if (billingDocumentsViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billHistoryModel");
            billingDocumentsViewModel2 = null;
        }
        billingDocumentsViewModel2.getBillDownloadPdf().observe(this, new BillingLiveDataObserver(this, 2));
        
        BillingViewModel billingViewModel3 = viewModel;
        if (billingViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            billingViewModel3 = null;
        }
        billingViewModel3.getBillPopupDetails().observe(this, new BillHistoryObserver(this, 2));
        
        BillingDocumentsViewModel billingDocumentsViewModel3 = billHistoryModel;
        if (billingDocumentsViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billHistoryModel");
            billingDocumentsViewModel3 = null;
        }
        billingDocumentsViewModel3.getSolarPdfData().observe(this, new BillingObserver(this, 3));
        
        BillingViewModel billingViewModel4 = viewModel;
        if (billingViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            billingViewModel4 = null;
        }
        billingViewModel4.getPaymentExtension().observe(this, new BillingLiveDataObserver(this, 3));
        
        BillingViewModel billingViewModel5 = viewModel;
        if (billingViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            billingViewModel5 = null;
        }
        billingViewModel5.getBillPdfUrl().observe(this, new BillHistoryObserver(this, 3));
        
        BillingViewModel billingViewModel6 = viewModel;
        if (billingViewModel6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            billingViewModel6 = null;
        }
        billingViewModel6.getAutoPayList().observe(this, new BillingObserver(this, 4));
        
        BillingViewModel billingViewModel7 = viewModel;
        if (billingViewModel7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            billingViewModel7 = null;
        }
        billingViewModel7.getScheduledPayments().observe(this, new BillingLiveDataObserver(this, 4));
        
        BillingViewModel billingViewModel8 = viewModel;
        if (billingViewModel8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            billingViewModel8 = null;
        }
        billingViewModel8.getDelhiBill().observe(this, new BillingLiveDataObserver(this, 0));
        
        BillingViewModel billingViewModel9 = viewModel;
        if (billingViewModel9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            billingViewModel9 = null;
        }
        billingViewModel9.getMumbaiBill().observe(this, new BillHistoryObserver(this, 0));
        
        BillingViewModel billingViewModel10 = viewModel;
        if (billingViewModel10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            billingViewModel10 = null;
        }
        billingViewModel10.getCancelScheduledResult().observe(this, new BillingObserver(this, 1));
        BaseViewModel baseViewModel = viewModel;
        if (baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            baseViewModel = null;
        }
        // The view model's generic result stream is observed as well, through the
        // BillingLiveDataObserver handler 1.
        baseViewModel.getResult().observe(this, new BillingLiveDataObserver(this, 1));
    }

    @Override 
    public final void onDefaultAddressChanged() {
        applyHeader();
        loadCurrentBill();
    }
    
    /**
     * Maps a view id to its found view, so repeated lookups skip findViewById until the cache is
     * cleared.
     */
    public LinkedHashMap viewCache = new LinkedHashMap<>();
    
    // Only the bill list view is ever looked up, so the cache key is always rcvCurrentBill.
    public final View getCachedView(int viewId) {
        Integer current = R.id.rcvCurrentBill;
        View view = (View) this.viewCache.get(current);

        // A miss queries the current view hierarchy. Only a non-null result is cached, so a lookup
        // before onCreateView returns null and is retried next time.
        if (view == null) {
            View view2 = getView();
            if (view2 != null) {
                view = view2.findViewById(current);
             
                if (view != null) {
                    this.viewCache.put(current, view);
                }
            } else {
                view = null;
            }
        }
        return view;
    }
    
    @Override
    public final void clearViewCache() {
        // Also cleared in onDestroyView, so views from a destroyed hierarchy are never returned
        // after the fragment's view is recreated.
        viewCache.clear();
    }

    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_current_bill, viewGroup, false);
    }

    
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    public static final class Factory {
        /**
         * Copies the caller's bundle into a new one, so later changes to the caller's Bundle
         * object do not alter the fragment arguments. A null bundle gives empty arguments rather
         * than none.
         */
        public final CurrentBillFragment newInstance(Bundle bundle) {
            CurrentBillFragment fragment = new CurrentBillFragment();
            Bundle bundle2 = new Bundle();
            if (bundle != null) {
                bundle2.putAll(bundle);
            }
            fragment.setArguments(bundle2);
            return fragment;
        }
    }

}
