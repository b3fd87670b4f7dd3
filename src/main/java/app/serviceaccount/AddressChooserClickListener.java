/*
 * Handles two kinds of clicks on the mailing-address screen, chosen by the mode given at
 * construction. Mode 0 hides the keyboard and opens a single-choice dialog of address types on the
 * fragment's child fragment manager, with the pick reported to the fragment's
 * addressTypeSelectListener. Any other mode builds a FormValidator whose success callback saves
 * the address. It then collects the validation rules of the fields that apply to the current
 * service type, checkbox state and address type, and hands them to the validator. The listener
 * only reads the fragment's fields; the dialog and the validator decide what happens next.
 */
package app.serviceaccount;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentManager;

import com.karumi.dexter.R;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.widget.SCMCheckBox;

import java.util.ArrayList;
import java.util.Objects;

import app.account.model.InputItem;
import app.password.FormValidator;
import app.password.TextInputRules;
import app.util2.AppUtils;
import app.ui.options.ItemSelectionDialogFragment2;
import accountinfo.ServiceAddress;

public final class AddressChooserClickListener
    implements android.view.View.OnClickListener {
    public AddressChooserClickListener(
        MailingAddressFragment mailingAddressFragment, int i) {
        this.mode = i;
        this.fragment = mailingAddressFragment;
    }

    @Override public final void onClick(View view) {
        switch (this.mode) {
        case 0: {
            MailingAddressFragment mailingAddressFragment =
                this.fragment;
            // getCachedView can return null when the view is not found, so the keyboard is hidden
            // only when the scroll view exists; the dialog opens either way.
            ScrollView scrollView = (ScrollView) mailingAddressFragment.getCachedView(R.id.container);
            if (scrollView != null) {
                view.getContext();
                AppUtils.hideKeyboard(scrollView);
            }
            ItemSelectionDialogFragment2.Builder builder = new ItemSelectionDialogFragment2.Builder();
            builder.pageTitle = mailingAddressFragment.getMlString(com.pelnelio.tatapower.R.string.ML_SELECT_ADDRESS_TYPE);
            // The fragment's current addressType is passed as the preselected option; the trailing
            // arguments are passed through as given.
            ItemSelectionDialogFragment2.Builder.setOptions(
                builder, mailingAddressFragment.addressTypeOptions,
                mailingAddressFragment.addressTypeSelectListener, mailingAddressFragment.addressType, null, 8, null);
            FragmentManager childFragmentManager = mailingAddressFragment.getChildFragmentManager();
            builder.show(childFragmentManager);
            break;
        }

        default: {
            MailingAddressFragment mailingAddressFragment2 =
                this.fragment;
            Context context = view.getContext();
            FormValidator formValidator = new FormValidator(context);
            // On a valid result PermissionResultListener calls saveAddress on this same fragment;
            // an invalid result does nothing there.
            formValidator.validationCallback = new PermissionResultListener(mailingAddressFragment2);
            ArrayList<TextInputRules> objList = new ArrayList<>(0);
            ServiceAddress serviceAddress = mailingAddressFragment2.serviceAddress;
            // The service type id is parsed with 0 as the default, so a null serviceAddress or id
            // gives 0 and the account number is validated; only type 4 skips that rule.
            if (AppUtils.parseIntOrDefault(serviceAddress != null ? serviceAddress.serviceTypeId : null, 0) != 4) {
                InputItem inputItem = mailingAddressFragment2.accountNumberField;
                objList.add(inputItem.validationManager);
            }
            InputItem inputItem2 = mailingAddressFragment2.zipField;
            objList.add(inputItem2.validationManager);
            InputItem inputItem3 = mailingAddressFragment2.cityField;
            objList.add(inputItem3.validationManager);
            InputItem inputItem4 = mailingAddressFragment2.stateField;
            objList.add(inputItem4.validationManager);
            SCMCheckBox mailingAddressCheckBox = (SCMCheckBox)mailingAddressFragment2.getCachedView(com.pelnelio.tatapower.R.id.cbMailingaddress);
            // The expiry rule joins the list only while the mailing-address checkbox is ticked.
            if (mailingAddressCheckBox.isChecked()) {
                InputItem inputItem5 = mailingAddressFragment2.expiryField;
                objList.add(inputItem5.validationManager);
            }
            SCMCheckBox mailingAddressCheckBox2 = (SCMCheckBox)mailingAddressFragment2.getCachedView(com.pelnelio.tatapower.R.id.cbMailingaddress);
            // When the box is clear the expiry rule is removed from the list, so an unticked box
            // never leaves it there; a null expiryField makes this remove(null), which leaves the
            // list as it is.
            if (!mailingAddressCheckBox2.isChecked()) {
                InputItem inputItem6 = mailingAddressFragment2.expiryField;
                TextInputRules textInputRules = inputItem6 != null ? inputItem6.validationManager : null;
                objList.remove(textInputRules);
            }
            OptionItem optionItem = mailingAddressFragment2.addressType;
            if (Objects.equals(optionItem != null ? optionItem.getId() : null, "0")) {
                InputItem inputItem7 = mailingAddressFragment2.addressLine1Field;
                objList.add(inputItem7.validationManager);
            } else {
                InputItem inputItem8 = mailingAddressFragment2.poBoxField;
                objList.add(inputItem8.validationManager);
            }
            // The assembled list goes to replaceValidations; FormValidator decides how the rules
            // run and when the callback fires.
            formValidator.replaceValidations(objList);
        }
        }
    }

    /**
     * Selects the onClick branch: 0 opens the address-type chooser, and every other value runs
     * validation.
     */
    public final int mode;
    public final MailingAddressFragment fragment;
}
