/*
 * Receives the result of validating the card detail form in CardDetailFragment. On failure it
 * scrolls the form's container based on the first field, in a fixed order, whose layout shows an
 * error. On success it copies the field values into the fragment's shared paymentMethodData and
 * derives a credit card type code from cardType. It then branches on the fragment's action and
 * subAction: save, add, confirm deletion, or hand the data back to the target fragment and the
 * listener.
 */
package payment2;

import kotlin.text.StringsKt;
import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import app.account.model.InputItem;
import app.password.FormValidator;
import app.util2.ScmAlertDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.pelnelio.scm.application.widget.SCMCheckBox;
import com.pelnelio.tatapower.R;
import lorbera.DetailCallback;
import payment.PaymentMethodData;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PaymentFormCallback implements FormValidator.ValidationCallback {
    /**
     * Source of every form field, of the action codes, and of the paymentMethodData object this
     * callback fills in.
     */
    public final CardDetailFragment fragment;

    @Override
    public void onInvalid(List<String> invalidIds) {
        // Fields are checked in the order name, number, expiry, CVV. Only the first one showing an
        // error decides the scroll, and a missing scroll container makes this a no-op.
        if (true == isErrorEnabled(this.fragment.cardNameField)) {
            View view = this.fragment._$_findCachedViewById(R.id.scroll_container);
            if (view != null) {
                ((ScrollView) view).smoothScrollTo(0, 0);
            }
        } else if (true == isErrorEnabled(this.fragment.cardNumberField)) {
            View view2 = this.fragment._$_findCachedViewById(R.id.scroll_container);
            if (view2 != null) {
                ((ScrollView) view2).smoothScrollTo(1, 0);
            }
        } else if (true == isErrorEnabled(this.fragment.expiryDateField)) {
            View view3 = this.fragment._$_findCachedViewById(R.id.scroll_container);
            if (view3 != null) {
                ((ScrollView) view3).smoothScrollTo(2, 0);
            }
        } else if (true == isErrorEnabled(this.fragment.cvvField)) {
            View view4 = this.fragment._$_findCachedViewById(R.id.scroll_container);
            if (view4 != null) {
                ((ScrollView) view4).smoothScrollTo(3, 0);
            }
        }
    }

    // whether the input's layout currently shows an error
    private static boolean isErrorEnabled(InputItem input) {
        TextInputLayout layout;
        // A null input or a null inner layout counts as no error, so absent fields are skipped.
        return input != null && (layout = input.getInputLayout()) != null && layout.isErrorEnabled();
    }

    @Override
    public void onValid(List<String> validIds) {
        // A null field is stored as the text "null", because String.valueOf turns a null into that
        // string. Filtered text is used for these fields, while the CVV value below uses raw
        // getText().
        this.fragment.paymentMethodData.setCardNumber(String.valueOf(this.fragment.cardNumberField != null ? this.fragment.cardNumberField.getFilteredText() : null));
        this.fragment.paymentMethodData.setCardHolderName(String.valueOf(this.fragment.cardNameField != null ? this.fragment.cardNameField.getFilteredText() : null));
        this.fragment.paymentMethodData.setExpiryDate(String.valueOf(this.fragment.expiryDateField != null ? this.fragment.expiryDateField.getFilteredText() : null));
        this.fragment.paymentMethodData.setAddress(String.valueOf(this.fragment.cvvField != null ? this.fragment.cvvField.getText() : null));
        SCMCheckBox defaultCheckBox = (SCMCheckBox) this.fragment._$_findCachedViewById(R.id.cbMakeDefaultMethod);
        // A missing default checkbox stores false.
        this.fragment.paymentMethodData.setDefault(defaultCheckBox != null && defaultCheckBox.isChecked());
        // Billing values are stored under these setters: first name into payerName, last name into
        // payerEmail, city into createdDate, address into payerPhone and state into updatedDate.
        // Readers of paymentMethodData have to use the same mapping.
        this.fragment.paymentMethodData.setPayerName(String.valueOf(this.fragment.billingFirstNameField != null ? this.fragment.billingFirstNameField.getFilteredText() : null));
        this.fragment.paymentMethodData.setPayerEmail(String.valueOf(this.fragment.billingLastNameField != null ? this.fragment.billingLastNameField.getFilteredText() : null));
        this.fragment.paymentMethodData.setCreatedDate(String.valueOf(this.fragment.cityField != null ? this.fragment.cityField.getFilteredText() : null));
        this.fragment.paymentMethodData.setBillingZip(String.valueOf(this.fragment.zipCodeField != null ? this.fragment.zipCodeField.getFilteredText() : null));
        this.fragment.paymentMethodData.setPayerPhone(String.valueOf(this.fragment.billingAddressField != null ? this.fragment.billingAddressField.getFilteredText() : null));
        this.fragment.paymentMethodData.setUpdatedDate(String.valueOf(this.fragment.stateField != null ? this.fragment.stateField.getFilteredText() : null));
        this.fragment.paymentMethodData.setVerificationCode(this.fragment.selectedCode);
        PaymentMethodData data = this.fragment.paymentMethodData;
        String cardType = this.fragment.cardType;
        // Matching ignores case. Discover becomes "2", Visa "4" and MasterCard "3"; American
        // Express, Amex or AmericanExpress become "1"; anything else, including an empty cardType,
        // becomes "0".
        String creditCardType = StringsKt.equals(cardType, "Discover", true) ? "2" : StringsKt.equals(cardType, "Visa", true) ? "4" : StringsKt.equals(cardType, "MasterCard", true) ? "3" : (StringsKt.equals(cardType, "American Express", true) || StringsKt.equals(cardType, "Amex", true) || StringsKt.equals(cardType, "AmericanExpress", true)) ? "1" : "0";
        data.setCreditCardType(creditCardType);
        // Action 1 hides the loader and then follows subAction: 3 saves, 4 adds and 5 asks to
        // confirm deletion. Action 2 returns the data to the caller, and any other value stops
        // once the data is filled.
        switch (this.fragment.action) {
            case 1:
                this.fragment.hideLoader();
                switch (this.fragment.subAction) {
                    case 3:
                        this.fragment.savePaymentMethod();
                        return;
                    case 4:
                        this.fragment.addPaymentMethod();
                        return;
                    case 5:
                        // The confirmation carries a title and Yes and No labels. A
                        // FragmentActionClickListener with code 3 is passed after the Yes label,
                        // and no listener is passed for the No label.
                        ScmAlertDialog.DialogHelper.show3(ScmAlertDialog.helper, this.fragment.getMlString(R.string.ML_Permanent_del_pay), this.fragment.requireActivity(), this.fragment.getMlString(R.string.ML_Confirmation), this.fragment.getMlString(R.string.ML_EFFICIENCY_Yes), new FragmentActionClickListener(this.fragment, 3), null, null, this.fragment.getMlString(R.string.ML_CustomerRegistration_rdb_Poolno), null, 0, 0, 0, 0, 0, 261832);
                        return;
                    default:
                        return;
                }
            case 2:
                BaseBundle arguments = this.fragment.getArguments();
                // MODULE_FROM 1 saves straight away. A missing arguments bundle reads as 0 and
                // goes on to return the data.
                if ((arguments != null ? arguments.getInt("com.pelnelio.scm.MODULE_FROM") : 0) == 1) {
                    this.fragment.savePaymentMethod();
                    return;
                }
                // This path overwrites the payer and zip values set above with raw getText()
                // values, and also fills billingCity and billingState.
                this.fragment.paymentMethodData.setCardBrand(this.fragment.cardType);
                this.fragment.paymentMethodData.setPayerName(String.valueOf(this.fragment.billingFirstNameField != null ? this.fragment.billingFirstNameField.getText() : null));
                this.fragment.paymentMethodData.setPayerEmail(String.valueOf(this.fragment.billingLastNameField != null ? this.fragment.billingLastNameField.getText() : null));
                this.fragment.paymentMethodData.setPayerPhone(String.valueOf(this.fragment.billingAddressField != null ? this.fragment.billingAddressField.getText() : null));
                this.fragment.paymentMethodData.setBillingCity(String.valueOf(this.fragment.cityField != null ? this.fragment.cityField.getText() : null));
                this.fragment.paymentMethodData.setBillingState(String.valueOf(this.fragment.stateField != null ? this.fragment.stateField.getText() : null));
                this.fragment.paymentMethodData.setBillingZip(String.valueOf(this.fragment.zipCodeField != null ? this.fragment.zipCodeField.getText() : null));
                // cbRememberMe is cast and read without a null check, so that view must exist in
                // the layout for this path.
                this.fragment.paymentMethodData.setVerified(((SCMCheckBox) this.fragment._$_findCachedViewById(R.id.cbRememberMe)).isChecked());
                this.fragment.paymentMethodData.setVerificationCode(this.fragment.selectedCode);
                Intent intent;
                BaseBundle moduleArguments = this.fragment.getArguments();
                // MODULE_FROM 2 marks the result as one-time; any other value sends One_Time as
                // false.
                if ((moduleArguments != null ? moduleArguments.getInt("com.pelnelio.scm.MODULE_FROM") : 0) == 2) {
                    PaymentMethodData oneTimeData = this.fragment.paymentMethodData;
                    Intrinsics.checkNotNullParameter(oneTimeData, "paymentMethodData");
                    intent = new Intent();
                    intent.putExtra("com.pelnelio.scm.PAYMENT_METHOD_DATA", oneTimeData);
                    intent.putExtra("com.pelnelio.scm.One_Time", true);
                } else {
                    PaymentMethodData savedData = this.fragment.paymentMethodData;
                    Intrinsics.checkNotNullParameter(savedData, "paymentMethodData");
                    intent = new Intent();
                    intent.putExtra("com.pelnelio.scm.PAYMENT_METHOD_DATA", savedData);
                    intent.putExtra("com.pelnelio.scm.One_Time", false);
                }
                Fragment targetFragment = this.fragment.getTargetFragment();
                if (targetFragment != null) {
                    // -1 is Activity.RESULT_OK. The intent reaches the target fragment with its
                    // request code only if a target is set, and then the listener, if any, gets
                    // the same data object.
                    targetFragment.onActivityResult(this.fragment.getTargetRequestCode(), -1, intent);
                }
                DetailCallback callback = this.fragment.listener;
                if (callback != null) {
                    callback.onDetailReceived(this.fragment.paymentMethodData);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public PaymentFormCallback(CardDetailFragment cardDetailFragment) {
        this.fragment = cardDetailFragment;
    }
}
