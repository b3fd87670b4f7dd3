/*
 * Shows a customer's e-bill and direct debit details and lets them change bill delivery or start
 * direct debit setup. onViewCreated configures the list and copies the five lookup values from the
 * arguments, falling back to the selected address's customer number. onResume then calls
 * fetchEBill with those values, and onRefresh attaches observers to the view model's e-bill,
 * billing and result data. Row callbacks either open the delivery edit dialog, whose submit sends
 * a bill delivery request, or start the pre-login direct debit activity. initViewModel must run
 * before any method that reads viewModel, because those methods throw while it is unset.
 */
package app.billing5;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.SwitchingObserver;
import app.account.UtilityAccount;
import app.address.ServiceAddressHelper;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing4.AccountDetailsView;
import app.clicks3.DirectDebitDelegate;
import app.clicks3.EBillDetailAdapterDelegate;
import app.evcharging.FragmentObserver;
import app.evcharging.ResultObserver;
import app.metrics.codec.UiHelpers;
import app.api2.ApiRequest;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import viewmodel.BaseViewModel;
import billing.parser.BillingApi;
import billing2.EBillViewModel;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.billing.view.PreLoginDirectDebitActivity;
import com.pelnelio.tatapower.R;
import decoration.SpacingDecoration;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;

public final class EBillingFragment extends BasePickerFragment {

    /**
     * Shared builder whose keys match the ones onViewCreated reads.
     */
    @NonNull
    public static final ArgsBuilder ARGS = new ArgsBuilder();

    /**
     * Assigned in initViewModel. Each use checks for null and throws an uninitialized-property
     * error instead of going on.
     */
    public EBillViewModel viewModel;

    /**
     * The five lookup values start empty and are filled from the arguments. They are sent to
     * fetchEBill and forwarded to the direct debit step.
     */
    public String customerNumber = "";

    public String postCode = "";

    public String customerType = "";

    public String dateOfBirth = "";

    public String abnNumber = "";

    @NonNull
    public final ArrayList<AccountDetailsView> eBillList = new ArrayList<>();

    /**
     * Holds views found by findCachedView. It is cleared in onDestroyView and clearViewCache so
     * that views from a destroyed layout are not reused.
     */
    @NonNull
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    @NonNull
    public final EBillDetailAdapterDelegate.EBillClickCallBack eBillSelectListener =
            new EBillDetailAdapterDelegate.EBillClickCallBack() {
                @Override
                public void onEBillClicked(
                        @NonNull AccountDetailsView data,
                        @NonNull FragmentManager fragmentManager) {
                    Intrinsics.checkNotNullParameter(data, "eBillData");
                    Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
                    String custNum = customerNumber;
                    EbillEditDialog.OnSubmitListener cb = billDeliveryListener;

                    Intrinsics.checkNotNullParameter(custNum, "customerNumber");
                    Intrinsics.checkNotNullParameter(cb, "eBillEditCallback");

                    FragmentManager fm = getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fm, "childFragmentManager");
                    EbillEditDialog dialog = new EbillEditDialog();
                    dialog.listener = cb;
                    Bundle bundle = new Bundle();
                    // String.valueOf stores the text null when the row has no source.
                    bundle.putString("extra_data", String.valueOf(data.source));
                    bundle.putString("EXTRA_CUSTOMER_NUMBER", custNum);
                    dialog.setArguments(bundle);

                    dialog.show(fm, "ItemSelectionDialogFragment");
                }
            };

    @NonNull
    public final DirectDebitDelegate.ToggleCallBack directDebitListener =
            new DirectDebitDelegate.ToggleCallBack() {
                @Override
                public void onToggle(boolean isPressed) {
                    if (!isPressed) {
                        Bundle bundle = new Bundle();
                        bundle.putString("EXTRA_CUSTOMER_NUMBER", customerNumber);
                        bundle.putString("EXTRA_POST_CODE", postCode);
                        bundle.putString("EXTRA_CUSTOMER_TYPE", customerType);
                        bundle.putString("EXTRA_DOB", dateOfBirth);
                        bundle.putString("EXTRA_ABN_NUMBER", abnNumber);

                        // Without an attached activity nothing is started. Otherwise the five
                        // lookup values travel as extras with the module id and the ISFROMEBILL
                        // flag, and the current activity is finished after the new one starts.
                        Activity act = getActivity();
                        if (act != null) {
                            Intent intent = new Intent(act, PreLoginDirectDebitActivity.class);
                            intent.putExtra("com.pelnelio.scm.KEY_MODULE_ID", "DIRECT_DEBIT_STEP_2");
                            intent.putExtra("ISFROMEBILL", true);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            act.finish();
                        }
                    }
                }
            };

    @NonNull
    public final EbillEditDialog.OnSubmitListener billDeliveryListener =
            new EbillEditDialog.OnSubmitListener() {
                @Override
                public void onSubmit(
                        String billDeliveryOpt,
                        boolean isSelected,
                        String emailId,
                        String utilityAccountNumber) {
                    hideLoader();
                    EBillViewModel vm = viewModel;
                    if (vm != null) {
                        String custNum = customerNumber;

                        Intrinsics.checkNotNullParameter(custNum, "customerNumber");

                        BillingApi api = vm.getApiClient();
                        // requireNonNull throws if the view model has no API client.
                        Objects.requireNonNull(api);

                        // Dialog values go into the body as given; IsPrelogin is fixed at "1", and
                        // the customer number comes from this fragment rather than from the
                        // dialog.
                        HashMap<String, Object> bodyMap = new HashMap<>();
                        bodyMap.put("BillDeliveryOpt", billDeliveryOpt);
                        bodyMap.put("IsSelectedAllAcc", isSelected);
                        bodyMap.put("EmailId_BillDelivery", emailId);
                        bodyMap.put("Utilityaccountnumber", utilityAccountNumber);
                        CommonHelper.Utils helper = CommonHelper.helper;
                        UiHelpers.putTwoEntries(
                                helper,
                                bodyMap,
                                "LanguageCode",
                                "UserId",
                                "0");
                        bodyMap.put("IsPrelogin", "1");
                        bodyMap.put("CustomerNo ", custNum);

                        // The portal URL is passed through resolvePortalUrl before the request is
                        // sent under the "SET_BILLING_INFO" identifier.
                        ApiRequest.sendRequest(api,
                                helper.resolvePortalUrl("https://portal-api.example/PortalAPI/Account/SetBillDelivery"),
                                "SET_BILLING_INFO", bodyMap, null, null, false, false, 0, null, false, null, false, 4088, null);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            };

    public EBillingFragment() {
        super();
    }

    /**
     * Requests the e-bill with the current lookup values, hiding the loader first.
     */
    public final void submitBillingDetails() {
        hideLoader();
        EBillViewModel vm = viewModel;
        if (vm != null) {
            vm.fetchEBill(customerNumber, postCode, customerType, dateOfBirth, abnNumber);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * Fetches again on every resume, so the data is reloaded each time the user returns to this
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        submitBillingDetails();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The same cached list view is set up in four steps: fixed size, vertical linear layout,
        // default item animator and spacing from the cell spacing dimension. Each step is skipped
        // if the view is not found.
        RecyclerView rvDirectDebit = (RecyclerView) findCachedView(R.id.rcvDirectDebitDetails);
        if (rvDirectDebit != null) {
            rvDirectDebit.setHasFixedSize(true);
        }

        RecyclerView rvDirectDebit2 = (RecyclerView) findCachedView(R.id.rcvDirectDebitDetails);
        if (rvDirectDebit2 != null) {
            rvDirectDebit2.setLayoutManager(
                    new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        }

        RecyclerView rvDirectDebit3 = (RecyclerView) findCachedView(R.id.rcvDirectDebitDetails);
        if (rvDirectDebit3 != null) {
            android.support.v4.media.MiscUtils.useDefaultItemAnimator(rvDirectDebit3);
        }

        RecyclerView rvDirectDebit4 = (RecyclerView) findCachedView(R.id.rcvDirectDebitDetails);
        if (rvDirectDebit4 != null) {
            // The dimension is read through the application context and truncated to an int for
            // the spacing decoration.
            int spacing = (int) android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.appContext, R.dimen.horizontal_vertical_cell_spacing);
            rvDirectDebit4.addItemDecoration(new SpacingDecoration(spacing, 1));
        }

        // Missing keys default to empty strings; without arguments the fields keep their empty
        // initial values.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String string = bundle.getString("EXTRA_CUSTOMER_NUMBER", "");
            Intrinsics.checkNotNullExpressionValue(string, "bundle.getString(EXTRA_CUSTOMER_NUMBER, \"\")");
            customerNumber = string;
            String string2 = bundle.getString("EXTRA_POST_CODE", "");
            Intrinsics.checkNotNullExpressionValue(string2, "bundle.getString(EXTRA_POST_CODE, \"\")");
            postCode = string2;
            String string3 = bundle.getString("EXTRA_CUSTOMER_TYPE", "");
            Intrinsics.checkNotNullExpressionValue(string3, "bundle.getString(EXTRA_CUSTOMER_TYPE, \"\")");
            customerType = string3;
            String string4 = bundle.getString("EXTRA_DOB", "");
            Intrinsics.checkNotNullExpressionValue(string4, "bundle.getString(EXTRA_DOB, \"\")");
            dateOfBirth = string4;
            String string5 = bundle.getString("EXTRA_ABN_NUMBER", "");
            Intrinsics.checkNotNullExpressionValue(string5, "bundle.getString(EXTRA_ABN_NUMBER, \"\")");
            abnNumber = string5;
        }

        // When isEmptyValue reports the customer number as empty, it falls back to the selected
        // address's customer number. It stays empty when no address is selected or the address has
        // no customer number.
        if (AppUtils.isEmptyValue(customerNumber)) {
            String custNum;
            UtilityAccount selAcc = ServiceAddressHelper.getSelectedAddress();
            if (selAcc == null) {
                custNum = null;
            } else {
                custNum = selAcc.getCustomerNumber();
            }
            customerNumber = custNum == null ? "" : custNum;
        }
    }

    @Override
    public ToolbarViews.ToolbarConfig getHeaderConfig() {
        String loginText;
        if (SharedUser.isLoggedIn()) {
            String s = "E-Billing".toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(s, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            loginText = s;
            return BasePickerFragment.buildToolbarHeader$default(
                    this, loginText, null, null, false, 14, null);
        }
        String s2 = "E-Billing".toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(s2, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        loginText = s2;
        return BasePickerFragment.buildCenteredHeader$default(
                this, loginText, false, null, 6, null);
    }

    @Override
    public void onRefresh() {
        EBillViewModel vm = viewModel;
        if (vm != null) {
            vm.eBillData.observe(this, new FragmentObserver(this, 18));
            EBillViewModel vm2 = viewModel;
            if (vm2 != null) {
                vm2.billingInfo.observe(this, new SwitchingObserver(this, 23));
                BaseViewModel vm3 = viewModel;
                if (vm3 != null) {
                    vm3.resultLiveData.observe(this, new ResultObserver(this, 20));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    // Looks up the direct debit list view once and keeps it in the view cache
    public final View findCachedView(int id) {
        LinkedHashMap<Integer, View> cache = viewCache;
        Integer key = R.id.rcvDirectDebitDetails;
        View view = cache.get(key);
        // On a miss the view is searched for in the current root. A null root or a missing view
        // returns null without caching, so a later call tries again.
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(R.id.rcvDirectDebitDetails);
                if (view != null) {
                    cache.put(key, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public void initViewModel() {
        viewModel = new ViewModelProvider(this).get(EBillViewModel.class);
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated without attaching it to the container; the fragment manager
        // attaches the returned view.
        return inflater.inflate(R.layout.fragment_auto_pay, container, false);
    }

    @Override
    public void onDestroyView() {
        // Clearing after super drops references to views of the destroyed layout; otherwise
        // findCachedView would return stale views once a new layout is created.
        super.onDestroyView();
        viewCache.clear();
    }

    /**
     * Builds arguments with the same five keys that onViewCreated reads. A null value is stored as
     * null and read back there as the empty default.
     */
    public static final class ArgsBuilder {

        @NonNull
        public final Bundle buildArguments(
                String customerNumber,
                String postCode,
                String customerType,
                String dateOfBirth,
                String abnNumber) {
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_CUSTOMER_NUMBER", customerNumber);
            bundle.putString("EXTRA_POST_CODE", postCode);
            bundle.putString("EXTRA_CUSTOMER_TYPE", customerType);
            bundle.putString("EXTRA_DOB", dateOfBirth);
            bundle.putString("EXTRA_ABN_NUMBER", abnNumber);
            return bundle;
        }
    }
}
