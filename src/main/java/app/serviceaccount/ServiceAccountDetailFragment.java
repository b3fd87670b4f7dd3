/*
 * Shows one service address as a vertical RecyclerView of label/value rows, built from the
 * ServiceAddress in the fragment arguments. onViewCreated reads the arguments, sets up the list
 * and renders rows from buildDetailItems through showItems. The two lazily built adapter delegates
 * send taps to ServiceAccountItemListener and AddressTagListener. Edits and actions go to the
 * AccountInfoViewModel that onRefresh obtains and onReset observes; calls that reach viewModel
 * throw if it is still null. handleAction maps action strings, such as those replayed on retry, to
 * a settings reload, an address-tag update or the unlink dialog.
 */
package app.serviceaccount;

import kotlin.text.StringsKt;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import accountinfo.AccountContact;
import accountinfo.ServiceAddress;

import account.model.InputField;

import address.adapter.AddressDetailItemAdapterDelegate;
import address.adapter.DefaultAddressItemAdapterDelegate;

import app.accountinfo.AccountInfoViewModel;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.core2.Preconditions;
import app.metrics.codec.ResourceUtils;
import app.maintenance.UserProfile;
import app.account.UtilityAccount;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.ScmAlertDialog;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import kotlin.jvm.functions.Function0;

import decoration.DividerDecoration;

import app.features.FeatureFlags;
import viewmodel.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.support.types.Lazy2;
import kotlin.collections.CollectionsKt;
import app.collections.ListUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ServiceAccountDetailFragment extends BasePickerFragment {
    public static final Companion Companion = new Companion();
    /**
     * The address being shown; set from the arguments in onViewCreated, and read and changed in
     * place by the nickname and delivery-method listeners.
     */
    public ServiceAddress accountInfo;
    /**
     * The last submitted nickname dialog, kept so NicknameDialogListener can dismiss it when the
     * text is unchanged.
     */
    public DialogFragment dialogFragment;
    /**
     * Mailing contacts from the arguments, passed on in the bundle of the mailing address event;
     * may be null.
     */
    public ArrayList<AccountContact> mailingAddresses;
    /**
     * Set by ServiceAccountItemListener to the field type of the tapped row: 11 for nickname, 17
     * for paperless.
     */
    public int pendingRequestCode;
    public AccountInfoViewModel viewModel;
    /**
     * Text last entered in the nickname dialog, stored before it is compared with the address's
     * nickname.
     */
    public String nickname = "";
    /**
     * View cache for getCachedView, keyed by view id and cleared when the view is destroyed, so a
     * recreated layout is looked up afresh.
     */
    public LinkedHashMap viewCache71 = new LinkedHashMap();

    /**
     * Built on the first get in showItems, which requires accountInfo to be non-null at that
     * moment. The delegate is given the address object current then; reassigning accountInfo later
     * does not change what it was given.
     */
    public final Lazy2 textItemAdapter = Preconditions.lazy(new Function0() {
        @Override
        public final Object invoke() {
            Context requireContext = ServiceAccountDetailFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            ServiceAddress serviceAddress = ServiceAccountDetailFragment.this.accountInfo;
            Intrinsics.checkNotNull(serviceAddress);
            ServiceAccountDetailFragment serviceAccountDetailFragment = ServiceAccountDetailFragment.this;
            return new AddressDetailItemAdapterDelegate(requireContext, serviceAddress, new ServiceAccountItemListener(serviceAccountDetailFragment));
        }
    });
    /**
     * Built on the first get; its unlink callback opens the remove-account dialog through
     * AddressTagListener.
     */
    public final Lazy2 switchItemAdapter = Preconditions.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return new DefaultAddressItemAdapterDelegate(new AddressTagListener(ServiceAccountDetailFragment.this));
        }
    });

    public static final class Companion {
    }

    /**
     * Shows the unlink confirmation with the unlink and remove-account texts, Continue and Cancel
     * labels, and a LinkAccountClickListener for this fragment as the click handler.
     */
    public final void showRemoveAccountDialog() {
        ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
        String header = getMlString(R.string.ML_UnlinkAccount_text);
        String unlinkButtonTitle = getMlString(R.string.ML_MYACCOUNT_btn_RemoveAccount);
        FragmentActivity requireActivity = requireActivity();
        String str = getMlString(R.string.ML_Continue);
        String str2 = getMlString(R.string.ML_OTP_Btn_Cancel);
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        ScmAlertDialog.DialogHelper.show3(dialogHelper, header, requireActivity, unlinkButtonTitle, str, new LinkAccountClickListener(this, 0), null, null, str2, null, 0, 0, 0, 0, 0, 261832);
    }

    /**
     * Takes customerNumber, accountId and accountNumber in that order, as every caller passes
     * them, and asks the view model to load account settings; throws if viewModel is still null.
     */
    public final void loadAddressProfile(String string, String string2, String str) {
        hideLoader();
        AccountInfoViewModel accountInfoViewModel = viewModel;
        if (accountInfoViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        accountInfoViewModel.loadAccountSettings(string, string2, str);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.service_account_detail_fragment, viewGroup, false);
    }

    /**
     * Returns the list view from the cache or, on a miss, from the current view hierarchy, caching
     * it. The lookup always uses the list's id, whatever id is passed, and returns null before the
     * view exists or after it is gone.
     */
    public final View getCachedView(int i) {
        Integer valueOf = Integer.valueOf(R.id.rcvServiceAccountList);
        LinkedHashMap linkedHashMap = viewCache71;
        View i2 = (View) linkedHashMap.get(valueOf);
        if (i2 != null) {
            return i2;
        }
        View view = getView();
        if (view == null || (i2 = view.findViewById(R.id.rcvServiceAccountList)) == null) {
            return null;
        }
        linkedHashMap.put(valueOf, i2);
        return i2;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views means getCachedView cannot hand back a list from a destroyed
        // layout.
        viewCache71.clear();
    }

    /**
     * Builds rows in this order: nickname (type 11), account id, six connection details unless the
     * service type is 4, service address, mailing address (13), and paperless billing (17) when
     * allowed. That gives 4 to 10 rows. Throws a NullPointerException at the service address row
     * if accountInfo is null.
     */
    public final ArrayList<InputField> buildDetailItems() {
        ArrayList<InputField> arrayList = new ArrayList<>();
        String mlString = getMlString(R.string.ML_ACCOUNT_NICKNAME);
        String title;
        String title2;
        ServiceAddress serviceAddress = accountInfo;
        // An explicitly empty nickname falls back to My Home for account type 1 and My Business
        // otherwise; a null nickname goes through emptyIfBlank instead.
        if (serviceAddress != null && (title2 = serviceAddress.nickname) != null && title2.length() == 0) {
            ServiceAddress serviceAddress2 = accountInfo;
            title = serviceAddress2 != null && serviceAddress2.accountType == 1 ? ResourceUtils.getResourceText(R.string.ML_MyAccount_MyHome) : ResourceUtils.getResourceText(R.string.ML_MyAccount_MyBusiness);
        } else {
            title = AppUtils.emptyIfBlank(accountInfo != null ? accountInfo.nickname : null);
        }
        String str = title;
        ServiceAddress serviceAddress3 = accountInfo;
        // The nickname row is editable unless utilityType is exactly "1"; a null utilityType
        // compares unequal, so that row stays editable.
        arrayList.add(new InputField(11, mlString, str, !StringsKt.equals(serviceAddress3 != null ? serviceAddress3.utilityType : null, "1", false), getMlString(R.string.ML_Please_enter_NickName), 176));
        int parseIntOrDefault = AppUtils.parseIntOrDefault(accountInfo != null ? accountInfo.serviceTypeCode : null, 0);
        // Service type code 4 labels the id as an asset id and, below, leaves out the six
        // connection rows.
        String accountLabel = getMlString(parseIntOrDefault == 4 ? R.string.ML_Asset_ID : R.string.ML_OTP_txt_AcctNo);
        StringBuilder builder = android.support.v4.media.SharedHelpers.builderOfChar('#');
        // The value is the builder's text followed by accountId; StringBuilder.append writes the
        // text null when accountId is null.
        arrayList.add(new InputField(12, accountLabel, builder.append(accountInfo != null ? accountInfo.accountId : null).toString(), false, null, 248));
        ServiceAddress serviceAddress4 = accountInfo;
        if (AppUtils.parseIntOrDefault(serviceAddress4 != null ? serviceAddress4.serviceTypeCode : null, 0) != 4) {
            // String.valueOf turns a null field or address into the text null rather than an empty
            // value.
            arrayList.add(new InputField(12, getMlString(R.string.ML_Category), String.valueOf(accountInfo != null ? accountInfo.category : null), false, null, 248));
            arrayList.add(new InputField(12, getMlString(R.string.ML_Phase), String.valueOf(accountInfo != null ? accountInfo.phase : null), false, null, 248));
            arrayList.add(new InputField(12, getMlString(R.string.ML_Office), String.valueOf(accountInfo != null ? accountInfo.office : null), false, null, 248));
            arrayList.add(new InputField(12, getMlString(R.string.ML_Connected_Load), String.valueOf(accountInfo != null ? accountInfo.connectedLoad : null), false, null, 248));
            arrayList.add(new InputField(12, getMlString(R.string.ML_Connection_Type), String.valueOf(accountInfo != null ? accountInfo.connectionType : null), false, null, 248));
            arrayList.add(new InputField(12, getMlString(R.string.ML_Supply_Date), String.valueOf(accountInfo != null ? accountInfo.supplyDate : null), false, null, 248));
        }
        String mlString2 = getMlString(R.string.ML_SERVICE_ADDRESS);
        ServiceAddress serviceAddress5 = accountInfo;
        // checkNotNull throws a NullPointerException here if accountInfo is null, so this method
        // needs an address despite the null checks above.
        Intrinsics.checkNotNull(serviceAddress5);
        arrayList.add(new InputField(12, mlString2, serviceAddress5.address, false, null, 248));
        // Role ids 1 and 2 keep the mailing address read-only when the edit-only key is listed.
        ArrayList listOf = ListUtils.asList(new Integer[]{1, 2});
        String mlString3 = getMlString(R.string.ML_SrvcRqust_div_MailAdd);
        ServiceAddress serviceAddress6 = accountInfo;
        Intrinsics.checkNotNull(serviceAddress6);
        String str2 = serviceAddress6.address;
        CommonHelper.Utils utils = CommonHelper.helper;
        boolean z = false;
        if (utils.isInCurrentList("MyAccount.Profile.MailingAddress.EditOnly")) {
            UtilityAccount currentUserData = utils.getCurrentUserData();
            // For example, with the key listed, role 3 makes the row editable and role 1 does not;
            // a null current user is not in the list, so the row is editable.
            z = !CollectionsKt.contains(listOf, currentUserData != null ? Integer.valueOf(currentUserData.roleId) : null);
        }
        // The mailing row shows the service address text as its value.
        arrayList.add(new InputField(13, mlString3, str2, z, null, 240));
        ServiceAddress serviceAddress7 = accountInfo;
        // The paperless row appears only when the address has eligibility flag 1, the feature flag
        // is on, and the utility type passes the Settings.Access check.
        if (serviceAddress7 != null && serviceAddress7.paperlessEligible == 1 && FeatureFlags.isEnabled("MyAccount.Settings.PaperlessBill")) {
            ServiceAddress serviceAddress8 = accountInfo;
            if (utils.isInAllowedList(AppUtils.parseIntOrDefault(serviceAddress8 != null ? serviceAddress8.utilityType : null, 1), "MyAccount.Settings.Access")) {
                String mlString4 = getMlString(R.string.ML_PAPERLESS_BILLING);
                ServiceAddress serviceAddress9 = accountInfo;
                Intrinsics.checkNotNull(serviceAddress9);
                String enrollmentText;
                // The value text is chosen from paperlessEnrolled; the tap handler reads the same
                // flag to pick the enroll or unenroll dialog.
                if (serviceAddress9.paperlessEnrolled) {
                    enrollmentText = getMlString(R.string.ML_Enroll);
                } else {
                    enrollmentText = getMlString(R.string.ML_Msg_UnEnroll);
                }
                ServiceAddress serviceAddress10 = accountInfo;
                // Editability is a separate check against the PaperlessBill edit-only key.
                boolean editable = utils.isInAllowedList(AppUtils.parseIntOrDefault(serviceAddress10 != null ? serviceAddress10.utilityType : null, 0), "MyAccount.Settings.PaperlessBill.EditOnly");
                arrayList.add(new InputField(17, mlString4, enrollmentText, editable, null, 240));
            }
        }
        return arrayList;
    }

    /**
     * Asks the view model to update the account flag for the logged-in user with false; does
     * nothing when no login data is stored.
     */
    public final void fetchAddressTag() {
        UserProfile loginData = SharedUser.getLoginData();
        if (loginData != null) {
            hideLoader();
            AccountInfoViewModel accountInfoViewModel = viewModel;
            if (accountInfoViewModel != null) {
                accountInfoViewModel.updateAccountFlag(loginData.userId, false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    /**
     * The first two actions both reload settings for the current address and skip when it is null;
     * null and unknown actions are ignored.
     */
    public final void handleAction(String str) {
        // Guards the switch, since switching on a null String throws NullPointerException.
        if (str != null) {
            switch (str) {
                case "LOAD_ADDRESS_PROFILE": {
                    ServiceAddress serviceAddress = accountInfo;
                    if (serviceAddress != null) {
                        loadAddressProfile(serviceAddress.customerNumber, serviceAddress.accountId, serviceAddress.accountNumber);
                    }
                    return;
                }
                case "GET_ACCOUNT_SETTING_INFO": {
                    ServiceAddress serviceAddress2 = accountInfo;
                    if (serviceAddress2 != null) {
                        loadAddressProfile(serviceAddress2.customerNumber, serviceAddress2.accountId, serviceAddress2.accountNumber);
                    }
                    return;
                }
                case "GET_ACCOUNT_ADDRESS_TAG":
                    fetchAddressTag();
                    return;
                case "DELETE_ACCOUNT_INFO_TAG":
                    showRemoveAccountDialog();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Wraps each field as a detail row and, when the address is not the default one, appends a
     * default-address row. It then installs a new ItemAdapter with view types 1 and 4 mapped to
     * the two delegates.
     */
    public final void showItems(ArrayList<InputField> arrayList) {
        // An empty list leaves the current adapter in place.
        if (arrayList.size() > 0) {
            ArrayList<AdapterItem> arrayList2 = new ArrayList<>();
            for (InputField inputField : arrayList) {
                arrayList2.add(new AddressDetailItemAdapterDelegate.AddressDetailModule.ModuleData(inputField));
            }
            ServiceAddress serviceAddress = accountInfo;
            if (serviceAddress != null && !serviceAddress.defaultAddress) {
                ServiceAddress serviceAddress2 = accountInfo;
                arrayList2.add(new DefaultAddressItemAdapterDelegate.DefaultAddressModule.ModuleData(serviceAddress2 != null && serviceAddress2.defaultAddress));
            }
            // Null when the view is gone, in which case nothing is shown.
            RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.rcvServiceAccountList);
            if (recyclerView != null) {
                ItemTypeRegistry itemTypeRegistry = new ItemTypeRegistry();
                itemTypeRegistry.register(1, (AddressDetailItemAdapterDelegate) textItemAdapter.get());
                itemTypeRegistry.register(4, (DefaultAddressItemAdapterDelegate) switchItemAdapter.get());
                recyclerView.setAdapter(new ItemAdapter(arrayList2, itemTypeRegistry));
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ArrayList parcelableArrayList = null;
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            // Without arguments, accountInfo keeps its earlier value, which is null on first
            // creation.
            this.accountInfo = arguments != null ? (ServiceAddress) arguments.getParcelable("com.pelnelio.scm.SERVICE_ADDRESS") : null;
            if (mailingAddresses == null) {
                mailingAddresses = new ArrayList<>();
            }
            Bundle arguments2 = getArguments();
            // Replaces the list created above with the argument list, which is null when the key
            // is absent.
            mailingAddresses = arguments2 != null ? arguments2.getParcelableArrayList("MAILING_COMMUNICATION_INFO") : parcelableArrayList;
        }
        // Each getCachedView call here returns the same cached list instance.
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.rcvServiceAccountList);
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
        }
        RecyclerView recyclerView2 = (RecyclerView) getCachedView(R.id.rcvServiceAccountList);
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        }
        RecyclerView recyclerView3 = (RecyclerView) getCachedView(R.id.rcvServiceAccountList);
        if (recyclerView3 != null) {
            android.support.v4.media.MiscUtils.useDefaultItemAnimator(recyclerView3);
        }
        RecyclerView recyclerView4 = (RecyclerView) getCachedView(R.id.rcvServiceAccountList);
        if (recyclerView4 != null) {
            // Inside the non-null check, so this lookup returns the same non-null list.
            Context context = ((RecyclerView) getCachedView(R.id.rcvServiceAccountList)).getContext();
            Intrinsics.checkNotNullExpressionValue(context, "rcvServiceAccountList.context");
            recyclerView4.addItemDecoration(new DividerDecoration(context, 0, false, false, 0.0f, 0.0f, 126));
        }
        // Runs last because buildDetailItems needs accountInfo from the arguments and showItems
        // needs the configured list.
        showItems(buildDetailItems());
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        ServiceAddress serviceAddress = accountInfo;
        // The toolbar title is the address nickname passed through emptyIfBlank, without the My
        // Home or My Business fallback that the nickname row uses.
        return buildToolbarHeader(this, AppUtils.emptyIfBlank(serviceAddress != null ? serviceAddress.nickname : null), null, null, false, 14, null);
    }

    @Override
    public final void onReset() {
        AccountInfoViewModel accountInfoViewModel = viewModel;
        if (accountInfoViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        accountInfoViewModel.getProfileUpdateStatus().observe(this, new ResultObserver(this, 0));
        AccountInfoViewModel accountInfoViewModel2 = viewModel;
        if (accountInfoViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        accountInfoViewModel2.getDeleteAccountStatus().observe(this, new ListObserver(this, 0));
        AccountInfoViewModel accountInfoViewModel3 = viewModel;
        if (accountInfoViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        accountInfoViewModel3.getAccountAddresses().observe(this, new PaperlessObserver(this, 0));
        AccountInfoViewModel accountInfoViewModel4 = viewModel;
        if (accountInfoViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        accountInfoViewModel4.getStatusMessage().observe(this, new ResultObserver(this, 1));
        AccountInfoViewModel accountInfoViewModel5 = viewModel;
        if (accountInfoViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        accountInfoViewModel5.getAccountSettings().observe(this, new ListObserver(this, 1));
        AccountInfoViewModel accountInfoViewModel6 = viewModel;
        if (accountInfoViewModel6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        accountInfoViewModel6.getAddressProfiles().observe(this, new PaperlessObserver(this, 1));
        // statusEvent is a BaseViewModel field, so it is reached through the base type.
        BaseViewModel baseViewModel = viewModel;
        if (baseViewModel != null) {
            baseViewModel.statusEvent.observe(this, new ResultObserver(this, 2));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public final void onRefresh() {
        // A ViewModelProvider scoped to this fragment returns the same AccountInfoViewModel for
        // later calls with this owner, so repeated refreshes reuse one instance.
        viewModel = new ViewModelProvider(this).get(AccountInfoViewModel.class);
    }

    @Override
    public final void clearViewCache() {
        // Empties the view cache, as onDestroyView does.
        viewCache71.clear();
    }
}
