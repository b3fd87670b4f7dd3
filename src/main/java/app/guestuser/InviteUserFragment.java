/*
 * Drives a form for inviting a guest user or editing an existing one; a guest JSON under
 * "KEY_USER" in the arguments switches it to edit mode, with the fields prefilled. onViewCreated
 * requests the account list and the user roles when logged in, builds one InputItem per field, and
 * wires the pickers and buttons. The selection listeners write the chosen account and role into
 * shared fields, and inviteGuestUser, updateGuestUser, resendInvitation and the revoke branch read
 * those fields to build their requests. Each request carries a string tag that handleAction maps
 * back to its method, so a no-connection retry can reissue it. viewModel is only assigned in
 * onRefresh, and every request path dereferences it, so onRefresh must run before onReset,
 * onViewCreated or any request.
 */
package app.guestuser;

import app.metrics.codec.ResourceUtils;

import app.core.GeneralUtils;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.account.UtilityAccount;
import app.account.model.InputItem;
import app.address.ServiceAddressListLoader;
import app.api2.ApiRequest;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.collections.ListUtils;
import app.guest.GuestUser;
import app.guestuser.data.GuestUserRequest;
import app.maintenance.UserProfile;
import app.maintenance.ui.NoConnectionDialogFragment;
import app.model2.AppUtils;
import app.model3.ApiResponse;
import app.profile.ProfileUtils;
import app.ui.options.BackPressedCallback;
import app.model.ActionCallback;
import app.ui.options.OptionSelectListener;
import app.ui2.TextDrawable;
import app.util2.CommonHelper;
import app.util2.DateUtils;
import app.util2.ScmAlertDialog;
import app.util2.ThemeUtils;
import app.validation.BaseValidator;
import app.validation2.RegexValidator;
import app.validation2.PhoneNumberValidator;
import viewmodel.BaseViewModel;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.chooser.OptionItemImpl;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMTextView;
import com.pelnelio.scm.module.guest_user.model.UserRole;
import com.pelnelio.tatapower.R;

import guestuser.viewmodel.GuestUserViewModel;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Holds all form state in public mutable fields, shared by the nested listeners and the request
 * methods; none of it is synchronised, so it is meant to be touched from the main thread.
 */
public final class InviteUserFragment extends BasePickerFragment {

    public static final Companion Companion = new Companion();

    /**
     * Assigned only in onRefresh; it stays null until then, and no request method checks it before
     * use.
     */
    public GuestUserViewModel viewModel;

    /**
     * This and the other pickers are created in onViewCreated only while an activity is attached;
     * otherwise they stay null, and every later reader skips them through a null check.
     */
    public InputItem accountPicker;

    public InputItem namePicker;

    public InputItem rolePicker;

    public InputItem emailPicker;

    public InputItem phonePicker;

    /**
     * Shows invitationDate, not a separate period value; updateInvitationDateText is the only
     * writer of its text shown here.
     */
    public InputItem accessPeriodPicker;

    /**
     * Display only: its layout is disabled, and it shows the guest's requestDate in edit mode or
     * the current UTC date in invite mode.
     */
    public InputItem invitationDatePicker;
    /**
     * The access expiry date, sent as AccessExpiryDate in pattern yyyy-MM-dd'T'HH:mm:ss; in edit
     * mode it is parsed from the guest's accessPeriod, and null leads to an empty string in
     * requests.
     */
    public Date invitationDate;
    /**
     * Set by RoleSelectListener or rebuilt from the guest in edit mode; updateGuestUser,
     * resendInvitation and revoke require it non-null, while inviteGuestUser sends -1 when it is
     * missing.
     */
    public UserRole selectedRole;
    /**
     * Candidate accounts that are matched by utilityAccountNumber; when this list is null, the
     * lookups in the account listener and in the edit-mode asset branch find nothing.
     */
    public ArrayList<app.guestuser.UtilityAccount> accounts;
    /**
     * The account whose number equals the picked option's title; updateGuestUser's asset branch
     * sends nothing while this is null.
     */
    public app.guestuser.UtilityAccount selectedAccount;
    /**
     * The option shown in accountPicker; its title, not its id, is what gets compared with account
     * numbers.
     */
    public OptionItem selectedOption;
    /**
     * Non-null means edit mode; it is built from the KEY_USER argument and drives labels, prefills
     * and which update branch runs.
     */
    public GuestUser guestUser;
    /**
     * Holds the role option, not an account: RoleSelectListener sets it, and so does edit mode,
     * from the guest's role id and role name.
     */
    public OptionItem selectedAccountItem;
    /**
     * View cache keyed by the boxed view id; it is filled by findCachedViewById and cleared when
     * the view is destroyed, so views from an old hierarchy are not returned.
     */
    public LinkedHashMap viewCache101 = new LinkedHashMap();
    public ArrayList<OptionItem> accountOptions = new ArrayList<>();
    public ArrayList<OptionItem> roleOptions = new ArrayList<>();
    public ArrayList<UserRole> userRoles = new ArrayList<>();
    // The roles as the server sent them; userRoles is rebuilt from this list.
    public ArrayList<UserRole> roleList = new ArrayList<>();

    public static final class Companion {
    }

    /**
     * Retry hook for the no-connection dialog; it replays the failed response's action tag through
     * handleAction, so a tag with no case there gives a retry that does nothing.
     */
    public static final class ConfirmActionCallback implements NoConnectionDialogFragment.RetryListener {

        public final InviteUserFragment fragment;

        public final ApiResponse apiResponse;

        public ConfirmActionCallback(InviteUserFragment inviteUserFragment, ApiResponse apiResponse) {
            this.fragment = inviteUserFragment;
            this.apiResponse = apiResponse;
        }

        @Override
        public final void onRetry() {
            // apiResponse.action may be null; handleAction ignores null, so the retry then has no
            // effect.
            this.fragment.handleAction(this.apiResponse.action);
        }
    }

    public static final class CancelCallback implements ActionCallback {

        @Override
        public final void onAction() {
        }
    }

    public static final class DismissCallback implements BackPressedCallback {

        @Override
        public final void onBackPressed() {
        }
    }

    public static final class DismissCallback2 implements ActionCallback {

        @Override
        public final void onAction() {
        }
    }

    /**
     * Applied when a role is picked from the chooser; it keeps the option in two fields and shows
     * its title in the role picker.
     */
    public static final class RoleSelectListener implements OptionSelectListener {

        public final InviteUserFragment fragment;

        @Override
        public final void onOptionSelected(OptionItem optionItem) {
            InviteUserFragment inviteUserFragment = this.fragment;
            inviteUserFragment.selectedAccountItem = optionItem;
            // The cast needs every option offered by the role chooser to be a UserRole; any other
            // OptionItem throws ClassCastException here.
            inviteUserFragment.selectedRole = (UserRole) optionItem;
            InputItem d = this.fragment.rolePicker;
            if (d != null) {
                d.setLayoutText(optionItem.getTitle());
            }
        }

        public RoleSelectListener(InviteUserFragment d0) {
            this.fragment = d0;
        }
    }

    /**
     * Applied when an account is picked; it stores and shows the option, then resolves the
     * matching account object by number.
     */
    public static final class ServiceAccountSelectListener implements OptionSelectListener {

        public final InviteUserFragment fragment;

        @Override
        public final void onOptionSelected(OptionItem optionItem) {
            InviteUserFragment inviteUserFragment = this.fragment;
            inviteUserFragment.selectedOption = optionItem;
            InputItem d = inviteUserFragment.accountPicker;
            if (d != null) {
                d.setLayoutText(optionItem.getTitle());
            }
            ArrayList<app.guestuser.UtilityAccount> accountList = this.fragment.accounts;
            int size = accountList != null ? accountList.size() : 0;
            // No break, so with duplicate account numbers the last match wins; with no match,
            // selectedAccount keeps whatever it held before. Example: accounts with numbers [X, Y,
            // X] and title X give the third entry.
            for (int i2 = 0; i2 < size; i2++) {
                ArrayList<app.guestuser.UtilityAccount> d1 = this.fragment.accounts;
                app.guestuser.UtilityAccount account;
                String accountNumber;
                // A null list or a null entry counts as a null number, which Objects.equals
                // matches only when the option title is also null.
                if (d1 != null && (account = d1.get(i2)) != null) {
                    accountNumber = account.utilityAccountNumber;
                } else {
                    accountNumber = null;
                }
                OptionItem selected = this.fragment.selectedOption;
                if (Objects.equals(accountNumber, selected != null ? selected.getTitle() : null)) {
                    InviteUserFragment target = this.fragment;
                    ArrayList<app.guestuser.UtilityAccount> d2 = target.accounts;
                    app.guestuser.UtilityAccount found = null;
                    if (d2 != null) {
                        found = d2.get(i2);
                    }
                    target.selectedAccount = found;
                }
            }
        }

        public ServiceAccountSelectListener(InviteUserFragment d0) {
            this.fragment = d0;
        }
    }

    /**
     * Formats invitationDate as MMM dd, yyyy into accessPeriodPicker; when the date is null the
     * picker keeps its previous text.
     */
    public final void updateInvitationDateText() {
        Date date = this.invitationDate;
        if (date != null) {
            InputItem accessPicker = this.accessPeriodPicker;
            if (accessPicker != null) {
                accessPicker.setLayoutText(DateUtils.instance.formatDate(date, "MMM dd, yyyy"));
            }
        }
    }

    /**
     * Resends an edited guest through the view model; accounts come from the guest's
     * serviceAccount when it has one, and otherwise from its assetId together with the resolved
     * selectedAccount. It requires login data, and it throws NullPointerException if guestUser or
     * selectedRole is null.
     */
    public final void updateGuestUser() {
        SharedUser sharedUser = SharedUser.instance;
        UserProfile loginData = SharedUser.getLoginData();
        if (loginData != null) {
            GuestUser currentGuest = this.guestUser;
            Objects.requireNonNull(currentGuest);
            if (currentGuest.serviceAccount != null) {
                hideLoader();
                GuestUserViewModel guestUserViewModel = this.viewModel;
                long uid = app.util2.AppUtils.parseLongOrZero(loginData.userId);
                UserRole userRole = this.selectedRole;
                Objects.requireNonNull(userRole);
                int roleId = userRole.getRoleId();
                GuestUser guestUser = this.guestUser;
                Objects.requireNonNull(guestUser);
                String guestName = guestUser.name;
                GuestUser guestUser2 = this.guestUser;
                Objects.requireNonNull(guestUser2);
                String guestEmail = guestUser2.email;
                GuestUser guestUser3 = this.guestUser;
                Objects.requireNonNull(guestUser3);
                UtilityAccount utilityAccount = guestUser3.serviceAccount;
                String accountNumber;
                // A missing account or number becomes an empty string, not null, in the request.
                if (utilityAccount == null || (accountNumber = utilityAccount.getUtilityAccountNumber()) == null) {
                    accountNumber = "";
                }
                GuestUser guestUser4 = this.guestUser;
                Objects.requireNonNull(guestUser4);
                UtilityAccount utilityAccount2 = guestUser4.serviceAccount;
                String utilityType;
                if (utilityAccount2 == null || (utilityType = utilityAccount2.getCustomerTypeDesc()) == null) {
                    utilityType = "";
                }
                Date date = this.invitationDate;
                // The same ISO-like pattern that inviteGuestUser uses; with no date the server
                // gets an empty string.
                String invitationDate = date != null ? DateUtils.instance.formatDate(date, "yyyy-MM-dd'T'HH:mm:ss") : "";
                GuestUser guestUser5 = this.guestUser;
                Objects.requireNonNull(guestUser5);
                String requestId = guestUser5.guestUserId;
                GuestUser guestUser6 = this.guestUser;
                String guestMobile;
                if (guestUser6 == null || (guestMobile = guestUser6.phoneNumber) == null) {
                    guestMobile = "";
                }
                guestUserViewModel.updateGuestUser(uid, roleId, guestName, guestEmail, accountNumber, utilityType, invitationDate, requestId, guestMobile);
            } else {
                GuestUser guestUser7 = this.guestUser;
                Objects.requireNonNull(guestUser7);
                boolean z = true;
                // An empty asset id means no update is sent at all, because neither branch then
                // reaches the view model.
                if (guestUser7.assetId.length() <= 0) {
                    z = false;
                }
                // selectedAccount is only set once the asset id matched an entry in accounts, so
                // an asset guest whose account list never matched sends nothing.
                if (z && this.selectedAccount != null) {
                    hideLoader();
                    GuestUserViewModel guestUserViewModel2 = this.viewModel;
                    long uid2 = app.util2.AppUtils.parseLongOrZero(loginData.userId);
                    UserRole userRole2 = this.selectedRole;
                    Objects.requireNonNull(userRole2);
                    int roleId2 = userRole2.getRoleId();
                    GuestUser guestUser8 = this.guestUser;
                    Objects.requireNonNull(guestUser8);
                    String guestName2 = guestUser8.name;
                    GuestUser guestUser9 = this.guestUser;
                    Objects.requireNonNull(guestUser9);
                    String guestEmail2 = guestUser9.email;
                    GuestUser guestUser10 = this.guestUser;
                    String assetId;
                    if (guestUser10 == null || (assetId = guestUser10.assetId) == null) {
                        assetId = "";
                    }
                    app.guestuser.UtilityAccount utilityAccount3 = this.selectedAccount;
                    String utilityType2;
                    // Here the customer type comes from the resolved account, while the asset id
                    // itself comes from the guest.
                    if (utilityAccount3 == null || (utilityType2 = utilityAccount3.customerTypeDesc) == null) {
                        utilityType2 = "";
                    }
                    Date date2 = this.invitationDate;
                    String invitationDate2 = date2 != null ? DateUtils.instance.formatDate(date2, "yyyy-MM-dd'T'HH:mm:ss") : "";
                    GuestUser guestUser11 = this.guestUser;
                    Objects.requireNonNull(guestUser11);
                    String requestId2 = guestUser11.guestUserId;
                    GuestUser guestUser12 = this.guestUser;
                    String guestMobile2;
                    if (guestUser12 == null || (guestMobile2 = guestUser12.phoneNumber) == null) {
                        guestMobile2 = "";
                    }
                    guestUserViewModel2.updateGuestUser(uid2, roleId2, guestName2, guestEmail2, assetId, utilityType2, invitationDate2, requestId2, guestMobile2);
                }
            }
        }
    }

    /**
     * Asks the server whether the typed email is already in use, keyed as EmailID, and sends it
     * with the CHECK_EMAIL_USED_OR_NOT tag so that a retry lands back here.
     */
    public final void checkEmailUsed() {
        hideLoader();
        GuestUserViewModel guestUserViewModel = this.viewModel;
        InputItem inputItem = this.emailPicker;
        // String.valueOf on a null CharSequence yields the literal text "null", which is what gets
        // sent when emailPicker is absent.
        String email = String.valueOf(inputItem != null ? inputItem.getText() : null);
        Objects.requireNonNull(guestUserViewModel);
        GuestUserRequest repository = guestUserViewModel.getApi();
        Objects.requireNonNull(repository);
        HashMap map = new HashMap(java.util.Collections.singletonMap("EmailID", email));
        String url = "https://api-prod.example/PortalAPI/Account/CheckMultipleEmailAddress";
        SharedUser sharedUser = SharedUser.instance;
        // The first utility type that matches, checked in the order four, one, two, three, picks
        // the base; only the leading base is replaced and the rest of the path is kept. With no
        // match the default base is used.
        if (SharedUser.isUtilityTypeFour()) {
            url = StringsKt.replace("https://api-prod.example/PortalAPI/Account/CheckMultipleEmailAddress",
                    "https://api-prod.example/PortalAPI/", "https://api-prod.example/SolarAPI/", false);
        } else if (SharedUser.isUtilityTypeOne()) {
            url = StringsKt.replace("https://api-prod.example/PortalAPI/Account/CheckMultipleEmailAddress",
                    "https://api-prod.example/PortalAPI/", "https://api-prod.example/RegionOne-API/", false);
        } else if (SharedUser.isUtilityTypeTwo()) {
            url = StringsKt.replace("https://api-prod.example/PortalAPI/Account/CheckMultipleEmailAddress",
                    "https://api-prod.example/PortalAPI/", "https://api-prod.example/RegionTwo-API/", false);
        } else if (SharedUser.isUtilityTypeThree()) {
            url = StringsKt.replace("https://api-prod.example/PortalAPI/Account/CheckMultipleEmailAddress",
                    "https://api-prod.example/PortalAPI/", "https://ev-svc-v2.example/EVAPI/", false);
        }
        // The tag must equal the case label in handleAction, or a retry from the dialog would not
        // reach this method.
        ApiRequest.sendRequest(repository, url, "CHECK_EMAIL_USED_OR_NOT", map, null, null, false, false, 0, null, false,
                null, false, 4088, null);
    }

    /**
     * Edit-mode only: it does nothing when guestUser is null, and it needs selectedRole set, or
     * requireNonNull throws.
     */
    public final void resendInvitation() {
        if (this.guestUser != null) {
            hideLoader();
            GuestUserViewModel guestUserViewModel = this.viewModel;
            GuestUser guestUser = this.guestUser;
            Objects.requireNonNull(guestUser);
            // The guest id string is parsed to a long and sent as RequestID.
            long guestUserId = app.util2.AppUtils.parseLongOrZero(guestUser.guestUserId);
            UserRole userRole = this.selectedRole;
            Objects.requireNonNull(userRole);
            int roleId = userRole.getRoleId();
            GuestUserRequest repository = guestUserViewModel.getApi();
            Objects.requireNonNull(repository);
            HashMap map = new HashMap<>();
            map.put("RequestID", guestUserId);
            CommonHelper.Utils utils = CommonHelper.utils;
            map.put("LanguageCode", utils.getLanguageCode());
            map.put("RoleID", roleId);
            ApiRequest.sendRequest(repository, utils.buildUrl("https://api-prod.example/PortalAPI/Account/ResendGuestUserEmail"),
                    "RESEND_INVITATION", map, null, null, false, false, 0, null, false, null, false, 4088, null);
        }
    }

    /**
     * Builds and sends a new invite from the current field values, unless the email typed is the
     * owner's own email, in which case it shows an alert and sends nothing. Nothing happens at all
     * without login data.
     */
    public final void inviteGuestUser() {
        try {
            SharedUser sharedUser = SharedUser.instance;
            UserProfile loginData = SharedUser.getLoginData();
            if (loginData != null) {
                new UtilityAccount();
                // runBlocking holds the calling thread until the loader finishes on the IO
                // dispatcher, so this call blocks the thread it is invoked from.
                List loadedList = (List) BuildersKt.runBlocking(Dispatchers.getIO(),
                        new ServiceAddressListLoader(null));
                int size = loadedList.size();
                for (int index = 0; index < size; index++) {
                    String listedNumber = ((UtilityAccount) loadedList.get(index)).getUtilityAccountNumber();
                    app.guestuser.UtilityAccount current = this.selectedAccount;
                    String currentNumber = "";
                    if (current != null && current.utilityAccountNumber != null) {
                        currentNumber = current.utilityAccountNumber;
                    }
                    if (Objects.equals(listedNumber, currentNumber)) {
                        UtilityAccount matchedAccount = (UtilityAccount) loadedList.get(index);
                    }
                }
                UserRole userRole = this.selectedRole;
                // With no role picked, -1 is sent as RoleID instead of throwing.
                int intValue = userRole != null ? userRole.getRoleId() : -1;
                app.guestuser.UtilityAccount account = this.selectedAccount;
                String selectedAccount;
                // Missing pickers, text or account values all fall back to empty strings, so the
                // request map never holds null for these keys.
                if (account == null || (selectedAccount = account.utilityAccountNumber) == null) {
                    selectedAccount = "";
                }
                InputItem c = this.namePicker;
                CharSequence nameText;
                String name;
                if (c == null || (nameText = c.getText()) == null) {
                    name = "";
                } else {
                    name = nameText.toString();
                }
                InputItem d = this.emailPicker;
                CharSequence emailText;
                String email;
                if (d == null || (emailText = d.getText()) == null) {
                    email = "";
                } else {
                    email = emailText.toString();
                }
                InputItem b2 = this.phonePicker;
                CharSequence phoneText;
                String guestMobile;
                if (b2 == null || (phoneText = b2.getText()) == null) {
                    guestMobile = "";
                } else {
                    guestMobile = phoneText.toString();
                }

                Date date = this.invitationDate;
                String access = date != null ? DateUtils.instance.formatDate(date, "yyyy-MM-dd'T'HH:mm:ss") : "";

                app.guestuser.UtilityAccount account2 = this.selectedAccount;
                String accountType;
                if (account2 == null || (accountType = account2.customerTypeDesc) == null) {
                    accountType = "";
                }
                InputItem d2 = this.emailPicker;
                CharSequence ownerCheckText;
                String accountNo;
                if (d2 == null || (ownerCheckText = d2.getText()) == null) {
                    accountNo = "";
                } else {
                    accountNo = ownerCheckText.toString();
                }

                // check owner email id
                SharedUser sharedUser2 = SharedUser.instance;
                UserProfile loginData2 = SharedUser.getLoginData();
                // An exact, case-sensitive match against the login email after
                // AppUtils.trimToEmpty; text that differs only in letter case or surrounding
                // spaces is not caught and the invite proceeds.
                if (Objects.equals(accountNo, app.util2.AppUtils.trimToEmpty(loginData2 != null ? loginData2.email : null))) {
                    ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                    String string = getMlString(R.string.ML_InviteGuestUser_OwnerEmailUsed);
                    final FragmentActivity activity = requireActivity();
                    ScmAlertDialog.DialogHelper.showDialog(dialogHelper, string, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                    // Returning here skips hideLoader and the request, so the only outcome is the
                    // dialog.
                    return;
                }
                hideLoader();
                final GuestUserViewModel guestUserViewModel = this.viewModel;
                long uid = app.util2.AppUtils.parseLongOrZero(loginData.userId);
                GuestUserRequest repository = guestUserViewModel.getApi();
                Objects.requireNonNull(repository);
                HashMap map = new HashMap<>();
                map.put("UserID_From", uid);
                map.put("RoleID", intValue);
                map.put("GuestName", name);
                map.put("GuestEmailID", email);
                map.put("UtilityAccountNumber", selectedAccount);
                map.put("UserType", accountType);
                // RequestId 0 marks a new request on this shared add-or-update endpoint.
                map.put("AccessExpiryDate", access); map.put("RequestId", 0);
                CommonHelper.Utils utils = CommonHelper.utils;
                map.put("LanguageCode", utils.getLanguageCode());
                UserProfile loginData3 = SharedUser.getLoginData();
                String userId = "";
                if (loginData3 != null && loginData3.userId != null) {
                    userId = loginData3.userId;
                }
                map.put("UserID", userId);
                // PhoneNumber is only added when non-empty, so a blank phone omits the key rather
                // than sending an empty value.
                if (guestMobile.length() > 0) {
                    map.put("PhoneNumber", guestMobile);
                }
                ApiRequest.sendRequest(repository,
                        utils.buildUrl("https://api-prod.example/PortalAPI/Account/AddUpdateGuestAccessRequestUser"),
                        "INVITE_GUEST_USER", map, null, null, false, false, 0, null, false, null, false, 4088, null);
            }
        } catch (Throwable throwable) {
            // sneakyThrow lets checked exceptions, such as the InterruptedException that
            // runBlocking declares, pass out unchanged even though this method has no throws
            // clause.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void clearViewCache() {
        // Drops every cached view so that the next lookup goes back to the current view hierarchy.
        this.viewCache101.clear();
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // A toolbar header is only built when this fragment is not nested; nested instances return
        // null. The title reads guestUser, choosing between invite and edit wording.
        if (getParentFragment() == null) {
            String headerTitle = this.guestUser == null ? AppUtils.getResourceText(R.string.ML_Invite_Guest) : AppUtils.getResourceText(R.string.ML_EDIT_DETAIL);
            return BasePickerFragment.buildToolbarHeader(this, headerTitle, (String) null, (String) null, false, 14, (Object) null);
        }
        return null;
    }

    @Override
    public final void onReset() {
        GuestUserViewModel guestUserViewModel = this.viewModel;
        // Every observer is bound to this fragment as lifecycle owner; each of the three observer
        // classes is reused with an index of 0, 1 or 2 to serve different view-model streams.
        guestUserViewModel.getAccountListLiveData().observe(this, new OptionsObserver(this, 0));
        GuestUserViewModel guestUserViewModel2 = this.viewModel;
        guestUserViewModel2.getUserRoleLiveData().observe(this, new RoleObserver(this, 0));
        GuestUserViewModel guestUserViewModel3 = this.viewModel;
        guestUserViewModel3.getInviteEmailLiveData().observe(this, new ReviewObserver(this, 0));
        GuestUserViewModel guestUserViewModel4 = this.viewModel;
        guestUserViewModel4.getEmailCheckLiveData().observe(this, new OptionsObserver(this, 1));
        GuestUserViewModel guestUserViewModel5 = this.viewModel;
        guestUserViewModel5.getUpdateTagLiveData().observe(this, new RoleObserver(this, 1));
        GuestUserViewModel guestUserViewModel6 = this.viewModel;
        guestUserViewModel6.getRevokeLiveData().observe(this, new ReviewObserver(this, 1));
        GuestUserViewModel guestUserViewModel7 = this.viewModel;
        guestUserViewModel7.getResendLiveData().observe(this, new OptionsObserver(this, 2));
        BaseViewModel baseViewModel = this.viewModel;
        // messageLiveData is a BaseViewModel field, reached through the same instance as the
        // streams above.
        baseViewModel.messageLiveData.observe(this, new RoleObserver(this, 2));
    }

    /**
     * Fetches remote data, decodes the guest argument, builds the form fields, then fills them for
     * edit or invite mode, and finally wires the buttons subject to feature keys. Any exception,
     * including a JSON parse failure, is rethrown unchanged through sneakyThrow.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            super.onViewCreated(view, savedInstanceState);
            SharedUser sharedUser = SharedUser.instance;
            boolean isLoggedIn = SharedUser.isLoggedIn();
            ProfileClickListener noClickAction = null;
            String emptyLabel = "";
            // Logged-out users get no account list or role fetch, but the form is still built.
            if (isLoggedIn) {
                hideLoader();
                GuestUserViewModel guestUserViewModel = this.viewModel;
                GuestUserRequest repository = guestUserViewModel.getApi();
                Objects.requireNonNull(repository);
                HashMap map = new HashMap<>();
                UserProfile loginData = SharedUser.getLoginData();
                String userId;
                if (loginData == null || (userId = loginData.userId) == null) {
                    userId = "";
                }
                map.put("UserID", userId);
                // Same base-swapping rule as in checkEmailUsed, with the same order of utility
                // types.
                String url = "https://api-prod.example/PortalAPI/Account/GetInviteUserAccountNumber";
                if (SharedUser.isUtilityTypeFour()) {
                    url = StringsKt.replace("https://api-prod.example/PortalAPI/Account/GetInviteUserAccountNumber",
                            "https://api-prod.example/PortalAPI/",
                            "https://api-prod.example/SolarAPI/", false);
                } else if (SharedUser.isUtilityTypeOne()) {
                    url = StringsKt.replace("https://api-prod.example/PortalAPI/Account/GetInviteUserAccountNumber",
                            "https://api-prod.example/PortalAPI/",
                            "https://api-prod.example/RegionOne-API/", false);
                } else if (SharedUser.isUtilityTypeTwo()) {
                    url = StringsKt.replace("https://api-prod.example/PortalAPI/Account/GetInviteUserAccountNumber",
                            "https://api-prod.example/PortalAPI/",
                            "https://api-prod.example/RegionTwo-API/", false);
                } else if (SharedUser.isUtilityTypeThree()) {
                    url = StringsKt.replace("https://api-prod.example/PortalAPI/Account/GetInviteUserAccountNumber",
                            "https://api-prod.example/PortalAPI/",
                            "https://ev-svc-v2.example/EVAPI/", false);
                }
                ApiRequest.sendRequest(repository, url, "ACCOUNT_LIST", map, null, null, false, false, 0, null, false, null, false, 4088, null);
                // Roles are requested straight after the accounts; the two requests do not wait on
                // each other.
                fetchUserRoles();
            }
            Bundle arguments = getArguments();
            String guestJson = arguments != null ? arguments.getString("KEY_USER") : null;

            // A null or empty argument keeps guestUser null, which means invite mode; malformed
            // JSON makes the JSONObject constructor throw.
            if (!(guestJson == null || guestJson.length() == 0)) {
                this.guestUser = new GuestUser(new JSONObject(guestJson));
            }

            // Without an activity no InputItem is built, so every picker field stays null for the
            // rest of this method.
            if (getActivity() != null) {
                int labelNo = this.guestUser == null ? R.string.ML_Service_Account : R.string.ML_Default_Lbl_Account;
                int assetNo = this.guestUser == null ? R.string.ML_Select_Asset_Id : R.string.ML_Asset_ID;
                FragmentActivity serviceActivity = requireActivity();
                ExSCMTextView serviceAccountView = (ExSCMTextView) findCachedViewById(R.id.eltServiceAccount);
                InputItem d = new InputItem(serviceActivity, serviceAccountView);

                // Utility type four labels the field as an asset id; the rest use service-account
                // wording, chosen by mode.
                d.setHintRes(SharedUser.isUtilityTypeFour() ? assetNo : labelNo);
                d.setInputType(1, 1);
                // In edit mode the account picker gets no click action, so the guest's account
                // cannot be changed.
                d.setClickAction(this.guestUser != null ? noClickAction : this.accountChooserCallback);
                ThemeUtils themeUtils = ThemeUtils.instance;
                String arrowIcon = themeUtils.getArrowRightString();
                Context accountContext = requireContext();
                InputItem.Companion.withEndIcon(d, arrowIcon, null, ResourceUtils.getTextColorPrimary(accountContext), TextDrawable.smallTextSize);
                BaseValidator[] baseValidatorArr = new BaseValidator[1];
                String accountError = AppUtils.getResourceText(SharedUser.isUtilityTypeFour() ? R.string.ML_Please_Select_Asset_Id : R.string.ML_SERVICE_ACCOUNT_ERROR);
                baseValidatorArr[0] = new OptionFilter(this, accountError);
                d.addValidators(baseValidatorArr);
                this.accountPicker = d;
                FragmentActivity nameActivity = requireActivity();
                ExSCMEditText nameView = (ExSCMEditText) findCachedViewById(R.id.eltName);
                InputItem d2 = new InputItem(nameActivity, nameView);
                d2.setInputType(1, 1);
                // Names are capped at 100 characters.
                d2.setMaxLength(100);
                BaseValidator[] validatorArr = new BaseValidator[1];
                validatorArr[0] = new PhoneNumberValidator(AppUtils.getResourceText(R.string.ML_NAME_ERROR), 2);
                d2.addValidators(validatorArr);
                this.namePicker = d2;
                TextView editText = d2.editText;
                if (editText != null) {
                    // This replaces the editText's input type with the cap-words flag value alone.
                    editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                }
                FragmentActivity roleActivity = requireActivity();
                ExSCMTextView roleView = (ExSCMTextView) findCachedViewById(R.id.eltUserRole);
                InputItem d3 = new InputItem(roleActivity, roleView);
                d3.setInputType(1, 1);
                d3.setClickAction(this.roleChooserListener);
                String roleArrowIcon = themeUtils.getArrowRightString();
                Context roleContext = requireContext();
                InputItem.Companion.withEndIcon(d3, roleArrowIcon, null, ResourceUtils.getTextColorPrimary(roleContext), TextDrawable.smallTextSize);
                BaseValidator[] baseValidatorArr2 = new BaseValidator[1];
                String string = GlobalAccess.Companion.getGlobalAppContext().getString(R.string.ML_Role);
                baseValidatorArr2[0] = new PendingPaymentValidator(this, AppUtils.getControlText(string));
                d3.addValidators(baseValidatorArr2);
                this.rolePicker = d3;
                FragmentActivity emailActivity = requireActivity();
                ExSCMEditText emailView = (ExSCMEditText) findCachedViewById(R.id.eltEmail);
                InputItem d4 = new InputItem(emailActivity, emailView);
                d4.setInputType(2, 1);
                BaseValidator[] baseValidatorArr3 = new BaseValidator[2];
                baseValidatorArr3[0] = new PhoneNumberValidator(AppUtils.getResourceText(R.string.ML_Please_Enter_Email_Address), true, 2);
                baseValidatorArr3[1] = new RegexValidator(AppUtils.getResourceText(R.string.ML_Please_Enter_Email_Address), true);
                d4.addValidatorList(ListUtils.listOf(baseValidatorArr3));
                // Adds these five symbols to the characters the email field accepts.
                d4.addAllowedChars("_@.+-", true);
                this.emailPicker = d4;
                FragmentActivity accessActivity = requireActivity();
                ExSCMTextView accessView = (ExSCMTextView) findCachedViewById(R.id.eltAccessPeriod);
                InputItem d5 = new InputItem(accessActivity, accessView);
                d5.setInputType(1, 1);
                d5.setClickAction(this.accessPeriodListener);
                String stringRes = themeUtils.getStringRes(R.string.scm_T_icon_dark);
                Context requireContext = requireContext();
                int iconColor = ResourceUtils.getTextColorPrimary(requireContext);
                InputItem.Companion.withEndIcon(d5, stringRes, null, iconColor, TextDrawable.defaultTextSize);
                this.accessPeriodPicker = d5;
                FragmentActivity dateActivity = requireActivity();
                ExSCMEditText dateView = (ExSCMEditText) findCachedViewById(R.id.eltInvitationDate);
                InputItem d6 = new InputItem(dateActivity, dateView);
                // Disabling the layout makes the invitation date read-only.
                d6.inputLayout.setEnabled(false);
                this.invitationDatePicker = d6;
                FragmentActivity activity3 = getActivity();
                Objects.requireNonNull(activity3);
                ExSCMEditText phoneView = (ExSCMEditText) findCachedViewById(R.id.eltPhone);
                InputItem d7 = new InputItem(activity3, phoneView);
                d7.configure(6);
                this.phonePicker = d7;
            }
            GuestUser guestUser = this.guestUser;
            if (guestUser != null) {
                // Compared with ignoreCase false, so only the exact status Pending shows the
                // resend link, which is then underlined.
                if (StringsKt.equals(guestUser.status, "Pending", false)) {
                    ((SCMTextView) findCachedViewById(R.id.resendtv)).setVisibility(View.VISIBLE);
                    SCMTextView resendTextView = (SCMTextView) findCachedViewById(R.id.resendtv);

                    String titleString1 = resendTextView.getText().toString();
                    SpannableString titleSpannable1 = new SpannableString(titleString1);
                    ProfileUtils.setSpanToEnd(resendTextView, titleSpannable1, new UnderlineSpan(), 0, 0);
                    resendTextView.setText(titleSpannable1);
                } else {
                    ((SCMTextView) findCachedViewById(R.id.resendtv)).setVisibility(View.GONE);
                }

                InputItem nameRef = this.namePicker;
                if (nameRef != null) {
                    nameRef.refreshInput();
                }
                InputItem emailRef = this.emailPicker;
                if (emailRef != null) {
                    emailRef.refreshInput();
                }
                InputItem nameText = this.namePicker;
                if (nameText != null) {
                    GuestUser nameSource = this.guestUser;
                    Objects.requireNonNull(nameSource);
                    nameText.setLayoutText(nameSource.name);
                }
                InputItem emailPicker = this.emailPicker;
                if (emailPicker != null) {
                    GuestUser emailSource = this.guestUser;
                    Objects.requireNonNull(emailSource);
                    emailPicker.setLayoutText(emailSource.email);
                }
                InputItem b3 = this.phonePicker;
                if (b3 != null) {
                    b3.refreshInput();
                }
                InputItem b4 = this.phonePicker;
                if (b4 != null) {
                    GuestUser phoneSource = this.guestUser;
                    Objects.requireNonNull(phoneSource);
                    b4.setLayoutText(phoneSource.phoneNumber);
                }
                InputItem d8 = this.invitationDatePicker;
                if (d8 != null) {
                    GuestUser dateSource = this.guestUser;
                    Objects.requireNonNull(dateSource);
                    // Shows the guest's requestDate re-patterned into the shorter month form used
                    // by the rest of the form.
                    d8.setLayoutText(DateUtils.instance.convertDateFormat(dateSource.requestDate, "MMMM dd, yyyy", "MMM dd, yyyy", false));
                }
                GuestUser accessSource = this.guestUser;
                Objects.requireNonNull(accessSource);
                String accessDate = accessSource.accessPeriod;
                Date parsedDate;
                // accessPeriod is parsed in the device's default locale and time zone; empty or
                // unparsable text leaves invitationDate null, and updateInvitationDateText then
                // changes nothing.
                if (!app.util2.AppUtils.isNullOrEmpty(accessDate)) {
                    Locale locale = Locale.getDefault();
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);
                    try {
                        parsedDate = format.parse(accessDate);
                    } catch (Exception e) {
                        parsedDate = null;
                    }
                } else {
                    parsedDate = null;
                }
                this.invitationDate = parsedDate;
                updateInvitationDateText();
                GuestUser guestUser1 = this.guestUser;
                Objects.requireNonNull(guestUser1);
                // A guest with a service account uses its number as both the option id and the
                // title; selectedAccount is not set on this path.
                if (guestUser1.serviceAccount != null) {
                    GuestUser guestUser2 = this.guestUser;
                    Objects.requireNonNull(guestUser2);
                    UtilityAccount utilityAccount = guestUser2.serviceAccount;
                    String utilityAccountNumber;
                    if (utilityAccount == null || (utilityAccountNumber = utilityAccount.getUtilityAccountNumber()) == null) {
                        utilityAccountNumber = "";
                    }
                    GuestUser guestUser3 = this.guestUser;
                    Objects.requireNonNull(guestUser3);
                    UtilityAccount utilityAccount2 = guestUser3.serviceAccount;
                    String utilityAccountTitle;
                    if (utilityAccount2 == null || (utilityAccountTitle = utilityAccount2.getUtilityAccountNumber()) == null) {
                        utilityAccountTitle = "";
                    }
                    OptionItemImpl accountItem = new OptionItemImpl(utilityAccountNumber, utilityAccountTitle, null, false, 28);
                    this.selectedOption = accountItem;
                    InputItem c2 = this.accountPicker;
                    if (c2 != null) {
                        c2.setLayoutText(accountItem.getTitle());
                    }
                } else {
                    GuestUser guestUser4 = this.guestUser;
                    boolean z = false;
                    // Without a service account, a non-empty assetId stands in for the account
                    // number; with neither, the account picker is left unchanged.
                    if (guestUser4 != null && guestUser4.assetId != null && guestUser4.assetId.length() > 0) {
                        z = true;
                    }

                    if (z) {
                        GuestUser guestUser5 = this.guestUser;
                        String utilityAccountNumber2;
                        if (guestUser5 == null || (utilityAccountNumber2 = guestUser5.assetId) == null) {
                            utilityAccountNumber2 = "";
                        }
                        String assetTitle;
                        if (guestUser5 == null || (assetTitle = guestUser5.assetId) == null) {
                            assetTitle = "";
                        }
                        this.selectedOption = new OptionItemImpl(utilityAccountNumber2, assetTitle, null, false, 28);
                        app.guestuser.UtilityAccount utilityAccount3 = null;
                        ArrayList<app.guestuser.UtilityAccount> arrayList = this.accounts;
                        if (arrayList != null) {
                            // Unlike ServiceAccountSelectListener, this stops at the first match.
                            // If accounts has not been filled yet, selectedAccount becomes null
                            // here.
                            Iterator<app.guestuser.UtilityAccount> it = arrayList.iterator();
                            while (it.hasNext()) {
                                app.guestuser.UtilityAccount next = it.next();
                                OptionItem option = this.selectedOption;
                                if (Objects.equals(next.utilityAccountNumber, option != null ? option.getTitle() : null)) {
                                    utilityAccount3 = next;
                                    break;
                                }
                            }
                        }
                        this.selectedAccount = utilityAccount3;
                        InputItem c = this.accountPicker;
                        if (c != null) {
                            OptionItem option = this.selectedOption;
                            c.setLayoutText(option != null ? option.getTitle() : null);
                        }
                    }
                }
                GuestUser roleSource = this.guestUser;
                Objects.requireNonNull(roleSource);
                String roleIdText = String.valueOf(roleSource.userRole);
                GuestUser roleNameSource = this.guestUser;
                Objects.requireNonNull(roleNameSource);
                // The role id is turned into text for the option id, with roleName as the title.
                this.selectedAccountItem = new OptionItemImpl(roleIdText, roleNameSource.roleName, null, false, 28);
                Objects.requireNonNull(this.guestUser);
                int userRoleId = this.guestUser.userRole;
                Objects.requireNonNull(this.guestUser);
                // The empty third argument is passed as-is; only the role id and name come from
                // the guest.
                UserRole role = new UserRole(userRoleId, this.guestUser.roleName, "");
                this.selectedRole = role;
                InputItem a2 = this.rolePicker;
                if (a2 != null) {
                    String roleLabel = role.getRoleLabel();
                    // A null role label is shown as an empty string.
                    a2.setLayoutText(roleLabel != null ? roleLabel : emptyLabel);
                }
                // Edit mode relabels the buttons as update and remove and hides the terms
                // container.
                SCMButton sCMButton = (SCMButton) findCachedViewById(R.id.btnNext);
                if (sCMButton != null) {
                    sCMButton.setText(AppUtils.getResourceText(R.string.ML_ACCOUNT_Button_Update));
                }
                SCMButton sCMButton2 = (SCMButton) findCachedViewById(R.id.btnCancel);
                if (sCMButton2 != null) {
                    sCMButton2.setText(AppUtils.getResourceText(R.string.ML_Billing_lbl_Remove));
                }
                LinearLayout linearLayout = (LinearLayout) findCachedViewById(R.id.tncContainer);
                if (linearLayout != null) {
                    app.util2.AppUtils.setInvisible(linearLayout);
                }
                SCMTextView sCMTextView = (SCMTextView) findCachedViewById(R.id.tncAgreement);
                if (sCMTextView != null) {
                    sCMTextView.setText(AppUtils.getResourceText(R.string.ML_AppSettings_Update));
                }
            } else {
                ((SCMTextView) findCachedViewById(R.id.resendtv)).setVisibility(View.GONE);
                InputItem d10 = this.accountPicker;
                if (d10 != null) {
                    OptionItem selectedAcc = this.selectedOption;
                    String layoutText = selectedAcc != null ? selectedAcc.getTitle() : null;
                    d10.setLayoutText(layoutText);
                }
                InputItem d11 = this.invitationDatePicker;
                if (d11 != null) {
                    // Today's date in UTC seeds the read-only invitation field.
                    d11.setLayoutText(DateUtils.instance.formatNowUtc("MMM dd, yyyy"));
                }

                SCMTextView view3 = (SCMTextView) findCachedViewById(R.id.tvTnC);

                String titleString = view3.getText().toString();
                SpannableString titleSpannable = new SpannableString(titleString);
                ProfileUtils.setSpanToEnd(view3, titleSpannable, new UnderlineSpan(), 0, 0);
                view3.setText(titleSpannable);

                SCMButton nextButton = (SCMButton) findCachedViewById(R.id.btnNext);
                if (nextButton != null) {
                    nextButton.setText(AppUtils.getResourceText(R.string.ML_OTP_Btn_Submit));
                }

                SCMButton view2 = (SCMButton) findCachedViewById(R.id.btnCancel);
                if (view2 != null) {
                    view2.setText(AppUtils.getResourceText(R.string.ML_OTP_Btn_Cancel));
                }

                LinearLayout view4 = (LinearLayout) findCachedViewById(R.id.tncContainer);
                if (view4 != null) {
                    app.util2.AppUtils.setInvisible(view4);
                }
            }
            SCMTextView termsView = (SCMTextView) findCachedViewById(R.id.tvTnC);
            if (termsView != null) {
                termsView.setOnClickListener(new ProfileClickListener(this, 0));
            }
            CommonHelper.Utils utils = CommonHelper.utils;
            // Each button is hidden when its feature key is absent, but its click listener is
            // still attached below.
            if (!utils.isInCurrentList("MyAccount.GuestUser.EditButton.EditOnly")) {
                ((SCMButton) findCachedViewById(R.id.btnNext)).setVisibility(View.GONE);
            }
            SCMButton view3 = (SCMButton) findCachedViewById(R.id.btnNext);
            if (view3 != null) {
                view3.setOnClickListener(new ActionClickListener(this, 0));
            }
            if (!utils.isInCurrentList("MyAccount.GuestUser.RevokeButton.EditOnly")) {
                ((SCMButton) findCachedViewById(R.id.btnCancel)).setVisibility(View.GONE);
            }
            SCMButton view5 = (SCMButton) findCachedViewById(R.id.btnCancel);
            if (view5 != null) {
                view5.setOnClickListener(new ActionClickListener2(this, 0));
            }
            if (!utils.isInCurrentList("MyAccount.GuestUser.ResendButton.EditOnly")) {
                ((SCMTextView) findCachedViewById(R.id.resendtv)).setVisibility(View.GONE);
            }
            ((SCMTextView) findCachedViewById(R.id.resendtv)).setOnClickListener(new ProfileClickListener(this, 1));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onRefresh() {
        // ViewModelProvider scoped to this fragment returns the same GuestUserViewModel instance
        // for as long as the fragment's view-model store lives.
        this.viewModel = new ViewModelProvider(this).get(GuestUserViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot false, because the fragment manager adds the returned view to the container
        // itself.
        return layoutInflater.inflate(R.layout.fragment_invite_user, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Runs after super so that no cached view outlives the destroyed hierarchy.
        this.viewCache101.clear();
    }

    /**
     * These listeners are created with the fragment, before any lifecycle method, so they exist
     * when onViewCreated wires them.
     */
    public final ProfileClickListener accountChooserCallback = new ProfileClickListener(this, 2);

    public final ActionClickListener roleChooserListener = new ActionClickListener(this, 1);

    public final ActionClickListener2 accessPeriodListener = new ActionClickListener2(this, 1);

    /**
     * Requests the role list with the current language code under the USER_ROLE tag, which
     * handleAction maps back here for retries.
     */
    public final void fetchUserRoles() {
        hideLoader();

        GuestUserViewModel guestUserViewModel = this.viewModel;
        GuestUserRequest repository = guestUserViewModel.getApi();
        Objects.requireNonNull(repository);
        HashMap map = new HashMap<>();
        CommonHelper.Utils utils = CommonHelper.utils;
        map.put("LanguageCode", utils.getLanguageCode());
        ApiRequest.sendRequest(repository, utils.buildUrl("https://api-prod.example/PortalAPI/Account/GetUserRole"), "USER_ROLE", map,
                null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    /**
     * Sends a request tag back to the method that issues that request. The case labels must stay
     * identical to the tags passed to ApiRequest.request, or a retry silently does nothing. A
     * null or unknown tag is ignored.
     */
    public final void handleAction(String actionName) {
        if (actionName != null) {
            switch (actionName) {
                case "INVITE_GUEST_USER":
                    inviteGuestUser();
                    break;
                case "USER_ROLE":
                    fetchUserRoles();
                    break;
                case "RESEND_INVITATION":
                    resendInvitation();
                    break;
                case "UPDATE_GUEST_USER_TAG":
                    updateGuestUser();
                    break;
                case "CHECK_EMAIL_USED_OR_NOT":
                    checkEmailUsed();
                    break;
                // Revoke has no method of its own, so both the first attempt and any retry run
                // this inline block; it needs guestUser and selectedRole to be non-null.
                case "REVOKE_GUEST_USER": {
                    hideLoader();

                    GuestUserViewModel guestUserViewModel = this.viewModel;
                    GuestUser guestUser = this.guestUser;
                    Objects.requireNonNull(guestUser);
                    long guestUserId = app.util2.AppUtils.parseLongOrZero(guestUser.guestUserId);
                    UserRole userRole = this.selectedRole;
                    Objects.requireNonNull(userRole);
                    guestUserViewModel.revokeGuestUserAccess(guestUserId, userRole.getRoleId());
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Returns the cached view for an id, or looks it up in the current root view and caches it. It
     * returns null when there is no root view or no such id, and misses are not cached, so a later
     * call tries again.
     */
    public final View findCachedViewById(int i2) {
        LinkedHashMap map = this.viewCache101;
        View view = (View) map.get(i2);
        if (view == null) {
            View view2 = getView();
            if (view2 != null) {
                view = view2.findViewById(i2);
                if (view != null) {
                    map.put(i2, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException at call sites, so the compiler
        // demands no throws clause; the RuntimeException return type lets callers write throw
        // sneakyThrow(t) to end the branch.
        throw (T) thrown;
    }
}
