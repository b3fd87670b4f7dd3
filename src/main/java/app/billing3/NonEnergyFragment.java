/*
 * Hosts a screen where the user picks a non-energy payment type, enters a reference number and
 * requests the matching bill from BillingViewModel. On view creation it wraps three edit texts in
 * InputItem objects. selectPaymentMode then picks the visible radio buttons and the int
 * paymentType from the selected service address, and showInputErrors reconfigures the number field
 * for that type; onDefaultAddressChanged repeats those two steps in the same order. paymentType is
 * the shared state: showInputErrors reads it to pick the hint and error text, and fetchBill sends
 * it with the trimmed number. Views are found through findCachedView, whose cache is emptied when
 * the view is destroyed.
 */
package app.billing3;

import kotlin.text.StringsKt;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.account.UtilityAccount;
import app.address.ServiceAddressHelper;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import billing2.BillingViewModel;
import app.account.model.InputItem;
import app.model2.LocalizedStrings;
import app.mediapicker.DispatchingObserver;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.validation2.PhoneNumberValidator;
import viewmodel.BaseViewModel;

import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.scm.application.widget.SegmentedGroup;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;
import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

public final class NonEnergyFragment extends BasePickerFragment {

    public static final Companion companion = new Companion();
    /**
     * Assigned only in onRefresh; fetchBill and onReset dereference it without a null check, so
     * onRefresh must have run before either is called.
     */
    public BillingViewModel viewModel;
    /**
     * Payment type code: showInputErrors has working branches for 12, 13, 14, 15 and 21,
     * selectPaymentMode sets only 12 or 14, and fetchBill sends the value as decimal text.
     */
    public int paymentType;
    /**
     * Wraps the reference number field; showInputErrors replaces its hint and validator on each
     * type change, and fetchBill reads its trimmed filtered text.
     */
    public InputItem notificationInput;
    /**
     * Email field wrapper created in onViewCreated; showInputErrors empties it and drops its focus
     * but keeps its validators.
     */
    public InputItem emailInput;
    /**
     * Mobile field wrapper created in onViewCreated; like emailInput, its validators survive type
     * changes.
     */
    public InputItem mobileInput;
    /**
     * Maps Integer view ids to views already found by findCachedView; emptied in onDestroyView and
     * clearViewCache so views from a destroyed hierarchy are not handed out.
     */
    public LinkedHashMap viewCache;

    public NonEnergyFragment() {
        // Starts at 12, the same value the demand-note branch of selectPaymentMode sets, so a type
        // is defined before any selection runs.
        this.paymentType = 12;
        this.viewCache = new LinkedHashMap();
    }

    public final void fetchBill() {
        String str = null;
        clearLoaderView();
        BillingViewModel billingViewModelObj = this.viewModel;
        InputItem inputItem = this.notificationInput;
        // Whitespace around the filtered text is removed before sending, so for example "  1234 "
        // is sent as "1234".
        String strValueOf = String.valueOf(inputItem != null ? StringsKt.trim(inputItem.getFilteredText()).toString() : str);
        // The int type is passed as decimal text, so for example 14 becomes "14", the second
        // argument of getBillPdf.
        StringBuilder sb2 = new StringBuilder();
        sb2.append(this.paymentType);
        billingViewModelObj.getBillPdf(strValueOf, sb2.toString());
    }

    /**
     * Each handled case hides the keyboard, sets a type-specific hint, empties all three fields,
     * swaps the number field's validator for one with a type-specific error message, drops focus
     * from every field and caps the number at 12 characters. Values 16 to 20, and any value with
     * no case, leave the inputs as they are.
     */
    public final void showInputErrors() {
        switch (this.paymentType) {
            case 12:
                // Every case repeats the same steps and differs only in the hint and the
                // validator's message, so a change to one case usually needs the same change in
                // the others.
                LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.llContainer);
                if (linearLayout != null) {
                    // The result is discarded; requireContext throws IllegalStateException when
                    // the fragment is not attached, so the case stops there for a detached
                    // fragment.
                    requireContext();
                    AppUtils.hideKeyboard(linearLayout);
                }
                InputItem inputItem = this.notificationInput;
                if (inputItem != null) {
                    inputItem.setHint(getMlString(R.string.ML_Demand_Note_Installment_No));
                }
                InputItem inputItem2 = this.notificationInput;
                if (inputItem2 != null) {
                    // Emptying all three fields discards whatever was typed under the previous
                    // type.
                    inputItem2.setLayoutText("");
                }
                InputItem inputItem3 = this.emailInput;
                if (inputItem3 != null) {
                    inputItem3.setLayoutText("");
                }
                InputItem inputItem4 = this.mobileInput;
                if (inputItem4 != null) {
                    inputItem4.setLayoutText("");
                }
                InputItem inputItem5 = this.notificationInput;
                if (inputItem5 != null) {
                    // Clearing first means only the validator added at the end of this case
                    // remains, instead of it joining the one set for the previous type.
                    inputItem5.clearValidators();
                }
                InputItem inputItem6 = this.notificationInput;
                if (inputItem6 != null) {
                    View editText = inputItem6.getEditText();
                    if (editText != null) {
                        // Focus is dropped from all three fields after their text has been
                        // emptied.
                        editText.clearFocus();
                    }
                }
                InputItem inputItem7 = this.emailInput;
                if (inputItem7 != null) {
                    View editText2 = inputItem7.getEditText();
                    if (editText2 != null) {
                        editText2.clearFocus();
                    }
                }
                InputItem inputItem8 = this.mobileInput;
                if (inputItem8 != null) {
                    View editText3 = inputItem8.getEditText();
                    if (editText3 != null) {
                        editText3.clearFocus();
                    }
                }
                InputItem inputItem9 = this.notificationInput;
                if (inputItem9 != null) {
                    // Only the error message differs between cases; the length limit of 12 matches
                    // the one set in onViewCreated.
                    inputItem9.addValidators(new PhoneNumberValidator(getMlString(R.string.ML_NotificationRequestNumber_Error_Message), 2));
                    inputItem9.setMaxLength(12);
                    inputItem9.setInputType(3, 1);
                    break;
                }
                break;
            // Same steps as case 12, with the theft payment hint and error message.
            case 13:
                LinearLayout linearLayout2 = (LinearLayout) findCachedView(R.id.llContainer);
                if (linearLayout2 != null) {
                    requireContext();
                    AppUtils.hideKeyboard(linearLayout2);
                }
                InputItem inputItem10 = this.notificationInput;
                if (inputItem10 != null) {
                    inputItem10.setHint(getMlString(R.string.ML_Theft_DAE_Payment));
                }
                InputItem inputItem11 = this.notificationInput;
                if (inputItem11 != null) {
                    inputItem11.setLayoutText("");
                }
                InputItem inputItem12 = this.emailInput;
                if (inputItem12 != null) {
                    inputItem12.setLayoutText("");
                }
                InputItem inputItem13 = this.mobileInput;
                if (inputItem13 != null) {
                    inputItem13.setLayoutText("");
                }
                InputItem inputItem14 = this.notificationInput;
                if (inputItem14 != null) {
                    inputItem14.clearValidators();
                }
                InputItem inputItem15 = this.notificationInput;
                if (inputItem15 != null) {
                    View editText4 = inputItem15.getEditText();
                    if (editText4 != null) {
                        editText4.clearFocus();
                    }
                }
                InputItem inputItem16 = this.emailInput;
                if (inputItem16 != null) {
                    View editText5 = inputItem16.getEditText();
                    if (editText5 != null) {
                        editText5.clearFocus();
                    }
                }
                InputItem inputItem17 = this.mobileInput;
                if (inputItem17 != null) {
                    View editText6 = inputItem17.getEditText();
                    if (editText6 != null) {
                        editText6.clearFocus();
                    }
                }
                InputItem inputItem18 = this.notificationInput;
                if (inputItem18 != null) {
                    inputItem18.addValidators(new PhoneNumberValidator(getMlString(R.string.ML_Theft_DAE_Payment_Error_Message), 2));
                    inputItem18.setMaxLength(12);
                    inputItem18.setInputType(3, 1);
                    break;
                }
                break;
            // Security deposit variant; 14 is the type selectPaymentMode sets when the address's
            // default payment type is "0".
            case 14:
                LinearLayout linearLayout3 = (LinearLayout) findCachedView(R.id.llContainer);
                if (linearLayout3 != null) {
                    requireContext();
                    AppUtils.hideKeyboard(linearLayout3);
                }
                InputItem inputItem19 = this.notificationInput;
                if (inputItem19 != null) {
                    inputItem19.setHint(getMlString(R.string.ML_SecurityDeposit_Bill_number));
                }
                InputItem inputItem20 = this.notificationInput;
                if (inputItem20 != null) {
                    inputItem20.setLayoutText("");
                }
                InputItem inputItem21 = this.emailInput;
                if (inputItem21 != null) {
                    inputItem21.setLayoutText("");
                }
                InputItem inputItem22 = this.mobileInput;
                if (inputItem22 != null) {
                    inputItem22.setLayoutText("");
                }
                InputItem inputItem23 = this.notificationInput;
                if (inputItem23 != null) {
                    inputItem23.clearValidators();
                }
                InputItem inputItem24 = this.notificationInput;
                if (inputItem24 != null) {
                    View editText7 = inputItem24.getEditText();
                    if (editText7 != null) {
                        editText7.clearFocus();
                    }
                }
                InputItem inputItem25 = this.emailInput;
                if (inputItem25 != null) {
                    View editText8 = inputItem25.getEditText();
                    if (editText8 != null) {
                        editText8.clearFocus();
                    }
                }
                InputItem inputItem26 = this.mobileInput;
                if (inputItem26 != null) {
                    View editText9 = inputItem26.getEditText();
                    if (editText9 != null) {
                        editText9.clearFocus();
                    }
                }
                InputItem inputItem27 = this.notificationInput;
                if (inputItem27 != null) {
                    inputItem27.addValidators(new PhoneNumberValidator(getMlString(R.string.ML_Enter_Security_Bill_Number), 2));
                    inputItem27.setMaxLength(12);
                    inputItem27.setInputType(3, 1);
                    break;
                }
                break;
            // Request segment variant with its own hint and error message.
            case 15:
                LinearLayout linearLayout4 = (LinearLayout) findCachedView(R.id.llContainer);
                if (linearLayout4 != null) {
                    requireContext();
                    AppUtils.hideKeyboard(linearLayout4);
                }
                InputItem inputItem28 = this.notificationInput;
                if (inputItem28 != null) {
                    inputItem28.setHint(getMlString(R.string.ML_RequestSegment_Bill_Number));
                }
                InputItem inputItem29 = this.notificationInput;
                if (inputItem29 != null) {
                    inputItem29.setLayoutText("");
                }
                InputItem inputItem30 = this.emailInput;
                if (inputItem30 != null) {
                    inputItem30.setLayoutText("");
                }
                InputItem inputItem31 = this.mobileInput;
                if (inputItem31 != null) {
                    inputItem31.setLayoutText("");
                }
                InputItem inputItem32 = this.notificationInput;
                if (inputItem32 != null) {
                    inputItem32.clearValidators();
                }
                InputItem inputItem33 = this.notificationInput;
                if (inputItem33 != null) {
                    View editText10 = inputItem33.getEditText();
                    if (editText10 != null) {
                        editText10.clearFocus();
                    }
                }
                InputItem inputItem34 = this.emailInput;
                if (inputItem34 != null) {
                    View editText11 = inputItem34.getEditText();
                    if (editText11 != null) {
                        editText11.clearFocus();
                    }
                }
                InputItem inputItem35 = this.mobileInput;
                if (inputItem35 != null) {
                    View editText12 = inputItem35.getEditText();
                    if (editText12 != null) {
                        editText12.clearFocus();
                    }
                }
                InputItem inputItem36 = this.notificationInput;
                if (inputItem36 != null) {
                    inputItem36.addValidators(new PhoneNumberValidator(getMlString(R.string.ML_Enter_Request_Segment_Number), 2));
                    inputItem36.setMaxLength(12);
                    inputItem36.setInputType(3, 1);
                    break;
                }
                break;
            // Types 16 to 20 reach a bare break, so the previous hint, text and validator stay in
            // place.
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
                break;
            // Instalment variant, same steps as case 12.
            case 21:
                LinearLayout linearLayout5 = (LinearLayout) findCachedView(R.id.llContainer);
                if (linearLayout5 != null) {
                    requireContext();
                    AppUtils.hideKeyboard(linearLayout5);
                }
                InputItem inputItem37 = this.notificationInput;
                if (inputItem37 != null) {
                    inputItem37.setHint(getMlString(R.string.ML_NonEnergy_InstalmentNumber));
                }
                InputItem inputItem38 = this.notificationInput;
                if (inputItem38 != null) {
                    inputItem38.setLayoutText("");
                }
                InputItem inputItem39 = this.emailInput;
                if (inputItem39 != null) {
                    inputItem39.setLayoutText("");
                }
                InputItem inputItem40 = this.mobileInput;
                if (inputItem40 != null) {
                    inputItem40.setLayoutText("");
                }
                InputItem inputItem41 = this.notificationInput;
                if (inputItem41 != null) {
                    inputItem41.clearValidators();
                }
                InputItem inputItem42 = this.notificationInput;
                if (inputItem42 != null) {
                    View editText13 = inputItem42.getEditText();
                    if (editText13 != null) {
                        editText13.clearFocus();
                    }
                }
                InputItem inputItem43 = this.emailInput;
                if (inputItem43 != null) {
                    View editText14 = inputItem43.getEditText();
                    if (editText14 != null) {
                        editText14.clearFocus();
                    }
                }
                InputItem inputItem44 = this.mobileInput;
                if (inputItem44 != null) {
                    View editText15 = inputItem44.getEditText();
                    if (editText15 != null) {
                        editText15.clearFocus();
                    }
                }
                InputItem inputItem45 = this.notificationInput;
                if (inputItem45 != null) {
                    inputItem45.addValidators(new PhoneNumberValidator(getMlString(R.string.ML_NonEnergy_InstalmentNumberError), 2));
                    inputItem45.setMaxLength(12);
                    inputItem45.setInputType(3, 1);
                    break;
                }
                break;
        }
    }

    /**
     * Picks the radio set from the selected service address. A default payment type of exactly "0"
     * shows only security deposit and request segment and selects type 14. Any other value, a null
     * type or no selected address shows demand note, theft and instalment and selects 12. It
     * changes paymentType but not the inputs, so callers follow it with showInputErrors.
     */
    public final void selectPaymentMode() {
        UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
        // The comparison is case-sensitive and yields false when the left side is null, which
        // sends a missing address to the demand-note branch.
        if (StringsKt.equals(selectedAddress == null ? null : selectedAddress.getDefaultPaymentType(), "0", false)) {
            SCMRadioButton sCMRadioButton = (SCMRadioButton) findCachedView(R.id.rbSecurityDeposit);
            if (sCMRadioButton != null) {
                sCMRadioButton.setChecked(true);
            }
            this.paymentType = 14;
            SCMRadioButton sCMRadioButton2 = (SCMRadioButton) findCachedView(R.id.rbDemandNote);
            if (sCMRadioButton2 != null) {
                AppUtils.setGone(sCMRadioButton2);
            }
            SCMRadioButton sCMRadioButton3 = (SCMRadioButton) findCachedView(R.id.rbTheftBillPayment);
            if (sCMRadioButton3 != null) {
                AppUtils.setGone(sCMRadioButton3);
            }
            SCMRadioButton sCMRadioButton4 = (SCMRadioButton) findCachedView(R.id.rbInstalment);
            if (sCMRadioButton4 != null) {
                AppUtils.setGone(sCMRadioButton4);
            }
            // This second lookup of rbSecurityDeposit gets the instance cached by the lookup
            // above.
            SCMRadioButton sCMRadioButton5 = (SCMRadioButton) findCachedView(R.id.rbSecurityDeposit);
            if (sCMRadioButton5 != null) {
                AppUtils.showView(sCMRadioButton5);
            }
            SCMRadioButton sCMRadioButton6 = (SCMRadioButton) findCachedView(R.id.rbRequestSegment);
            if (sCMRadioButton6 != null) {
                AppUtils.showView(sCMRadioButton6);
                return;
            }
            return;
        }
        // Demand-note branch: it mirrors the branch above with the visible and hidden sets
        // swapped.
        SCMRadioButton sCMRadioButton7 = (SCMRadioButton) findCachedView(R.id.rbDemandNote);
        if (sCMRadioButton7 != null) {
            sCMRadioButton7.setChecked(true);
        }
        this.paymentType = 12;
        SCMRadioButton sCMRadioButton8 = (SCMRadioButton) findCachedView(R.id.rbDemandNote);
        if (sCMRadioButton8 != null) {
            AppUtils.showView(sCMRadioButton8);
        }
        SCMRadioButton sCMRadioButton9 = (SCMRadioButton) findCachedView(R.id.rbTheftBillPayment);
        if (sCMRadioButton9 != null) {
            AppUtils.showView(sCMRadioButton9);
        }
        SCMRadioButton sCMRadioButton10 = (SCMRadioButton) findCachedView(R.id.rbInstalment);
        if (sCMRadioButton10 != null) {
            AppUtils.showView(sCMRadioButton10);
        }
        SCMRadioButton sCMRadioButton11 = (SCMRadioButton) findCachedView(R.id.rbSecurityDeposit);
        if (sCMRadioButton11 != null) {
            AppUtils.setGone(sCMRadioButton11);
        }
        SCMRadioButton sCMRadioButton12 = (SCMRadioButton) findCachedView(R.id.rbRequestSegment);
        if (sCMRadioButton12 != null) {
            AppUtils.setGone(sCMRadioButton12);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logged on every resume, not only on first display.
        trackEvent("Billing", "Non Energy Payment");
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        CheckedChangeRouter checkedChangeListener;
        com.google.mlkit.vision.demo.java.SharedClickListener clickListener;
        super.onViewCreated(view, bundle);
        FragmentActivity fragmentActivityRequireActivity = requireActivity();
        // The three wrappers must exist before selectPaymentMode and showInputErrors run below,
        // because showInputErrors skips null inputs rather than creating them.
        ExSCMEditText exSCMEditText = (ExSCMEditText) findCachedView(R.id.eltNotificationNumber);
        this.notificationInput = new InputItem(fragmentActivityRequireActivity, exSCMEditText);
        CommonHelper.Utils utils = CommonHelper.helper;
        InputItem inputItem = this.notificationInput;
        // Only length and input type are set here; the number field's validator comes from
        // showInputErrors once paymentType is known.
        inputItem.setMaxLength(12);
        InputItem inputItem2 = this.notificationInput;
        inputItem2.setInputType(3, 1);
        FragmentActivity fragmentActivityRequireActivity2 = requireActivity();
        ExSCMEditText exSCMEditText2 = (ExSCMEditText) findCachedView(R.id.eltMobileNumber);
        this.mobileInput = new InputItem(fragmentActivityRequireActivity2, exSCMEditText2);
        InputItem inputItem3 = this.mobileInput;
        // Mobile length and validators come from CommonHelper, and the field uses a ten-character
        // # pattern.
        inputItem3.setMaxLength(utils.getPhoneMaxLength());
        InputItem inputItem4 = this.mobileInput;
        inputItem4.setPattern("##########");
        InputItem inputItem5 = this.mobileInput;
        inputItem5.setInputType(6, 1);
        InputItem inputItem6 = this.mobileInput;
        inputItem6.addValidatorList(utils.getPhoneValidators(false, true));
        FragmentActivity fragmentActivityRequireActivity3 = requireActivity();
        ExSCMEditText exSCMEditText3 = (ExSCMEditText) findCachedView(R.id.eltEmailID);
        this.emailInput = new InputItem(fragmentActivityRequireActivity3, exSCMEditText3);
        InputItem inputItem7 = this.emailInput;
        inputItem7.addValidatorList(utils.getEmailValidators(false));
        InputItem inputItem8 = this.emailInput;
        inputItem8.setInputType(2, 1);
        InputItem inputItem9 = this.emailInput;
        // Adds _ @ . + - to the characters the email field accepts.
        inputItem9.addAllowedChars("_@.+-", true);
        // Order matters: selectPaymentMode sets paymentType, which showInputErrors then reads.
        // Both listeners are attached only afterwards, so the setChecked calls made during setup
        // do not reach the segment group's listener.
        selectPaymentMode();
        showInputErrors();
        SCMButton sCMButton = (SCMButton) findCachedView(R.id.btnPayBill);
        if (sCMButton != null) {
            // The pay button and the segment group both get listener objects that hold this
            // fragment as their owner.
            clickListener = new com.google.mlkit.vision.demo.java.SharedClickListener(this, 10);
            sCMButton.setOnClickListener(clickListener);
        }
        SegmentedGroup segmentedGroup = (SegmentedGroup) findCachedView(R.id.segmentGroup);
        if (segmentedGroup != null) {
            checkedChangeListener = new CheckedChangeRouter(this, 0);
            segmentedGroup.setOnCheckedChangeListener(checkedChangeListener);
        }
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        ToolbarViews.ToolbarConfig toolbarConfigBuildToolbarHeader$default = null;
        // A toolbar header is built only when this fragment has no parent fragment; as a child
        // fragment it returns null.
        if (getParentFragment() == null) {
            toolbarConfigBuildToolbarHeader$default = BasePickerFragment.buildToolbarHeader$default(this, LocalizedStrings.getString(R.string.ML_BILLING_Non_Energy_Charges), null, null, false, 6, null);
        }
        return toolbarConfigBuildToolbarHeader$default;
    }

    @Override
    public final void onReset() {
        // Both observers are registered with this fragment as lifecycle owner and use the
        // viewModel created in onRefresh.
        BillingViewModel billingViewModelObj = this.viewModel;
        billingViewModelObj.getDelhiBill().observe(this, new DispatchingObserver(this, 2));
        BaseViewModel baseViewModel = this.viewModel;
        baseViewModel.uiState.observe(this, new com.google.mlkit.vision.demo.java.MultiTypeObserver(this, 1));
    }

    @Override
    public final void onDefaultAddressChanged() {
        // Same order as in onViewCreated, so the hint and validator follow the type chosen for the
        // new address.
        selectPaymentMode();
        showInputErrors();
    }

    /**
     * Looks in viewCache first and falls back to getView().findViewById. Only hits are cached, so
     * a null result from no root view or an unknown id is retried on the next call. For example,
     * the first call for R.id.llContainer searches the hierarchy and stores the view, and later
     * calls return it from the map until the cache is cleared.
     */
    public final View findCachedView(int i) {
        LinkedHashMap map = this.viewCache;
        // The int id is boxed to Integer, matching the keys stored by put below.
        View view = (View) map.get(i);
        if (view == null) {
            View view2 = getView();
            // There is no root view before onCreateView returns or after onDestroyView, so lookups
            // then yield null.
            if (view2 == null) {
                return null;
            }
            View viewFindViewById = view2.findViewById(i);
            if (viewFindViewById == null) {
                return null;
            }
            view = viewFindViewById;
            map.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public final void onRefresh() {
        // A ViewModelProvider scoped to this fragment returns the same BillingViewModel instance
        // on repeated calls while the fragment lives.
        this.viewModel = new ViewModelProvider(this).get(BillingViewModel.class);
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.delhi_nonenergy_charges_fragment, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping cached views here stops findCachedView from returning views of the destroyed
        // hierarchy once a new view is created.
        this.viewCache.clear();
    }


    public static final class Companion {
    }
}
