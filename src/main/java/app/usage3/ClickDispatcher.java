/*
 * Routes clicks from many screens through one listener class. The constructor stores an integer
 * kind and a target object. onClick switches on kind, casts target to the fragment, activity,
 * sheet or callback that the case expects, and runs that screen's action. The actions include
 * opening selection, filter, date and alert dialogs, showing a popup menu, starting activities or
 * intents, building request parameters for a bill PDF download, and running form validation. Kind
 * and target are paired only by these cases, so a mismatched pair fails with a ClassCastException
 * on the first click, not when the listener is built.
 */
package app.usage3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.chooser.OptionItemImpl;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.scm.galnotec.usage.view.UsageHistoryDetailActivity;
import com.pelnelio.scm.module.billing.view.BillingSummaryActivity;
import com.pelnelio.scm.module.billing.view.billinghistory.BillingHistoryFilterDialog;
import com.pelnelio.scm.module.login.view.LoginActivity;
import com.pelnelio.scm.module.payment_method.view.PaymentMethodActivity;
import com.pelnelio.tatapower.R;

import app.account.UtilityAccount;
import app.account.model.InputItem;
import app.account2.PaymentMethodFragment;
import app.account2.ServiceAccountFragment;
import app.api2.ApiRequest;
import app.attachment.MapTypeBottomSheet;
import app.attachment.ReviewDetailsFragment;
import app.attachment.ReviewPaymentPlanDetailsFragment;
import app.base2.BaseMapFragment;
import app.billing4.AccountDetails;
import app.billing4.PaymentLocation;
import app.billing5.BillingDetailsSubmitCallback;
import app.billing5.BillingHistoryFragment;
import app.billing5.BillingQueriesFragment;
import app.billing5.BottomSheetHolder2;
import app.billing5.DatePickerCallback;
import app.billing5.DirectDebitFragment;
import app.billing5.DirectDebitStep1Fragment;
import app.billing5.DirectDebitStep1Fragment2;
import app.billing5.EbillEditDialog;
import app.billing5.EnrollPaymentMethodFragment;
import app.billing5.FilterDialogListener;
import app.billing5.InstallmentActionListener;
import app.billing5.LevelPayBottomSheet;
import app.billing5.LevelPayFragment;
import app.billing5.MyReferrerFragment;
import app.billing5.PaymentMethodStepFragment;
import app.billing5.PaymentPlanFragment;
import app.billing5.PaymentPlanStepOneFragment;
import app.billing5.PlanSelectionListener;
import app.billing5.ReviewPayBilDetailsFragment;
import app.billing5.ReviewPreLoginBillDetailsFragment;
import app.billing5.TextToPayFragment;
import app.changepassword.ChangePasswordFragment;
import app.chooser3.OptionSelectionDialog;
import app.clicks3.AttachmentAdapter;
import app.clicks3.AttachmentListenerInterface;
import app.clicks3.BillBreakdownAdapterDelegate;
import app.config2.PreferenceStore;
import app.mailbox.MailAttachment;
import app.model2.AppUtils;
import app.password.FormValidator;
import app.password.TextInputRules;
import app.payment.map.PaymentLocationContainerFragment;
import app.payment.map.PaymentLocationDetailFragment;
import app.payment.map.PaymentLocationMapFragment;
import app.popup.HelpMenuPopup;
import app.popup.MenuItem2;
import app.ui.options.ItemSelectionDialogFragment2;
import app.util2.CommonHelper;
import app.util2.CustomSnackbar;
import app.util2.DateUtils;
import app.util2.ModuleNavigator;
import app.util2.ScmAlertDialog;
import billing.parser.BillingApi;
import billing2.BillingDocumentsViewModel;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import payment.PaymentMethodDetails;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

/**
 * Shared click listener; {@code kind} selects which screen action runs for {@code target}.
 */
public final class ClickDispatcher
    implements View.OnClickListener
{

    /**
     * Stores the pair without checking it. A null obj also passes here, and the case then throws
     * on its first member access when the view is clicked.
     */
    public ClickDispatcher(Object obj, int i)
    {
        kind = i;
        target = obj;
    }
    /**
     * Read once on each click to pick a case. The value 11 and any value outside 0 to 28 reach the
     * default branch.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast in the chosen case. Kind 22 expects an interface
     * implementation rather than a fragment or activity.
     */
    public final Object target;

    /**
     * v is the tapped view. Kind 4 uses it as the popup anchor and context, and kind 9 uses it to
     * hide the keyboard; the other cases ignore it.
     */
    @Override
    public final void onClick(View v)
    {
        // Each case casts target to the type its kind expects; any kind not listed from 0 to 28
        // (11's branch is in OtherVersionClickDispatcher) falls to default and is treated as a
        // ReviewPaymentPlanDetailsFragment.
        switch(kind){
        case 0:
        {
            EvUsageOverviewFragment fragment = (EvUsageOverviewFragment)target;
            // Looks up the dialog by the same tag passed to show below, so a second tap while the
            // month dialog is visible does nothing. A dialog that exists but is not visible does
            // not block a new one.
            Fragment existingDialog = fragment.getChildFragmentManager().findFragmentByTag("OptionItemSelectionDialogFragment");
            boolean visible = false;
            if(existingDialog != null && existingDialog.isVisible())
            {
                visible = true;
            }
            if(!visible)
            {
                ArrayList<OptionItem> emptySelection = new ArrayList<>();
                new ArrayList<>();
                ArrayList<OptionItem> options = fragment.getMonthOptions();
                ProfileItemSelectListener callback = new ProfileItemSelectListener(fragment);
                OptionItem selectedOption = fragment.getSelectedOption();
                // The preselection stays an empty list unless the fragment has a current option,
                // in which case it becomes a one-element list holding that option.
                ArrayList<OptionItem> selectedItems = emptySelection;
                if(selectedOption != null)
                    selectedItems = CollectionsKt.arrayListOf(new OptionItem[] { selectedOption
                    });
                String title = AppUtils.getResourceText(R.string.ML_Select_Month);
                FragmentManager fragmentManager = fragment.getChildFragmentManager();

                // With no month options, no dialog is created and the tap has no visible effect.
                if (!options.isEmpty()) {
                    OptionSelectionDialog optionSelectionDialog = new OptionSelectionDialog();
                    Bundle bundle = new Bundle();
                    // Options, preselection and title go in as fragment arguments, which Android
                    // keeps when it recreates the dialog. The listener below is set on the
                    // instance instead.
                    bundle.putParcelableArrayList("extra_option_items", options);
                    bundle.putParcelableArrayList("extra_selected_items", selectedItems);
                    bundle.putString("EXTRA_TITLE", title);
                    optionSelectionDialog.setArguments(bundle);

                    optionSelectionDialog.setSelectionListener(callback);
                    optionSelectionDialog.setCallback(null);
                    optionSelectionDialog.show(fragmentManager, "OptionItemSelectionDialogFragment");
                }
            }
            return;
        }
        case 1:
        {
            UsageHistoryDetailActivity activity = (UsageHistoryDetailActivity)target;
            // Compares case-insensitively, so "verified" also passes. A null status fails the
            // check and shows the verify-email snackbar.
            if(StringsKt.equals(SharedUser.getUserDetails().getEmailVerificationStatus(), "Verified", true))
            {
                activity.sendWalletInvoice();
            } else
            {
                CustomSnackbar.SnackbarUtils.show(activity, activity.getLocalizedString(R.string.ML_Please_Verify_Email), 0, null, null, 252);
            }
            return;
        }
        case 2:
        {
            PaymentMethodFragment fragment = (PaymentMethodFragment)target;
            fragment.dismiss();
            return;
        }
        case 3:
        {
            ServiceAccountFragment fragment = (ServiceAccountFragment)target;
            fragment.loadCustomerInfo();
            return;
        }
        case 4:
        {
            DirectDebitFragment fragment = (DirectDebitFragment)target;
            ArrayList<MenuItem2> menuItems = new ArrayList<>();
            CommonHelper.Utils utils = CommonHelper.helper;
            String editLabel = utils.getString2(R.string.ML_Edit);
            // Edit is always added. Delete is added only when isInCurrentList returns true for the
            // given key, so the popup shows one or two entries.
            menuItems.add(new MenuItem2("Edit", editLabel, null, 12));
            if(utils.isInCurrentList("Billing.AutoPay.DeleteButton.EditOnly"))
            {
                String deleteLabel = utils.getString2(R.string.ML_Msg_UnEnroll);
                menuItems.add(new MenuItem2("Delete", deleteLabel, null, 12));
            }
            Context context = v.getContext();
            // The popup is anchored to the tapped view and opens toward the end edge, which is the
            // right side in left-to-right layouts.
            HelpMenuPopup helpMenuPopup = new HelpMenuPopup(context, v);
            helpMenuPopup.setItems(menuItems);
            // Both entries report through one InstallmentActionListener built around the fragment.
            // It is assigned before show is called.
            helpMenuPopup.listener = new InstallmentActionListener(fragment);
            helpMenuPopup.show(Gravity.END);
            return;
        }
        case 5:
        {
            BottomSheetHolder2 holder = (BottomSheetHolder2)target;
            holder.collapse();
            return;
        }
        case 6:
        {
            BillingHistoryFragment fragment = (BillingHistoryFragment)target;
            FragmentManager fragmentManager = fragment.getChildFragmentManager();
            BillingHistoryFilterDialog.FilterData filterData = fragment.filterData;
            Bundle bundle = new Bundle();
            // Stays empty if Gson throws, so the dialog then receives an empty string under the
            // key. When filterData is null the key is left out of the bundle altogether.
            String filterJson = "";
            if(filterData != null)
            {
                try
                {
                    String json = new Gson().toJson(filterData);
                    filterJson = json;
                }
                catch (Exception exception)
                {
                    exception.printStackTrace();
                }
                bundle.putString("SELECTED_FILTER_DATA_KEY", filterJson);
            }
            // The listener receives the fragment, and the dialog is shown under its own tag in the
            // fragment's child manager.
            FilterDialogListener listener = new FilterDialogListener(fragment);
            BillingHistoryFilterDialog dialog = new BillingHistoryFilterDialog();
            dialog.setArguments(bundle);
            dialog.setListener(listener);
            dialog.show(fragmentManager, "BillingHistoryFilterDialog");
            return;
        }
        case 7:
        {
            BillingQueriesFragment fragment = (BillingQueriesFragment)target;
            // The adapter is built only on a tap where the fragment has none yet, and it is kept
            // in the fragment. Later taps skip this setup and go straight to the attachment
            // options.
            if(fragment.attachmentAdapter == null)
            {
                // If the cached RecyclerView is not found, the adapter is still created and stored
                // but is not given a layout manager or attached.
                RecyclerView recyclerView = (RecyclerView)fragment.findCachedView(R.id.rcvBillingQueriesAttachments);
                if(recyclerView != null)
                {
                    Context context = ((RecyclerView)fragment.findCachedView(R.id.rcvBillingQueriesAttachments)).getContext();
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                }
                ArrayList<MailAttachment> attachments = fragment.attachments;
                AttachmentListenerInterface attachmentListener = (AttachmentListenerInterface)fragment.attachmentListener.getValue();
                fragment.attachmentAdapter = new AttachmentAdapter(attachments, attachmentListener);
                RecyclerView adapterRecyclerView = (RecyclerView)fragment.findCachedView(R.id.rcvBillingQueriesAttachments);
                if(adapterRecyclerView != null)
                {
                    adapterRecyclerView.setAdapter(fragment.attachmentAdapter);
                }
            }
            // Runs on every tap, whether or not the adapter was just created.
            fragment.showAttachmentOptions(fragment, 0);
            return;
        }
        case 8:
        {
            BillingSummaryActivity activity = (BillingSummaryActivity)target;
            // The loader is shown before the request is sent. No step in this branch hides it.
            activity.showLoader();
            BillingDocumentsViewModel viewModel = activity.viewModel;
            String billingId = activity.billingId;
            String languageCode = (String)PreferenceStore.getValue("com.pelnelio.scm.language_code", "EN");
            BillingApi billingApi = viewModel.getBillingRepo();
            Objects.requireNonNull(billingApi);
            HashMap params = new HashMap();
            CommonHelper.Utils utils = CommonHelper.helper;
            UtilityAccount account = utils.getCurrentUserData();
            String utilityAccountNumber;
            // A missing account and a null number both become an empty string, so this key never
            // maps to null. UserID and AccountNumber below follow the same pattern on separate
            // reads of the current user.
            if(account == null || (utilityAccountNumber = account.getUtilityAccountNumber()) == null)
                utilityAccountNumber = "";
            params.put("UtilityAccountNumber", utilityAccountNumber);
            params.put("IsBillPDF", "1");
            // The code MR is sent as Z2, and any other code, null included, is sent unchanged.
            // Objects.equals lets a null code reach the comparison without throwing.
            params.put("LanguageCode", Objects.equals(utils.getLanguageCode(), "MR") ? "Z2" : utils.getLanguageCode());
            UtilityAccount userAccount = utils.getCurrentUserData();
            String userId;
            if(userAccount == null || (userId = userAccount.getUserId()) == null)
                userId = "";
            params.put("UserID", userId);
            UtilityAccount numberAccount = utils.getCurrentUserData();
            String accountNumber = "";
            if(numberAccount != null)
            {
                String number = numberAccount.getAccountNumber();
                if(number != null)
                    accountNumber = number;
            }
            params.put("AccountNumber", accountNumber);
            params.put("BillingId", billingId);
            // The URL passes through resolvePortalUrl before use. The parameter map built above is
            // the only per-call data, and it carries the activity's billingId.
            ApiRequest.sendRequest(billingApi, utils.resolvePortalUrl("https://portal-api.example/PortalAPI/Billing/GetBillHistoryPdf"),
                    "GET_BILL_DOWNLOAD_MUMBAI", params, null, null, false, false, 0, null, false, null, false, 4088, null);
            return;
        }
        case 9:
        {
            DirectDebitStep1Fragment fragment = (DirectDebitStep1Fragment)target;
            if(v != null)
            {
                v.getContext();
                // Hides the soft keyboard from the tapped view before the date picker opens.
                app.util2.AppUtils.hideKeyboard(v);
            }
            v.getContext();
            // The default date is now. It is replaced only when the date-of-birth field has text,
            // which parseDateOrNow reads using the fragment's dateFormat.
            Date date = new Date();
            InputItem inputItem = fragment.dateOfBirthHelper;
            if(app.util2.AppUtils.hasValue(inputItem != null ? inputItem.getFilteredText() : null))
            {
                InputItem dateItem = fragment.dateOfBirthHelper;
                String dateText = dateItem != null ? dateItem.getFilteredText() : "";
                String dateFormat = fragment.dateFormat;
                date = DateUtils.instance.parseDateOrNow(dateText, dateFormat);
            }
            Date today = new Date();
            FragmentManager fragmentManager = fragment.getChildFragmentManager();
            DatePickerCallback datePickerCallback = new DatePickerCallback(fragment, 0);
            // Today and the field's date, or now, are both handed to the picker. The callback
            // wraps the fragment so the chosen date can come back to it.
            DateUtils.showDatePickerWithDefaults(fragmentManager, datePickerCallback, "Date of Birth", null, today, date, 64);
            return;
        }
        case 10:
        {
            DirectDebitStep1Fragment2 fragment = (DirectDebitStep1Fragment2)target;
            // Rules are collected in a fixed order: name, post code, then exactly one of date of
            // birth or ABN. The list therefore always holds three rules.
            ArrayList<TextInputRules> rules = new ArrayList<>();
            InputItem nameHelper = fragment.nameValidator;
            // Each validator field must already be set up. A null one throws a
            // NullPointerException here, before any validation runs.
            Objects.requireNonNull(nameHelper);
            rules.add(nameHelper.getValidationManager());
            InputItem postCodeHelper = fragment.postCodeValidator;
            Objects.requireNonNull(postCodeHelper);
            rules.add(postCodeHelper.getValidationManager());
            // A checked date-of-birth radio button selects that rule. An unchecked one selects the
            // ABN rule instead.
            if(((SCMRadioButton)fragment.findCachedView(R.id.rbDateOfBirth)).isChecked())
            {
                InputItem dateOfBirthHelper = fragment.dateOfBirthValidator;
                Objects.requireNonNull(dateOfBirthHelper);
                rules.add(dateOfBirthHelper.getValidationManager());
            } else
            {
                InputItem abnHelper = fragment.abnValidator;
                Objects.requireNonNull(abnHelper);
                rules.add(abnHelper.getValidationManager());
            }
            Context context = fragment.requireContext();
            FormValidator formValidator = new FormValidator(context);
            // The callback is assigned before replaceValidations receives the rules, and it wraps
            // this fragment.
            formValidator.callback = new BillingDetailsSubmitCallback(fragment);
            formValidator.replaceValidations(rules);
            return;
        }
        case 12:
        {
            PaymentMethodStepFragment fragment = (PaymentMethodStepFragment)target;
            PaymentMethodActivity.Companion companion = PaymentMethodActivity.companion;
            FragmentActivity activity = fragment.requireActivity();
            // The result comes back to this fragment's onActivityResult under request code 1001,
            // which that handler must match.
            fragment.startActivityForResult(companion.createIntent(activity, companion.createArguments(null, 0, 2, 1, 0, false, 218)), 1001);
            return;
        }
        case 13:
        {
            PaymentPlanStepOneFragment fragment = (PaymentPlanStepOneFragment)target;
            // Every frequency option is copied into the dialog's item list in its original order.
            ArrayList frequencyItems = new ArrayList();
            OptionItemImpl selectedItem = null;
            // The last option matching the current frequency becomes the preselected one.
            for(Iterator<OptionItemImpl> iterator = fragment.frequencyOptions.iterator(); iterator.hasNext();)
            {
                OptionItemImpl option = iterator.next();
                frequencyItems.add(option);
                OptionItemImpl selectedFrequency = fragment.selectedFrequency;
                // Option ids are compared case-insensitively. With no current frequency, the
                // comparison is against null, no option matches, and the dialog opens with nothing
                // preselected.
                if(StringsKt.equals(option.getOptionId(), selectedFrequency != null ? selectedFrequency.getOptionId() : null, true))
                    selectedItem = option;
            }

            ItemSelectionDialogFragment2.Builder builder = new ItemSelectionDialogFragment2.Builder();
            builder.setPageTitle("Select Frequency");
            builder.setItems(frequencyItems, new PaymentPlanStepOneFragment.FrequencySelectListener(fragment), selectedItem, null);
            FragmentManager fragmentManager = fragment.getChildFragmentManager();
            builder.show(fragmentManager);
            return;
        }
        case 14:
        {
            EnrollPaymentMethodFragment fragment = (EnrollPaymentMethodFragment)target;
            // Parameters are gathered only on the manual-pay-only path. Otherwise a fixed alert
            // asks the user to update the payment method through the edit icon first.
            if(fragment.isManualPayOnly)
            {
                HashMap params = new HashMap();
                String paymentMode = fragment.paymentMode;
                // Java's string switch calls hashCode, so a null paymentMode throws a
                // NullPointerException here.
                switch(paymentMode)
                {
                case "DD":
                {
                    AccountDetails account = fragment.selectedAccount;
                    // Acts as a flag. It is non-null once a selected account was found and its
                    // bank fields were copied; null leads to the fragment's error message in an
                    // alert.
                    Unit unit;
                    if(account != null)
                    {
                        params.put("paymentMethod", "DD");
                        params.put("paymentMethodDescription", "Direct Debit");
                        params.put("bankAccountHolderName", account.getBankDetails().accountHoldersName);
                        params.put("bankBranchNumber", account.getBankDetails().branchNumber);
                        params.put("bankAccountNumber", account.getBankDetails().bankAccountNumber);
                        params.put("isNewMethod", Boolean.TRUE);
                        unit = Unit.INSTANCE;
                    } else
                    {
                        unit = null;
                    }
                    if(unit == null)
                    {
                        ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.dialogHelper;
                        String errorMessage = fragment.errorMessage;
                        FragmentActivity activity = fragment.requireActivity();
                        ScmAlertDialog.DialogHelper.show3(dialogHelper, errorMessage, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 0x3fffc);
                    }
                    break;
                }
                case "DC":
                {
                    AccountDetails account = fragment.selectedAccount;
                    Unit unit;
                    if(account != null)
                    {
                        params.put("paymentMethod", "DC");
                        params.put("paymentMethodDescription", "Direct Credit");
                        params.put("creditCardHolderName", account.getCardDetails().cardHoldersName);
                        // The card type is sent as 1 for VISA in any letter case and as 2 for
                        // every other value, null included. For example, "visa" gives 1 and
                        // "MASTER" gives 2.
                        params.put("creditCardType", StringsKt.equals(account.getCardDetails().cardType, "VISA", true) ? "1" : "2");
                        params.put("creditCardNumber", account.getCardDetails().cardNumber);
                        params.put("creditCardExpiry", account.getCardDetails().expiryDate);
                        params.put("isNewMethod", Boolean.TRUE);
                        unit = Unit.INSTANCE;
                    } else
                    {
                        unit = null;
                    }
                    if(unit == null)
                    {
                        ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.dialogHelper;
                        String errorMessage = fragment.errorMessage;
                        FragmentActivity activity = fragment.requireActivity();
                        ScmAlertDialog.DialogHelper.show3(dialogHelper, errorMessage, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 0x3fffc);
                    }
                    break;
                }
                case "MANUAL":
                    // Manual mode needs no account and adds only the two fixed BPAY entries.
                    params.put("paymentMethod", "BPAY");
                    params.put("paymentMethodDescription", "Manual payment");
                    break;
                // Any other mode falls back to the saved method in selectedDebitOption. It checks
                // for a direct debit first, then for a method whose paymentMethod is DC in any
                // case, and anything else shows the error alert.
                default:
                {
                    PaymentMethodDetails debitOption = fragment.selectedDebitOption;
                    if(debitOption != null && debitOption.isDirectDebit())
                    {
                        // Reads the same field again; the null check mirrors the one already made
                        // in the condition above.
                        PaymentMethodDetails directDebit = fragment.selectedDebitOption;
                        if(directDebit != null)
                        {
                            params.put("paymentMethod", "DD");
                            params.put("paymentMethodDescription", "Direct Debit");
                            params.put("linkedPaymentMethod", directDebit.linkedPaymentMethod);
                            params.put("bankAccountHolderName", directDebit.bankAccountHolderName);
                            params.put("bankBranchNumber", directDebit.bankBranchNumber);
                            params.put("bankAccountNumber", directDebit.bankAccountNumber);
                        }
                    } else
                    {
                        PaymentMethodDetails creditOption = fragment.selectedDebitOption;
                        if(creditOption != null && StringsKt.equals(creditOption.paymentMethod, "DC", true))
                        {
                            PaymentMethodDetails directCredit = fragment.selectedDebitOption;
                            if(directCredit != null)
                            {
                                params.put("paymentMethod", "DC");
                                params.put("paymentMethodDescription", "Direct Credit");
                                params.put("linkedPaymentMethod", directCredit.linkedPaymentMethod);
                                params.put("creditCardHolderName", directCredit.creditCardHolderName);
                                // Here the saved creditCardType is sent as stored, unlike the DC
                                // branch above, which maps it to 1 or 2.
                                params.put("creditCardType", directCredit.creditCardType);
                                params.put("creditCardNumber", directCredit.creditCardNumber);
                                params.put("creditCardExpiry", directCredit.creditCardExpiry);
                            }
                        } else
                        {
                            ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.dialogHelper;
                            String errorMessage = fragment.errorMessage;
                            FragmentActivity activity = fragment.requireActivity();
                            ScmAlertDialog.DialogHelper.show3(dialogHelper, errorMessage, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 0x3fffc);
                        }
                    }
                    break;
                }
                }
                params.isEmpty();
            } else
            {
                ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.dialogHelper;
                FragmentActivity activity = fragment.requireActivity();
                ScmAlertDialog.DialogHelper.show3(dialogHelper, "Please click on edit icon to update your payment method first.", activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 0x3fffc);
            }
            return;
        }
        case 15:
        {
            LevelPayBottomSheet bottomSheet = (LevelPayBottomSheet)target;
            LevelPayBottomSheet.DismissListener dismissListener = bottomSheet.dismissListener;
            // The listener, if one is set, is notified before the sheet hides. Without a listener
            // the sheet still hides.
            if(dismissListener != null)
                dismissListener.onDismiss();
            bottomSheet.hide();
            return;
        }
        case 16:
        {
            LevelPayFragment fragment = (LevelPayFragment)target;
            // A new sheet replaces fragment.dialogHelper only when both the activity's
            // bottom-sheet view and a context exist. Otherwise any earlier sheet is shown again,
            // and with none the tap does nothing.
            View bottomSheetView = null;
            Activity activity = fragment.getActivity();
            if(activity != null)
                bottomSheetView = activity.findViewById(R.id.cvLevelPayBottomSheet);
            if(bottomSheetView != null)
            {
                Context context = fragment.getContext();
                if(context != null)
                {
                    ArrayList items = fragment.items;
                    String amount = fragment.amount;
                    // amount must be set. A null amount throws before the sheet is built, leaving
                    // dialogHelper as it was.
                    Objects.requireNonNull(amount);
                    fragment.dialogHelper = new LevelPayBottomSheet(context, bottomSheetView, items, "UNENROLL_LEVEL_PAY", amount);
                }
            }
            LevelPayBottomSheet levelPayBottomSheet = fragment.dialogHelper;
            if(levelPayBottomSheet != null)
                levelPayBottomSheet.show(fragment, fragment, fragment);
            return;
        }
        case 17:
        {
            PaymentPlanFragment fragment = (PaymentPlanFragment)target;
            // Skips navigation when the fragment is not attached, because requireContext would
            // throw in that state.
            if(fragment.getContext() != null)
            {
                ModuleNavigator moduleNavigator = ModuleNavigator.INSTANCE;
                Context context = fragment.requireContext();
                moduleNavigator.openModule(context, "ENROLL_PAYMENT_PLAN", null);
            }
            return;
        }
        case 18:
        {
            ReviewPayBilDetailsFragment fragment = (ReviewPayBilDetailsFragment)target;
            ReviewPayBilDetailsFragment.ReviewPayBillCallback reviewPayBillCallback = fragment.callback;
            // With no callback registered, the terms tap does nothing.
            if (reviewPayBillCallback != null)
                reviewPayBillCallback.onTncClicked();
            return;
        }
        case 19:
        {
            ReviewPreLoginBillDetailsFragment fragment = (ReviewPreLoginBillDetailsFragment)target;
            ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.dialogHelper;
            String disclaimerText = AppUtils.getResourceText(R.string.ML_Billing_Span_Disclaimertxt);
            FragmentActivity activity = fragment.requireActivity();
            // Unlike the other alerts in this switch, this call passes the terms label where the
            // others pass null, along with a different final mask value.
            ScmAlertDialog.DialogHelper.show3(dialogHelper, disclaimerText, activity, AppUtils.getResourceText(R.string.ML_CONNECTME_Lbl_Terms), null, null, null, null, null, null, 0, 0, 0, 0, 0, 0x3fff8);
            return;
        }
        case 20:
        {
            MyReferrerFragment fragment = (MyReferrerFragment)target;
            FragmentActivity activity = fragment.getActivity();
            // A detached fragment has no activity, so the tap is ignored.
            if (activity != null) {
                FormValidator validator = new FormValidator(activity);
                validator.callback = new PlanSelectionListener(fragment);
                TextInputRules[] rules = new TextInputRules[1];
                InputItem inputItem = fragment.formValidator;
                Objects.requireNonNull(inputItem);
                // Only one rule is checked: the input held in the fragment's formValidator field.
                // The result goes to PlanSelectionListener.
                rules[0] = inputItem.getValidationManager();
                validator.validateWith(rules);
            }
            return;
        }
        case 21:
        {
            TextToPayFragment fragment = (TextToPayFragment)target;
            LinearLayout enrolledLayout = (LinearLayout)fragment.findCachedView(R.id.llEnrolled);
            // Each layout is null-checked on its own, so one can still change when the other is
            // missing. The enrolled block is hidden and the unenrolled block is shown.
            if(enrolledLayout != null)
                app.util2.AppUtils.setGone(enrolledLayout);
            ConstraintLayout unEnrolledLayout = (ConstraintLayout)fragment.findCachedView(R.id.clUnEnrolled);
            if(unEnrolledLayout != null)
                app.util2.AppUtils.showView(unEnrolledLayout);
            return;
        }
        case 22:
        {
            BillBreakdownAdapterDelegate.CallBack callBack = (BillBreakdownAdapterDelegate.CallBack)target;
            callBack.onPaymentExtensionClicked();
            return;
        }
        case 23:
        {
            PaymentLocationDetailFragment fragment = (PaymentLocationDetailFragment)target;
            // Builds a maps URI of the form daddr=latitude,longitude; a location at 12.5, 77.25
            // gives daddr=12.5,77.25. A null location makes each half append the text null.
            StringBuilder builder = new StringBuilder("http://maps.google.com/maps?daddr=");
            PaymentLocation location = fragment.location;
            StringBuilder latitudeBuilder = builder.append(location != null ? Double.valueOf(location.latitude) : null).append(',');
            PaymentLocation destination = fragment.location;
            Uri uri = Uri.parse(latitudeBuilder.append(destination != null ? Double.valueOf(destination.longitude) : null).toString());
            // An ACTION_VIEW intent opens the URI in whatever app handles it. With no such app
            // installed, startActivity throws ActivityNotFoundException.
            fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
            return;
        }
        case 24:
        {
            PaymentLocationContainerFragment fragment = (PaymentLocationContainerFragment)target;
            // Passes null to the list update, then gives the map update false together with the
            // fragment's full payment location list.
            fragment.updateListLocations(null);
            fragment.updateMapCallback(false, null, fragment.getPaymentLocations());
            return;
        }
        case 25:
        {
            PaymentLocationMapFragment fragment = (PaymentLocationMapFragment)target;
            MapTypeBottomSheet mapTypeBottomSheet = fragment.mapViewTypeHelper;
            // Nothing happens until mapViewTypeHelper has been set. The fragment's current map
            // type is passed in along with the fragment.
            if(mapTypeBottomSheet != null)
                mapTypeBottomSheet.show(fragment, fragment.getMapType());
            return;
        }
        case 26:
        {
            ChangePasswordFragment fragment = (ChangePasswordFragment)target;
            // Dismisses first. In the forgot-password flow it then starts login with flags
            // 0x10008000, which are FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TASK, so the
            // existing task is cleared before login opens.
            fragment.dismiss();
            if(fragment.isForgotPasswordFlow)
            {
                Context context = fragment.requireActivity();
                Intent intent = new Intent(context, LoginActivity.class);
                intent.addFlags(0x10008000);
                context.startActivity(intent);
            }
            return;
        }
        case 27:
        {
            MapTypeBottomSheet bottomSheet = (MapTypeBottomSheet)target;
            // Always selects the satellite type; this kind carries no other choice.
            bottomSheet.selectMapType(BaseMapFragment.MapType.SATELLITE);
            return;
        }
        case 28:
        {
            ReviewDetailsFragment fragment = (ReviewDetailsFragment)target;
            ReviewDetailsFragment.ReviewCallback reviewCallback = fragment.getCallback();
            // A missing callback makes the cancel tap do nothing.
            if(reviewCallback != null)
                reviewCallback.onCancelClicked();
            return;
        }
        default:
        {
            // Reached by 11 and by every kind not listed above. Such a kind paired with any other
            // target type throws a ClassCastException here.
            ReviewPaymentPlanDetailsFragment fragment = (ReviewPaymentPlanDetailsFragment)target;
            ReviewPaymentPlanDetailsFragment.ReviewCallback reviewCallback = fragment.getCallback();
            // As in kind 28, cancel is forwarded only when the fragment has a callback.
            if(reviewCallback != null)
                reviewCallback.onCancelClicked();
            return;
        }
        }
    }
}
