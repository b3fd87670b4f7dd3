/*
 * Runs an add-money flow made of stacked child screens. onCreate reads the wallet and amount from
 * the arguments and ties HyperServices to the activity's container view. The first onViewCreated
 * requests the OPEL initiate parameters and shows the review screen. The observer for that result
 * stores the payload and then requests the process parameters. onPaymentSelected either hands the
 * order to HyperServices or starts a BillDesk add-money request. The step counter follows the
 * child back stack: onFinished pushes the selection screen, and navigateBack pops a screen and
 * notifies the one that is now visible. handleCallbackAction reissues a failed request by its
 * action name.
 */
package app.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.account.UserProfile;
import app.api2.ApiRequest;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.callback2.Callback;
import app.callbacks2.EnabledChecker;
import app.callbacks2.LifecycleCallbacks;
import app.evcharging.ResultObserver;
import app.immutable.ProfileManager;
import app.payment.api.PaymentApi2;
import app.payment2.PaymentSession;
import app.payment2.SignedPayload;
import app.payment2.WalletData;
import app.util2.CommonHelper;
import actions.SwitchingObserver;
import galnotec.payment.PaymentViewModel;
import viewmodel.BaseViewModel;
import transaction.TransactionStatusDialog;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import in.dortarix.services.HyperServices;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.UUID;

public final class EzChargeFragment extends BasePickerFragment implements EnabledChecker, LifecycleCallbacks, PaymentMethodFragment.OnPaymentSelected {
    public static final Companion Companion = new Companion();
    /**
     * Argument key for the amount string to be added.
     */
    private static final String AMOUNT_TO_BE_ADDED = "AMOUNT_TO_BE_ADDED";
    /**
     * Tag for the status dialog; showTransactionStatus looks it up so that a second dialog is not
     * stacked over one already added.
     */
    private static final String TRANSACTION_STATUS_DIALOG = "TataPayTransactionStatusDialogFragment";
    public WalletData walletDetails;
    public PaymentViewModel paymentViewModel;
    /**
     * Set by the observer for the initiate-parameters result, and cleared in onDestroyView.
     */
    public SignedPayload transactionResponse;
    /**
     * Read by onPaymentSelected and showTransactionStatus, which both do nothing while it is null;
     * cleared in onDestroyView.
     */
    public PaymentSession orderDetails;
    public HyperServices hyperServices;
    /**
     * Set when HyperServices processing starts; while it is true, isEnabled leaves back handling
     * to its caller.
     */
    public boolean isPaymentInProgress;
    public LinkedHashMap cache = new LinkedHashMap();
    /**
     * Replaced by every call to startAddMoney, including calls that send no request.
     */
    public String orderId = "";
    /**
     * An empty value makes both the process-parameters request and the add-money request skip.
     */
    public String amountToAdd = "";
    /**
     * 1 means the review screen is showing; onFinished adds one and navigateBack subtracts one.
     */
    public int step = 1;

    /**
     * The field is assigned in onCreate, so a call made before onCreate returns null.
     */
    public final HyperServices getHyperServices() {
        HyperServices hyperServices = this.hyperServices;
        return hyperServices;
    }

    // Repeats the request that failed, identified by its API name
    public final void handleCallbackAction(String str) {
        if (str != null) {
            // The method dispatches on the string hash first, then equals confirms the exact name,
            // so an unrelated string whose hash collides still does nothing. Only the three names
            // shown are recognised; null and any other name are ignored.
            int hashCode = str.hashCode();
            if (hashCode != -1987900620) {
                if (hashCode != -128403004) {
                    if (hashCode == 1644045150 && str.equals("GET_OPEL_INITIATE_PARAMS")) {
                        requestOpelInitiateParams();
                        return;
                    }
                    return;
                } else if (!str.equals("GET_OPEL_PROCESS_PARAMS")) {
                    return;
                } else {
                    requestOpelProcessParams();
                    return;
                }
            }
            if (!str.equals("ADD_MONEY_BILL_DESK")) {
                return;
            }
            startAddMoney();
        }
    }

    public final void requestOpelInitiateParams() {
        hideLoader();
        PaymentViewModel paymentViewModel = this.paymentViewModel;
        // The result arrives through the LiveData observed in setObservers, and that observer then
        // calls requestOpelProcessParams, which chains the two requests.
        paymentViewModel.getPaymentRepo().getOpelInitiateParams();
    }

    public final void requestOpelProcessParams() {
        // Skipped when no amount was passed; for example, a missing AMOUNT_TO_BE_ADDED argument
        // leaves it as "".
        if (this.amountToAdd.length() > 0) {
            hideLoader();
            PaymentViewModel paymentViewModel = this.paymentViewModel;
            String amount = this.amountToAdd;
            PaymentApi2 paymentRepo = paymentViewModel.getPaymentRepo();
            HashMap map = new HashMap<>();
            app.maintenance.UserProfile user = SharedUser.getUser();
            String userId;
            // A missing user or user id sends an empty string rather than omitting the key.
            if (user == null || (userId = user.userId) == null) {
                userId = "";
            }
            map.put("userid", userId);
            map.put("amount", amount);
            map.put("platformType", "Android");
            UserProfile profile = ProfileManager.instance.getSelectedProfile();
            String profileId;
            if (profile == null || (profileId = profile.getProfileId()) == null) {
                profileId = "";
            }
            map.put("profileId", profileId);
            map.put("udf1", "");
            // The action name matches the one handleCallbackAction maps back to this method.
            ApiRequest.sendRequest(paymentRepo,
                    "https://api.example/EVPaymentAPI/api/1/OPEL/GetOpelProcessParams",
                    "GET_OPEL_PROCESS_PARAMS", map, null, null, false, false, 0, null, false, null, false, 4088, null);
        }
    }

    /**
     * Static helper that works on the fragment passed in.
     */
    public static final void showTransactionStatus(EzChargeFragment ezChargeFragment) {
        Fragment fragment = ezChargeFragment.getChildFragmentManager().findFragmentByTag(TRANSACTION_STATUS_DIALOG);
        int added = 0;
        // The int acts as a flag: it is 1 only when a dialog with this tag is already attached.
        if (fragment != null && fragment.isAdded()) {
            added = 1;
        }
        if (added != 0) {
            return;
        }
        PaymentSession paymentSession = ezChargeFragment.orderDetails;
        // With no order details there is no order id to show, so no dialog appears.
        if (paymentSession != null) {
            String orderId = paymentSession.orderId;
            FragmentManager childFragmentManager = ezChargeFragment.getChildFragmentManager();
            TransactionStatusDialog dialog = new TransactionStatusDialog();
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_ORDER_ID", orderId);
            bundle.putBoolean("EXTRA_IS_FROM_RFID", false);
            dialog.callback = null;
            dialog.setArguments(bundle);
            dialog.show(childFragmentManager, TRANSACTION_STATUS_DIALOG);
        }
    }

    public final void startAddMoney() {
        // A new id is made on every call, before the guard: the random UUID text followed by the
        // current epoch milliseconds.
        this.orderId = UUID.randomUUID().toString() + System.currentTimeMillis();
        // A request needs both an amount and wallet details; otherwise only the order id changes.
        if (this.amountToAdd.length() > 0 && this.walletDetails != null) {
            hideLoader();
            PaymentViewModel paymentViewModel = this.paymentViewModel;
            String orderId = this.orderId;
            String amount = this.amountToAdd;
            WalletData walletData = this.walletDetails;
            String profileType = "";
            String walletType;
            // A null wallet id sends an empty walletType.
            if (walletData == null || (walletType = walletData.walletId) == null) {
                walletType = "";
            }
            PaymentApi2 paymentRepo = paymentViewModel.getPaymentRepo();
            HashMap map = new HashMap<>();
            app.maintenance.UserProfile user = SharedUser.getUser();
            String userId;
            if (user == null || (userId = user.userId) == null) {
                userId = "";
            }
            map.put("userid", userId);
            map.put("orderId", orderId);
            ProfileManager profileManager = ProfileManager.instance;
            UserProfile profile = profileManager.getSelectedProfile();
            String profileId;
            if (profile == null || (profileId = profile.getProfileId()) == null) {
                profileId = "";
            }
            map.put("profileId", profileId);
            // The profile is looked up a second time for its type; profileType stays "" when there
            // is no profile or its type is null.
            UserProfile selectedProfile = profileManager.getSelectedProfile();
            if (selectedProfile != null) {
                String type = selectedProfile.getProfileType();
                if (type != null) {
                    profileType = type;
                }
            }
            map.put("profileType", profileType);
            map.put("transactionAmount", amount);
            map.put("walletType", walletType);
            // The raw map mixes value types, so this one is a Boolean while the others are
            // strings.
            map.put("isMobile", Boolean.TRUE);
            // This action name is the one handleCallbackAction maps back to startAddMoney.
            ApiRequest.sendRequest(paymentRepo,
                    "https://api.example/EVPaymentAPI/api/1/BillDesk/BillDeskAddMoney",
                    "ADD_MONEY_BILL_DESK", map, null, null, false, false, 0, null, false, null, false, 4088, null);
        }
    }

    @Override
    public final boolean isEnabled() {
        // At step 1, or while a payment is running, the method returns false and leaves back
        // handling to its caller. Otherwise it steps back within the flow and reports the event as
        // handled; for example, step 2 becomes step 1.
        if (!(this.step > 1) || this.isPaymentInProgress) {
            return false;
        }
        navigateBack();
        return true;
    }

    @Override
    public final void clearViewCache() {
        this.cache.clear();
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        return null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // HyperServices is attached to the activity's clContainer view, so the host activity's
        // layout must contain that id. It is created on every onCreate and terminated in
        // onDestroyView.
        this.hyperServices = new HyperServices(requireActivity(), (ViewGroup) requireActivity().findViewById(R.id.clContainer));
        Bundle arguments = getArguments();
        String str = null;
        // Without arguments the wallet stays null, and startAddMoney then sends nothing.
        this.walletDetails = arguments != null ? (WalletData) arguments.getParcelable("EXTRA_WALLET_DETAILS") : null;
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            str = arguments2.getString(AMOUNT_TO_BE_ADDED);
        }
        // A missing amount becomes "", which disables both amount-based requests.
        this.amountToAdd = str == null ? "" : str;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return (CoordinatorLayout) inflater.inflate(R.layout.em_payment_flow_fragment, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        getHyperServices().terminate();
        this.transactionResponse = null;
        this.orderDetails = null;
        super.onDestroyView();
        this.cache.clear();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The bundle is null only on first creation; on restore the fragment neither requests
        // again nor adds a second review screen.
        if (bundle == null) {
            requestOpelInitiateParams();
            Bundle arguments = getArguments();
            Fragment reviewFragment = new PaymentReviewFragment();
            Bundle bundle2 = new Bundle();
            if (arguments != null) {
                // All arguments are copied, so the review screen sees the same wallet and amount.
                bundle2.putAll(arguments);
            }
            reviewFragment.setArguments(bundle2);
            FragmentManager childFragmentManager = getChildFragmentManager();
            CommonHelper.Utils.showFragment(childFragmentManager, reviewFragment, "EMPaymentReviewFragment");
        }
    }

    // 1 starts the Dortarix flow, 2 adds money through BillDesk
    @Override
    public final void onPaymentSelected(int type) {
        if (type == 1) {
            PaymentSession paymentSession = this.orderDetails;
            // Runs only when order details exist and HyperServices has finished initialising; type
            // values other than 1 and 2 are ignored.
            if (paymentSession != null && getHyperServices().isInitialised()) {
                // Set before processing starts, which blocks back navigation through isEnabled.
                this.isPaymentInProgress = true;
                getHyperServices().process(requireActivity(), paymentSession.toRequestJson());
            }
        } else if (type == 2) {
            startAddMoney();
        }
    }

    @Override
    public final void initViewModel() {
        // paymentViewModel is null until this runs, and setObservers and every request method
        // dereference it.
        this.paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
    }

    @Override
    public final void setObservers() {
        PaymentViewModel paymentViewModel = this.paymentViewModel;
        // Mode 0 stores the initiate-parameters payload and chains the next request; mode 1,
        // below, handles API error events. Both are bound to the fragment's lifecycle.
        paymentViewModel.getOpelInitiateParams().observe(this, new PaymentEventObserver(this, 0));
        PaymentViewModel paymentViewModel2 = this.paymentViewModel;
        paymentViewModel2.opelProcessParams.observe(this, new SwitchingObserver(this, 3));
        PaymentViewModel paymentViewModel3 = this.paymentViewModel;
        paymentViewModel3.billDeskPaymentUrl.observe(this, new ResultObserver(this, 5));
        BaseViewModel paymentViewModel4 = this.paymentViewModel;
        paymentViewModel4.events.observe(this, new PaymentEventObserver(this, 1));
    }

    @Override
    public final void onStarted() {
        navigateBack();
    }

    @Override
    public final void onFinished() {
        // The step is raised before the selection screen is added, so it matches the screen that
        // is then showing.
        this.step++;
        Fragment paymentSelectionFragment = new PaymentMethodFragment();
        paymentSelectionFragment.setArguments(new Bundle());
        CommonHelper.Utils utils = CommonHelper.helper;
        FragmentManager childFragmentManager = getChildFragmentManager();
        utils.addFragment(childFragmentManager, R.id.fragmentContainer, paymentSelectionFragment, "EMPaymentSelectionFragment", true, true);
    }

    public final void navigateBack() {
        // With an empty child back stack, goBack leaves the flow itself.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            // The step is lowered first, so the lookup below finds the screen that the pop
            // reveals.
            this.step--;
            getChildFragmentManager().popBackStackImmediate();
            Fragment fragment;
            // After the pop, step 1 looks up the review fragment by tag, step 2 the selection fragment,
            // and anything else whatever is in the container.
            int currentStep = this.step;
            if (currentStep != 1) {
                if (currentStep != 2) {
                    fragment = getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
                } else {
                    fragment = getChildFragmentManager().findFragmentByTag("EMPaymentSelectionFragment");
                }
            } else {
                fragment = getChildFragmentManager().findFragmentByTag("EMPaymentReviewFragment");
            }
            // The revealed screen is notified only if it implements Callback; otherwise nothing
            // else happens.
            if (fragment instanceof Callback) {
                ((Callback) fragment).execute();
                return;
            }
            return;
        }
        goBack();
    }

    public static final class Companion {}
}
