/*
 * Handles the two buttons of the link-account form, chosen by the type fixed at construction. Type
 * 0 validates the visible fields. On failure it flags fields for validation display and scrolls to
 * the failing one; on success it builds a request map from the field responses. Step 0 sends an
 * add-account request through the view model's account repository, step 1 submits a customer
 * registration across all forms, and any other step sends nothing. Every other type opens a picker
 * that offers a power option and a solar option. State comes from the fragment, the selected
 * address, stored preferences and the shared user.
 */
package app.serviceaccount;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UtilityAccount;
import app.address.ServiceAddressHelper;
import app.api2.ApiRequest;
import app.util2.CommonHelper;
import app.util2.DateUtils;
import app.util2.ScmAlertDialog;
import app.config2.PreferenceStore;
import settings.ItemSelectionDialogFragment;
import app.model2.LabelUtils;
import registration.FieldSettings;
import registration.RegistrationField;
import account.service.LogoutViewModel;
import app.maintenance.UserProfile;
import app.registration.RegistrationViewModel;

import com.pelnelio.scm.application.chooser.OptionItemImpl;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class FormClickListener implements View.OnClickListener {
  /**
   * Chooses the branch in onClick: 0 submits the form, and any other value opens the option
   * picker.
   */
  public final int type;
  public final LinkAccountFragment fragment;
  
  public FormClickListener(LinkAccountFragment paramLinkAccountFragment, int paramInt) {
    this.type = paramInt;
    this.fragment = paramLinkAccountFragment;
  }
  
  @Override
  public final void onClick(View paramView) {
    switch (this.type) {
      case 0: {
        LinkAccountFragment linkAccountFragment = this.fragment;
        LinkAccountFragment.Companion companion = LinkAccountFragment.companion;
        // Validate the fields in order; i ends at the first failing field, or -1 when all pass
        Iterator<RegistrationField> iterator = linkAccountFragment.visibleFields.iterator();
        int i = 0;
        // Both values start empty, so a form with no password fields passes the match check below.
        String password = "";
        String confirmPassword = "";
        while (true) {
          if (iterator.hasNext()) {
            RegistrationField field = iterator.next();
            // A checkbox only has to be ticked when it is mandatory: its first response must equal
            // "1", ignoring case. An optional checkbox always passes.
            if (Intrinsics.areEqual(field.type, "checkbox")) {
              FieldSettings options = field.options;
              if (options != null && options.isMandatory() && !StringsKt.equals(field.getFirstResponse().value, "1", true)) {
                ScmAlertDialog.Companion alertCompanion = ScmAlertDialog.Companion;
                FieldSettings fieldSettings = field.options;
                String message;
                // Falls back to a generic message when the field's settings carry no error
                // message.
                if (fieldSettings == null || (message = fieldSettings.errorMessage) == null)
                  message = "Some Error Occurred"; 
                FragmentActivity activity = linkAccountFragment.requireActivity();
                ScmAlertDialog.Companion.showAlert(alertCompanion, message, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                // Leaves the while loop with i still at this checkbox's index.
                break;
              } 
            } else {
              CommonHelper.Utils utils = CommonHelper.Companion;
              FragmentActivity activity = linkAccountFragment.requireActivity();
              // A field that fails validation stops the loop only when it is mandatory or holds
              // some input; an optional field left empty is accepted. Example: an optional field
              // left blank fails validation but is skipped, while the same field holding "ab"
              // stops the loop here.
              if (!utils.validateRegistrationDataItem(field, activity)) {
                FieldSettings fieldSettings = field.options;
                Boolean mandatory;
                if (fieldSettings != null) {
                  mandatory = fieldSettings.isMandatory();
                } else {
                  mandatory = null;
                } 
                // Throws when the field has no settings object, so every non-checkbox field that
                // fails validation must carry options.
                Intrinsics.checkNotNull(mandatory);
                if (mandatory || field.getFirstResponse().value.length() != 0)
                  break; 
              } 
              // Password values are captured only for fields that passed or were skipped. A
              // controlName of CPassword, ignoring case, marks the confirmation; any other
              // password field is the primary, and when there are several the last one wins.
              if (Intrinsics.areEqual(field.type, "password")) {
                if (StringsKt.equals(field.controlName, "CPassword", true)) {
                  confirmPassword = field.getFirstResponse().value;
                } else {
                  password = field.getFirstResponse().value;
                }  
              }
            } 
            // Reached only when the field passed, so i moves in step with the iterator.
            i++;
            continue;
          } 
          // Runs once, after every field has passed. The comparison is case-sensitive, so "Abc"
          // and "abc" do not match.
          if (!StringsKt.equals(password, confirmPassword, false)) {
            ScmAlertDialog.Companion alertCompanion = ScmAlertDialog.Companion;
            String message = LabelUtils.getResourceText(R.string.ML_LoginSupport_lbl_PwdDoNotMatch);
            FragmentActivity activity = linkAccountFragment.requireActivity();
            ScmAlertDialog.Companion.showAlert(alertCompanion, message, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
            // The scroll target becomes the field with key 18 when it is among the visible fields,
            // otherwise the top of the list.
            RegistrationField confirmField = linkAccountFragment.findFieldByKey("18");
            if (confirmField != null && linkAccountFragment.visibleFields.indexOf(confirmField) != -1) {
              i = linkAccountFragment.visibleFields.indexOf(confirmField);
            } else {
              i = 0;
            } 
          } else {
            // Every check passed, and -1 selects the submit branch below.
            i = -1;
          } 
          break;
        } 
        if (i != -1) {
          // Flags fields so their validation state is shown: every mandatory field, plus any
          // optional field that has a value. Optional empty fields are left as they were, and
          // flags are only set here, never cleared.
          for (RegistrationField field : linkAccountFragment.visibleFields) {
            FieldSettings fieldSettings = field.options;
            Boolean mandatory;
            if (fieldSettings != null) {
              mandatory = fieldSettings.isMandatory();
            } else {
              mandatory = null;
            } 
            // As in the loop above, a field without settings throws here.
            Intrinsics.checkNotNull(mandatory);
            if (!mandatory) {
              FieldSettings fieldSettings1 = field.options;
              Boolean mandatory1;
              if (fieldSettings1 != null) {
                mandatory1 = fieldSettings1.isMandatory();
              } else {
                mandatory1 = null;
              } 
              Intrinsics.checkNotNull(mandatory1);
              if (mandatory1 || field.getFirstResponse().value.length() == 0)
                continue; 
            } 
            FieldSettings fieldSettings2 = field.options;
            if (fieldSettings2 == null)
              continue; 
            fieldSettings2.showValidation = true;
          } 
          RecyclerView.Adapter adapter = linkAccountFragment.recyclerViewAdapter;
          if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewAdapter");
            throw null;
          } 
          // Redraws every row so the new flags appear before the list scrolls.
          adapter.notifyDataSetChanged();
          // The list may be missing from the cached views; in that case there is no scroll.
          RecyclerView recyclerView = (RecyclerView)linkAccountFragment.getCachedView(R.id.rcvDynamicForms);
          if (recyclerView != null)
            recyclerView.smoothScrollToPosition(i); 
        } else {
          // 0 is the add-account step and 1 the registration step; any other value sends nothing.
          int step = linkAccountFragment.currentStep;
          if (step != 0) {
            if (step == 1) {
              HashMap<String, Object> hashMap = new HashMap<>();
              int size = linkAccountFragment.registrationForms.size();
              // Gathers responses from every form, not just the current one. A later field with
              // the same parameterName overwrites an earlier one.
              for (int formIndex = 0; formIndex < size; formIndex++) {
                for (RegistrationField field : linkAccountFragment.getVisibleFields(formIndex)) {
                  String fieldType = field.type;
                  if (Intrinsics.areEqual(fieldType, "dob")) {
                    // Dates are entered as dd/MM/yyyy and sent as MM/dd/yyyy; for example,
                    // 25/12/1990 becomes 12/25/1990.
                    hashMap.put(field.parameterName, DateUtils.INSTANCE.convertDateFormat(field.getFirstResponse().value, "dd/MM/yyyy", "MM/dd/yyyy", false));
                    continue;
                  } 
                  if (Intrinsics.areEqual(fieldType, "phone")) {
                    // Phone fields send the text parsed from the contact data instead of the raw
                    // first response.
                    hashMap.put(field.parameterName, CommonHelper.Companion.parseContactData(field).text);
                    continue;
                  } 
                  hashMap.put(field.parameterName, field.getFirstResponse().value);
                } 
              } 
              linkAccountFragment.showLoader();
              RegistrationViewModel registrationViewModel = linkAccountFragment.viewModel;
              if (registrationViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
              } 
              // formId is the same value that the add-account request sends as CustomerType.
              registrationViewModel.setCustomerRegistration(hashMap, linkAccountFragment.formId, false);
            } 
          } else {
            // Starts from a full set of default request fields. The visible form fields and the
            // keyed overrides below can replace any of them by name.
            HashMap<String, Object> hashMap = new HashMap<>();
            // The selected address supplies the user id, read again for CustomerID, and the
            // utility account number. Each one falls back to an empty string when nothing is
            // selected or the value is null.
            UtilityAccount utilityAccount = ServiceAddressHelper.getSelectedAddress();
            String userId;
            if (utilityAccount == null || (userId = utilityAccount.getUserId()) == null)
              userId = ""; 
            hashMap.put("UserID", userId);
            // Uses the stored language code and defaults to EN.
            hashMap.put("LanguageCode", PreferenceStore.get("com.pelnelio.scm.language_code", "EN"));
            hashMap.put("CustomerType", String.valueOf(linkAccountFragment.formId));
            hashMap.put("UserAccountID", "0");
            hashMap.put("AccountNumber", "");
            hashMap.put("RoleID", "0");
            hashMap.put("CreatedDate", "0001-01-01T00:00:00");
            hashMap.put("LastUpdated", "0001-01-01T00:00:00");
            Boolean falseValue = Boolean.FALSE;
            hashMap.put("IsOwner", falseValue);
            hashMap.put("IsDefaultAccount", "");
            hashMap.put("UtilityAccountNumber", "");
            UtilityAccount utilityAccount1 = ServiceAddressHelper.getSelectedAddress();
            String customerNumber;
            if (utilityAccount1 == null || (customerNumber = utilityAccount1.getUtilityAccountNumber()) == null)
              customerNumber = ""; 
            hashMap.put("CustomerNumber", customerNumber);
            hashMap.put("BPNumber", "");
            UtilityAccount utilityAccount2 = ServiceAddressHelper.getSelectedAddress();
            String customerId;
            if (utilityAccount2 == null || (customerId = utilityAccount2.getUserId()) == null)
              customerId = ""; 
            hashMap.put("CustomerID", customerId);
            hashMap.put("Paperless", falseValue);
            hashMap.put("EmailNotify", "");
            hashMap.put("BudgetNotify", "");
            hashMap.put("DefaultPaymentType", "0");
            hashMap.put("RequestType", "0");
            hashMap.put("IsPledge", falseValue);
            hashMap.put("Status", falseValue);
            hashMap.put("EmailID", "");
            SharedUser sharedUser = SharedUser.instance;
            UserProfile userProfile = SharedUser.loginData;
            hashMap.put("MobileNumber", String.valueOf(userProfile != null ? userProfile.mobileNumber : null));
            hashMap.put("DrivingLicence", "");
            hashMap.put("MeterNumber", "");
            hashMap.put("SSNNumber", "");
            hashMap.put("StreetNumber", "");
            hashMap.put("GroupId", "0");
            // Writes the current step's visible fields over the defaults by parameterName, using
            // the same dob and phone conversions as the registration step.
            for (RegistrationField field : linkAccountFragment.visibleFields) {
              if (Intrinsics.areEqual(field.type, "dob")) {
                hashMap.put(field.parameterName, DateUtils.INSTANCE.convertDateFormat(field.getFirstResponse().value, "dd/MM/yyyy", "MM/dd/yyyy", false));
                continue;
              } 
              if (Intrinsics.areEqual(field.type, "phone")) {
                hashMap.put(field.parameterName, CommonHelper.Companion.parseContactData(field).text);
                continue;
              } 
              hashMap.put(field.parameterName, field.getFirstResponse().value);
            } 
            // When the field with key 149 is present, its response is converted to yyyy-MM-dd and
            // replaces whatever the loop wrote under its name; for example, 25/12/1990 becomes
            // 1990-12-25.
            RegistrationField dateField = linkAccountFragment.findFieldByKey("149");
            if (dateField != null)
              hashMap.put(dateField.parameterName, DateUtils.INSTANCE.convertDateFormat(dateField.getFirstResponse().value, "dd/MM/yyyy", "yyyy-MM-dd", false)); 
            // The fields with keys 31 and 27 set the CustomerNumber and ZipCode entries from their
            // raw responses, replacing the customer number taken from the address.
            RegistrationField customerNumberField = linkAccountFragment.findFieldByKey("31");
            if (customerNumberField != null)
              hashMap.put("CustomerNumber", customerNumberField.getFirstResponse().value); 
            RegistrationField zipCodeField = linkAccountFragment.findFieldByKey("27");
            if (zipCodeField != null)
              hashMap.put("ZipCode", zipCodeField.getFirstResponse().value); 
            linkAccountFragment.showLoader();
            RegistrationViewModel registrationViewModel = linkAccountFragment.viewModel;
            if (registrationViewModel == null) {
              Intrinsics.throwUninitializedPropertyAccessException("viewModel");
              throw null;
            } 
            UtilityAccount utilityAccount3 = ServiceAddressHelper.getSelectedAddress();
            // Utility id 4 is served by the solar API instead of the portal API
            boolean useSolarApi = utilityAccount3 != null && utilityAccount3.getUtilityId() == 4;
            LogoutViewModel accountRepository = registrationViewModel.getAccountRepository();
            // A copy of the map gets the email from SharedUser, which replaces both the empty
            // default and any field mapped to EmailID.
            HashMap<String, Object> params = new HashMap<>();
            for (Map.Entry<String, Object> entry : hashMap.entrySet())
              params.put(entry.getKey(), entry.getValue()); 
            SharedUser sharedUser1 = SharedUser.instance;
            params.put("EmailID", SharedUser.getEmailId());
            // When the solar flag is set, the endpoint base changes from the portal API to the
            // solar API. ADD_NEW_ACCOUNT_URL is the tag passed with this request.
            ApiRequest.sendRequest(accountRepository,
                useSolarApi
                ? StringsKt.replace("https://portal.utility.example/PortalAPI/Account/AddUserAccount",
                "https://portal.utility.example/PortalAPI/",
                "https://portal.utility.example/SolarAPI/", false)
                : "https://portal.utility.example/PortalAPI/Account/AddUserAccount",
                "ADD_NEW_ACCOUNT_URL", params, null, null, false, false, 0, null, false, null, false,
                4088, null);
          } 
        } 
        return;
      }
      default: {
        LinkAccountFragment linkAccountFragment = this.fragment;
        LinkAccountFragment.Companion companion = LinkAccountFragment.companion;
        // Offers two options with ids 1 and 4; id 4 matches the utility id that sends add-account
        // requests to the solar API.
        ArrayList optionList = new ArrayList<>();
        optionList.add(new OptionItemImpl("1", linkAccountFragment.getMlString(R.string.Usage_Power), null, false, 28));
        optionList.add(new OptionItemImpl("4", linkAccountFragment.getMlString(R.string.Usage_Solar), null, false, 28));
        ItemSelectionDialogFragment.Builder builder = new ItemSelectionDialogFragment.Builder();
        builder.pageTitle = linkAccountFragment.getMlString(R.string.ML_Select);
        // The current selectedOption is passed so the dialog can show the existing choice.
        builder.configure(optionList, new LinkAccountOptionListener(linkAccountFragment), linkAccountFragment.selectedOption, null);
        // Uses the child fragment manager, so the dialog belongs to this fragment rather than to
        // the activity.
        FragmentManager childFragmentManager = linkAccountFragment.getChildFragmentManager();
        builder.show(childFragmentManager);
        return;
      }
    } 
  }
}
