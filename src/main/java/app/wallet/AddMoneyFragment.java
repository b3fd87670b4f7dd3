/*
 * Lets the user top up a wallet: the screen shows the wallet's logo, name and current balance,
 * takes an amount, and sends either a Paytm add-money request or a GST-details request through the
 * payment view model's repository. Arguments built by ArgsFactory carry the wallet and a Paytm
 * flag, and onViewCreated reads them. getPaymentViewModel throws until onRefresh has stored a view
 * model, so onRefresh must run before onReset subscribes to the add-money, GST-details and
 * view-state LiveData, and before either request method. When GST details arrive,
 * GstDetailsHandler packs the wallet, amount and tax details into an ADD_MONEY_EZ_CHARGE event for
 * the host listener. dispatchApiResult resends a request by its action name.
 */
package app.wallet;

import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMEditText;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import app.account.UserProfile;
import app.account.UtilityAccount;
import app.address.ServiceAddressHelper;
import app.api2.ApiRequest;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.booking4.LiveDataObserver;
import app.callbacks2.EventListener;
import app.immutable.ProfileManager;
import app.input.filter.IntRangeInputFilter;
import app.metrics.codec.UiHelpers;
import app.payment.api.PaymentApi2;
import app.payment2.TaxDetails;
import app.payment2.WalletData;
import app.station.details.FilterBinding;
import app.util2.AppUtils;
import app.util2.NumberFormatUtil;

import actions.SwitchingObserver;

import galnotec.payment.PaymentViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.UUID;

import app.evcharging.ResultObserver;
import app.evcharging.SwitchingClickListener;

public final class AddMoneyFragment extends BasePickerFragment {
    /**
     * Holds no state; createArguments builds the Bundle whose keys onViewCreated reads back.
     */
    public static final ArgsFactory companion = new ArgsFactory();

    /**
     * Read from the EXTRA_WALLET_DETAILS argument in onViewCreated and may be null; addMoneyPaytm
     * then sends nothing, and GstDetailsHandler raises its event with a null bundle.
     */
    public WalletData walletDetails;

    /**
     * Set in onCreateView and cleared in onDestroy; the request methods and the GST handler read
     * the amount field through it, so they must run while it is set.
     */
    public FilterBinding binding;

    public PaymentViewModel paymentViewModel;

    /**
     * Set from EXTRA_IS_PAYTM in onViewCreated; when true the information card is hidden,
     * otherwise it is shown.
     */
    public boolean isPaytm;

    /**
     * Empty until onViewCreated stores the ANDROID_ID secure setting; addMoneyPaytm sends it as
     * deviceId.
     */
    public String deviceId = "";

    /**
     * Cleared in onDestroyView, so it holds nothing across view recreations.
     */
    public LinkedHashMap viewCache;

    public AddMoneyFragment(){
        this.viewCache=new LinkedHashMap();
    }


    /**
     * Sends the Paytm add-money request for the typed amount, and does nothing at all when no
     * wallet was passed in the arguments.
     */
    public final void addMoneyPaytm() {
        if (walletDetails != null) {
            // The order ID is the random UUID text followed directly by the millisecond clock with
            // no separator, e.g. a 36-character UUID plus a 13-digit time gives 49 characters.
            String orderIdValue= UUID.randomUUID().toString()+ System.currentTimeMillis();
            hideLoader();
            PaymentViewModel viewModel=getPaymentViewModel();
            String deviceIdValue=deviceId;
            // The field text is sent as it stands; String.valueOf turns a null Editable into the
            // text "null".
            String amount=String.valueOf(binding.edtAmount.getText());
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceIdValue, "deviceID");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderIdValue, "orderID");
            PaymentApi2 paymentRepo=viewModel.getPaymentRepo();
            HashMap map=new HashMap<>();
            map.put("orderId", orderIdValue);
            app.maintenance.UserProfile user=SharedUser.getLoginUser();
            String userName;
            // A missing login user or user name is sent as an empty userid.
            if (user == null || (userName = user.userName) == null) {
                userName = "";
            }
            map.put("userid", userName);
            map.put("deviceId", deviceIdValue);
            map.put("transAmount", amount);
            // ADD_MONEY_PAYTM is the same key dispatchApiResult matches, so a retry runs this
            // method again and sends a newly generated order ID.
            ApiRequest.sendRequest(paymentRepo, "https://service.example/EVPaymentAPI/api/1/Paytm/PaytmAddMoney",
                    "ADD_MONEY_PAYTM", map, null, null, false, false, 0, null, false, null, false, 4088, null);
        }
    }



    @Override
    public final void clearViewCache() {
        viewCache.clear();
    }


    /**
     * Matches the action name against the two request keys; any other name, including null, does
     * nothing. Each match rebuilds the request from the current screen state.
     */
    public final void dispatchApiResult(String actionName) {
        if(kotlin.jvm.internal.Intrinsics.areEqual(actionName,"ADD_MONEY_PAYTM")){
            addMoneyPaytm();
        }else if(kotlin.jvm.internal.Intrinsics.areEqual(actionName,"FETCH_GST_DETAILS")){
            fetchGstDetails();
        }
    }



    /**
     * Builds the GST-details request from the selected address, the selected profile and the
     * user's details. Every field falls back to an empty string except UserID. With no selected
     * address, String.valueOf turns the null into the text "null".
     */
    public final void fetchGstDetails(){
        hideLoader();
        PaymentViewModel viewModel=getPaymentViewModel();
        // The amount is read from the field when the request is built, not when the button was
        // pressed.
        String amountToBeAdded=String.valueOf(binding.edtAmount.getText());
        PaymentApi2 paymentRepo=viewModel.getPaymentRepo();
        HashMap map=new HashMap<>();
        UtilityAccount profile=ServiceAddressHelper.getSelectedAddress();
        // With a selected address, UserID is the text form of its user ID.
        map.put("UserID", String.valueOf(profile != null ? profile.getUserId() : null));
        app.maintenance.UserProfile user=SharedUser.getLoginUser();
        String userName;
        if (user == null || (userName = user.userName) == null) {
            userName = "";
        }
        map.put("UserName", userName);
        ProfileManager profileManager=ProfileManager.instance;
        UserProfile account=profileManager.getUserProfile();
        String profileId;
        if (account == null || (profileId = account.getProfileId()) == null) {
            profileId = "";
        }
        map.put("ProfileId", profileId);
        // The selected profile is looked up a second time. ProfileType comes from this second
        // read, not from the profile used for ProfileId.
        UserProfile account2=profileManager.getUserProfile();
        String profileType;
        if (account2 == null || (profileType = account2.getProfileType()) == null) {
            profileType = "";
        }
        map.put("ProfileType", profileType);
        map.put("TransactionAmount", amountToBeAdded);
        // Only a null state is handled. getUserDetails itself is dereferenced with no null
        // check.
        String state=SharedUser.getUserDetails().getState();
        map.put("State", state != null ? state : "");
        // Sent under FETCH_GST_DETAILS, the key dispatchApiResult uses to resend this request on
        // retry.
        ApiRequest.sendRequest(paymentRepo, "https://service.example/EVAPI/PaymentEV/FetchGSTDetails",
                "FETCH_GST_DETAILS", map, null, null, false, false, 0, null, false, null, false, 4088, null);
    }


    /**
     * Binds the views by hand: each required child is looked up in turn, and id2 always holds the
     * ID being looked up, so the first missing view is the one named in the exception.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.em_add_money_fragment, container, false);
        int id2 = R.id.amountChipGroup;
        ChipGroup chipGroup = (ChipGroup) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.amountChipGroup);
        if (chipGroup != null) {
            id2 = R.id.btnAddMoney;
            SCMButton button = (SCMButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.btnAddMoney);
            if (button != null) {
                id2 = R.id.cvInformationCard;
                CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.cvInformationCard);
                if (cardView != null) {
                    id2 = R.id.edtAmount;
                    SCMEditText sCMEditText = (SCMEditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.edtAmount);
                    if (sCMEditText != null) {
                        id2 = R.id.itvCurrency;
                        IconTextView iconTextView = (IconTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.itvCurrency);
                        if (iconTextView != null) {
                            id2 = R.id.itvInfo;
                            IconTextView iconTextView2 = (IconTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.itvInfo);
                            if (iconTextView2 != null) {
                                id2 = R.id.nestedScroll;
                                NestedScrollView nestedScrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.nestedScroll);
                                if (nestedScrollView != null) {
                                    id2 = R.id.rlAmount;
                                    RelativeLayout rLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.rlAmount);
                                    if (rLayout != null) {
                                        id2 = R.id.rupeesFiveHundred;
                                        Chip chip = (Chip) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.rupeesFiveHundred);
                                        if (chip != null) {
                                            id2 = R.id.rupeesSevenFifty;
                                            Chip chip2 = (Chip) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.rupeesSevenFifty);
                                            if (chip2 != null) {
                                                id2 = R.id.rupeesThousand;
                                                Chip chip3 = (Chip) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.rupeesThousand);
                                                if (chip3 != null) {
                                                    id2 = R.id.tvAmount;
                                                    SCMTextView sCMTextView = (SCMTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tvAmount);
                                                    if (sCMTextView != null) {
                                                        id2 = R.id.tvCurrentBalance;
                                                        SCMTextView sCMTextView2 = (SCMTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tvCurrentBalance);
                                                        if (sCMTextView2 != null) {
                                                            id2 = R.id.tvInfo;
                                                            SCMTextView sCMTextView3 = (SCMTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tvInfo);
                                                            if (sCMTextView3 != null) {
                                                                id2 = R.id.tvWalletName;
                                                                SCMTextView sCMTextView4 = (SCMTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tvWalletName);
                                                                if (sCMTextView4 != null) {
                                                                    id2 = R.id.walletDetails;
                                                                    RelativeLayout rLayout2 = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.walletDetails);
                                                                    if (rLayout2 != null) {
                                                                        id2 = R.id.walletImage;
                                                                        AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.walletImage);
                                                                        if (appCompatImageView != null) {
                                                                            // The root is cast to RelativeLayout, so the
                                                                            // layout's root element must be one; the chip group
                                                                            // and the two icon views are only checked for
                                                                            // presence and are not passed in.
                                                                            this.binding = new FilterBinding((RelativeLayout) inflate, button, cardView, sCMEditText, nestedScrollView, rLayout, chip, chip2, chip3, sCMTextView, sCMTextView2, sCMTextView3, sCMTextView4, rLayout2, appCompatImageView);
                                                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "binding.root");
                                                                            return inflate;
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; e.g. if tvInfo is missing, id2 is R.id.tvInfo
        // and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id2)));
    }

    /**
     * The binding is dropped here rather than in onDestroyView, so it stays set after the view is
     * destroyed until the fragment itself is.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }

    @Override
    public final void onRefresh() {
        // The provider is scoped to this fragment, so repeated calls return the same view model
        // instance for the fragment's lifetime.
        PaymentViewModel viewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.paymentViewModel = viewModel;
    }

    /**
     * Subscribes with this fragment as lifecycle owner, so every observer is removed when the
     * fragment is destroyed. The add-money result and view state go to observer classes built with
     * this fragment; GST details go to GstDetailsHandler through LiveDataObserver.
     */
    @Override
    public final void onReset() {
        LiveData liveData=getPaymentViewModel().addMoneyPaytm;
        liveData.observe(this,new ResultObserver(this,6));
        LiveData gstDetails = getPaymentViewModel().gstDetails;
        gstDetails.observe(this, new LiveDataObserver(new GstDetailsHandler(), 16));
        LiveData liveData2=getPaymentViewModel().viewState;
        liveData2.observe(this,new SwitchingObserver(this,4));
    }


    /**
     * Returns the view model stored by onRefresh; before that it throws
     * UninitializedPropertyAccessException naming paymentViewModel.
     */
    public final PaymentViewModel getPaymentViewModel() {
        PaymentViewModel paymentViewModel;
        PaymentViewModel paymentViewModel2 = this.paymentViewModel;
        if (paymentViewModel2 != null) {
            paymentViewModel = paymentViewModel2;
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("paymentViewModel");
            throw null;
        }
        return paymentViewModel;
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // The title is the localized Add Money text and the left icon is the back-arrow string
        // resource.
        return BasePickerFragment.buildToolbarHeader$default(this, getMlString(R.string.ML_Add_Money), UiHelpers.getResourceString(GlobalAccess.Companion, R.string.scm_pointed_arrow_back, "GlobalAccess.getGlobalAp…rces.getString(stringRes)"), null, false, 12, null);
    }


    /**
     * Needs the binding from onCreateView. Reads the arguments, sets up the amount field and the
     * wallet header, then wires the three amount chips and the add-money button.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // ANDROID_ID is stored so that addMoneyPaytm can send it.
        String deviceId = Settings.Secure.getString(requireActivity().getContentResolver(), "android_id");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(deviceId, "getString(\n            r…cure.ANDROID_ID\n        )");
        this.deviceId = deviceId;
        // Null when the argument is missing; the image and name below are then set to null.
        this.walletDetails = (WalletData) requireArguments().getParcelable("EXTRA_WALLET_DETAILS");
        boolean z = false;
        // A missing flag counts as false, which shows the information card.
        if (requireArguments().getBoolean("EXTRA_IS_PAYTM", false)) {
            z = true;
        }
        this.isPaytm = z;
        if (z) {
            CardView cardView = this.binding.cvInformationCard;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cardView, "binding.cvInformationCard");
            AppUtils.setGone(cardView);
        } else {
            CardView cardView2 = this.binding.cvInformationCard;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cardView2, "binding.cvInformationCard");
            AppUtils.showView(cardView2);
        }
        ArrayList<InputFilter> filtersArray = new ArrayList<>();
        filtersArray.add(new IntRangeInputFilter(99999));
        InputFilter[] inputFilter = new InputFilter[filtersArray.size()];
        filtersArray.toArray(inputFilter);
        // setFilters replaces the whole filter array, so any filters the field already had are
        // dropped.
        this.binding.edtAmount.setFilters(inputFilter);
        this.binding.edtAmount.setOnEditorActionListener(new SearchEditorActionListener(this, 0));
        AppCompatImageView appCompatImageView = this.binding.walletImage;
        WalletData walletData = this.walletDetails;
        appCompatImageView.setImageBitmap(walletData != null ? walletData.getLogoBitmap(requireContext()) : null);
        TextView textView = this.binding.tvWalletName;
        WalletData walletData2 = this.walletDetails;
        textView.setText(walletData2 != null ? walletData2.getTitle() : null);
        SCMTextView sCMTextView = this.binding.tvCurrentBalance;
        StringBuilder sb = new StringBuilder();
        sb.append(getMlString(R.string.ML_Current));
        sb.append(": ");
        WalletData wallet = this.walletDetails;
        String balance = null;
        // With no wallet or no balance, balance stays null and null is what appendToSCMTextView
        // receives; otherwise the balance is formatted with 2 decimals.
        if (wallet != null && wallet.walletBalance != null) {
            balance = NumberFormatUtil.Formatter.formatAmount(wallet.walletBalance, 2);
        }
        UiHelpers.appendToSCMTextView(sb, balance, sCMTextView);
        Chip chip = binding.rupeesFiveHundred;
        // Every listener gets both the binding and this fragment; ActionClickListener serves both
        // this chip, with 0, and the add-money button, with 1.
        chip.setOnClickListener(new ActionClickListener(binding, this, 0));
        binding.rupeesSevenFifty.setOnClickListener(new SwitchingClickListener(binding, this, 9));
        binding.rupeesThousand.setOnClickListener(new app.evcharging.ClickDispatcher(binding, this, 5));
        binding.btnAddMoney.setOnClickListener(new ActionClickListener(binding, this, 1));

    }

    /**
     * Handles a GST-details result: dismisses the shared dialog and, if a host listener exists,
     * raises ADD_MONEY_EZ_CHARGE. Without a listener nothing is sent; without a wallet the event
     * still goes out, with a null bundle.
     */
    public final class GstDetailsHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        @Override
        public final Object invoke(Object obj) {
            TaxDetails gstDetailsData = (TaxDetails) obj;
            AddMoneyFragment.this.dismissSharedDialog();
            EventListener commListener = AddMoneyFragment.this.getCommListener();
            if (commListener != null) {
                AddMoneyFragment fragment = AddMoneyFragment.this;
                WalletData walletData = fragment.walletDetails;
                Bundle bundle = null;
                if (walletData != null) {
                    EzChargeFragment.Companion companion = EzChargeFragment.Companion;
                    // The amount is read from the field when the reply arrives, so an edit made
                    // while the request was running is what gets forwarded.
                    String amount = String.valueOf(fragment.binding.edtAmount.getText());
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(gstDetailsData, "it");
                    bundle = new Bundle();
                    bundle.putParcelable("EXTRA_WALLET_DETAILS", walletData);
                    bundle.putString("AMOUNT_TO_BE_ADDED", amount);
                    bundle.putParcelable("GST_DETAILS_DATA", gstDetailsData);
                }
                commListener.onEvent("ADD_MONEY_EZ_CHARGE", bundle);
            }
            // Returns Unit because the handler is a Kotlin Function1 lambda.
            return kotlin.Unit.INSTANCE;
        }

        public GstDetailsHandler() {
            // Arity 1 for the single result argument.
            super(1);
        }
    }

    /**
     * Only the view cache is cleared here; the binding lives on until onDestroy.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Builds the arguments onViewCreated reads: the wallet under EXTRA_WALLET_DETAILS and the
     * Paytm flag under EXTRA_IS_PAYTM. A null wallet is rejected.
     */
    public static final class ArgsFactory {
        public final Bundle createArguments(WalletData walletDetailsData, boolean paytm) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(walletDetailsData, "walletDetailsData");
            Bundle bundle = new Bundle();
            bundle.putParcelable("EXTRA_WALLET_DETAILS", walletDetailsData);
            bundle.putBoolean("EXTRA_IS_PAYTM", paytm);
            return bundle;
        }
    }
}
