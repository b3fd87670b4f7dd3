/*
 * Lists the user's chargeable wallets and runs the actions on them: setting a default, opening
 * saved cards through HyperServices, linking a wallet by phone number and one-time code, and
 * delinking. User actions call PaymentViewModel or its payment repository. Results come back as
 * LiveData, and observeViewModel routes each one to a handler that updates the shared wallets
 * list, rebinds the RecyclerView or opens a sheet. Most calls need onViewCreated to have run
 * first, because it creates the HyperServices instance, reads the device id and builds the
 * reusable OTP sheet. Requests that fail can be replayed by name through handleWalletEvent.
 */
package app.wallet;

import kotlin.text.StringsKt;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.ActionClickListener;
import app.base2.BasePickerFragment;
import app.base2.OptionDismissClickListener;
import app.base2.ToolbarViews;

import bindings.MultiViewBinding;

import app.evcharging.ClickDispatcher;
import app.evcharging.SwitchingClickListener;

import kotlin.collections.CollectionsKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.passcodeview.PassCodeView;
import com.pelnelio.tatapower.R;

import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.CustomSnackbar;
import app.util2.InputLengthRules;
import app.util2.ModuleMenu;
import app.util2.ScmAlertDialog;
import app.util2.ThemeUtils;

import decoration.SpacingDecoration;

import app.core.GeneralUtils;

import analytics.Analytics;
import livebus.Event;
import livebus.EventCallback;

import app.callbacks2.EnabledChecker;
import app.callbacks2.EventListener;

import kotlin.jvm.functions.Function1;

import in.dortarix.services.HyperServices;

import app.account.model.InputItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.UUID;

import labels.LabelProvider;

import kotlin.jvm.internal.Lambda;

import app.core2.Preconditions;

import app.collections.ListUtils;

import wallet.payment.adapter.PaymentMethodAdapter;

import app.api2.ApiRequest;


import app.feedback2.FunctionObserver;

import app.booking4.LiveDataObserver;

import org.json.JSONException;
import org.json.JSONObject;

import app.payment.api.PaymentApi2;

import app.callback.ResultCallback;
import app.paperless.MobileNumberValidator;

import app.payment2.Note;
import app.payment2.SignedPayload;
import app.payment2.WalletData;

import galnotec.payment.PaymentViewModel;

import app.immutable.ProfileManager;

import app.account.UserProfile;
import app.account.UtilityAccount;

import app.address.ServiceAddressHelper;

import app.support.types.Lazy2;
import kotlin.Unit;



import app.profile.ProfileUtils;

import app.metrics.codec.UiHelpers;

import app.validation.BaseValidator;

import app.validation2.CharFilteredLengthValidator;
import app.validation2.PhoneNumberValidator;

import actions.SwitchingObserver;

/**
 * isEnabled implements EnabledChecker; it finishes the host activity with RESULT_OK when the
 * screen was opened to add a payment method.
 */
public final class PaymentMethodsFragment extends BasePickerFragment implements EnabledChecker {
    public static final Companion companion = new Companion();
    /**
     * Set in onRefresh. getViewModel throws until then, so every request and every observer
     * registration depends on onRefresh having run first.
     */
    public PaymentViewModel viewModel;
    /**
     * One list instance, mutated in place by the wallet handlers (clear, then addAll) and passed
     * to each new adapter in bindAdapter. Both handlers filter on isChargeable, so only chargeable
     * wallets are added.
     */
    public ArrayList<WalletData> wallets = new ArrayList<>();
    /**
     * Wallet whose row action was chosen last; onError sets it before dispatching, so the
     * set-default request reads the wallet from that row.
     */
    public WalletData selectedWallet;
    /**
     * Profile list produced by WalletLoader through Preconditions.lazy. Both wallet handlers read
     * it via getValue to look up organization names by profile id.
     */
    public final Lazy2 profiles = Preconditions.lazy(WalletLoader.INSTANCE);
    @SuppressLint("HardwareIds")
    public String deviceId = "";
    /**
     * Views from onCreateView, set to null in onDestroyView. bindAdapter and onViewCreated assert
     * that it is non-null.
     */
    public MultiViewBinding binding;
    /**
     * Created in onViewCreated and terminated in onDestroyView. It is read through
     * getHyperServices, which throws while it is unset.
     */
    public HyperServices hyperServices;
    /**
     * Checked by the wallet-details handler; while it is false, each wallet-details result also
     * triggers a pending-payments fetch.
     */
    public boolean isLoaded;
    /**
     * Latest initiate parameters from the view model, or null until they arrive. The saved-cards
     * action does nothing while this is null.
     */
    public SignedPayload paymentData;
    /**
     * Response of the latest OTP request, stored when the OTP sheet opens.
     */
    public Note otpData;
    /**
     * Read from the ADD_NEW_PAYMENT_METHOD argument. When true, a refreshed wallet list or a call
     * to isEnabled finishes the activity with RESULT_OK.
     */
    public boolean addNewPaymentMethod;
    /**
     * Built once in onViewCreated and reused for every OTP request. The OTP handler resets its
     * views and replaces its listeners each time it runs.
     */
    public BottomSheetDialog otpDialog;
    public String pendingOption = "";
    /**
     * Countdown for resending the code. The OTP handler cancels the previous one before starting a
     * new one, and onDestroyView cancels it.
     */
    public CountDownTimer timer;
    /**
     * Cleared in onDestroyView and in clearViewCache.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * Callbacks from the wallet list adapter. onSuccess opens add-money for a wallet; onError
     * carries the name of a row option for the chosen wallet.
     */
    public final ResultCallback walletListener =
            new ResultCallback() {
                @Override
                public final void onSuccess(WalletData wallet) {
                    // Nothing happens when no communication listener is attached. The flag passed
                    // to createArguments is true only when walletId equals the literal ignoring
                    // case, so an all-lowercase id also matches.
                    EventListener listener = PaymentMethodsFragment.this.getCommListener();
                    if (listener != null) {
                        listener.onEvent(
                                "EV_ADD_MONEY",
                                AddMoneyFragment.companion.createArguments(
                                        wallet, StringsKt.equals(wallet.walletId, "Paytm", true)));
                    }
                }

                @Override
                public final void onError(WalletData walletDetailsData, String option) {
                    Intrinsics.checkNotNullParameter(walletDetailsData, "walletDetailsData");
                    Intrinsics.checkNotNullParameter(option, "option");
                    // Stored before the switch, so the set-default branch and the actions started
                    // from the sheets see the wallet chosen in this row.
                    PaymentMethodsFragment.this.selectedWallet = walletDetailsData;
                    // Java string switch: the hash only preselects a case and equals confirms it.
                    // An unknown option falls through, and its only effect is the selection stored
                    // above.
                    switch (option.hashCode()) {
                        case -829612181:
                            if (option.equals("SAVED_CARDS")) {
                                final PaymentMethodsFragment paymentMethodsFragment = PaymentMethodsFragment.this;
                                // Needs both an initialised HyperServices and payment data from
                                // the initiate-params observer; if either is missing, the tap is
                                // silently ignored.
                                if (paymentMethodsFragment.getHyperServices().isInitialised()) {
                                    final SignedPayload signedPayload = paymentMethodsFragment.paymentData;
                                    if (signedPayload != null) {
                                        HyperServices hyperServices = paymentMethodsFragment.getHyperServices();
                                        FragmentActivity requireActivity = paymentMethodsFragment.requireActivity();
                                        // Builds the process request. Each tap gets a new random
                                        // request id. The payload is copied from the signed
                                        // initiate data, with the action fixed to
                                        // paymentManagement and the signature passed through
                                        // AppUtils.trimToEmpty.
                                        JSONObject jsonObject = new JSONObject();
                                        try {
                                            jsonObject.put("requestId", UUID.randomUUID().toString());
                                            jsonObject.put("service", "in.dortarix.hyperpay");
                                            jsonObject.put("betaAssets", false);
                                            JSONObject jsonObject2 = new JSONObject();
                                            jsonObject2.put("merchantKeyId", signedPayload.merchantKeyId);
                                            jsonObject2.put("environment", signedPayload.environment);
                                            jsonObject2.put("clientId", signedPayload.clientId);
                                            jsonObject2.put("action", "paymentManagement");
                                            jsonObject2.put("signature", AppUtils.trimToEmpty(signedPayload.signature));
                                            jsonObject2.put("signaturePayload", signedPayload.signaturePayload);
                                            jsonObject.put("payload", jsonObject2);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        hyperServices.process(requireActivity, jsonObject);
                                    }
                                }
                            }
                            break;
                        case 1217431290:
                            if (option.equals("DE_LINK_PAYTM")) {
                                final PaymentMethodsFragment paymentMethodsFragment2 = PaymentMethodsFragment.this;
                                // Confirmation sheet shown before delinking. It reuses the generic
                                // remove layout and overwrites its heading, message and confirm
                                // label.
                                View inflate = paymentMethodsFragment2.getLayoutInflater().inflate(R.layout.em_ev_remove_bottomsheet, null);
                                Intrinsics.checkNotNullExpressionValue(
                                        inflate, "layoutInflater.inflate(R…remove_bottomsheet, null)");
                                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(paymentMethodsFragment2.requireActivity());
                                Window window = bottomSheetDialog.getWindow();
                                if (window != null) {
                                    window.setBackgroundDrawableResource(android.R.color.transparent);
                                }
                                CardView bottomSheet =
                                        (CardView) GeneralUtils.setupBottomSheet(bottomSheetDialog, inflate, false, true, R.id.llRemoveEvBottomSheet);
                                if (bottomSheet != null) {
                                    paymentMethodsFragment2.styleCardView(bottomSheet);
                                }
                                TextView textView = (TextView) bottomSheetDialog.findViewById(R.id.tvRemoveHeading);
                                TextView textView2 = (TextView) bottomSheetDialog.findViewById(R.id.tv_removeMessage);
                                // A missing view is tolerated: each view that is found gets its
                                // text or listener, and the others are skipped.
                                View sCMButton = (SCMButton) bottomSheetDialog.findViewById(R.id.btnCancel);
                                SCMButton sCMButton2 = (SCMButton) bottomSheetDialog.findViewById(R.id.btnRemove);
                                if (sCMButton2 != null) {
                                    sCMButton2.setText(LabelProvider.getLabel(R.string.ML_EFFICIENCY_Yes));
                                }
                                if (textView != null) {
                                    textView.setText(LabelProvider.getLabel(R.string.ML_Delink_Paytm));
                                }
                                if (textView2 != null) {
                                    textView2.setText(LabelProvider.getLabel(R.string.ML_Delink_Paytm_Info));
                                }
                                if (sCMButton != null) {
                                    // Cancel only dismisses the sheet.
                                    sCMButton.setOnClickListener(new OptionDismissClickListener(bottomSheetDialog, 9));
                                }
                                if (sCMButton2 != null) {
                                    // The confirm handler receives both this fragment and the
                                    // sheet, so it can act on the selection and close the dialog.
                                    sCMButton2.setOnClickListener(new SwitchingClickListener(paymentMethodsFragment2, bottomSheetDialog));
                                }
                                bottomSheetDialog.show();
                            }
                            break;
                        case 2007398193:
                            // showProgress runs before the request is sent. DefaultMethodHandler
                            // hides the loader when the view model's defaultPaymentMethod value
                            // arrives.
                            if (option.equals("SET_AS_DEFAULT") && PaymentMethodsFragment.this.selectedWallet != null) {
                                PaymentMethodsFragment.this.showProgress();
                                PaymentViewModel viewModel = PaymentMethodsFragment.this.getViewModel();
                                WalletData walletData = PaymentMethodsFragment.this.selectedWallet;
                                Intrinsics.checkNotNull(walletData);
                                PaymentApi2 paymentRepo = viewModel.getPaymentRepo();
                                Objects.requireNonNull(paymentRepo);
                                HashMap paramsData = new HashMap();
                                UtilityAccount account = ServiceAddressHelper.getSelectedAddress();
                                // With no selected address, the argument is null and
                                // String.valueOf turns it into the text "null", which is sent as
                                // UserID.
                                paramsData.put("UserID", String.valueOf(account != null ? account.getUserId() : null));
                                // A missing login name, profile id or profile type is sent as an
                                // empty string rather than left out of the map.
                                app.maintenance.UserProfile loginData = SharedUser.getLoginData();
                                String str = loginData != null ? loginData.userName : null;
                                if (str == null) {
                                    str = "";
                                }
                                paramsData.put("UserName", str);
                                ProfileManager profileManager = ProfileManager.INSTANCE;
                                UserProfile profile = profileManager.getProfile();
                                String profileId = profile != null ? profile.getProfileId() : null;
                                if (profileId == null) {
                                    profileId = "";
                                }
                                paramsData.put("ProfileId", profileId);
                                UserProfile profile2 = profileManager.getProfile();
                                String profileType = profile2 != null ? profile2.getProfileType() : null;
                                if (profileType == null) {
                                    profileType = "";
                                }
                                paramsData.put("ProfileType", profileType);
                                // The chosen wallet is identified by its own profile id and by its
                                // walletId, which is sent under the key PaymentMethodId.
                                paramsData.put("WalletProfileId", walletData.profileId);
                                paramsData.put("PaymentMethodId", walletData.walletId);
                                // Tagged SET_DEFAULT_PAYMENT_METHOD. handleWalletEvent has no case
                                // for this name, so a replay by that name does nothing.
                                ApiRequest.sendRequest(
                                        paymentRepo,
                                        "https://evpayments.example/EVAPI/PaymentEV/SetDefaultPaymentMethod",
                                        "SET_DEFAULT_PAYMENT_METHOD",
                                        paramsData,
                                        null,
                                        null,
                                        false,
                                        false,
                                        0,
                                        null,
                                        false,
                                        null,
                                        false,
                                        4088,
                                        null);
                            }
                            break;
                    }
                }
            };
    /**
     * Adapter hook for the add-wallet row; each tap inflates and shows a new link sheet.
     */
    public final PaymentMethodAdapter.ActionListener addPaytmListener = new PaymentMethodAdapter.ActionListener() {
        @Override
        public final void onAddWallet() {
            // Builds the Paytm link sheet around a phone input. The validators check, in order:
            // the field is present, the number is valid, the length is exactly the phone maximum,
            // and the rule in MobileNumberValidator. The submit listener receives the InputItem, which
            // may be null if the layout has no phone view.
            final PaymentMethodsFragment paymentMethodsFragment = PaymentMethodsFragment.this;
            LayoutInflater layoutInflater = paymentMethodsFragment.getLayoutInflater();
            // Stays null when the layout lacks the phone view, which skips all of the validator
            // and editor setup below.
            InputItem obj = null;
            View inflate = layoutInflater.inflate(R.layout.em_link_paytm_bottomsheet_dialog, null);
            Intrinsics.checkNotNullExpressionValue(
                    inflate, "layoutInflater.inflate(R…bottomsheet_dialog, null)");
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(paymentMethodsFragment.requireActivity());
            Window window = bottomSheetDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            CardView bottomSheet =
                    (CardView) GeneralUtils.setupBottomSheet(bottomSheetDialog, inflate, false, false, R.id.llLinkPaytm);
            if (bottomSheet != null) {
                paymentMethodsFragment.styleCardView(bottomSheet);
            }
            View textView = (TextView) bottomSheetDialog.findViewById(R.id.itvCancel);
            View phoneNumberView = bottomSheetDialog.findViewById(R.id.eltPhoneNumber);
            if (phoneNumberView != null) {
                Context context = paymentMethodsFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                obj = new InputItem(context, phoneNumberView);
            }
            if (obj != null) {
                obj.setInputType(6, 1);
                BaseValidator[] baseValidatorArr = new BaseValidator[4];
                baseValidatorArr[0] = new PhoneNumberValidator(
                        CommonHelper.helper.getString2(R.string.ML_Please_Enter_The_Mobile), 2);
                baseValidatorArr[1] = new PhoneNumberValidator(
                        CommonHelper.helper.getString2(R.string.ML_Please_Enter_Valid_Mobile), 1);
                baseValidatorArr[2] = new CharFilteredLengthValidator(
                        InputLengthRules.instance.getPhoneMaxLength(),
                        InputLengthRules.instance.getPhoneMaxLength(),
                        CommonHelper.helper.getString2(R.string.ML_Please_Enter_Valid_Mobile),
                        "##########",
                        false,
                        true,
                        16);
                baseValidatorArr[3] = new MobileNumberValidator(
                        CommonHelper.helper.getString2(R.string.ML_Please_Enter_Valid_Mobile));
                obj.addValidatorList(ListUtils.toList(baseValidatorArr));
                // The field limit comes from CommonHelper, while the length validator reads
                // InputLengthRules; both are read each time the sheet opens.
                obj.setMaxLength(CommonHelper.helper.getPhoneMaxLength());
                obj.setPattern("##########");
            }
            if (obj != null) {
                TextView editText = obj.editText;
                if (editText != null) {
                    // Editor actions on the phone field go to the shared DoneActionListener
                    // instance.
                    editText.setOnEditorActionListener(DoneActionListener.INSTANCE);
                }
            }
            View button = (Button) bottomSheetDialog.findViewById(R.id.btnSubmit);
            if (textView != null) {
                textView.setOnClickListener(new MultiClickListener(paymentMethodsFragment, bottomSheetDialog, 1));
            }
            if (button != null) {
                button.setOnClickListener(
                        new ActionClickListener(
                                paymentMethodsFragment,
                                obj,
                                bottomSheetDialog,
                                5));
            }
            bottomSheetDialog.show();
        }
    };
    /**
     * Registered in onAttach and removed in onDetach. Every event it receives reloads the wallet
     * list through loadWalletDetails, which also shows the loader.
     */
    public final EventCallback eventListener = new EventCallback() {
        @Override
        public final void onEvent(Event event) {
            Intrinsics.checkNotNullParameter(event, "event");
            PaymentMethodsFragment.this.loadWalletDetails();
        }
    };

    /**
     * Sets a new adapter on each call instead of notifying the old one; the new adapter shares the
     * wallets list and both listeners. It requires binding, so it only works between onCreateView
     * and onDestroyView.
     */
    public static final void bindAdapter(PaymentMethodsFragment paymentMethodsFragment) {
        MultiViewBinding viewBinding = paymentMethodsFragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((RecyclerView) viewBinding.list)
                .setAdapter(new PaymentMethodAdapter(paymentMethodsFragment.wallets, paymentMethodsFragment.walletListener, paymentMethodsFragment.addPaytmListener));
    }

    /**
     * Sends the revoke request tagged DELINK_PAYTM, which handleWalletEvent can replay. Unlike the
     * set-default request, the keys are lowercase: "userid" holds the login user name, and
     * "deviceId" holds the device id. DelinkHandler, which observes delinkPaytm, hides the loader.
     */
    public final void delinkPaytm() {
        showProgress();
        PaymentViewModel viewModel = getViewModel();
        String deviceID = deviceId;
        Intrinsics.checkNotNullParameter(deviceID, "deviceID");
        PaymentApi2 paymentRepo = viewModel.getPaymentRepo();
        Objects.requireNonNull(paymentRepo);
        HashMap paramsData = new HashMap();
        app.maintenance.UserProfile loginData = SharedUser.getLoginData();
        String str = loginData != null ? loginData.userName : null;
        if (str == null) {
            str = "";
        }
        paramsData.put("userid", str);
        paramsData.put("deviceId", deviceID);
        ApiRequest.sendRequest(
                paymentRepo,
                "https://evpayments.example/EVPaymentAPI/api/1/Paytm/PaytmRevokeAccess",
                "DELINK_PAYTM",
                paramsData,
                null,
                null,
                false,
                false,
                0,
                null,
                false,
                null,
                false,
                4088,
                null);
    }

    /**
     * Requests a one-time code for the given number. The body is the same as in delinkPaytm plus
     * "mobileno". The OTP handler opens the sheet when paytmOtp emits. The GET_PAYTM_OTP tag has
     * no case in handleWalletEvent.
     */
    public final void requestPaytmOtp(String mobileNumber) {
        showProgress();
        PaymentViewModel viewModel = getViewModel();
        String deviceID = deviceId;
        Intrinsics.checkNotNullParameter(deviceID, "deviceID");
        Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
        PaymentApi2 paymentRepo = viewModel.getPaymentRepo();
        Objects.requireNonNull(paymentRepo);
        HashMap paramsData = new HashMap();
        app.maintenance.UserProfile loginData = SharedUser.getLoginData();
        String str = loginData != null ? loginData.userName : null;
        if (str == null) {
            str = "";
        }
        paramsData.put("userid", str);
        paramsData.put("deviceId", deviceID);
        paramsData.put("mobileno", mobileNumber);
        ApiRequest.sendRequest(
                paymentRepo,
                "https://evpayments.example/EVPaymentAPI/api/1/Paytm/GetOTP",
                "GET_PAYTM_OTP",
                paramsData,
                null,
                null,
                false,
                false,
                0,
                null,
                false,
                null,
                false,
                4088,
                null);
    }

    /**
     * Shows the loader and asks the view model for wallet details with the current device id;
     * WalletsHandler handles the result through getWalletDetails. Called on view creation, on
     * Analytics events, after a default change and when GET_WALLET_DETAILS is replayed.
     */
    public final void loadWalletDetails() {
        showProgress();
        getViewModel().fetchWalletDetails(deviceId);
    }

    /**
     * Goes straight to the repository with the GET_REFRESHED_WALLET_DETAILS tag rather than
     * through fetchWalletDetails. Its data is handled by RefreshedWalletsHandler, which can finish
     * the activity. Used after a successful delink or code check.
     */
    public final void refreshWalletDetails() {
        showProgress();
        PaymentViewModel viewModel = getViewModel();
        String deviceID = deviceId;
        Intrinsics.checkNotNullParameter(deviceID, "deviceID");
        viewModel.getPaymentRepo().getWalletDetails("GET_REFRESHED_WALLET_DETAILS", deviceID);
    }

    /**
     * Replays a request by name, as ConfirmCallback does on retry. GET_WALLET_DETAILS goes to
     * loadWalletDetails, GET_REFRESHED_WALLET_DETAILS to refreshWalletDetails and DELINK_PAYTM to
     * delinkPaytm. Null and any other name return without action. The nested hash checks form a
     * string switch in which equals decides.
     */
    public final void handleWalletEvent(String event) {
        if (event != null) {
            int hashCode = event.hashCode();
            if (hashCode != -958988355) {
                if (hashCode != -12440571) {
                    if (hashCode == 923717386 && event.equals("GET_REFRESHED_WALLET_DETAILS")) {
                        refreshWalletDetails();
                        return;
                    }
                    return;
                } else if (event.equals("GET_WALLET_DETAILS")) {
                    loadWalletDetails();
                    return;
                } else {
                    return;
                }
            } else if (event.equals("DELINK_PAYTM")) {
                delinkPaytm();
                return;
            } else {
                return;
            }
        } else {
            return;
        }
    }

    /**
     * Gets the fragment-scoped PaymentViewModel; ViewModelProvider returns the same instance on
     * later calls while the fragment's store lives. This must run before getViewModel is used.
     */
    @Override
    public final void onRefresh() {
        PaymentViewModel paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        Intrinsics.checkNotNullParameter(paymentViewModel, "<set-?>");
        this.viewModel = paymentViewModel;
    }

    /**
     * Paired with onDetach, so the listener is registered for as long as the fragment is attached.
     */
    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        Analytics analytics = Analytics.INSTANCE;
        analytics.registerListener(6, this, this.eventListener);
    }

    /**
     * Binds the two required views by hand. viewId tracks the lookup in progress, so the thrown
     * error names the missing view: btnHistory if the button lookup fails, and rcvPaymentMethods
     * if the list lookup fails.
     */
    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.em_manage_payment_method_fragment, container, false);
        int viewId = R.id.btnHistory;
        SCMButton button = (SCMButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.btnHistory);
        if (button != null) {
            RelativeLayout rlRoot = (RelativeLayout) inflate;
            viewId = R.id.rcvPaymentMethods;
            RecyclerView rcvItems = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.rcvPaymentMethods);
            if (rcvItems != null) {
                // The root layout fills two slots of MultiViewBinding, and its root field is the
                // view returned to the framework.
                this.binding = new MultiViewBinding(rlRoot, button, rlRoot, rcvItems, 16);
                RelativeLayout root = (RelativeLayout) binding.root;
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                return root;
            }
        }
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Tears down in order. HyperServices is terminated. The code countdown is cancelled, so it
     * stops updating the sheet views. binding is cleared, so bindAdapter's assertion fails until a
     * new view exists.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        getHyperServices().terminate();
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.binding = null;
        this.viewCache.clear();
    }

    /**
     * Removes the listener that onAttach registered.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        Analytics.INSTANCE.unregisterListener(6, this.eventListener);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if the fragment has no arguments; a missing key reads as false.
        this.addNewPaymentMethod =
                requireArguments().getBoolean("ADD_NEW_PAYMENT_METHOD");
        // The host view is looked up in the activity's layout as clContainer, not in this
        // fragment's layout.
        this.hyperServices = new HyperServices(
                requireActivity(),
                (ViewGroup) requireActivity().findViewById(R.id.clContainer));
        // Must be set before the loadWalletDetails call below, which sends it.
        String androidId = Settings.Secure
                .getString(requireActivity().getContentResolver(), "android_id");
        Intrinsics.checkNotNullExpressionValue(
                androidId,
                "getString(\n            r…cure.ANDROID_ID\n        )");
        this.deviceId = androidId;
        MultiViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        RecyclerView rcvPaymentMethods = (RecyclerView) viewBinding.list;
        rcvPaymentMethods.setLayoutManager(new LinearLayoutManager(rcvPaymentMethods.getContext()));
        RecyclerView recyclerView = (RecyclerView) viewBinding.list;
        // Item spacing comes from the margin_16dp dimension resource, read through the application
        // instance.
        int margin =
                (int) android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.instance, R.dimen.margin_16dp);
        recyclerView.addItemDecoration(new SpacingDecoration(margin, 1));
        View inflate =
                getLayoutInflater()
                        .inflate(R.layout.em_enter_otp_bottomsheet_dialog, null);
        Intrinsics.checkNotNullExpressionValue(
                inflate, "layoutInflater.inflate(R…bottomsheet_dialog, null)");
        // The code sheet is built once here and only shown by the OTP handler. Back presses and
        // outside touches cannot close it, so it closes only when code calls dismiss, as the
        // validation handler does.
        BottomSheetDialog otpBottomSheet = new BottomSheetDialog(requireActivity());
        this.otpDialog = otpBottomSheet;
        Window window = otpBottomSheet.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        BottomSheetDialog dialog2 = this.otpDialog;
        if (dialog2 != null) {
            dialog2.setContentView(inflate);
        }
        BottomSheetDialog dialog3 = this.otpDialog;
        if (dialog3 != null) {
            dialog3.setCancelable(false);
        }
        BottomSheetDialog dialog4 = this.otpDialog;
        if (dialog4 != null) {
            dialog4.setCanceledOnTouchOutside(false);
        }
        // Initial load; it runs after deviceId has been set.
        loadWalletDetails();
        MultiViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        SCMButton button = (SCMButton) viewBinding2.button;
        button.setOnClickListener(new DialogClickListener2(this, 0));
    }

    /**
     * Registers one handler per view-model output. Each uses the fragment, not its view, as
     * lifecycle owner.
     */
    @Override
    public final void observeViewModel() {
        LiveData liveData = getViewModel().getOpelInitiateParams();
        // Stores every value, including null, which disables the saved-cards action. A non-null
        // value initiates HyperServices with its request JSON and a DortarixEventListener for the
        // callbacks.
        final class InitiateParamsHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object it) {
                SignedPayload it2 = (SignedPayload) it;
                PaymentMethodsFragment paymentMethodsFragment = PaymentMethodsFragment.this;
                paymentMethodsFragment.paymentData = it2;
                if (it2 != null) {
                    JSONObject jSONObjectPutString = it2.toRequestJson();
                    paymentMethodsFragment.getHyperServices().initiate(paymentMethodsFragment.requireActivity(), jSONObjectPutString, new DortarixEventListener(paymentMethodsFragment));
                }
                return Unit.INSTANCE;
            }

            public InitiateParamsHandler() {
                super(1);
            }
        }
        InitiateParamsHandler initiateParamsHandler = new InitiateParamsHandler();
        liveData.observe(this, new LiveDataObserver(initiateParamsHandler, 17));

        LiveData paytmOtp = getViewModel().paytmOtp;
        // Opens the code sheet each time a code response arrives and resets it to its starting
        // state: timer row shown, resend link hidden, code field cleared, and new listeners on
        // cancel, submit and resend.
        final class OtpHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                Note madeOtpData = (Note) obj;
                hideLoader();
                otpData = madeOtpData;
                BottomSheetDialog otpDialog1 = otpDialog;
                CardView llEnterOtpBottomSheet = otpDialog1 != null ? (CardView) otpDialog1.findViewById(R.id.llEnterOTP) : null;
                if (llEnterOtpBottomSheet != null) {
                    styleCardView(llEnterOtpBottomSheet);
                }
                BottomSheetDialog otpDialog2 = otpDialog;
                View itvCancel = otpDialog2 != null ? (TextView) otpDialog2.findViewById(R.id.itvCancel) : null;
                BottomSheetDialog otpDialog3 = otpDialog;
                View btnSubmit = otpDialog3 != null ? (Button) otpDialog3.findViewById(R.id.btnSubmit) : null;
                BottomSheetDialog otpDialog4 = otpDialog;
                final TextView tvTimer = otpDialog4 != null ? (TextView) otpDialog4.findViewById(R.id.tvtimer) : null;
                BottomSheetDialog otpDialog5 = otpDialog;
                RelativeLayout rlTimer = otpDialog5 != null ? (RelativeLayout) otpDialog5.findViewById(R.id.rlTimer) : null;
                BottomSheetDialog otpDialog6 = otpDialog;
                final TextView tvResend = otpDialog6 != null ? (TextView) otpDialog6.findViewById(R.id.tvResendOTP) : null;
                BottomSheetDialog otpDialog7 = otpDialog;
                final PassCodeView passCodeView = otpDialog7 != null ? (PassCodeView) otpDialog7.findViewById(R.id.passCodeView) : null;
                if (tvTimer != null) {
                    AppUtils.showView(tvTimer);
                }
                if (rlTimer != null) {
                    AppUtils.showView(rlTimer);
                }
                if (tvResend != null) {
                    AppUtils.setGone(tvResend);
                }
                if (passCodeView != null) {
                    passCodeView.clearText();
                }
                // Unlike the other views, the resend view is required: checkNotNull throws if the
                // sheet does not contain it.
                Intrinsics.checkNotNull(tvResend);
                // Underlines the resend label's current text and then applies the theme's text
                // colour to it.
                SpannableString spannableString = new SpannableString(tvResend.getText().toString());
                UnderlineSpan underlineSpan = new UnderlineSpan();
                UiHelpers.setUnderlineSpan(tvResend, spannableString, underlineSpan, 0, 0);
                tvResend.setText(spannableString);
                ThemeUtils themeUtils = ThemeUtils.instance;
                ProfileUtils.setTextColorFromHex(themeUtils, tvResend);
                if (itvCancel != null) {
                    itvCancel.setOnClickListener(
                            new UnlinkClickListener(
                                    PaymentMethodsFragment.this,
                                    0));
                }
                // Submit gives ClickDispatcher the code view along with the fragment, so the
                // handler can read the entered digits.
                if (btnSubmit != null) {
                    btnSubmit.setOnClickListener(
                            new ClickDispatcher(
                                    passCodeView,
                                    PaymentMethodsFragment.this,
                                    7));
                }
                tvResend.setOnClickListener(
                        new DialogClickListener2(
                                PaymentMethodsFragment.this,
                                1));
                // The sheet is shown before the countdown starts.
                Dialog dialog = otpDialog;
                if (dialog != null) {
                    dialog.show();
                }
                // Cancelling first keeps a single countdown writing to the timer and resend views
                // when codes are requested again.
                CountDownTimer countDownTimer = timer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // OtpCountdownTimer receives the timer text, the timer row and the resend link,
                // and start returns the running timer that is kept for cancelling.
                timer = new OtpCountdownTimer(tvTimer, rlTimer, tvResend, PaymentMethodsFragment.this).start();
                return Unit.INSTANCE;
            }

            public OtpHandler() {
                super(1);
            }
        }
        OtpHandler otpHandler = new OtpHandler();
        paytmOtp.observe(this, new FunctionObserver(otpHandler, 13));

        LiveData delinkPaytm = getViewModel().delinkPaytm;
        // A case-insensitive "true" means success: a confirmation snackbar, then a refreshed
        // wallet list. Any other value, including null, shows the delink error snackbar and leaves
        // the list unchanged.
        final class DelinkHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                String str = (String) obj;
                hideLoader();
                if (StringsKt.equals(str, "true", true)) {
                    FragmentActivity requireActivity = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    CustomSnackbar.SnackbarUtils.show(requireActivity, getMlString(R.string.ML_Paytm_wallet_delinked), 0, null, null, 252);
                    refreshWalletDetails();
                    return Unit.INSTANCE;
                }
                FragmentActivity requireActivity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                CustomSnackbar.SnackbarUtils.show(requireActivity, getMlString(R.string.ML_Error_Occurred_Delink_Paytm), 0, null, null, 252);
                return Unit.INSTANCE;
            }

            public DelinkHandler() {
                super(1);
            }
        }
        DelinkHandler delinkHandler = new DelinkHandler();
        delinkPaytm.observe(this, new LiveDataObserver(delinkHandler, 18));

        LiveData paytmOtpValidation = getViewModel().paytmOtpValidation;
        // On "true", in any case, the code sheet is dismissed and the wallets are refreshed.
        // Otherwise an incorrect-code alert is shown and the sheet stays open for another attempt.
        final class OtpValidationHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                String str = (String) obj;
                hideLoader();
                if (StringsKt.equals(str, "true", true)) {
                    BottomSheetDialog alertDialog = otpDialog;
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                    refreshWalletDetails();
                    return Unit.INSTANCE;
                }
                ScmAlertDialog.DialogHelper helper = ScmAlertDialog.helper;
                String msgContent = getMlString(R.string.ML_Incorrect_OTP_Info);
                FragmentActivity requireActivity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                ScmAlertDialog.DialogHelper.show(helper, msgContent, requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                return Unit.INSTANCE;
            }

            public OtpValidationHandler() {
                super(1);
            }
        }
        OtpValidationHandler otpValidationHandler = new OtpValidationHandler();
        paytmOtpValidation.observe(this, new LiveDataObserver(otpValidationHandler, 18));

        LiveData refreshedWalletDetails = getViewModel().refreshedWalletDetails;
        // Rebuilds wallets from a refreshed list: drops entries that are not chargeable, fills
        // account names from profiles, and sorts with BalanceDescComparator. Example: wallet A
        // (chargeable, profile "p1") and wallet B (not chargeable), with a profile whose id is
        // "P1" and organization is "X", give a one-item list: A, with account name "X".
        final class RefreshedWalletsHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                Iterable iterable = (ArrayList) obj;
                wallets.clear();
                Intrinsics.checkNotNullExpressionValue(iterable, "it");
                ArrayList chargeableWallets = new ArrayList();
                for (Object element : iterable) {
                    if (((WalletData) element).isChargeable) {
                        chargeableWallets.add(element);
                    }
                }
                int size = chargeableWallets.size();
                for (int i = 0; i < size; i++) {
                    Object match = null;
                    // Linear scan for each wallet. The first profile whose id matches ignoring
                    // case wins, and a wallet with no match keeps its existing account name.
                    Iterator iterator = ((ArrayList) profiles.getValue()).iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (StringsKt.equals(((UserProfile) next).getProfileId(), ((WalletData) chargeableWallets.get(i)).profileId, true)) {
                            match = next;
                            break;
                        }
                    }
                    UserProfile userProfile = (UserProfile) match;
                    if (userProfile != null) {
                        ((WalletData) chargeableWallets.get(i)).setAccountName(userProfile.getOrganizationName());
                    }
                }
                wallets.addAll(CollectionsKt.sortedWith(chargeableWallets, new BalanceDescComparator<>()));
                // In the add-method flow, a refreshed list ends the screen: RESULT_OK is set and
                // the activity finishes. The adapter is still rebound and the event still logged
                // below.
                hideLoader();
                if (addNewPaymentMethod) {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        activity.setResult(Activity.RESULT_OK, new Intent());
                    }
                    FragmentActivity activity2 = getActivity();
                    if (activity2 != null) {
                        activity2.finish();
                    }
                }
                bindAdapter(PaymentMethodsFragment.this);
                Analytics.INSTANCE.logEvent(22);
                return Unit.INSTANCE;
            }

            public RefreshedWalletsHandler() {
                super(1);
            }
        }
        RefreshedWalletsHandler refreshedWalletsHandler = new RefreshedWalletsHandler();
        refreshedWalletDetails.observe(this, new FunctionObserver(refreshedWalletsHandler, 14));

        LiveData walletDetails = getViewModel().getWalletDetails();
        // Same filtering and name lookup as the refreshed handler, but sorted with
        // BalanceAscComparator. It never finishes the activity and does not hide the loader
        // itself.
        final class WalletsHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                Iterable iterable = (ArrayList) obj;
                wallets.clear();
                Intrinsics.checkNotNullExpressionValue(iterable, "it");
                ArrayList chargeableWallets = new ArrayList();
                for (Object element : iterable) {
                    if (((WalletData) element).isChargeable) {
                        chargeableWallets.add(element);
                    }
                }
                int size = chargeableWallets.size();
                for (int i = 0; i < size; i++) {
                    Object match = null;
                    Iterator iterator = ((ArrayList) profiles.getValue()).iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (StringsKt.equals(((UserProfile) next).getProfileId(), ((WalletData) chargeableWallets.get(i)).profileId, true)) {
                            match = next;
                            break;
                        }
                    }
                    UserProfile userProfile = (UserProfile) match;
                    if (userProfile != null) {
                        ((WalletData) chargeableWallets.get(i)).setAccountName(userProfile.getOrganizationName());
                    }
                }
                wallets.addAll(CollectionsKt.sortedWith(chargeableWallets, new BalanceAscComparator<>()));
                // While the flag is false, the loader is shown again and the repository is asked
                // for pending payments, after the list above is built.
                if (!isLoaded) {
                    showProgress();
                    getViewModel().getPaymentRepo().getPendingPayments();
                    isLoaded = false;
                }
                bindAdapter(PaymentMethodsFragment.this);
                return Unit.INSTANCE;
            }

            public WalletsHandler() {
                super(1);
            }
        }
        WalletsHandler walletsHandler = new WalletsHandler();
        walletDetails.observe(this, new LiveDataObserver(walletsHandler, 19));

        LiveData defaultPaymentMethod = getViewModel().defaultPaymentMethod;
        // Shows the returned message as a snackbar and reloads the list;
        // checkNotNullExpressionValue throws if the message is null.
        final class DefaultMethodHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                String message = (String) obj;
                hideLoader();
                FragmentActivity activity2 = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity()");
                Intrinsics.checkNotNullExpressionValue(message, "it");
                CustomSnackbar.SnackbarUtils.show(activity2, message, 0, null, null, 252);
                loadWalletDetails();
                return Unit.INSTANCE;
            }

            public DefaultMethodHandler() {
                super(1);
            }
        }
        DefaultMethodHandler defaultMethodHandler = new DefaultMethodHandler();
        defaultPaymentMethod.observe(this, new LiveDataObserver(defaultMethodHandler, 19));
        // View-state changes go to a SwitchingObserver that holds this fragment.
        getViewModel().viewState.observe(this, new SwitchingObserver(this, 5));
    }

    /**
     * Returns false with no side effects unless the screen was opened to add a payment method; in
     * that case it sets RESULT_OK, finishes the activity and returns true.
     */
    @Override
    public final boolean isEnabled() {
        if (!this.addNewPaymentMethod) {
            return false;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, new Intent());
        }
        FragmentActivity activity2 = getActivity();
        if (activity2 != null) {
            activity2.finish();
        }
        return true;
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException, naming hyperInstance, if it is called
     * before onViewCreated creates the instance.
     */
    public final HyperServices getHyperServices() {
        HyperServices hyperServices = this.hyperServices;
        if (hyperServices != null) {
            return hyperServices;
        }
        Intrinsics.throwUninitializedPropertyAccessException("hyperInstance");
        throw null;
    }

    /**
     * The toolbar title comes from ModuleMenu for EV_PAYMENT_METHODS, and the back-arrow glyph is
     * read from the string resources.
     */
    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        return buildToolbarHeader(
                this,
                ModuleMenu.INSTANCE.getModuleTitle("EV_PAYMENT_METHODS"),
                UiHelpers.getResourceString(
                        GlobalAccess.Companion, R.string.scm_pointed_arrow_back, "GlobalAccess.getGlobalAp…rces.getString(stringRes)"),
                null,
                false,
                12,
                null);
    }

    /**
     * Same pattern as getHyperServices: it throws until onRefresh has stored the view model.
     */
    public final PaymentViewModel getViewModel() {
        PaymentViewModel paymentViewModel = this.viewModel;
        if (paymentViewModel != null) {
            return paymentViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    public static final class Companion {
    }
}
