/*
 * Shows non-energy charges for an account and asks BillingViewModel for the invoice amount.
 * onRefresh creates the view model, and onReset attaches the bill and event observers that receive
 * the results. fetchBill and onReset both dereference the view model without a check, so onRefresh
 * must run before either. onViewCreated wires the segment group's check listener, resets
 * paymentMode to 2 and fetches, and onDefaultAddressChanged fetches again. paymentMode is the
 * shared state: it picks the invoice mode in fetchBill and travels in the arguments of the
 * NonEnergyChargesFragment that showListingFragment adds.
 */
package app.billing7;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.pelnelio.scm.application.widget.SegmentedGroup;
import com.pelnelio.scm.module.billing.view.BillingActivity;
import com.pelnelio.tatapower.R;

import app.account.UtilityAccount;

import app.ui2.CheckedChangeListener;

import app.model2.AppUtils;

import java.util.LinkedHashMap;

import app.util2.CommonHelper;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;

import billing2.BillingViewModel;

import app.address.ServiceAddressHelper;

import viewmodel.BaseViewModel;

import app.usage6.DispatchObserver;

import payment2.EventObserver2;

public final class MumNonEnergyChargesFragment extends BasePickerFragment {
    public static final Companion Companion = new Companion();
    /**
     * Assigned only in onRefresh. fetchBill and onReset use it without a null check, so calling
     * either earlier throws NullPointerException.
     */
    public BillingViewModel billViewModel;
    /**
     * Only the value 2 is tested anywhere here. 2 requests invoice mode 2, and any other value,
     * such as 3, requests mode 3.
     */
    public int paymentMode = 2;
    /**
     * Maps view ids to views already found by onViewCreated's lookup. It is cleared in
     * onDestroyView, so no view from a destroyed hierarchy is handed out again.
     */
    public LinkedHashMap viewCache;

    public MumNonEnergyChargesFragment() {
        this.viewCache = new LinkedHashMap();
    }

    public final void fetchBill() {
        int n;
        this.hideLoader();
        final BillingViewModel billViewModel = this.billViewModel;
        final UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
        String utilityAccountNumber;
        if (selectedAddress != null) {
            utilityAccountNumber = selectedAddress.getUtilityAccountNumber();
        } else {
            utilityAccountNumber = null;
        }
        // A missing address or a missing number both become an empty string, so fetchInvoiceAmount
        // always receives a non-null account number.
        if (utilityAccountNumber == null) {
            utilityAccountNumber = "";
        }
        // Maps the field onto the request. For example, paymentMode 2 gives n = 2, while 3 or any
        // other value gives n = 3.
        if (this.paymentMode != 2) {
            n = 3;
        } else {
            n = 2;
        }
        billViewModel.fetchInvoiceAmount(utilityAccountNumber, n);
    }

    public final void showListingFragment() {
        final CommonHelper.Utils helper = CommonHelper.helper;
        final FragmentManager childFragmentManager = this.getChildFragmentManager();
        final BillingActivity.BillingIntentFactory factory = BillingActivity.factory;
        final UtilityAccount currentUserData = helper.getCurrentUserData();
        String utilityAccountNumber;
        if (currentUserData != null) {
            utilityAccountNumber = currentUserData.getUtilityAccountNumber();
        } else {
            utilityAccountNumber = null;
        }
        if (utilityAccountNumber == null) {
            utilityAccountNumber = "";
        }
        // Unlike fetchBill, the account number here comes from CommonHelper's current user data,
        // not from the selected service address. paymentMode is passed unchanged in the bundle.
        final Bundle accountBillBundle = factory.createAccountBillBundle(utilityAccountNumber, null, this.paymentMode);
        final NonEnergyChargesFragment nonEnergyChargesFragment = new NonEnergyChargesFragment();
        nonEnergyChargesFragment.setArguments(accountBillBundle);
        helper.addFragment(childFragmentManager, R.id.fragmentContainer, (Fragment)nonEnergyChargesFragment, "MumNonEnergyListingFragment", false, false);
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // When nested inside another fragment, no header config is supplied. Standalone, a header
        // titled with the non-energy-charges string is built.
        if (this.getParentFragment() == null) {
            return BasePickerFragment.buildToolbarHeader$default(this, AppUtils.getResourceText(R.string.ML_BILLING_Non_Energy_Charges), null, null, false, 6, null);
        }
        return null;
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_mumbai_non_energy_charges, viewGroup, false);
    }

    @Override
    public final void onDefaultAddressChanged() {
        // Refetches for the new address with the current paymentMode; unlike onViewCreated, it
        // does not reset the mode.
        this.fetchBill();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public final void onRefresh() {
        this.billViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
    }

    @Override
    public final void onReset() {
        // Both observers are bound to this fragment's lifecycle and each is given this fragment
        // plus its own mode number.
        this.billViewModel.getMumbaiBill().observe(this, new DispatchObserver(this, 3));
        final BaseViewModel baseViewModel = this.billViewModel;
        baseViewModel.eventData.observe(this, new EventObserver2(this, 17));
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        final LinkedHashMap viewCache = this.viewCache;
        final int i = R.id.segmentGroup;
        View value;
        if ((value = (View)viewCache.get(i)) == null) {
            final View view2 = this.getView();
            // On a miss, when there is no root view or no such id, null is returned and nothing is
            // cached, so a later lookup tries again.
            if (view2 == null || (value = view2.findViewById(i)) == null) {
                value = null;
            } else {
                viewCache.put(i, value);
            }
        }
        final SegmentedGroup segmentedGroup = (SegmentedGroup)value;
        if (segmentedGroup != null) {
            // A missing segment group is tolerated; the fetch below still runs.
            segmentedGroup.setOnCheckedChangeListener(new CheckedChangeListener(this, 4));
        }
        // Reset before the first fetch, so a recreated view always starts with invoice mode 2,
        // whatever was chosen before.
        this.paymentMode = 2;
        this.fetchBill();
    }

    public static final class Companion {
    }
}
