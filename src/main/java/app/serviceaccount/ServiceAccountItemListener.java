/*
 * Routes a tap on a detail row to the editor for its field type. Type 11 opens the nickname
 * dialog, 17 an enroll or unenroll confirmation for paperless billing, 13 sends the address and
 * mailing contacts to the host as a SERVICE_MAILING_ADDRESS event, and 14 opens the bill delivery
 * method dialog; other types are ignored. Each branch works on the fragment's current accountInfo
 * and skips when it is null, except the mailing branch, which throws on a null address once a host
 * listener exists. Dialog results return through NicknameDialogListener and
 * DeliveryMethodDialogListener.
 */
package app.serviceaccount;

import android.os.Bundle;

import accountinfo.AccountContact;
import accountinfo.ServiceAddress;

import account.model.InputField;

import address.adapter.AddressDetailItemAdapterDelegate;

import app.account2.PaymentMethodFragment;
import app.attachment.SingleTextFieldDialogFragment;
import app.callbacks2.EventListener;
import app.clicks2.ClickListener;
import app.clicks3.ClickDispatcher;
import app.util2.AppUtils;
import app.util2.ScmAlertDialog;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ServiceAccountItemListener implements AddressDetailItemAdapterDelegate.ItemClickListener {
    public final ServiceAccountDetailFragment fragment;

    public ServiceAccountItemListener(ServiceAccountDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * fieldType decides the branch; the row's subtitle and error messages are used only for type
     * 11.
     */
    @Override
    public final void onItemClick(InputField inputField) {
        String string;
        String defaultNickname;
        String string2;
        String str = "";
        int fieldType = inputField.fieldType;
        String str2;
        // The nested checks act as a switch on fieldType, with type 11 handled after the whole
        // chain.
        if (fieldType != 11) {
            if (fieldType != 17) {
                if (fieldType != 13) {
                    if (fieldType != 14) {
                        return;
                    }
                    ServiceAccountDetailFragment serviceAccountDetailFragment = fragment;
                    ServiceAddress serviceAddress = serviceAccountDetailFragment.accountInfo;
                    // The dialog listener gets this address object, so its save uses these
                    // identifiers even if accountInfo is reassigned later.
                    if (serviceAddress != null) {
                        PaymentMethodFragment.Builder args = new PaymentMethodFragment.Builder();
                        args.label = serviceAccountDetailFragment.getMlString(R.string.ML_EDIT_BILL_DELIVERY_METHOD);
                        ServiceAddress currentAddress = serviceAccountDetailFragment.accountInfo;
                        Intrinsics.checkNotNull(currentAddress);
                        String email = currentAddress.email;
                        // The field is prefilled with the address email, or with empty text when
                        // that is null.
                        args.value = email != null ? email : str;
                        args.type = 4;
                        ServiceAddress selectedAddress = serviceAccountDetailFragment.accountInfo;
                        Intrinsics.checkNotNull(selectedAddress);
                        args.accountData = selectedAddress;
                        String mlString = serviceAccountDetailFragment.getMlString(R.string.ML_PLEASE_ENTER_MOBILE_PHONE_NUMBER);
                        // Validation is turned on with blank and invalid messages, both of them
                        // phone-number texts.
                        args.hasValidation = true;
                        args.blankMessage = mlString;
                        String mlString2 = serviceAccountDetailFragment.getMlString(R.string.ML_PLEASE_ENTER_VALID_MOBILE_PHONE_NUMBER);
                        args.hasValidation = true;
                        args.invalidMessage = mlString2;
                        FragmentManager childFragmentManager = serviceAccountDetailFragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                        // Shown on the child fragment manager so the dialog is tied to this
                        // fragment's lifecycle.
                        args.show(childFragmentManager, new DeliveryMethodDialogListener(serviceAccountDetailFragment, serviceAddress));
                        return;
                    }
                    return;
                }
                ServiceAccountDetailFragment serviceAccountDetailFragment2 = fragment;
                EventListener commListener = serviceAccountDetailFragment2.getCommListener();
                // Without a host listener the tap does nothing.
                if (commListener != null) {
                    MailingAddressFragment.Companion companion = MailingAddressFragment.Companion;

                    ServiceAccountDetailFragment serviceAccountDetailFragment3 = fragment;

                    ServiceAddress serviceAddress2 = serviceAccountDetailFragment3.accountInfo;
                    String str3 = "";
                    // A null address or null account number becomes empty text for ACCOUNT_NUMBER.
                    if (serviceAddress2 != null && (str2 = serviceAddress2.accountNumber) != null) {
                        str3 = str2;
                    }
                    ArrayList<AccountContact> arrayList = serviceAccountDetailFragment3.mailingAddresses;
                    // Throws NullPointerException here when the address is null, before anything
                    // is sent.
                    Intrinsics.checkNotNull(serviceAddress2);
                    Bundle bundle = new Bundle();
                    // The mailing list is added only when present, so the receiver may find no
                    // MAILING_ADDRESS entry.
                    if (arrayList != null) {
                        bundle.putParcelableArrayList("com.pelnelio.scm.MAILING_ADDRESS", arrayList);
                    }
                    bundle.putParcelable("com.pelnelio.scm.SERVICE_ADDRESS", serviceAddress2);
                    bundle.putString("com.pelnelio.scm.ACCOUNT_NUMBER", str3);
                    commListener.onEvent("SERVICE_MAILING_ADDRESS", bundle);
                    return;
                }
                return;
            }
            ServiceAccountDetailFragment serviceAccountDetailFragment4 = fragment;
            // Recorded before the address check, so it is set even when no dialog follows.
            serviceAccountDetailFragment4.pendingRequestCode = 17;
            ServiceAddress serviceAddress3 = serviceAccountDetailFragment4.accountInfo;
            if (serviceAddress3 != null) {
                // Enrolled addresses get the unenroll confirmation with a ClickDispatcher, and
                // others get the enroll confirmation with a ClickListener; both receive the
                // fragment and this address.
                if (serviceAddress3.paperlessEnrolled) {
                    ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                    string = serviceAccountDetailFragment4.getMlString(R.string.ML_Unenroll_Paperless_Confirm_text);
                    FragmentActivity requireActivity = serviceAccountDetailFragment4.requireActivity();
                    defaultNickname = serviceAccountDetailFragment4.getMlString(R.string.ML_Unenroll_in_Paperless);
                    String str4 = serviceAccountDetailFragment4.getMlString(R.string.ML_OTP_Btn_Cancel);
                    String str5 = serviceAccountDetailFragment4.getMlString(R.string.ML_Msg_UnEnroll);
                    ClickDispatcher singleClickListener = new ClickDispatcher(serviceAccountDetailFragment4, serviceAddress3, 29);
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    ScmAlertDialog.DialogHelper.show3(dialogHelper, string, requireActivity, defaultNickname, str5, singleClickListener, null, null, str4, null, 0, 0, 0, 0, 0, 261832);
                    return;
                }
                ScmAlertDialog.DialogHelper dialogHelper2 = ScmAlertDialog.helper;
                string2 = serviceAccountDetailFragment4.getMlString(R.string.ML_PaperlessEnrollConfirmationMessage);
                FragmentActivity requireActivity2 = serviceAccountDetailFragment4.requireActivity();
                String str6 = serviceAccountDetailFragment4.getMlString(R.string.ML_Enroll_in_Paperless);
                String str7 = serviceAccountDetailFragment4.getMlString(R.string.ML_OTP_Btn_Cancel);
                String str8 = serviceAccountDetailFragment4.getMlString(R.string.ML_Enroll);
                ClickListener singleClickListener2 = new ClickListener(serviceAccountDetailFragment4, serviceAddress3, 29);
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                ScmAlertDialog.DialogHelper.show3(dialogHelper2, string2, requireActivity2, str6, str8, singleClickListener2, null, null, str7, null, 0, 0, 0, 0, 0, 261832);
                return;
            }
            return;
        }
        ServiceAccountDetailFragment serviceAccountDetailFragment5 = fragment;
        // Recorded before the address check, as in the paperless branch.
        serviceAccountDetailFragment5.pendingRequestCode = 11;
        ServiceAddress serviceAddress4 = serviceAccountDetailFragment5.accountInfo;
        if (serviceAddress4 != null) {
            SingleTextFieldDialogFragment.Builder isSearch = new SingleTextFieldDialogFragment.Builder();

            isSearch.fieldLabel = serviceAccountDetailFragment5.getMlString(R.string.ML_Nick_Name);
            // Prefills the field with the row's shown nickname unless AppUtils reports it empty,
            // in which case the field starts blank.
            isSearch.setFieldValue(!AppUtils.isEmptyValue(inputField.subTitle) ? inputField.subTitle : str);
            // dismissDialog is false; NicknameDialogListener dismisses the dialog itself when the
            // nickname is unchanged.
            isSearch.dismissDialog = false;
            isSearch.fieldType = 9;
            // The blank and invalid messages come from the tapped row.
            isSearch.setBlankMessage(inputField.blankErrorMessage);
            isSearch.setInvalidMessage(inputField.invalidErrorMessage);

            FragmentManager childFragmentManager2 = serviceAccountDetailFragment5.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "childFragmentManager");
            // NicknameDialogListener receives this address and uses its identifiers for the
            // reload.
            isSearch.show(childFragmentManager2, new NicknameDialogListener(serviceAccountDetailFragment5, serviceAddress4));
        }
    }
}
