/*
 * Builds the energy assistance form: three picker fields for typical monthly bill, household size
 * and annual household income, plus a Next button. onViewCreated wraps each field in an InputItem
 * with an arrow end icon, a localized hint, one validator holding a localized select prompt and a
 * click listener kept in a field. The chosen options land in the selected fields through separate
 * selection listeners. It then requests master data through the view model's API using the current
 * account, zip code, user id and session token. viewModel must be set by onRefresh before onReset
 * or onViewCreated reads it, or they throw.
 */
package app.demandresponse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.account.UtilityAccount;
import app.account.model.InputItem;
import app.address.ServiceAddressHelper;
import app.api2.ApiRequest;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing5.ObserverRouter;
import app.chooser2.ClickRouter;
import app.clicks2.ClickDispatcher;
import compat.ColorResolver;
import app.efficiency.EfficiencyViewModel;
import app.footprint2.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;
import app.maintenance.UserProfile;
import app.metrics.codec.UiHelpers;
import app.metrics.codec.ResourceUtils;
import app.savings.SavingsProvider;
import app.ui2.TextDrawable;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.validation.BaseValidator;
import app.validation2.PhoneNumberValidator;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMTextView;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;

public final class EnergyAssistanceFragment extends BasePickerFragment {
    public static final Companion companion = new Companion();
    /**
     * Each chooser stays null if the fragment had no activity when its view was created.
     */
    public InputItem monthlyBillChooser;
    public InputItem householdSizeChooser;
    public InputItem incomeChooser;
    public EfficiencyViewModel viewModel;
    /**
     * The last option picked for each chooser, null until a selection listener stores one.
     */
    public OptionItem selectedMonthlyBill;
    public OptionItem selectedHouseholdSize;
    public OptionItem selectedIncome;

    /**
     * These are the option lists for the three choosers, and they start empty.
     */
    public final ArrayList<OptionItem> monthlyBillOptions = new ArrayList<>();
    public final ArrayList<OptionItem> householdSizeOptions = new ArrayList<>();
    public final ArrayList<OptionItem> incomeOptions = new ArrayList<>();

    /**
     * The listeners are created once per fragment instance and handed to the choosers in
     * onViewCreated, so a recreated view reuses them.
     */
    public final OptionClickListener monthlyBillListener = new OptionClickListener(this, 0);

    public final ClickDispatcher householdSizeListener = new ClickDispatcher(this, 10);
    public final ClickRouter incomeListener = new ClickRouter(this, 8);

    @Override
    public final void onReset() {
        // Both observers use the fragment as lifecycle owner, so LiveData stops delivering to them
        // once the fragment is destroyed.
        EfficiencyViewModel vm = this.viewModel;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            // This line is never reached, because the call above always throws
            // UninitializedPropertyAccessException.
            throw null;
        } else {
            // Energy assistance responses go to a ResponseObserver with code 6, and eligibility
            // results go to an ObserverRouter with code 14.
            vm.getEnergyAssistance().observe(this, new ResponseObserver(this, 6));

            EfficiencyViewModel vm2 = this.viewModel;
            if (vm2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            } else {
                vm2.getEligibilityResult().observe(this, new ObserverRouter(this, 14));
            }
        }
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // The toolbar title is the localized energy assistance string, and the other arguments
        // take the header builder's defaults.
        return BasePickerFragment.buildToolbarHeader$default(this, ResourceUtils.getResourceText(R.string.ML_ENERGY_ASSISTANCE), null, null, false, 14, null);
    }

    @Override
    public final void onRefresh() {
        // A ViewModelProvider scoped to this fragment returns the same EfficiencyViewModel while
        // the fragment's ViewModelStore lives, so repeated calls do not reset its LiveData.
        this.viewModel = new ViewModelProvider(this).get(EfficiencyViewModel.class);
    }

    @Override
    public final void clearViewCache() {
        this.viewCache22.clear();
    }

    /**
     * Maps view ids to views already found by findViewCached, and clearViewCache empties it.
     */
    public LinkedHashMap viewCache22;

    public EnergyAssistanceFragment() {
        this.viewCache22 = new LinkedHashMap<>();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_energy_assistance, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The zip code shown comes from the selected service address; with none selected the text
        // is set to null, which TextView shows as empty.
        TextView zipCodeView = (SCMTextView) this.findViewCached(R.id.tvZipCode);
        UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
        zipCodeView.setText(selectedAddress != null ? selectedAddress.getZipCode() : null);

        // Each chooser is built only while the fragment has an activity; otherwise its field is
        // set to null, and later selections are stored without updating any field.
        FragmentActivity activity = this.getActivity();
        InputItem monthlyBillItem;
        if (activity != null) {
            ExSCMTextView monthlyBillView = (ExSCMTextView) this.findViewCached(R.id.tvAverageMonthlyBill);
            Intrinsics.checkNotNullExpressionValue(monthlyBillView, "tvAverageMonthlyBill");
            monthlyBillItem = new InputItem(activity, monthlyBillView);
            monthlyBillItem.setInputType(1, 1);
            // The arrow glyph comes from application resources and is drawn as the field's end
            // icon in the black text color.
            String arrowIcon = UiHelpers.getResourceString(GlobalAccess.Companion, R.string.scm_arrow_right, "GlobalAccess.getGlobalAp…rces.getString(stringRes)");
            int iconColor = ColorResolver.Impl.resolve(activity, R.color.textColorBlack1);
            InputItem.Companion.withEndIcon(monthlyBillItem, arrowIcon, null, iconColor, TextDrawable.defaultTextSize);
            monthlyBillItem.setHint(this.getMlString(R.string.ML_Typical_monthly_energy));
            // The single validator carries the localized prompt to select a monthly bill.
            BaseValidator[] validators = new BaseValidator[1];
            String message = this.getMlString(R.string.ML_Select_Monthly_Bill);
            validators[0] = new PhoneNumberValidator(message, 2);
            monthlyBillItem.addValidators(validators);
            // Taps on the field are routed to monthlyBillListener.
            monthlyBillItem.setClickAction(this.monthlyBillListener);
        } else {
            monthlyBillItem = null;
        }

        this.monthlyBillChooser = monthlyBillItem;
        // The household size chooser repeats the monthly bill setup with its own view, hint,
        // prompt and listener.
        FragmentActivity householdActivity = this.getActivity();
        InputItem householdSizeItem;
        if (householdActivity != null) {
            ExSCMTextView householdSizeView = (ExSCMTextView) this.findViewCached(R.id.tvHouseHoldSize);
            Intrinsics.checkNotNullExpressionValue(householdSizeView, "tvHouseHoldSize");
            householdSizeItem = new InputItem(householdActivity, householdSizeView);
            householdSizeItem.setInputType(1, 1);
            String arrowIcon = UiHelpers.getResourceString(GlobalAccess.Companion, R.string.scm_arrow_right, "GlobalAccess.getGlobalAp…rces.getString(stringRes)");
            int iconColor = ColorResolver.Impl.resolve(householdActivity, R.color.textColorBlack1);
            InputItem.Companion.withEndIcon(householdSizeItem, arrowIcon, null, iconColor, TextDrawable.defaultTextSize);
            householdSizeItem.setHint(this.getMlString(R.string.ML_lowincome_householdsizes));
            BaseValidator[] validators = new BaseValidator[1];
            String message = this.getMlString(R.string.ML_Select_HouseHold_Size);
            validators[0] = new PhoneNumberValidator(message, 2);
            householdSizeItem.addValidators(validators);
            householdSizeItem.setClickAction(this.householdSizeListener);
        } else {
            householdSizeItem = null;
        }

        this.householdSizeChooser = householdSizeItem;
        // The income chooser follows the same pattern with the income range prompt and
        // incomeListener.
        FragmentActivity incomeActivity = this.getActivity();
        InputItem incomeItem;
        if (incomeActivity != null) {
            ExSCMTextView incomeView = (ExSCMTextView) this.findViewCached(R.id.tvAnnualHouseHoldIncome);
            Intrinsics.checkNotNullExpressionValue(incomeView, "tvAnnualHouseHoldIncome");
            incomeItem = new InputItem(incomeActivity, incomeView);
            incomeItem.setInputType(1, 1);
            String arrowIcon = UiHelpers.getResourceString(GlobalAccess.Companion, R.string.scm_arrow_right, "GlobalAccess.getGlobalAp…rces.getString(stringRes)");
            int iconColor = ColorResolver.Impl.resolve(incomeActivity, R.color.textColorBlack1);
            InputItem.Companion.withEndIcon(incomeItem, arrowIcon, null, iconColor, TextDrawable.defaultTextSize);
            incomeItem.setHint(this.getMlString(R.string.ML_lowincome_Householdinc));
            BaseValidator[] validators = new BaseValidator[1];
            String message = this.getMlString(R.string.ML_Select_Income_Range);
            validators[0] = new PhoneNumberValidator(message, 2);
            incomeItem.addValidators(validators);
            incomeItem.setClickAction(this.incomeListener);
        } else {
            incomeItem = null;
        }

        this.incomeChooser = incomeItem;
        ((SCMButton) this.findViewCached(R.id.btnNext)).setOnClickListener(new OptionClickListener(this, 1));
        this.hideLoader();
        EfficiencyViewModel vm = this.viewModel;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        SavingsProvider api = vm.getApi();
        // Throws NullPointerException before any parameter is built if the view model has no API
        // object.
        Objects.requireNonNull(api);
        // Account number, zip code, user id and token each fall back to an empty string. For
        // example, a user with no current account sends empty AccountNumber, ZipCode and UserId.
        HashMap params = new HashMap<>();
        CommonHelper.Utils helper = CommonHelper.helper;
        UtilityAccount account = helper.getCurrentUserData();
        // token starts empty and is replaced only by a non-null session token from the login data.
        String token = "";
        String accountNumber;
        if (account == null || (accountNumber = account.getAccountNumber()) == null) {
            accountNumber = "";
        }
        params.put("AccountNumber", accountNumber);
        UtilityAccount zipAccount = helper.getCurrentUserData();
        String zipCode;
        if (zipAccount == null || (zipCode = zipAccount.getZipCode()) == null) {
            zipCode = "";
        }
        params.put("ZipCode", zipCode);
        UserProfile profile = SharedUser.getLoginData();
        // SessionCode and Token both come from the same login session token.
        params.put("SessionCode", AppUtils.trimToEmpty(profile != null ? profile.sessionToken : null));
        UtilityAccount userAccount = helper.getCurrentUserData();
        String userId;
        if (userAccount == null || (userId = userAccount.getUserId()) == null) {
            userId = "";
        }
        params.put("UserId", userId);
        UserProfile loginData = SharedUser.getLoginData();
        if (loginData != null) {
            String sessionToken = loginData.sessionToken;
            if (sessionToken != null) {
                token = sessionToken;
            }
        }
        params.put("Token", token);
        // The request goes out through the view model's API under the name GetAllMastersMob, after
        // the endpoint is passed through resolvePortalUrl.
        ApiRequest.sendRequest(api, helper.resolvePortalUrl("https://api.example/PortalAPI/UserLogin/GetAllMastersMob"), "GetAllMastersMob", params, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    // Looks a view up by id once and caches it until the view is destroyed
    public final View findViewCached(int id) {
        LinkedHashMap cache = this.viewCache22;
        // Ids are boxed to Integer keys, so lookups match by value.
        View view = (View) cache.get(id);
        // A miss with no root view or no matching id returns null and is not cached, so the next
        // call searches again.
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing after the base call drops views from the destroyed hierarchy, so a recreated
        // view is not served stale references.
        this.clearViewCache();
    }

    public static final class Companion {
    }
}
