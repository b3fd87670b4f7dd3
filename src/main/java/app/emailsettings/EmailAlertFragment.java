/*
 * Shows the email alert settings screen, with three email inputs, alert checkboxes and radio
 * buttons that pick one address. onRefresh creates the ProfileViewModel. onReset subscribes
 * observers to its e-services data, registration result and base events. onViewCreated builds the
 * inputs, wires click listeners and starts the contacts fetch; all three steps need the view
 * model, so onRefresh must run first. The public flag and address fields hold the state that
 * AlertSettingsSubmitter fills and sends.
 */
package app.emailsettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;
import com.pelnelio.tatapower.R;

import viewmodel.BaseViewModel;
import app.base2.DialogActions;
import app.usage6.DispatchObserver;
import eservice.EserviceData;
import events.EventObserver;
import app.account.model.InputItem;
import app.observers.SwitchingObserver;
import profile.viewmodel.ProfileViewModel;
import app.model2.ResourceTexts;
import kotlin.jvm.internal.Intrinsics;
import app.base2.BasePickerFragment;
import app.base2.ToolbarBuilder;
import app.util2.InputLengthRules;
import app.util2.ScmAlertDialog;
import app.validation.BaseValidator;
import app.validation2.RegexValidator;

import java.util.LinkedHashMap;

public final class EmailAlertFragment extends BasePickerFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Built in onViewCreated; AlertSettingsSubmitter throws if it reads one that is still null.
     */
    public InputItem emailFieldOne;
    public InputItem emailFieldTwo;
    public InputItem emailFieldThree;
    /**
     * Read by AlertSettingsSubmitter, which needs this object and both its items and emails to be
     * non-null.
     */
    public EserviceData alertSettings;
    /**
     * Null until onRefresh; each use here checks it and throws
     * UninitializedPropertyAccessException under the name "myProfileViewModel".
     */
    public ProfileViewModel profileViewModel;
    /**
     * Raw map from view id to View, filled by findCachedViewById and emptied by clearViewCache and
     * onDestroyView.
     */
    public LinkedHashMap viewCache = new LinkedHashMap<>();
    /**
     * The four email flags hold "X" or ""; they start empty and are overwritten on each valid
     * submit.
     */
    public String billGenerationFlag = "";
    public String paymentReceiptFlag = "";
    public String dueDateReminderFlag = "";
    public String discountDateReminderFlag = "";
    /**
     * The four SMS flags are filled from alertSettings items, not from this screen's views.
     */
    public String billGenerationSmsFlag = "";
    public String paymentReceiptSmsFlag = "";
    public String dueDateReminderSmsFlag = "";
    public String discountDateReminderSmsFlag = "";
    public String emailOneValue = "";
    public String emailTwoValue = "";
    public String emailThreeValue = "";
    /**
     * Index "1" to "3" of the chosen address; it starts at "1", which is the value sent if no
     * email radio button was ever checked.
     */
    public String selectedEmailOption = "1";
    /**
     * Passed as the last argument of updateNotificationPreferences; starts as "1".
     */
    public String preferredChannel = "1";

    /**
     * Drops the message when the fragment has no activity, since the dialog is built with the
     * activity as its context.
     */
    public final void showMessage(String str) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ScmAlertDialog.Companion.showWithDefaults(ScmAlertDialog.Companion, str, activity, getMlString(R.string.Common_Message), null, DialogActions.NONE, null,
                    null, null, null, 0, 0, 0, 0, 0, 262104);
        }
    }

    @Override
    public final ToolbarBuilder.ToolbarConfig getHeaderConfig() {
        // The toolbar title comes from the ML_REGISTER_ESERVICE resource.
        return BasePickerFragment.buildToolbarHeaderDefault(this, ResourceTexts.getResourceText(R.string.ML_REGISTER_ESERVICE), null, null, false, 14, null);
    }

    @Override
    public final void onRefresh() {
        // ViewModelProvider(this) scopes the model to this fragment, so the same instance is
        // returned for as long as the fragment lives.
        this.profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
    }

    @Override
    public final void onReset() {
        ProfileViewModel profileViewModel = this.profileViewModel;
        if (profileViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
            throw null;
        }
        // The fragment is the lifecycle owner for all three observers, so delivery follows the
        // fragment's lifecycle.
        profileViewModel.getEservicesData().observe(this, new SwitchingObserver(this, 12));
        ProfileViewModel profileViewModel2 = this.profileViewModel;
        if (profileViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
            throw null;
        }
        profileViewModel2.getRegisterEservicesResult().observe(this, new DispatchObserver(this, 6));
        BaseViewModel baseViewModel = this.profileViewModel;
        if (baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
            throw null;
        }
        baseViewModel.baseEvents.observe(this, new EventObserver(this, 20));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // The three email inputs get identical setup: a hint, the shared maximum email length, one
        // RegexValidator with the invalid-email message, an input type and the extra allowed
        // characters "_@.+-". A change to one normally belongs in all three.
        ExSCMEditText etEmailOne = (ExSCMEditText) findCachedViewById(R.id.etEmailOne);
        Intrinsics.checkNotNullExpressionValue(etEmailOne, "etEmailOne");
        InputItem inputItem = new InputItem(requireActivity, etEmailOne);
        inputItem.setHint(ResourceTexts.getResourceText(R.string.ML_Email_1));
        InputLengthRules inputLengthRules = InputLengthRules.instance;
        inputItem.setMaxLength(inputLengthRules.getEmailMaxLength());
        BaseValidator[] validators = new BaseValidator[1];
        String resourceText = ResourceTexts.getResourceText(R.string.ML_LoginSupport_Invalidtxtbx_Email_ID);
        validators[0] = new RegexValidator(resourceText, true);
        inputItem.addValidators(validators);
        inputItem.setInputType(2, 1);
        inputItem.addAllowedChars("_@.+-", true);
        this.emailFieldOne = inputItem;
        FragmentActivity requireActivity2 = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
        ExSCMEditText etEmailTwo = (ExSCMEditText) findCachedViewById(R.id.etEmailTwo);
        Intrinsics.checkNotNullExpressionValue(etEmailTwo, "etEmailTwo");
        InputItem inputItem2 = new InputItem(requireActivity2, etEmailTwo);
        inputItem2.setHint(ResourceTexts.getResourceText(R.string.ML_Email_2));
        inputItem2.setMaxLength(inputLengthRules.getEmailMaxLength());
        BaseValidator[] validators2 = new BaseValidator[1];
        String resourceText2 = ResourceTexts.getResourceText(R.string.ML_LoginSupport_Invalidtxtbx_Email_ID);
        validators2[0] = new RegexValidator(resourceText2, true);
        inputItem2.addValidators(validators2);
        inputItem2.setInputType(2, 1);
        inputItem2.addAllowedChars("_@.+-", true);
        this.emailFieldTwo = inputItem2;
        FragmentActivity requireActivity3 = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity()");
        ExSCMEditText etEmailThree = (ExSCMEditText) findCachedViewById(R.id.etEmailThree);
        Intrinsics.checkNotNullExpressionValue(etEmailThree, "etEmailThree");
        InputItem inputItem3 = new InputItem(requireActivity3, etEmailThree);
        inputItem3.setHint(ResourceTexts.getResourceText(R.string.ML_Email_3));
        inputItem3.setMaxLength(inputLengthRules.getEmailMaxLength());
        BaseValidator[] validators3 = new BaseValidator[1];
        String resourceText3 = ResourceTexts.getResourceText(R.string.ML_LoginSupport_Invalidtxtbx_Email_ID);
        validators3[0] = new RegexValidator(resourceText3, true);
        inputItem3.addValidators(validators3);
        inputItem3.setInputType(2, 1);
        inputItem3.addAllowedChars("_@.+-", true);
        this.emailFieldThree = inputItem3;
        // The two buttons are looked up on the passed view directly rather than through the cache.
        Button button = (Button) view.findViewById(R.id.btnReset);
        Button button2 = (Button) view.findViewById(R.id.btnSubmit);
        ((SCMRadioButton) findCachedViewById(R.id.rb_EmailOne)).setOnClickListener(new EmailResetClickListener(this, 0));
        // Three listener classes are shared between the radio buttons and the buttons and told
        // apart by their second argument; rb_EmailOne is dereferenced without a null check, while
        // these two are checked.
        SCMRadioButton sCMRadioButton = (SCMRadioButton) findCachedViewById(R.id.rb_EmailTwo);
        if (sCMRadioButton != null) {
            sCMRadioButton.setOnClickListener(new SubmitClickListener(this, 0));
        }
        SCMRadioButton sCMRadioButton2 = (SCMRadioButton) findCachedViewById(R.id.rb_EmailThree);
        if (sCMRadioButton2 != null) {
            sCMRadioButton2.setOnClickListener(new EmailOptionClickListener(this, 0));
        }
        if (button != null) {
            button.setOnClickListener(new EmailResetClickListener(this, 1));
        }
        if (button2 != null) {
            button2.setOnClickListener(new SubmitClickListener(this, 1));
        }
        // Shows the loader, then starts the contacts fetch; the eservicesData observer
        // handles the result.
        showLoader();
        // Needs onRefresh to have run; otherwise this throws before the fetch starts.
        ProfileViewModel profileViewModel = this.profileViewModel;
        if (profileViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
            throw null;
        }
        profileViewModel.fetchEserviceContacts();
    }

    // Looks views up once and keeps them until the view is destroyed
    public final View findCachedViewById(int i10) {
        LinkedHashMap linkedHashMap = this.viewCache;
        // Ids are boxed to Integer keys. A miss, because there is no root view yet or no view with
        // that id, returns null without caching, so the lookup is tried again on the next call.
        View view = (View) linkedHashMap.get(i10);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i10);
            if (view == null) {
                return null;
            }
            linkedHashMap.put(i10, view);
            return view;
        }
        return view;
    }

    @Override
    public final void clearViewCache() {
        // Must be emptied whenever the view hierarchy goes away, or later lookups would return
        // views from the old hierarchy.
        this.viewCache.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container; the fragment framework adds the returned
        // view itself.
        return inflater.inflate(R.layout.fragment_eservice_email_alert, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the view is destroyed drops references to dead views, so a
        // recreated view is looked up fresh.
        this.viewCache.clear();
    }
}
