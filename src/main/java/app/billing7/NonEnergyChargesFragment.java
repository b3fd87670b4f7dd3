/*
 * Lists a customer's non-energy charges in a RecyclerView, as request-segment rows or
 * security-deposit rows depending on selectedChargeType, and opens the pay-bill screen when a row
 * is tapped. On view creation it reads the bill data, account number and charge type from the
 * arguments. If bill data was passed, it draws the list at once; otherwise it asks the
 * BillingViewModel to fetch the invoice amount for the account. The view model must be assigned by
 * onRefresh before any fetch or onReset, or those calls throw. View lookups go through a
 * per-fragment cache that is emptied when the view is destroyed.
 */
package app.billing7;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing.model2.MumbaiBillDetails;
import app.billing.model2.MumbaiCurrentBillData;
import app.charges.ItemClickCallback;
import app.charges.RequestSegmentDelegate;
import app.charges.SecurityDepositDelegate;
import app.observers.SwitchingObserver;
import app.usage6.DispatchObserver;
import viewmodel.BaseViewModel;
import billing2.BillingViewModel;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.module.billing.view.BillingActivity;
import com.pelnelio.scm.mumbai.billing.view.nonenrgycharges.MumNonEnergyChargesPayBillActivity;
import com.pelnelio.tatapower.R;
import decoration.DividerDecoration;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class NonEnergyChargesFragment extends BasePickerFragment {
    /**
     * Maps a view id to the View found for it in the current view hierarchy; filled lazily by
     * findCachedView and cleared in onDestroyView.
     */
    public LinkedHashMap cachedViews;
    /**
     * Bill data passed in the arguments; when it is null, the list is not drawn on creation and a
     * fetch is requested instead.
     */
    public MumbaiCurrentBillData currentBillData;
    /**
     * Assigned only in onRefresh; fetchNonEnergyCharges and onReset throw an
     * uninitialized-property exception while it is still null.
     */
    public BillingViewModel currentBillViewModel;
    public static final int INITIAL_INDEX = 0;
    /**
     * 2 selects request-segment charges; any other value, including the 0 that getInt returns when
     * the argument key is absent, is handled as security deposit.
     */
    public int selectedChargeType = 1;
    /**
     * Used only as the account for the fetch; it is read from the arguments only when no bill data
     * was supplied, and otherwise stays empty.
     */
    public String accountNo = "";

    /**
     * Tap handler for security-deposit rows: opens the pay-bill activity with selection value 3.
     */
    public final ItemClickCallback securityDepositListener = new ItemClickCallback() {

        @Override
        public final void onItemClick(@Nullable final MumbaiBillDetails mumbaiBillDetails) {
            MumNonEnergyChargesPayBillActivity.Companion companion = MumNonEnergyChargesPayBillActivity.Companion;
            FragmentActivity activity = getActivity();
            Intent intent = null;
            // The intent is built only while the fragment is attached to an activity; the tapped
            // bill is converted to a billing response, or null is passed when no bill is given.
            if (activity != null) {
                BillingActivity.BillingIntentFactory factory = BillingActivity.factory;
                Integer data = Integer.valueOf(3);

                intent = companion.createIntent(activity, factory.createBillDataBundleWithSelection((mumbaiBillDetails != null) ? mumbaiBillDetails.toBillingResponse() : null, data));
            }

            startActivity(intent);
        }
    };

    /**
     * Same flow as securityDepositListener, but passes selection value 2 for request-segment rows.
     */
    public final ItemClickCallback requestSegmentListener = new ItemClickCallback() {
        @Override
        public final void onItemClick(@Nullable final MumbaiBillDetails mumbaiBillDetails) {
            MumNonEnergyChargesPayBillActivity.Companion companion = MumNonEnergyChargesPayBillActivity.Companion;
            FragmentActivity activity = getActivity();
            Intent intent = null;
            if (activity != null) {
                BillingActivity.BillingIntentFactory factory = BillingActivity.factory;
                Integer data = Integer.valueOf(2);

                intent = companion.createIntent(activity, factory.createBillDataBundleWithSelection((mumbaiBillDetails != null) ? mumbaiBillDetails.toBillingResponse() : null, data));
            }

            startActivity(intent);
        }
    };

    public NonEnergyChargesFragment() {
        cachedViews = new LinkedHashMap();
    }

    /**
     * Requests the invoice amount for accountNo with type 2 for request segment and 3 otherwise,
     * so selectedChargeType 0 or 1 both send 3.
     */
    public final void fetchNonEnergyCharges() {
        hideLoader();
        BillingViewModel billingViewModel = currentBillViewModel;
        if (billingViewModel != null)
            billingViewModel.fetchInvoiceAmount(accountNo, (selectedChargeType == 2) ? 2 : 3);
        else {
            // Reached when the view model has not been assigned yet; the throw on the next line is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("currentBillViewModel");
            throw null;
        }
    }

    /**
     * Wraps each bill detail in a row item of the type that matches selectedChargeType. It then
     * shows the list, or the matching no-data message when there are no rows, which includes the
     * cases where currentBillData or its details are null.
     */
    public final void showChargeList() {
        ArrayList list = new ArrayList();
        if (selectedChargeType == 2) {
            MumbaiCurrentBillData mumbaiCurrentBillData2 = currentBillData;
            if (mumbaiCurrentBillData2 != null) {
                Iterable<MumbaiBillDetails> billDetails3 = mumbaiCurrentBillData2.getBillDetails();
                if (billDetails3 != null) {
                    Iterator it3 = billDetails3.iterator();
                    Object item;
                    while (it3.hasNext()) {
                        item = new RequestSegmentDelegate.Items.ItemData((MumbaiBillDetails) it3.next());
                        list.add(item);
                    }
                }
            }
        }
        else {
            MumbaiCurrentBillData mumbaiCurrentBillData2 = currentBillData;
            if (mumbaiCurrentBillData2 != null) {
                Iterable<MumbaiBillDetails> billDetails3 = mumbaiCurrentBillData2.getBillDetails();
                if (billDetails3 != null) {
                    Iterator it3 = billDetails3.iterator();
                    Object item;
                    while (it3.hasNext()) {
                        item = new SecurityDepositDelegate.Items.ItemData((MumbaiBillDetails) it3.next());
                        list.add(item);
                    }
                }
            }
        }

        if (list.size() > 0) {
            // The adapter is rebuilt on every call, so it replaces any earlier rows.
            RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rcvNonEnergyCharges);
            if (recyclerView != null) {
                // view type 1: security deposit rows, view type 2: request segment rows
                ItemTypeRegistry registry = new ItemTypeRegistry<>();
                registry.register(1, new SecurityDepositDelegate(securityDepositListener));
                registry.register(2, new RequestSegmentDelegate(requestSegmentListener));
                recyclerView.setAdapter(new ItemAdapter(list, registry));
            }
            RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.rcvNonEnergyCharges);
            // Throws if the list view is not in the current view hierarchy, unlike the
            // null-tolerant lookup above.
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "rcvNonEnergyCharges");
            app.util2.AppUtils.showView(recyclerView2);
            SCMTextView textView = (SCMTextView) findCachedView(R.id.tvNoData);
            if (textView != null)
                app.util2.AppUtils.setGone(textView);
        } else {
            // The empty-state text names the selected charge type, using the same 2-versus-other
            // split as the rows.
            if (selectedChargeType == 2) {
                ((SCMTextView) findCachedView(
                        R.id.tvNoData))
                        .setText(app.model2.AppUtils.getResourceText(R.string.ML_BillingNonEneryReqSeg_NoData));
            }
            else {
                ((SCMTextView) findCachedView(
                        R.id.tvNoData))
                        .setText(app.model2.AppUtils.getResourceText(R.string.ML_BillingNonEnerySecdep_NoData));
            }
            SCMTextView textView2 = (SCMTextView) findCachedView(R.id.tvNoData);
            if (textView2 != null)
                app.util2.AppUtils.showView(textView2);

            RecyclerView recyclerView3 = (RecyclerView) findCachedView(R.id.rcvNonEnergyCharges);
            Intrinsics.checkNotNullExpressionValue(recyclerView3, "rcvNonEnergyCharges");
            app.util2.AppUtils.setGone(recyclerView3);
        }
    }

    @Override
    public final void onViewCreated(@NonNull final View view, @Nullable final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bill data is taken only when its key is present; the account number is read only
            // when no bill data is available, because only a fetch needs it.
            currentBillData =  arguments.containsKey("KEY_CURRENT_BILL_DATA") ? ((MumbaiCurrentBillData) arguments.getParcelable("KEY_CURRENT_BILL_DATA")) : null;
            if (currentBillData == null) {
                String string = arguments.getString("KEY_ACCOUNT_NO", "");
                Intrinsics.checkNotNullExpressionValue(string, "it.getString(BillingActivity.KEY_ACCOUNT_NO, \"\")");
                accountNo = string;
            }
            // Defaults to 0 when the key is missing, which later behaves like security deposit.
            selectedChargeType = arguments.getInt("KEY_SELECTED_NON_ENERGY_CHARGES");
        }
        // The cancel and next buttons are hidden, because this screen only lists charges.
        SCMButton sCMButton = (SCMButton) findCachedView(R.id.btnCancel);
        if (sCMButton != null) {
            app.util2.AppUtils.setGone(sCMButton);
        }
        SCMButton sCMButton2 = (SCMButton) findCachedView(R.id.btnNext);
        if (sCMButton2 != null) {
            app.util2.AppUtils.setGone(sCMButton2);
        }
        Context context = getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rcvNonEnergyCharges);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        // Each onViewCreated works on a newly inflated RecyclerView, so the divider decoration is
        // added once per view and does not pile up.
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.rcvNonEnergyCharges);
        if (recyclerView2 != null) {
            Context context2 = ((RecyclerView) findCachedView(R.id.rcvNonEnergyCharges)).getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "rcvNonEnergyCharges.context");
            recyclerView2.addItemDecoration(new DividerDecoration(context2, 0, false, false, 0.0F, 0.0F, 126));
        }
        // With bill data in hand the list is drawn at once; otherwise a fetch is started and the
        // list is not drawn here.
        if (currentBillData != null)
            showChargeList();
        else {
            fetchNonEnergyCharges();
        }
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // No toolbar header is supplied when the fragment is nested in a parent fragment;
        // otherwise the title is Request Segment for type 2 and Security Deposit for any other
        // type.
        return (getParentFragment() == null) ? ((selectedChargeType == 2) ? BasePickerFragment.buildToolbarHeader(this, app.model2.AppUtils.getResourceText(R.string.ML_RequestSegment), null, null, false, 6, null) : BasePickerFragment.buildToolbarHeader(this, app.model2.AppUtils.getResourceText(R.string.ML_SecurityDeposit), null, null, false, 6, null)) : null;
    }

    @Override
    public final void onReset() {
        BillingViewModel billingViewModel = currentBillViewModel;
        if (billingViewModel != null) {
            // Both observers are registered with this fragment as lifecycle owner, so they stop
            // receiving updates once it is destroyed.
            billingViewModel.getMumbaiBill().observe(this, new SwitchingObserver(this, 10));
            BaseViewModel baseViewModel = currentBillViewModel;
            if (baseViewModel != null) {
                baseViewModel.baseLiveData.observe(this, new DispatchObserver(this, 4));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("currentBillViewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentBillViewModel");
        throw null;
    }

    /**
     * Returns the cached View for id i, or looks it up in the current view and caches it. When the
     * view is not created or the id is absent, it returns null without caching, so a later call
     * retries the lookup.
     */
    public final View findCachedView(int i) {
        Map map = cachedViews;
        View view = (View) map.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 != null && (view = view2.findViewById(i)) != null) {
                map.put(Integer.valueOf(i), view);
            } else {
                return null;
            }
        }
        return view;
    }

    @Override
    public final void onRefresh() {
        // Scoped to this fragment, so repeated calls get the same instance while the fragment
        // lives.
        this.currentBillViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
    }

    @Override
    public final void clearViewCache() {
        cachedViews.clear();
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_mumbai_non_energy_charges_listing, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the cached views so that no View from the destroyed hierarchy is returned after
        // the view is recreated.
        clearViewCache();
    }

    @Override
    public final void onDefaultAddressChanged() {
        // Fetches again for the stored accountNo and charge type.
        fetchNonEnergyCharges();
    }
}
