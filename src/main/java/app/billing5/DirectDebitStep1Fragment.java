/*
 * Builds the first step of a direct-debit form. The form has a customer number, a postcode, and
 * either an ABN or a date of birth, chosen with two radio buttons. onViewCreated wraps each field
 * in an InputItem with its input type, length limit and validators, focuses the customer number,
 * then checks the date-of-birth radio and calls setupInputState so only the matching field shows.
 * onRefresh obtains the AutoPayViewModel, and onReset throws if that has not happened yet. Every
 * view is reached through getCachedView, whose map is emptied when the view is destroyed.
 */
package app.billing5;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.account.model.InputItem;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import billing2.AutoPayViewModel;
import app.billing4.AccountDetails;
import app.evcharging.FragmentObserver;
import app.brameza.FilterCheckedChangeListener;
import app.ui2.TextDrawable;
import app.usage3.ClickDispatcher;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.InputLengthRules;
import app.util2.ThemeUtils;
import app.validation.BaseValidator;
import app.validation2.CharFilteredLengthValidator;
import app.validation2.LengthRangeValidator;
import app.validation2.PhoneNumberValidator;
import actions.SwitchingObserver;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMTextView;
import com.pelnelio.tatapower.R;
import app.listeners.AbnCheckListener;
import app.collections.ListUtils;
import viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

public final class DirectDebitStep1Fragment extends BasePickerFragment {
    public static final Companion Companion = new Companion();
    /**
     * Assigned only in onRefresh; onReset throws an uninitialised-property exception while it is
     * still null.
     */
    public AutoPayViewModel viewModel;
    public final ArrayList<AccountDetails> accountList = new ArrayList<>();
    /**
     * The four field wrappers are created in onViewCreated and stay null before it runs.
     */
    public InputItem customerNumberHelper;
    public InputItem postCodeHelper;
    public InputItem abnHelper;
    public InputItem dateOfBirthHelper;
    public String dateFormat = "dd/MM/yyyy";
    /**
     * Raw map from boxed view ids to views found by getCachedView; it holds only successful
     * lookups.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Attached in onViewCreated as the click action of the date-of-birth field.
     */
    public final ClickDispatcher dateSelectedListener = new ClickDispatcher(this, 9);


    // Shows only the input that matches the selected verification option.
    public final void setupInputState() {
        // Both optional fields are hidden first, so if neither radio is checked both stay hidden.
        ExSCMEditText text = (ExSCMEditText) getCachedView(R.id.eltABN);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "eltABN");
        AppUtils.setGone(text);
        ExSCMTextView view = (ExSCMTextView) getCachedView(R.id.eltDateOfBirth);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "eltDateOfBirth");
        AppUtils.setGone(view);
        if (((SCMRadioButton) getCachedView(R.id.rbDateOfBirth)).isChecked()) {
            ExSCMTextView view1 = (ExSCMTextView) getCachedView(R.id.eltDateOfBirth);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view1, "eltDateOfBirth");
            AppUtils.showView(view1);
        } else if (((SCMRadioButton) getCachedView(R.id.rbABN)).isChecked()) {
            ExSCMEditText text1 = (ExSCMEditText) getCachedView(R.id.eltABN);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text1, "eltABN");
            AppUtils.showView(text1);
        }
        ((SCMButton) getCachedView(R.id.btnNext)).setOnClickListener(new DetailsClickListener(this, 0));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.direc_debit_step1_fragment, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentActivity activity0 = requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity0, "requireActivity()");
        ExSCMEditText customerNameText = (ExSCMEditText) getCachedView(R.id.eltCustomerName);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(customerNameText, "eltCustomerName");
        InputItem helper = new InputItem(activity0, customerNameText);
        helper.setInputType(6, 1);
        InputLengthRules length = InputLengthRules.instance;
        CommonHelper.Utils utils = CommonHelper.helper;
        // Length is capped at the configured account maximum, and the pattern is a run of twelve #
        // characters.
        helper.setMaxLength(length.getAccountMaxLength());
        helper.setPattern("############");
        // Validators are added in this order: a check labelled with the localized account-number
        // text, a length check between the configured account minimum and maximum, then
        // CustomerNumberValidator.
        BaseValidator[] regex = new BaseValidator[3];
        String identifier = utils.getLocalizedControlText("ML_OTP_txt_AcctNo");
        regex[0] = new PhoneNumberValidator(identifier, 2);
        regex[1] = new CharFilteredLengthValidator(length.getAccountMinLength(), length.getAccountMaxLength(), "Please enter a valid 6 to 9 digit Customer Number.", "############", false, false, 48);
        regex[2] = new CustomerNumberValidator();
        helper.addValidatorList(ListUtils.listOf(regex));
        this.customerNumberHelper = helper;
        FragmentActivity activity1 = requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity1, "requireActivity()");
        ExSCMEditText postCodeText = (ExSCMEditText) getCachedView(R.id.eltPostCode);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(postCodeText, "eltPostCode");
        InputItem helper1 = new InputItem(activity1, postCodeText);
        helper1.setInputType(3, 1);
        helper1.setMaxLength(length.getZipCodeMaxLength());
        BaseValidator[] regex1 = new BaseValidator[2];
        regex1[0] = new PhoneNumberValidator("Please enter a valid 4 digit Postcode.", 2);
        // Both length bounds are the zip-code maximum, and the message asks for a 4 digit
        // postcode.
        regex1[1] = new CharFilteredLengthValidator(length.getZipCodeMaxLength(), length.getZipCodeMaxLength(), "Please enter a valid 4 digit Postcode.", "############", false, false, 48);
        helper1.addValidatorList(ListUtils.listOf(regex1));
        this.postCodeHelper = helper1;
        FragmentActivity activity2 = requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity()");
        ExSCMEditText abnText = (ExSCMEditText) getCachedView(R.id.eltABN);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(abnText, "eltABN");
        InputItem helper2 = new InputItem(activity2, abnText);
        helper2.setInputType(6, 1);
        BaseValidator[] regex2 = new BaseValidator[3];
        String identifier1 = utils.getLocalizedText("ML_ABN");
        regex2[0] = new PhoneNumberValidator(identifier1, 2);
        String identifier2 = utils.getLocalizedText("ML_ABN");
        // ABN bounds are fixed at 11 for both minimum and maximum, instead of coming from
        // InputLengthRules.
        regex2[1] = new LengthRangeValidator(11, 11, identifier2, true);
        String identifier3 = utils.getLocalizedText("ML_ABN");
        regex2[2] = new FieldValidator(identifier3);
        helper2.addValidatorList(ListUtils.listOf(regex2));
        this.abnHelper = helper2;
        FragmentActivity activity3 = requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity3, "requireActivity()");
        ExSCMTextView dateOfBirthView = (ExSCMTextView) getCachedView(R.id.eltDateOfBirth);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dateOfBirthView, "eltDateOfBirth");
        InputItem helper3 = new InputItem(activity3, dateOfBirthView);
        helper3.setInputType(3, 1);
        // The date of birth is set through dateSelectedListener as the click action, and gets a
        // localized hint and a themed calendar end icon.
        helper3.setClickAction(this.dateSelectedListener);
        String identifier4 = utils.getLocalizedText("ML_PreloginDDMMYY");
        helper3.inputLayout.setHint(identifier4);
        ThemeUtils utils1 = ThemeUtils.instance;
        String identifier5 = utils1.getStringRes(R.string.scm_calendar);
        String identifier6 = utils1.getThemeColor();
        // Color.parseColor throws IllegalArgumentException when the theme colour string can't be
        // parsed, so getThemeColor must return a form such as #RRGGBB.
        InputItem.Companion.withEndIcon(helper3, identifier5, null, Color.parseColor(identifier6), TextDrawable.defaultTextSize);
        BaseValidator[] regex3 = new BaseValidator[1];
        String identifier7 = utils.getLocalizedText("ML_PreloginDOB");
        regex3[0] = new PhoneNumberValidator(identifier7, 2);
        // The date of birth has just one validator, added as an array instead of through a list.
        helper3.addValidators(regex3);
        this.dateOfBirthHelper = helper3;
        InputItem editText = this.customerNumberHelper;
        // Focus goes to the customer number field; the null checks skip this if the helper or its
        // edit text is missing.
        if (editText != null && editText.editText != null) {
            editText.editText.requestFocus();
        }
        InputItem accessHelper = this.customerNumberHelper;
        View textView = accessHelper != null ? accessHelper.editText : null;
        if (textView != null) {
            // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED, so accessibility services announce the
            // newly focused customer number field.
            textView.sendAccessibilityEvent(8);
        }
        ((SCMRadioButton) getCachedView(R.id.rbDateOfBirth)).setOnCheckedChangeListener(new FilterCheckedChangeListener(this, 1));
        ((SCMRadioButton) getCachedView(R.id.rbABN)).setOnCheckedChangeListener(new AbnCheckListener(this, 2));
        ((IconTextView) getCachedView(R.id.txtInformation)).setOnClickListener(new DetailsClickListener(this, 1));
        ((SCMRadioButton) getCachedView(R.id.rbDateOfBirth)).setChecked(true);
        // setChecked fires the listeners attached above only when the check state actually
        // changes, so setupInputState is called directly to set the initial layout with the date
        // field shown and the ABN hidden.
        setupInputState();
    }

    @Override
    public final void onRefresh() {
        // A ViewModelProvider scoped to this fragment returns the same AutoPayViewModel instance
        // on repeated calls while the fragment's store lives.
        AutoPayViewModel it = new ViewModelProvider(this).get(AutoPayViewModel.class);
        this.viewModel = it;
    }

    @Override
    public final void onReset() {
        AutoPayViewModel model = this.viewModel;
        if (model == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Both observers use this fragment as lifecycle owner. Each call registers new observer
        // instances, so calling onReset twice adds a second pair.
        model.getDirectDebitData().observe(this, new FragmentObserver(this, 16));
        BaseViewModel baseModel = this.viewModel;
        if (baseModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        baseModel.viewState.observe(this, new SwitchingObserver(this, 21));
    }

    // Looks a view up by id once and keeps it for later calls.
    public final View getCachedView(int i) {
        View view0 = (View) this.viewCache.get(i);
        // Misses are not cached. When getView() is null or the id is absent, the method returns
        // null and searches again on the next call.
        if (view0 == null) {
            // getView() is null before onCreateView returns and after onDestroyView, so uncached
            // ids resolve to null at those times.
            View view1 = this.getView();
            if (view1 != null) {
                View view2 = view1.findViewById(i);
                if (view2 != null) {
                    this.viewCache.put(i, view2);
                    return view2;
                }
            }
            view0 = null;
        }
        return view0;
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Emptied here so that a recreated view hierarchy is not served views from the destroyed
        // one.
        this.viewCache.clear();
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        String title = "Direct Debit";
        // Locale.ROOT keeps the upper-casing independent of the device language, giving DIRECT
        // DEBIT.
        String it = title.toUpperCase(Locale.ROOT);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        return BasePickerFragment.buildCenteredHeader$default(this, it, false, null, 6, null);
    }

    public static final class Companion {
    }

}
