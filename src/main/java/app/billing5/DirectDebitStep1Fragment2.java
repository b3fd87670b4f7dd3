/*
 * Builds the e-billing sign-up form, where a customer number, a postcode and either a date of
 * birth or an ABN are each wrapped in an InputItem with its own validator list. onViewCreated
 * creates the four InputItems, focuses the customer number field, attaches the radio and info
 * listeners, checks the date-of-birth radio and then calls setupForm, which shows only the field
 * whose radio is checked. onRefresh obtains the EBillViewModel, and onReset subscribes to its
 * eBillData and errorData, so onRefresh must run before onReset. Every view lookup goes through
 * findCachedView, whose cache is emptied when the view is destroyed.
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
import app.billing4.AccountDetailsView;
import app.collections.ListUtils;
import app.evcharging.FragmentObserver;
import app.brameza.FilterCheckedChangeListener;
import app.listeners.AbnCheckListener;
import app.ui2.TextDrawable;
import app.usage3.ClickDispatcher;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.InputLengthRules;
import app.util2.ThemeUtils;
import app.validation2.CharFilteredLengthValidator;
import app.validation2.LengthRangeValidator;
import app.validation2.PhoneNumberValidator;
import actions.SwitchingObserver;
import billing2.EBillViewModel;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMTextView;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Screen fragment whose field validators, view model and view cache are all filled in during the
 * view lifecycle rather than in a constructor.
 */
public final class DirectDebitStep1Fragment2 extends BasePickerFragment {
  public static final Companion companion = new Companion();
  /**
   * Each InputItem ties one layout field to its validator chain; all four stay null until
   * onViewCreated builds them.
   */
  public InputItem nameValidator;
  public InputItem postCodeValidator;
  public InputItem abnValidator;
  public InputItem dateOfBirthValidator;

  public EBillViewModel viewModel;

  /**
   * One shared instance that the date-of-birth field uses as its click action, built with kind 0.
   */
  public final PreloginClickListener dateSelectListener = new PreloginClickListener(this, 0);

  public final ArrayList<AccountDetailsView> items = new ArrayList<>();
  public String dateFormat = "dd/MM/yyyy";
  /**
   * Maps a view id to the found View so that repeated casts and lookups in this class skip
   * findViewById.
   */
  public LinkedHashMap viewCache147 = new LinkedHashMap();

  /**
   * Hides both the ABN and date-of-birth fields, then shows the one whose radio is checked. If
   * neither radio is checked, both stay hidden.
   */
  public final void setupForm() {
    ((SCMTextView) (findCachedView(R.id.tvTitleDesc))).setText("Switch to e-billing to save paper and receive your bills anytime, anywhere.");
    AppUtils.setGone((ExSCMEditText) (findCachedView(R.id.eltABN)));
    AppUtils.setGone((ExSCMTextView) (findCachedView(R.id.eltDateOfBirth)));
    if (((SCMRadioButton) (findCachedView(R.id.rbDateOfBirth))).isChecked()) {
      AppUtils.showView((ExSCMTextView) (findCachedView(R.id.eltDateOfBirth)));
    } else if (((SCMRadioButton) (findCachedView(R.id.rbABN))).isChecked()) {
      AppUtils.showView((ExSCMEditText) (findCachedView(R.id.eltABN)));
    }
    ((SCMButton) (findCachedView(R.id.btnNext))).setOnClickListener(new ClickDispatcher(this, 10));
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    FragmentActivity requireContext = this.requireActivity();
    nameValidator = new InputItem(requireContext, (ExSCMEditText) this.findCachedView(R.id.eltCustomerName));
    nameValidator.setInputType(6, 1);
    nameValidator.setMaxLength(InputLengthRules.instance.getAccountMaxLength());
    CommonHelper.Utils res = CommonHelper.helper;
    nameValidator.setPattern("############");
    // The customer number must pass all three validators, with length bounds taken from the shared
    // account length rules.
    nameValidator.addValidatorList(ListUtils.listOf(
        new PhoneNumberValidator(res.getLocalizedControlText("ML_OTP_txt_AcctNo"), 2),
        new CharFilteredLengthValidator(
            InputLengthRules.instance.getAccountMinLength(),
            InputLengthRules.instance.getAccountMaxLength(),
            "Please enter a valid 6 to 9 digit Customer Number.",
            "############",
            false, false, 48),
        new CustomerNumberValidator2()
    ));
    FragmentActivity context2 = this.requireActivity();
    postCodeValidator = new InputItem(context2, (ExSCMEditText) this.findCachedView(R.id.eltPostCode));
    postCodeValidator.setInputType(3, 1);
    postCodeValidator.setMaxLength(InputLengthRules.instance.getZipCodeMaxLength());
    // The length check uses getZipCodeMaxLength() as both minimum and maximum, so only input of
    // exactly that length passes, while setMaxLength above blocks longer input.
    postCodeValidator.addValidatorList(ListUtils.listOf(
        new PhoneNumberValidator("Please enter a valid 4 digit Postcode.", 2),

        new CharFilteredLengthValidator(
            InputLengthRules.instance.getZipCodeMaxLength(),
            InputLengthRules.instance.getZipCodeMaxLength(),
            "Please enter a valid 4 digit Postcode.",
            "############",
            false, false, 48)
    ));
    FragmentActivity context3 = this.requireActivity();
    abnValidator = new InputItem(context3, (ExSCMEditText) this.findCachedView(R.id.eltABN));
    abnValidator.setInputType(6, 1);
    // The ABN length check gets 11 as both bounds, so only an 11-character value passes it; all
    // three validators share the same localized ABN text.
    abnValidator.addValidatorList(ListUtils.listOf(
        new PhoneNumberValidator(res.getLocalizedText("ML_ABN"), 2),
        new LengthRangeValidator(11, 11, res.getLocalizedText("ML_ABN"), true),
        new CustomerNumberFormatValidator(res.getLocalizedText("ML_ABN"))
    ));
    FragmentActivity context4 = this.requireActivity();
    // The date of birth is a text view rather than an edit field, so its value is set through
    // dateSelectListener instead of typing.
    dateOfBirthValidator = new InputItem(context4, (ExSCMTextView) this.findCachedView(R.id.eltDateOfBirth));
    dateOfBirthValidator.setInputType(3, 1);
    dateOfBirthValidator.setClickAction(dateSelectListener);
    dateOfBirthValidator.inputLayout.setHint(res.getLocalizedText("ML_PreloginDDMMYY"));
    String calendarIcon = ThemeUtils.instance.getStringRes(R.string.scm_calendar);
    int textColor = Color.parseColor(ThemeUtils.instance.getThemeColor());
    // Adds the calendar glyph as a text drawable at the end of the field, tinted with the parsed
    // theme color.
    InputItem.Companion.withEndIcon(dateOfBirthValidator, calendarIcon, null, textColor, TextDrawable.defaultTextSize);
    dateOfBirthValidator.addValidators(new PhoneNumberValidator(res.getLocalizedText("ML_PreloginDOB"), 2));

    // The customer number field gets focus first, and an accessibility event is sent from the same
    // view. Both steps are skipped when the InputItem or its editText is null.
    InputItem input1 = this.nameValidator;
    if (input1 != null) {
      View editText1 = input1.editText;
      if (editText1 != null) {
        editText1.requestFocus();
      }
    }
    InputItem input2 = this.nameValidator;
    View editText2 = input2 != null ? input2.editText : null;
    if (editText2 != null) {
      editText2.sendAccessibilityEvent(8);
    }

    ((SCMRadioButton) findCachedView(R.id.rbDateOfBirth))
        .setOnCheckedChangeListener(new FilterCheckedChangeListener(this, 2));
    ((SCMRadioButton) findCachedView(R.id.rbABN))
        .setOnCheckedChangeListener(new AbnCheckListener(this, 3));
    ((IconTextView) findCachedView(R.id.txtInformation))
        .setOnClickListener(new PreloginClickListener(this, 1));
    ((SCMRadioButton) findCachedView(R.id.rbDateOfBirth)).setChecked(true);
    // The date-of-birth radio is checked just above, after its listener is attached, so on first
    // display setupForm shows the date field and hides the ABN field.
    setupForm();
  }

  @Override
  public void onReset() {
    // Dereferences viewModel without a null check, so onRefresh must already have assigned it.
    // Both observers are tied to this fragment's lifecycle.
    EBillViewModel vm = this.viewModel;
    vm.eBillData.observe(this, new FragmentObserver(this, 17));
    vm = this.viewModel;
    vm.errorData.observe(this, new SwitchingObserver(this, 22));
  }

  // Looks a view up once and keeps it by id
  public final View findCachedView(int i) {
    // A miss is not cached, so an id that is absent, or looked up while getView() is null, is
    // searched again on the next call and returns null.
    View v = (View) viewCache147.get(i);
    if (v == null) {
      View root = getView();
      if (root == null || (v = root.findViewById(i)) == null) {
        return null;
      }
      viewCache147.put(i, v);
    }
    return v;
  }

  @Override
  public void onRefresh() {
    // Fetches the EBillViewModel scoped to this fragment, so repeated calls while the fragment
    // lives return the same instance.
    viewModel = new ViewModelProvider(this).get(EBillViewModel.class);
  }

  @Override
  public void clearViewCache() {
    // Emptying the cache forces the next findCachedView calls to search the current view tree
    // again.
    viewCache147.clear();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.direc_debit_step1_fragment, container, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cached views belong to the destroyed hierarchy; clearing them stops a recreated view from
    // receiving stale references.
    viewCache147.clear();
  }

  @Override
  public ToolbarViews.ToolbarConfig getHeaderConfig() {
    // Locale.ROOT makes the uppercasing independent of the device language, so the title is always
    // "E-BILLING".
    String titleLabel = "E-Billing".toUpperCase(Locale.ROOT);
    return buildCenteredHeader(this, titleLabel, false, null, 6, null);
  }

  public static final class Companion {

  }
}
