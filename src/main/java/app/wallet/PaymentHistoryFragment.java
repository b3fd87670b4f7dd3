/*
 * Shows the transactions of a chosen payment wallet in a paged list and lets the user request a
 * transaction's invoice. onViewCreated wires the list, the pagination listener and two click
 * handlers, then asks the view model for wallet details keyed by the device ID. Results come back
 * through the LiveData observers registered in observeViewModel. loadTransactionHistory sends one
 * page request, and PaginationScrollListener raises pageNo and calls it again, sharing
 * transactions, paging and isLoading with this class. Invoice requests keep their transaction in
 * pendingInvoice so a retry through ApiActionCallback can send them again.
 */
package app.wallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UtilityAccount;
import actions.SwitchingObserver;
import app.address.LoadDataListCallable;
import app.address.ServiceAddressHelper;
import app.adapter.AdapterItem;
import app.api2.ApiRequest;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.core.GeneralUtils;
import app.evcharging.FragmentObserver;
import app.evcharging.ResultObserver;
import app.brameza.ClickDispatcher;
import app.feedback2.LiveDataObserver;
import logging.ErrorLogger;
import app.maintenance.UserProfile;
import app.maintenance.ui.NoConnectionDialogFragment;
import app.metrics.codec.UiHelpers;
import app.model3.ApiResponse;
import app.payment.api.PaymentApi2;
import app.payment2.TransactionDetailsData;
import app.payment2.TransactionHistory;
import app.payment2.WalletData;
import app.station.details.PaymentHistoryBinding;
import app.util2.CustomSnackbar;
import app.util2.ModuleNavigator;
import app.util2.ModuleMenu;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.chooser.OptionItemImpl;
import com.pelnelio.scm.application.data.SecureConstant;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.galnotec.payment_methods.walletChooser.model.WalletOptionItem;
import com.pelnelio.scmimageloadinglib.view.SCMImageView;
import com.pelnelio.tatapower.R;
import decoration.DividerDecoration;
import galnotec.payment.PaymentViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class PaymentHistoryFragment extends BasePickerFragment {
    public static final Companion Companion = new Companion();
    /**
     * Set in onCreateView and cleared in onDestroy. Every use passes through checkNotNull, so
     * touching it outside that window throws instead of drawing into a stale view.
     */
    public PaymentHistoryBinding binding;
    /**
     * Last transaction handed to downloadInvoice, kept even when its request is not sent, so
     * handleApiAction can repeat the invoice request on retry.
     */
    public TransactionDetailsData pendingInvoice;
    public PaymentViewModel viewModel;

    /**
     * Set to true by the scroll listener before it asks for another page. While it is true, the
     * listener requests nothing more.
     */
    public boolean isLoading;
    /**
     * Sent as the PageNo form value. It starts at the int default of 0 and is raised by one for
     * each extra page the scroll listener asks for.
     */
    public int pageNo;
    /**
     * Loaded rows. The scroll listener compares this list's size with the last visible position
     * and with paging's totalCount to decide whether another page exists.
     */
    public final ArrayList<TransactionDetailsData> transactions = new ArrayList<>();
    public final ArrayList<AdapterItem> adapterItems = new ArrayList<>();
    /**
     * Paging data whose totalCount bounds how many rows the scroll listener will try to load.
     * While it is null, the listener passes null as the total.
     */
    public TransactionHistory paging;
    /**
     * Kotlin lazy delegate: the first value access runs HistoryLoader on the calling thread, which
     * blocks until the background callable finishes, and later accesses reuse that list.
     */
    public final Lazy transactionLoader = LazyKt.lazy(HistoryLoader.INSTANCE);
    /**
     * Current wallet. Its option ID is an index into walletDetailsList, and its wallet, profile ID
     * and profile type feed both requests. While it is null, neither the history request nor the
     * invoice request is sent.
     */
    public WalletOptionItem selectedWallet;

    public ArrayList<WalletData> walletDetailsList = new ArrayList<>();
    public ArrayList<WalletOptionItem> wallets = new ArrayList<>();
    public boolean isFirstLoad;

    /**
     * Active history filter. Its getValue() result goes into the history request and its title
     * into the header label.
     */
    public OptionItem defaultFilter = new OptionItemImpl("LAST_TWENTY_TRANSACTIONS", getMlString(R.string.ML_Last_Twenty_transactions), "", false, 24);

    /**
     * Cleared both by clearViewCache and when the view is destroyed.
     */
    public LinkedHashMap cache;

    public PaymentHistoryFragment() {
        this.cache = new LinkedHashMap<>();
    }

    public static final class Companion {
    }

    /**
     * Looks up the chosen wallet's data by treating its option ID as a list position; option ID
     * "2" reads walletDetailsList.get(2). A missing selection or ID fails the null check, a
     * non-numeric ID fails parseInt, and a position past the list end throws.
     */
    public final void bindSelectedWallet() {
        ArrayList<WalletData> arrayList = this.walletDetailsList;
        WalletOptionItem walletOptionItem = this.selectedWallet;
        Integer intOrNull;
        String walletIndex;
        if (walletOptionItem != null && (walletIndex = walletOptionItem.getOptionId()) != null) {
            intOrNull = Integer.parseInt(walletIndex);
        } else {
            intOrNull = null;
        }
        Intrinsics.checkNotNull(intOrNull);
        WalletData walletData = arrayList.get(intOrNull.intValue());
        Intrinsics.checkNotNullExpressionValue(walletData, "walletDetailsList.get(\n \u2026Id()?.toInt()!!\n        )");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The logo is applied only when one could be produced, so a wallet without a bitmap leaves
        // the previous image in place while its name is still updated.
        Bitmap logoBitmap = walletData.getLogoBitmap(requireContext);
        if (logoBitmap != null) {
            PaymentHistoryBinding paymentHistoryBinding = this.binding;
            Intrinsics.checkNotNull(paymentHistoryBinding);
            paymentHistoryBinding.walletImage.setImageBitmap(logoBitmap);
        }
        PaymentHistoryBinding paymentHistoryBinding2 = this.binding;
        Intrinsics.checkNotNull(paymentHistoryBinding2);
        TextView walletNameView = paymentHistoryBinding2.tvSelectedWalletName;
        WalletOptionItem walletOptionItem2 = this.selectedWallet;
        walletNameView.setText(walletOptionItem2 != null ? walletOptionItem2.getTitle() : null);
    }

    @SuppressLint("SetTextI18n")
    public final void updateHeaderText() {
        PaymentHistoryBinding paymentHistoryBinding = this.binding;
        Intrinsics.checkNotNull(paymentHistoryBinding);
        // Joins the localized label, one space and the filter title, for example the label
        // followed by the last-twenty title.
        paymentHistoryBinding.tvFilterSelected.setText(getMlString(R.string.ML_Showing_Transaction_History) + ' ' + this.defaultFilter.getTitle());
    }

    @Override
    public final void initViewModel() {
        // Scoped to this fragment through ViewModelProvider(this), so it outlives configuration
        // changes. getViewModel throws until this assignment has run.
        PaymentViewModel paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        Intrinsics.checkNotNullParameter(paymentViewModel, "<set-?>");
        this.viewModel = paymentViewModel;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.em_payment_history_fragment, viewGroup, false);
        // i always holds the ID of the view being looked up, so on the first missing view the
        // exception below can name that resource.
        int i = R.id.btnFilterOption;
        IconTextView iconTextView = (IconTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
        if (iconTextView != null) {
            // The layout root must be a LinearLayout; it is passed twice to the binding, as the
            // root and as its own view field.
            LinearLayout linearLayout = (LinearLayout) inflate;
            i = R.id.cvNoData;
            CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
            if (cardView != null) {
                i = R.id.cvTransactionData;
                CardView cardView2 = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                if (cardView2 != null) {
                    i = R.id.itvArrowDown;
                    IconTextView iconTextView2 = (IconTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                    if (iconTextView2 != null) {
                        i = R.id.itvInfo;
                        IconTextView iconTextView3 = (IconTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                        if (iconTextView3 != null) {
                            i = R.id.rcvPaymentHistory;
                            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                            if (recyclerView != null) {
                                i = R.id.rlWalletSelection;
                                RelativeLayout relativeLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                                if (relativeLayout != null) {
                                    i = R.id.tvFilterSelected;
                                    SCMTextView sCMTextView = (SCMTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                                    if (sCMTextView != null) {
                                        i = R.id.tvSelectedWalletName;
                                        SCMTextView sCMTextView2 = (SCMTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                                        if (sCMTextView2 != null) {
                                            i = R.id.walletImage;
                                            SCMImageView sCMImageView = (SCMImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                                            if (sCMImageView != null) {
                                                this.binding = new PaymentHistoryBinding(linearLayout, iconTextView, linearLayout, cardView, cardView2, recyclerView, relativeLayout, sCMTextView, sCMTextView2, sCMImageView);
                                                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
                                                return linearLayout;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i still holds that view's ID, so the message
        // names the first missing child.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the binding. Any later binding access fails its checkNotNull instead of reaching a
        // destroyed view.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        PaymentHistoryBinding paymentHistoryBinding = this.binding;
        Intrinsics.checkNotNull(paymentHistoryBinding);
        PaymentHistoryBinding paymentHistoryBinding2 = paymentHistoryBinding;
        // The layout manager is set first because the scroll listener acts only when the list's
        // manager is a LinearLayoutManager.
        paymentHistoryBinding2.rcvPaymentHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView recyclerView = paymentHistoryBinding2.rcvPaymentHistory;
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "rcvPaymentHistory.context");
        recyclerView.addItemDecoration(new DividerDecoration(context, 0, false, false, 0.0f, 0.0f, 126));
        PaymentHistoryBinding paymentHistoryBinding3 = this.binding;
        Intrinsics.checkNotNull(paymentHistoryBinding3);
        // The listener shares this fragment's paging fields and calls loadTransactionHistory as
        // the user reaches the last loaded row.
        paymentHistoryBinding3.rcvPaymentHistory.addOnScrollListener(new PaginationScrollListener(this));
        PaymentHistoryBinding paymentHistoryBinding4 = this.binding;
        Intrinsics.checkNotNull(paymentHistoryBinding4);
        paymentHistoryBinding4.btnFilterOption.setOnClickListener(new ClickDispatcher(this, 15));
        PaymentHistoryBinding paymentHistoryBinding5 = this.binding;
        Intrinsics.checkNotNull(paymentHistoryBinding5);
        paymentHistoryBinding5.rlWalletSelection.setOnClickListener(new app.dispatch.ClickDispatcher(this, 20));
        // Runs last, after the list and click handlers are in place, so the wallet result arriving
        // through the observers finds a ready view.
        loadWalletDetails();
    }

    /**
     * Shows the loader and passes the device's Settings.Secure ANDROID_ID to the view model. The
     * wallet result is delivered through the getWalletDetails LiveData observed in
     * observeViewModel.
     */
    public final void loadWalletDetails() {
        showLoader();
        PaymentViewModel viewModel2 = getViewModel();
        String string = Settings.Secure.getString(requireActivity().getContentResolver(), "android_id");
        Intrinsics.checkNotNullExpressionValue(string, "getString(\n             \u2026.ANDROID_ID\n            )");
        viewModel2.fetchWalletDetails(string);
    }

    /**
     * Sends one page request for the selected wallet and does nothing when no wallet is selected,
     * so scrolling before a wallet is chosen loads nothing.
     */
    public final void loadTransactionHistory() {
        WalletOptionItem walletOptionItem = this.selectedWallet;
        if (walletOptionItem != null) {
            showLoader();
            Intrinsics.checkNotNull(walletOptionItem);
            String walletId = walletOptionItem.getWalletID();
            PaymentViewModel viewModel2 = getViewModel();
            WalletOptionItem walletOptionItem2 = this.selectedWallet;
            Intrinsics.checkNotNull(walletOptionItem2);
            String profileId = walletOptionItem2.getProfileID();
            WalletOptionItem walletOptionItem3 = this.selectedWallet;
            Intrinsics.checkNotNull(walletOptionItem3);
            String profileType = walletOptionItem3.getProfileType();
            String value = this.defaultFilter.getValue();
            // The filter must carry a value or this check throws before any request is built.
            Intrinsics.checkNotNull(value);
            int page = this.pageNo;
            Intrinsics.checkNotNullParameter(walletId, "walletID");
            Intrinsics.checkNotNullParameter(profileId, "walletProfileId");
            Intrinsics.checkNotNullParameter(profileType, "walletProfileType");
            PaymentApi2 repository = viewModel2.getPaymentRepo();
            Objects.requireNonNull(repository);
            HashMap map = new HashMap<>();
            UtilityAccount account = ServiceAddressHelper.getSelectedAddress();
            // With no selected address, String.valueOf receives null and the UserID sent is the
            // text "null".
            map.put("UserID", String.valueOf(account != null ? account.getUserId() : null));
            UserProfile userProfile = SharedUser.getUserProfile();
            String userName;
            if (userProfile == null || (userName = userProfile.userName) == null) {
                // A missing profile or user name is sent as an empty string rather than being left
                // out of the map.
                userName = "";
            }
            map.put("UserName", userName);
            map.put("ProfileId", profileId);
            map.put("ProfileType", profileType);
            GeneralUtils.putStringAndInt(map, "NoOfMonths", value, page, "PageNo");
            // Fixed page size of 20 rows. The scroll listener asks for the next page only after
            // the last of the loaded rows is visible.
            map.put("PageSize", "20");
            map.put("WalletId", walletId);
            // The action tag "GET_TRANSACTION_HISTORY" labels this request. handleApiAction has no
            // branch for it, so a retry does not repeat a history page.
            ApiRequest.sendRequest(repository, "https://service.example/EVAPI/PaymentEV/GetWalletTransaction",
                    "GET_TRANSACTION_HISTORY", map, null, null, false, false, 0, null, false, null, false, 4088, null);
        }
    }

    /**
     * Requests the invoice of one transaction. The transaction is stored first so a retry can
     * repeat it. The invoice number is encrypted with the shared key and IV before sending.
     */
    public final void downloadInvoice(TransactionDetailsData transactionDetailsData) {
        String userName = "";
        this.pendingInvoice = transactionDetailsData;
        String str;
        try {
            String invoiceNumber = transactionDetailsData.invoiceNo;
            SecureConstant instance = SecureConstant.INSTANCE;
            str = ModuleNavigator.encryptAndWrap(invoiceNumber, instance.getSecretKey(), instance.getInitVector());
        } catch (Exception e) {
            e.printStackTrace();
            str = "";
        }
        SecureConstant secureConstant = SecureConstant.INSTANCE;
        Intrinsics.checkNotNull(GlobalAccess.appInstance);
        secureConstant.getApiKey();
        Intrinsics.checkNotNull(GlobalAccess.appInstance);
        secureConstant.getSecretKey();
        Intrinsics.checkNotNull(GlobalAccess.appInstance);
        secureConstant.getInitVector();
        Intrinsics.checkNotNull(GlobalAccess.appInstance);
        // The request is sent only when encryption produced text and a wallet is selected;
        // otherwise the call just records pendingInvoice.
        if (str.length() > 0 && this.selectedWallet != null) {
            showLoader();
            PaymentViewModel viewModel2 = getViewModel();
            WalletOptionItem walletOptionItem = this.selectedWallet;
            Intrinsics.checkNotNull(walletOptionItem);
            String profileId = walletOptionItem.getProfileID();
            WalletOptionItem walletOptionItem2 = this.selectedWallet;
            Intrinsics.checkNotNull(walletOptionItem2);
            String profileType = walletOptionItem2.getProfileType();
            Intrinsics.checkNotNullParameter(profileId, "profileID");
            Intrinsics.checkNotNullParameter(profileType, "profileType");
            PaymentApi2 repository = viewModel2.getPaymentRepo();
            Objects.requireNonNull(repository);
            HashMap map = new HashMap<>();
            UtilityAccount account = ServiceAddressHelper.getSelectedAddress();
            map.put("UserID", String.valueOf(account != null ? account.getUserId() : null));
            UserProfile userProfile = SharedUser.getUserProfile();
            if (userProfile != null) {
                String profileUserName = userProfile.userName;
                if (profileUserName != null) {
                    userName = profileUserName;
                }
            }
            map.put("UserName", userName);
            map.put("ProfileId", profileId);
            map.put("ProfileType", profileType);
            map.put("InvoiceNo", str);
            // Tagged "GET_WALLET_TRANSACTION_INVOICE", the same tag handleApiAction matches to
            // repeat this request on retry.
            ApiRequest.sendRequest(repository, "https://service.example/EVAPI/ChargeEV/GetWalletTransactionInvoice",
                    "GET_WALLET_TRANSACTION_INVOICE", map, null, null, false, false, 0, null, false, null, false, 4088,
                    null);
        }
    }

    /**
     * Repeats a request by its action tag: the wallet tag reloads wallet details, and the invoice
     * tag resends for pendingInvoice when one is stored. Any other tag, and null, does nothing
     * because areEqual compares with null handling.
     */
    public final void handleApiAction(String str) {
        if (Intrinsics.areEqual((Object) str, (Object) "GET_WALLET_DETAILS")) {
            loadWalletDetails();
        } else if (Intrinsics.areEqual((Object) str, (Object) "GET_WALLET_TRANSACTION_INVOICE")) {
            TransactionDetailsData transactionDetailsData = this.pendingInvoice;
            if (transactionDetailsData != null) {
                Intrinsics.checkNotNull(transactionDetailsData);
                downloadInvoice(transactionDetailsData);
            }
        }
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // Title comes from the module menu entry "EV_TRANSACTION_HISTORY" and the navigation icon
        // from a string resource.
        return BasePickerFragment.buildToolbarHeader$default(this, ModuleMenu.INSTANCE.getModuleTitle("EV_TRANSACTION_HISTORY"),
                UiHelpers.getResourceString(GlobalAccess.Companion, R.string.scm_pointed_arrow_back,
                "GlobalAccess.getGlobalAp\u2026rces.getString(stringRes)"), null, false, 12, null);
    }

    @Override
    public final void observeViewModel() {
        LiveData liveData = getViewModel().getWalletInvoice();
        // Hides the loader and shows the received message in a snackbar.
        final class ErrorMessageHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                String message = (String) o;
                PaymentHistoryFragment.this.hideLoader();
                FragmentActivity requireActivity = PaymentHistoryFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                Intrinsics.checkNotNullExpressionValue(message, "it");
                CustomSnackbar.SnackbarUtils.show(requireActivity, message, -1, null, null, 248);
                return Unit.INSTANCE;
            }

            public ErrorMessageHandler() {
                super(1);
            }
        }
        ErrorMessageHandler errorMessageHandler = new ErrorMessageHandler();
        // The string handler is wrapped in a LiveDataObserver, which the invoice LiveData then
        // calls with each emitted message.
        liveData.observe(this, new LiveDataObserver(errorMessageHandler, 20));
        getViewModel().getWalletDetails().observe(this, new FragmentObserver(this, 4));
        getViewModel().transactionHistory.observe(this, new SwitchingObserver(this, 6));
        getViewModel().paymentStatus.observe(this, new ResultObserver(this, 7));
    }

    /**
     * Returns the view model set by initViewModel and throws UninitializedPropertyAccessException
     * if it has not been set yet.
     */
    public final PaymentViewModel getViewModel() {
        PaymentViewModel paymentViewModel = this.viewModel;
        if (paymentViewModel != null) {
            return paymentViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    // Runs LoadDataListCallable on a single background thread and waits for its result.
    public static final class HistoryLoader extends Lambda implements Function0 {
        public static final HistoryLoader INSTANCE = new HistoryLoader();

        public HistoryLoader() {
            super(0);
        }

        @Override
        public final Object invoke() {
            LoadDataListCallable callable = LoadDataListCallable.INSTANCE;
            // Starts as an empty list, so an interrupted wait or a failing callable still returns
            // an empty list after the error is logged.
            Object result = new ArrayList<>();
            ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
            Future future = newSingleThreadExecutor.submit(callable);
            // Shutting down right after submit stops new tasks while the submitted one still runs;
            // future.get() below then blocks until it finishes.
            newSingleThreadExecutor.shutdown();
            try {
                result = future.get();
            } catch (InterruptedException e) {
                ErrorLogger.log(e);
            } catch (ExecutionException e2) {
                ErrorLogger.log(e2);
            }
            return (ArrayList) result;
        }
    }

    @Override
    public final void clearViewCache() {
        // Clears the fragment's map cache; onDestroyView clears it too, so entries never outlive
        // the view.
        this.cache.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.cache.clear();
    }

    /**
     * Retry hook for the no-connection dialog: it keeps the failed response and, on retry, passes
     * its action tag to handleApiAction, which resends only wallet-detail and invoice requests.
     */
    public static final class ApiActionCallback implements NoConnectionDialogFragment.RetryListener {
        public final PaymentHistoryFragment fragment;
        public final ApiResponse response;

        public ApiActionCallback(PaymentHistoryFragment paymentHistoryFragment, ApiResponse apiResponse) {
            this.fragment = paymentHistoryFragment;
            this.response = apiResponse;
        }

        @Override
        public final void onRetry() {
            PaymentHistoryFragment paymentHistoryFragment = this.fragment;
            String str = this.response.action;
            paymentHistoryFragment.handleApiAction(str);
        }
    }
}
