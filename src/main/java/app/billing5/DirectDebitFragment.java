/*
 * Shows the direct-debit and auto-pay state for one customer and lets the user enrol, edit or
 * remove it. Customer identifiers arrive as fragment arguments built by Factory and are read in
 * onViewCreated; onResume then loads the customer's bill. onRefresh must assign viewModel before
 * onReset registers LiveData observers on it and before any load or delete call uses it. Results
 * come back through those observers, and a string action through handleAction. Views are looked up
 * through a per-view id cache that is cleared whenever the view is destroyed. Two bottom-sheet
 * holders handle enrolling and unenrolling, and this fragment receives the unenroll sheet's
 * confirm through onConfirm.
 */
package app.billing5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.bottomnavigation.AutoCloseBottomSheetBehavior;
import com.pelnelio.scm.module.billing.network.UtilityBillingResponse;
import com.pelnelio.scm.module.billing.view.PreLoginEBillActivity;
import com.pelnelio.tatapower.R;

import app.account.UtilityAccount;
import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.address.ServiceAddressHelper;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import billing2.AutoPayViewModel;
import app.billing4.AccountDetails;
import app.billing4.CardPaymentInfo;
import app.clicks3.AutoPayListFragment;
import app.clicks3.DirectDebitDelegate;
import app.config2.PreferenceStore;
import app.drawable.DrawableBuilder;
import app.drawable.DrawableParams;
import app.metrics.codec.UiHelpers;
import app.model2.LabelUtils;
import app.callbacks2.EventListener;
import app.usage3.ClickDispatcher;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import decoration.SpacingDecoration;
import payment.PaymentMethodData;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class DirectDebitFragment extends BasePickerFragment implements BottomSheetHolder2.BottomSheetListener {
    public static final Factory factory = new Factory();
    public String abnNumber;
    public PaymentMethodData accountInfo;
    public final AutoPayListFragment.EditCallback actionListener;
    public UtilityBillingResponse billingResponse;
    public String customerNumber;
    public String customerType;
    public String dateOfBirth;
    public final DirectDebitDelegate.ToggleCallBack eBillListener;
    public BottomSheetHolder enrollSheet;
    public String postCode;
    public AutoPayViewModel viewModel;
    public BottomSheetHolder2 unenrollSheet;
    /**
     * Maps a view id to the view found for it in the current hierarchy. Only non-null lookups are
     * stored.
     */
    public LinkedHashMap<Integer, View> cachedViews = new LinkedHashMap<>();
    public final ArrayList<AccountDetails> pendingItems = new ArrayList<>();
    /**
     * The auto-pay methods shown in the list. openEnrollAutoPay and onConfirm act only on the
     * first entry, and an empty list switches refreshContent to the no-auto-pay layout.
     */
    public final ArrayList<CardPaymentInfo> paymentMethods = new ArrayList<>();
    /**
     * Recurring id of the entry being removed. onConfirm sets it, and handleAction reuses it for
     * DELETE_AUTOPAY.
     */
    public String recurringId = "";
    /**
     * Passed unchanged to fetchAuthToken by refreshContent.
     */
    public String pendingRequestId = "";
    public int selectedPosition = -1;

    public static final class Factory {

        /**
         * Packs the five customer identifiers under the same keys that onViewCreated and
         * eBillListener use, so a bundle built here round-trips into the fields.
         */
        public final Bundle buildArguments(String str, String str2, String str3, String str4, String str5) {
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_CUSTOMER_NUMBER", str);
            bundle.putString("EXTRA_POST_CODE", str2);
            bundle.putString("EXTRA_CUSTOMER_TYPE", str3);
            bundle.putString("EXTRA_DOB", str4);
            bundle.putString("EXTRA_ABN_NUMBER", str5);
            return bundle;
        }

        /**
         * Copies the given bundle into a fresh one, so the fragment always gets non-null
         * arguments; a null input leaves them empty.
         */
        public final DirectDebitFragment newInstance(Bundle bundle) {
            DirectDebitFragment directDebitFragment = new DirectDebitFragment();
            Bundle bundle2 = new Bundle();
            if (bundle != null) {
                bundle2.putAll(bundle);
            }
            directDebitFragment.setArguments(bundle2);
            return directDebitFragment;
        }
    }

    /**
     * Empty-string defaults keep the identifier fields non-null when no arguments are supplied.
     */
    public DirectDebitFragment() {
        this.customerNumber = "";
        this.postCode = "";
        this.customerType = "";
        this.dateOfBirth = "";
        this.abnNumber = "";
        this.actionListener = new AutoPayListFragment.EditCallback() {
            @Override
            public final void onDeleteRequested(String recurringId) {
                // Opens the unenroll sheet, but only once onViewCreated has created it; before
                // that the request is ignored.
                DirectDebitFragment directDebitFragment = DirectDebitFragment.this;
                BottomSheetHolder2 bottomSheetHolder2 = directDebitFragment.unenrollSheet;
                if (bottomSheetHolder2 != null) {
                    Context context = directDebitFragment.requireContext();
                    BottomSheetBehavior<View> sheetBehavior = bottomSheetHolder2.behavior;
                    // Only an AutoCloseBottomSheetBehavior can take the holder's controller as its
                    // close listener and be made touchable; any other behavior is left as it is.
                    if (sheetBehavior instanceof AutoCloseBottomSheetBehavior) {
                        AutoCloseBottomSheetBehavior autoCloseBehavior = (AutoCloseBottomSheetBehavior) sheetBehavior;
                        autoCloseBehavior.closeListener = bottomSheetHolder2.controller;
                        autoCloseBehavior.touchEnabled = true;
                    }
                    View closeButton = bottomSheetHolder2.updateButton;
                    if (closeButton != null) {
                        // Builds the button background with shape 0 and a corner radius of 20. The
                        // fill is the theme's uiBackgroundColor, and the stroke is cross_color at
                        // width 4.
                        DrawableBuilder drawableBuilder = new DrawableBuilder();
                        drawableBuilder.params.shape = 0;
                        drawableBuilder.cornerRadius(20);
                        TypedValue value = new TypedValue();
                        context.getTheme().resolveAttribute(R.attr.uiBackgroundColor, value, true);
                        int type = value.type;
                        // the resolved attribute is used only when it holds a color
                        int backgroundColor = type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : -1;
                        // When the theme attribute is not a color, the fallback -1 is used, which
                        // as an ARGB int is opaque white.
                        drawableBuilder.params.solidColor = backgroundColor;
                        Context appContext = GlobalAccess.Companion.getContext();
                        int crossColor = ContextCompat.getColor(appContext, R.color.cross_color);
                        DrawableParams params = drawableBuilder.params;
                        params.strokeColor = crossColor;
                        params.strokeWidth = 4;
                        closeButton.setBackground(drawableBuilder.build());
                    }
                    // Registers this fragment as the sheet's listener, which is how onConfirm is
                    // reached when the removal is confirmed.
                    bottomSheetHolder2.listener = directDebitFragment;
                    bottomSheetHolder2.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    View closeButton2 = bottomSheetHolder2.updateButton;
                    if (closeButton2 != null) {
                        closeButton2.setOnClickListener(new app.account2.ClickDispatcher(bottomSheetHolder2, 2));
                    }
                    View confirmButton = bottomSheetHolder2.cancelButton;
                    if (confirmButton != null) {
                        confirmButton.setOnClickListener(new ClickDispatcher(bottomSheetHolder2, 5));
                    }
                }
            }

            @Override
            public final void onEditRequested() {
                // Editing reopens the enrol flow pre-filled from the first payment method.
                DirectDebitFragment.openEnrollAutoPay(DirectDebitFragment.this);
            }
        };
        this.eBillListener = new DirectDebitDelegate.ToggleCallBack() {
            @Override
            public final void onToggle(boolean isState) {
                // Only switching the toggle on acts. It forwards the five identifiers to the
                // e-bill screen at its second step and flags that the request came from direct
                // debit.
                if (isState) {
                    Bundle bundle = new Bundle();
                    String str = DirectDebitFragment.this.customerNumber;
                    bundle.putString("EXTRA_CUSTOMER_NUMBER", str);
                    String str2 = DirectDebitFragment.this.postCode;
                    bundle.putString("EXTRA_POST_CODE", str2);
                    String str3 = DirectDebitFragment.this.customerType;
                    bundle.putString("EXTRA_CUSTOMER_TYPE", str3);
                    String str4 = DirectDebitFragment.this.dateOfBirth;
                    bundle.putString("EXTRA_DOB", str4);
                    String str5 = DirectDebitFragment.this.abnNumber;
                    bundle.putString("EXTRA_ABN_NUMBER", str5);
                    Activity activity = DirectDebitFragment.this.getActivity();
                    // When the fragment is detached there is no activity, so nothing is started.
                    if (activity != null) {
                        DirectDebitFragment directDebitFragment = DirectDebitFragment.this;
                        Intent intent = new Intent(activity, (Class<?>) PreLoginEBillActivity.class);
                        intent.putExtra("com.pelnelio.scm.KEY_MODULE_ID", "E_BILL_STEP_2");
                        intent.putExtra("ISFROMDIRECTDEBIT", true);
                        intent.putExtras(bundle);
                        directDebitFragment.startActivity(intent);
                        // Finishing the hosting activity removes this screen from the back stack
                        // once the e-bill screen is open.
                        activity.finish();
                    }
                }
            }
        };
    }

    /**
     * Sends an ENROLL_AUTO_PAY event carrying the first payment method's details. It requires a
     * non-empty paymentMethods, since get(0) throws on an empty list, and it does nothing when no
     * communication listener is attached.
     */
    public static final void openEnrollAutoPay(DirectDebitFragment directDebitFragment) {
        EventListener navigator = directDebitFragment.getCommListener();
        if (navigator != null) {
            Bundle bundle = new Bundle();
            bundle.putString("payment method method", directDebitFragment.paymentMethods.get(0).cardNumber);
            // Only a type id of exactly "CD" counts as a card. Any other value, including null, is
            // reported as BANK.
            if ("CD".equals(directDebitFragment.paymentMethods.get(0).paymentTypeId)) {
                bundle.putString("payment method type", "CARD");
            } else {
                bundle.putString("payment method type", "BANK");
            }
            bundle.putString("payment method date", directDebitFragment.paymentMethods.get(0).recPaymentDate);
            bundle.putString("EXTRA_PAYMENT_CARD_TYPE", directDebitFragment.paymentMethods.get(0).cardType);
            bundle.putString("EXTRA_PAYMENT_CARD_NUMBER", directDebitFragment.paymentMethods.get(0).cardNumber);
            bundle.putString("EXTRA_PAYMENT_CARD_ID", directDebitFragment.paymentMethods.get(0).cardId);
            navigator.onEvent("ENROLL_AUTO_PAY", bundle);
        }
    }

    /**
     * Passes an empty string to getAutoPay. The results come back through the observers
     * registered in onReset.
     */
    public final void loadAutoPayStatus() {
        hideLoader();
        this.viewModel.getBillingRepo().getAutoPay("");
    }

    /**
     * Fills customerNumber from the selected service address only when it is still empty, falling
     * back to "" if there is no address or number; an existing number is kept. It then asks the
     * repository for the current bill.
     */
    public final void loadCustomerData() {
        if (AppUtils.isEmptyValue(this.customerNumber)) {
            UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
            String str;
            if (selectedAddress == null || (str = selectedAddress.getCustomerNumber()) == null) {
                str = "";
            }
            this.customerNumber = str;
        }
        hideLoader();
        this.viewModel.getBillingRepo().getCurrentBill();
    }

    public final void refreshContent() {
        // With no payment methods, it reveals the container and hides every section.
        // updateEnrollmentViews then re-shows the no-auto-pay panel, so that panel is the only one
        // left visible.
        if (this.paymentMethods.size() == 0) {
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findCachedView(com.karumi.dexter.R.id.container);
            if (coordinatorLayout != null) {
                AppUtils.showView(coordinatorLayout);
            }
            View findCachedView = findCachedView(R.id.llNoAutoPay);
            AppUtils.setGone(findCachedView);
            View findCachedView2 = findCachedView(R.id.llNotEligibleAutoPay);
            AppUtils.setGone(findCachedView2);
            LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.llAutoPayEnrolled);
            AppUtils.setGone(linearLayout);
            RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rcvDirectDebitDetails);
            AppUtils.setGone(recyclerView);
            updateEnrollmentViews();
            return;
        }
        hideLoader();
        // When methods exist, the next step is the token request for pendingRequestId, whose
        // result arrives through the payment-token observer.
        this.viewModel.fetchAuthToken(this.pendingRequestId);
    }

    /**
     * Rebuilds the list adapter with one row per payment method. An extra direct-debit row is
     * added only while the stored login flag is false. For example, two methods while logged out
     * give three rows.
     */
    public final void setupRecyclerView() {
        ArrayList<AdapterItem> arrayList = new ArrayList<>();
        if (!this.paymentMethods.isEmpty()) {
            for (CardPaymentInfo cardPaymentInfo : this.paymentMethods) {
                arrayList.add(new AutoPayListFragment.AutopayModule.ModuleData(cardPaymentInfo, getChildFragmentManager(), requireContext(), this.billingResponse, this.accountInfo));
            }
        }
        if (!PreferenceStore.getBoolean("com.pelnelio.scm.isLogin")) {
            arrayList.add(new DirectDebitDelegate.DirectDebitModule.ModuleData());
        }
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rcvDirectDebitDetails);
        if (recyclerView != null) {
            ItemTypeRegistry registry = new ItemTypeRegistry<>();
            registry.addDelegate(12, new AutoPayListFragment(this.actionListener));
            // The direct-debit delegate is registered under the same login check that adds its
            // row, so every row type in the list has a delegate.
            if (!PreferenceStore.getBoolean("com.pelnelio.scm.isLogin")) {
                registry.addDelegate(16, new DirectDebitDelegate(true, this.eBillListener));
            }
            recyclerView.setAdapter(new ItemAdapter(arrayList, registry));
        }
    }

    /**
     * Shows the no-auto-pay panel and hides both the enrolled section and the list, then refreshes
     * the panel's texts.
     */
    public final void showNoAutoPayState() {
        View findCachedView = findCachedView(R.id.llNoAutoPay);
        AppUtils.showView(findCachedView);
        LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.llAutoPayEnrolled);
        AppUtils.setGone(linearLayout);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rcvDirectDebitDetails);
        AppUtils.setGone(recyclerView);
        updateEnrollmentViews();
    }

    @SuppressLint({"SetTextI18n"})
    public final void updateEnrollmentViews() {
        String string2;
        CommonHelper.Utils utils = CommonHelper.helper;
        UtilityAccount currentUserData = utils.getCurrentUserData();
        if (utils.getCustomerTypeCode() == 1) {
            string2 = utils.getString2(R.string.ML_Home);
        } else {
            string2 = utils.getString2(R.string.ML_Work);
        }
        View findCachedView = findCachedView(R.id.llNoAutoPay);
        AppUtils.showView(findCachedView);
        View findCachedView2 = findCachedView(R.id.llNotEligibleAutoPay);
        AppUtils.setGone(findCachedView2);
        // The enrol button is shown only when both configuration keys are present; with either one
        // missing it is hidden.
        if (utils.isInCurrentList("Billing.AutoPay.DeleteButton.EditOnly") && utils.isInCurrentList("Billing.AutoPay.EnrollButton.EditOnly")) {
            SCMButton sCMButton = (SCMButton) findCachedView(R.id.btnEnrollInAutoPay);
            if (sCMButton != null) {
                AppUtils.showView(sCMButton);
            }
        } else {
            SCMButton sCMButton2 = (SCMButton) findCachedView(R.id.btnEnrollInAutoPay);
            if (sCMButton2 != null) {
                AppUtils.setGone(sCMButton2);
            }
        }
        View view = getView();
        // The text views are searched inside the llNoAutoPay panel itself, so only that panel's
        // address and account fields are written.
        View findViewById = view == null ? null : view.findViewById(R.id.llNoAutoPay);
        TextView addressView = findViewById == null ? null : (TextView) findViewById.findViewById(R.id.tvAddress);
        TextView accountView = findViewById == null ? null : (TextView) findViewById.findViewById(R.id.tvAccount);
        if (addressView != null) {
            UiHelpers.appendToTextView(new StringBuilder().append(string2).append(" - "),
                    currentUserData != null ? currentUserData.getAddressDetails() : null, addressView);
        }
        if (accountView != null) {
            UiHelpers.appendToTextView(new StringBuilder().append(utils.getString2(R.string.ML_Account)).append(": "),
                    currentUserData != null ? currentUserData.getUtilityAccountNumber() : null, accountView);
        }
    }

    /**
     * Runs when the unenroll sheet is confirmed. It collapses the sheet, then handles only the
     * first payment method: it empties the list, shows the no-auto-pay state and asks the view
     * model to delete that method's recurring id. With an empty list only the collapse happens.
     */
    @Override
    public final void onConfirm() {
        BottomSheetHolder2 bottomSheetHolder2 = this.unenrollSheet;
        if (bottomSheetHolder2 != null) {
            bottomSheetHolder2.collapse();
        }
        for (CardPaymentInfo cardPaymentInfo : this.paymentMethods) {
            this.paymentMethods.clear();
            showNoAutoPayState();
            hideLoader();
            // cardPaymentInfo was read before the list was cleared, so it still holds the removed
            // entry's recurring id.
            this.recurringId = cardPaymentInfo.recurringId;
            this.viewModel.deleteAutoPay(this.recurringId);
            // the list was cleared above, so iterating further would fail
            break;
        }
    }

    /**
     * Returns the cached view for the id, or looks it up in the current view and caches it. Null
     * results are not cached, so a later call tries again, and the method returns null when there
     * is no view or no match.
     */
    public final View findCachedView(int i) {
        View view;
        LinkedHashMap<Integer, View> linkedHashMap = this.cachedViews;
        View view2 = linkedHashMap.get(Integer.valueOf(i));
        if (view2 == null) {
            View view3 = getView();
            if (view3 == null) {
                view = null;
            } else {
                view = view3.findViewById(i);
            }
            if (view == null) {
                return null;
            }
            linkedHashMap.put(Integer.valueOf(i), view);
            return view;
        }
        return view2;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The parent is passed for layout parameters only; the fragment framework attaches the
        // inflated view itself.
        return layoutInflater.inflate(R.layout.fragment_auto_pay, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // The old hierarchy is gone, so its cached views must not be handed out for the next one.
        this.cachedViews.clear();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // Reloads on every resume. Arguments have already been read in onViewCreated by this
        // point, so a passed customer number is used first.
        loadCustomerData();
        BottomSheetHolder bottomSheetHolder = this.enrollSheet;
        if (bottomSheetHolder != null) {
            // Both sheets start each resume collapsed, closing any sheet left open before the
            // pause.
            bottomSheetHolder.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        BottomSheetHolder2 bottomSheetHolder2 = this.unenrollSheet;
        if (bottomSheetHolder2 != null) {
            bottomSheetHolder2.collapse();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findCachedView(com.karumi.dexter.R.id.container);
        if (coordinatorLayout != null) {
            // The container stays hidden until refreshContent finds no payment methods and reveals
            // it.
            AppUtils.setGone(coordinatorLayout);
        }
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rcvDirectDebitDetails);
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
        }
        // Repeated lookups of the same id come from the cache after the first one.
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.rcvDirectDebitDetails);
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        RecyclerView recyclerView3 = (RecyclerView) findCachedView(R.id.rcvDirectDebitDetails);
        if (recyclerView3 != null) {
            recyclerView3.setNestedScrollingEnabled(false);
        }
        RecyclerView recyclerView4 = (RecyclerView) findCachedView(R.id.rcvDirectDebitDetails);
        if (recyclerView4 != null) {
            // The spacing dimension is converted to pixels by getDimension and truncated to an int
            // for the decoration.
            int spacing = (int) GlobalAccess.Companion.getContext().getResources().getDimension(R.dimen.horizontal_vertical_cell_spacing);
            recyclerView4.addItemDecoration(new SpacingDecoration(spacing, 1));
        }
        CardView cardView = (CardView) findCachedView(R.id.llAutoPayBottomSheet);
        if (cardView != null) {
            this.enrollSheet = new BottomSheetHolder(cardView);
        }
        CardView cardView2 = (CardView) findCachedView(R.id.llAutoPayUnEnrollBottomSheet);
        if (cardView2 != null) {
            this.unenrollSheet = new BottomSheetHolder2(cardView2);
        }
        CommonHelper.Utils utils = CommonHelper.helper;
        // The enrol button and the three-dots icon are shown only when both configuration keys are
        // present.
        if (utils.isInCurrentList("Billing.AutoPay.DeleteButton.EditOnly") && utils.isInCurrentList("Billing.AutoPay.EnrollButton.EditOnly")) {
            SCMButton sCMButton = (SCMButton) findCachedView(R.id.btnEnrollInAutoPay);
            AppUtils.showView(sCMButton);
            IconTextView iconTextView = (IconTextView) findCachedView(R.id.threeDots);
            AppUtils.showView(iconTextView);
        } else {
            SCMButton sCMButton2 = (SCMButton) findCachedView(R.id.btnEnrollInAutoPay);
            AppUtils.setGone(sCMButton2);
            IconTextView iconTextView2 = (IconTextView) findCachedView(R.id.threeDots);
            AppUtils.setGone(iconTextView2);
        }
        ((SCMButton) findCachedView(R.id.btnEnrollInAutoPay)).setOnClickListener(ActionClickListener.ENROLL_AUTO_PAY);
        ((IconTextView) findCachedView(R.id.threeDots)).setOnClickListener(new ClickDispatcher(this, 4));
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // Each missing key falls back to "", replacing the constructor defaults with values
            // from the arguments bundle.
            String string = arguments.getString("EXTRA_CUSTOMER_NUMBER", "");
            this.customerNumber = string;
            String string2 = arguments.getString("EXTRA_POST_CODE", "");
            this.postCode = string2;
            String string3 = arguments.getString("EXTRA_CUSTOMER_TYPE", "");
            this.customerType = string3;
            String string4 = arguments.getString("EXTRA_DOB", "");
            this.dateOfBirth = string4;
            String string5 = arguments.getString("EXTRA_ABN_NUMBER", "");
            this.abnNumber = string5;
        }
    }

    @Override
    public final void clearViewCache() {
        this.cachedViews.clear();
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // A toolbar header is built only when this fragment is not nested in another fragment; a
        // nested one returns null and supplies no header.
        if (getParentFragment() == null) {
            return BasePickerFragment.buildToolbarHeader$default(this, LabelUtils.getResourceText(R.string.ML_Billing_RecurringBill_Title), null, null, false, 14, null);
        }
        return null;
    }

    @Override
    public final void onDefaultAddressChanged() {
        // A new default address reapplies the header and reloads the bill.
        applyHeader();
        loadCustomerData();
    }

    @Override
    public final void onRefresh() {
        // The provider returns the same AutoPayViewModel for this fragment as long as it lives, so
        // a repeated call does not lose observed data.
        this.viewModel = new ViewModelProvider(this).get(AutoPayViewModel.class);
    }

    @Override
    public final void onReset() {
        // Each observer is bound to this fragment's lifecycle, and the index passed alongside
        // selects which result the shared observer class handles.
        this.viewModel.getPaymentMethods().observe(this, new DirectDebitObserver(this, 0));
        this.viewModel.getCurrentBill().observe(this, new RecurringBillingObserver(this, 0));
        this.viewModel.getDirectDebitData().observe(this, new ListUpdateObserver(this, 0));
        this.viewModel.getAutoPayData().observe(this, new DirectDebitObserver(this, 1));
        this.viewModel.getDeleteAutoPayResult().observe(this, new RecurringBillingObserver(this, 1));
        this.viewModel.getPaymentToken().observe(this, new ListUpdateObserver(this, 1));
        this.viewModel.loadingStatus.observe(this, new DirectDebitObserver(this, 2));
        // The list is built from whatever methods are already held; later updates come through the
        // observers above.
        setupRecyclerView();
    }

    public final void loadDirectDebit() {
        hideLoader();
        // A logged-in user gets the auto-pay status. Otherwise direct debit is looked up with the
        // five identifiers taken from the arguments.
        if (SharedUser.isLoggedIn()) {
            loadAutoPayStatus();
        } else {
            this.viewModel.fetchDirectDebit(this.customerNumber, this.postCode, this.customerType, this.dateOfBirth, this.abnNumber);
        }
    }

    /**
     * Maps an action string to a request. The hash comparison narrows the candidate and equals
     * confirms it, so a string that merely shares a hash is ignored. Null and unknown actions do
     * nothing.
     */
    public final void handleAction(String str) {
        if (str != null) {
            int hashCode = str.hashCode();
            if (hashCode != 1322384223) {
                if (hashCode != 1518530672) {
                    if (hashCode == 1643909605 && str.equals("DELETE_AUTOPAY")) {
                        this.viewModel.deleteAutoPay(this.recurringId);
                    }
                } else if (str.equals("GET_AUTOPAY")) {
                    loadAutoPayStatus();
                }
            } else if (str.equals("GET_DIRECT_DEBIT")) {
                this.viewModel.fetchDirectDebit(this.customerNumber, this.postCode, this.customerType, this.dateOfBirth, this.abnNumber);
            }
        }
    }
}
