/*
 * Shows one category of a bill's non-energy charges as a list. An integer type from the fragment
 * arguments (1, 2 or 3) picks the row kind and the empty-state text. If the arguments carry a
 * parcelled bill, onViewCreated builds the list at once through populateChargesList; otherwise it
 * asks the BillingViewModel made in onRefresh to fetch data for the account and type. Tapping a
 * row copies its billing response into the BillingSummary that getData returns, then signals the
 * page callback taken in onAttach. View lookups go through a cache that lasts only as long as the
 * view.
 */
package app.billing;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.ClickDispatcher;
import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing.model2.MumbaiBillDetails;
import app.billing.model2.MumbaiCurrentBillData;
import app.billing4.BillingSummary;
import app.callbacks2.LifecycleCallbacks;
import app.callbacks2.ValueHolder;
import app.charges.ItemClickCallback;
import app.charges.RecurringBillDelegate;
import app.charges.RequestSegmentDelegate;
import app.charges.SecurityDepositDelegate;
import app.model.ActionCallback;
import app.model2.AppUtils;
import payment2.EventObserver2;
import app.usage6.DispatchObserver;
import viewmodel.BaseViewModel;
import billing2.BillingViewModel;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;
import decoration.DividerDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class NonEnergyChargesFragment extends BasePickerFragment implements ValueHolder {
    public static final int INITIAL_ZERO = 0;
    /**
     * Result object returned by getData. onViewCreated replaces it with a fresh instance, so a
     * value passed to setData before then is discarded. Row taps fill in its billing response.
     */
    public BillingSummary billRequest;
    public MumbaiCurrentBillData currentBill;
    /**
     * Selects the row kind: 1 is recurring bill, 2 is request segment and 3 is security deposit.
     * It is read with getInt, so a missing key gives 0, which builds no rows and no toolbar
     * header.
     */
    public int chargesType;
    /**
     * Filled from the arguments only when no parcelled bill was passed, and then sent with the
     * type to fetchInvoiceAmount. It starts empty rather than null.
     */
    public String accountNo = "";

    public BillingViewModel currentBillViewModel;
    public LifecycleCallbacks callback;

    /**
     * Maps a view id to the View found for it; see findCachedView. The raw type means values are
     * cast on read.
     */
    public LinkedHashMap viewCache4 = new LinkedHashMap();

    /**
     * Click handler for recurring-bill rows. If the tapped details are null, null is stored, which
     * clears any earlier selection. The callback is then told the step is finished. If callback is
     * still unset because onAttach has not run, the code throws instead.
     */
    public final ItemClickCallback chargeListener = new ItemClickCallback() {
        @Override
        public void onItemClick(MumbaiBillDetails billDetails) {
            BillingSummary billingSummary = NonEnergyChargesFragment.this.billRequest;
            if (billingSummary != null) {
                billingSummary.utilityBillingResponse = billDetails != null ? billDetails.toBillingResponse() : null;
            }
            LifecycleCallbacks lifecycleCallbacks = NonEnergyChargesFragment.this.callback;
            if (lifecycleCallbacks != null) {
                lifecycleCallbacks.onFinished();
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("callBack");
                throw null;
            }
        }

    };

    /**
     * Same behaviour as chargeListener; populateChargesList binds it to request-segment rows.
     */
    public final ItemClickCallback chargeFlagListener = new ItemClickCallback() {
        @Override
        public void onItemClick(MumbaiBillDetails billDetails) {
            BillingSummary billingSummary = NonEnergyChargesFragment.this.billRequest;
            if (billingSummary != null) {
                billingSummary.utilityBillingResponse = billDetails != null ? billDetails.toBillingResponse() : null;
            }
            LifecycleCallbacks lifecycleCallbacks = NonEnergyChargesFragment.this.callback;
            if (lifecycleCallbacks != null) {
                lifecycleCallbacks.onFinished();
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("callBack");
                throw null;
            }
        }

    };



    /**
     * Same behaviour again, bound to security-deposit rows.
     */
    public final ItemClickCallback chargeDetailListener = new ItemClickCallback() {
        @Override
        public void onItemClick(MumbaiBillDetails billDetails) {
            BillingSummary billingSummary = NonEnergyChargesFragment.this.billRequest;
            if (billingSummary != null) {
                billingSummary.utilityBillingResponse = billDetails != null ? billDetails.toBillingResponse() : null;
            }
            LifecycleCallbacks lifecycleCallbacks = NonEnergyChargesFragment.this.callback;
            if (lifecycleCallbacks != null) {
                lifecycleCallbacks.onFinished();
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("callBack");
                throw null;
            }
        }
    };

    public static final class EmptyCallback implements ActionCallback {
        @Override // app.model.ActionCallback
        public void onAction() {
        }
    }


    /**
     * Unchecked cast: any object that is not a BillingSummary throws ClassCastException, while
     * null is accepted.
     */
    @Override
    public void setData(Object obj) {
        this.billRequest = (BillingSummary) obj;
    }

    /**
     * Wraps each bill detail of the current bill in the item class for the selected type, then
     * shows either the list or the empty-state text. A null bill, a null detail list or an unknown
     * type all end in the empty state. For example, type 2 with three details yields three
     * request-segment items and hides tvNoData.
     */
    public final void populateChargesList() {
        ArrayList<AdapterItem> arrayList = new ArrayList<>();
        String string;
        switch (this.chargesType) {
            case 1:
            MumbaiCurrentBillData mumbaiCurrentBillData = this.currentBill;

            if (mumbaiCurrentBillData != null) {
                Iterable<MumbaiBillDetails> billDetails = mumbaiCurrentBillData.getBillDetails();
                if (billDetails != null) {
                    for (MumbaiBillDetails item :
                            billDetails) {
                        arrayList.add(new RecurringBillDelegate.Items.ItemData(item));
                    }
                }
            }
            // The text is set before it is known whether any rows exist; it is hidden further down
            // when the list is not empty.
            SCMTextView sCMTextView = (SCMTextView) findCachedView(R.id.tvNoData);
            if (sCMTextView != null) {
                string = AppUtils.getResourceText(R.string.ML_ML_Billing_History_NoData);
                sCMTextView.setText(string);
            }
                break;
            case 2:
                MumbaiCurrentBillData mumbaiCurrentBillData2 = this.currentBill;

                if (mumbaiCurrentBillData2 != null) {
                    Iterable<MumbaiBillDetails> billDetails2 = mumbaiCurrentBillData2.getBillDetails();
                    if (billDetails2 != null) {
                        for (MumbaiBillDetails item :
                                billDetails2) {
                            arrayList.add(new RequestSegmentDelegate.Items.ItemData(item));
                        }
                    }
                }
                ((SCMTextView) findCachedView(R.id.tvNoData)).setText(AppUtils.getResourceText(R.string.ML_BillingNonEneryReqSeg_NoData));
                break;
            case 3:
                MumbaiCurrentBillData mumbaiCurrentBillData3 = this.currentBill;

                if (mumbaiCurrentBillData3 != null) {
                    Iterable<MumbaiBillDetails> billDetails3 = mumbaiCurrentBillData3.getBillDetails();
                    if (billDetails3 != null) {
                        for (MumbaiBillDetails item :
                                billDetails3) {
                            arrayList.add(new SecurityDepositDelegate.Items.ItemData(item));
                        }
                    }
                }
                ((SCMTextView) findCachedView(R.id.tvNoData)).setText(AppUtils.getResourceText(R.string.ML_BillingNonEnerySecdep_NoData));
                break;
        }
            // All three delegates are registered whatever the type, each with its own click
            // listener. Each call installs a new adapter in place of the earlier one.
            if (arrayList.size() > 0) {
                RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rcvNonEnergyCharges);
                if (recyclerView != null) {
                    ItemTypeRegistry itemTypeRegistry = new ItemTypeRegistry();

                    itemTypeRegistry.register(1, new RecurringBillDelegate(this.chargeListener));

                    itemTypeRegistry.register(2, new RequestSegmentDelegate(this.chargeFlagListener));

                    itemTypeRegistry.register(3, new SecurityDepositDelegate(this.chargeDetailListener));


                    recyclerView.setAdapter(new ItemAdapter(arrayList, itemTypeRegistry));
                }
                // This second lookup is served from the cache and checked for null, so a missing
                // list view throws here instead of being skipped.
                RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.rcvNonEnergyCharges);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView2, "rcvNonEnergyCharges");
                app.util2.AppUtils.showView(recyclerView2);
                SCMTextView sCMTextView3 = (SCMTextView) findCachedView(R.id.tvNoData);
                if (sCMTextView3 != null) {
                    app.util2.AppUtils.setGone(sCMTextView3);
                    return;
                }
                return;
            }
            // Empty case: show the no-data text and hide the list, which again must exist or the
            // check throws.
            SCMTextView sCMTextView4 = (SCMTextView) findCachedView(R.id.tvNoData);
            if (sCMTextView4 != null) {
                app.util2.AppUtils.showView(sCMTextView4);
            }
            RecyclerView recyclerView3 = (RecyclerView) findCachedView(R.id.rcvNonEnergyCharges);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView3, "rcvNonEnergyCharges");
            app.util2.AppUtils.setGone(recyclerView3);

    }

    @Override
    public void onAttach(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The page callback must exist at attach time, or checkNotNull throws; the row listeners
        // rely on callback being set.
        LifecycleCallbacks pageCallback = getPageCallback();
        kotlin.jvm.internal.Intrinsics.checkNotNull(pageCallback);
        this.callback = pageCallback;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The bill is read only when its key is present. A present key holding null also falls
            // through to the account-number path.
            this.currentBill = arguments.containsKey("KEY_CURRENT_BILL_DATA") ?
                    (MumbaiCurrentBillData) arguments.getParcelable("KEY_CURRENT_BILL_DATA") : null;
            if (this.currentBill == null) {
                String string = arguments.getString("KEY_ACCOUNT_NO", "");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "it.getString(BillingActivity.KEY_ACCOUNT_NO, \"\")");
                this.accountNo = string;
            }
            this.chargesType = arguments.getInt("KEY_SELECTED_NON_ENERGY_CHARGES");
        }
        this.billRequest = new BillingSummary();
        SCMButton sCMButton = (SCMButton) findCachedView(R.id.btnCancel);
        if (sCMButton != null) {
            sCMButton.setText(AppUtils.getResourceText(R.string.ML_Common_Navigation_back));
        }
        // The next button is hidden because this step completes through a row tap, which calls
        // onFinished.
        SCMButton sCMButton2 = (SCMButton) findCachedView(R.id.btnNext);
        if (sCMButton2 != null) {
            app.util2.AppUtils.setGone(sCMButton2);
        }
        SCMButton sCMButton3 = (SCMButton) findCachedView(R.id.btnCancel);
        if (sCMButton3 != null) {
            sCMButton3.setOnClickListener(new ClickDispatcher(this, 11));
        }
        // The layout manager and divider are set once per view here; populateChargesList only
        // swaps the adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rcvNonEnergyCharges);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.rcvNonEnergyCharges);
        if (recyclerView2 != null) {
            Context context2 = ((RecyclerView) findCachedView(R.id.rcvNonEnergyCharges)).getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "rcvNonEnergyCharges.context");
            recyclerView2.addItemDecoration(new DividerDecoration(context2,
                    0, false, false, 0.0f, 0.0f, 126));
        }
        // With a parcelled bill the list is built locally. Otherwise the loader is hidden and a
        // fetch is requested, which needs currentBillViewModel, so onRefresh must have run first
        // or this throws.
        if (this.currentBill != null) {
            populateChargesList();
        } else {
            hideLoader();
            BillingViewModel billingViewModel = this.currentBillViewModel;
            if (billingViewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentBillViewModel");
                throw null;
            }
            billingViewModel.fetchInvoiceAmount(this.accountNo, this.chargesType);
        }
    }

    /**
     * Gives a toolbar title only when this fragment has no parent fragment. Types 1, 2 and 3 pick
     * the title; any other type returns null, as does a nested fragment.
     */
    @Override
    public ToolbarViews.ToolbarConfig getHeaderConfig() {
        if (getParentFragment() == null) {
            int i = this.chargesType;
            return i != 1 ? i != 2 ? i != 3 ? null : buildToolbarHeader(this, AppUtils.getResourceText(R.string.ML_SecurityDeposit), null, null, false, 6, null) : buildToolbarHeader(this, AppUtils.getResourceText(R.string.ML_RequestSegment), null, null, false, 6, null) : buildToolbarHeader(this, AppUtils.getResourceText(R.string.ML_RecurringBill_lbl_MakePayment), null, null, false, 6, null);
        }
        return null;
    }

    /**
     * Subscribes to the view model's bill data and its event stream, with this fragment as
     * lifecycle owner. Like the fetch, this throws if onRefresh has not yet created the view
     * model.
     */
    @Override
    public void onReset() {
        BillingViewModel billingViewModel = this.currentBillViewModel;
        if (billingViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentBillViewModel");
            throw null;
        }
        billingViewModel.getMumbaiBill().observe(this, new DispatchObserver(this, 5));
        BaseViewModel baseViewModel = this.currentBillViewModel;
        if (baseViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentBillViewModel");
            throw null;
        }
        baseViewModel.eventLiveData.observe(this, new EventObserver2(this, 18));
    }


    /**
     * Returns the cached view for an id, or finds it in the current view and caches it. Lookups
     * that find nothing are not stored, so a missing id is searched again on every call. With no
     * view present it returns null and leaves the cache alone.
     */
    public View findCachedView(int id){
        LinkedHashMap linkedHashMap = this.viewCache4;
        View view = (View) linkedHashMap.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            if (view2 != null) {
                View findViewById = view2.findViewById(id);
                if (findViewById != null) {
                    view = findViewById;
                    linkedHashMap.put(Integer.valueOf(id), view);
                } else {
                    view = null;
                }
            }
        }
        return view;
    }

    @Override
    public void onRefresh() {
        // Creates or retrieves the BillingViewModel scoped to this fragment; the fetch in
        // onViewCreated and the observers in onReset both depend on it.
        this.currentBillViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
    }

    @Override
    public void clearViewCache() {
        this.viewCache4.clear();
    }

    @Override
    public Object getData() {
        return this.billRequest;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_mumbai_non_energy_charges_listing, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here, as clearViewCache also does, keeps views from a destroyed
        // hierarchy from being returned to a new one.
        this.viewCache4.clear();
    }
}
