package app.listeners;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.galnotec.dashboard.view.EmDashboardActivity;
import com.pelnelio.scm.module.dashboard.view.DashboardActivity;
import com.pelnelio.scm.module.login.view.LoginActivity;
import com.pelnelio.scm.module.outage.view.activities.OutageWeatherActivity;
import com.pelnelio.scm.module.postLoginonboarding.OnBoardingTutorial;
import com.pelnelio.scm.module.preLoginonboarding.PreLoginOnboarding;
import com.pelnelio.scm.module.smart_home.model.SmartDeviceDataParse;
import com.pelnelio.scm.module.splash.view.MUSelectionActivity;
import com.pelnelio.tatapower.R;

import app.account.model.InputItem;
import app.actions.DeviceTypeDialogFragment;
import app.actions.SmartHomeFragment;
import app.actions.ThermostatAuthCallback;
import app.actions.ThermostatFragment;
import app.config2.PreferenceStore;
import app.message.MessagesFragment;
import app.model.ActionCallback;
import app.observers.TrackRequestDetailFragment;
import app.observers.TrackRequestFragment;
import app.outage4.ChooseAddressFragment;
import app.password.FormValidator;
import app.payment.RegistrationStep1Fragment;
import app.reading.ServiceSuccessFragment;
import app.success.EmployeeSuccessFragment;
import app.util2.DateUtils;
import app.validation3.CalendarAdapterDelegate;
import app.validation3.DatePickedListener;
import app.model2.LabelUtils;
import lorbera.DetailCallback;
import outage.ui.OutagePanel;
import outage.ui.OutageSummaryPanel;
import payment2.BankDetailFragment;
import payment2.PaymentMethodTypeFragment;
import payment2.PaymentSheetController;
import paymentmethods.PaymentMethodListAdapter;
import registration.RegistrationField;

/**
 * Click listener shared by many screens: {@code kind} picks the action, run on the target its
 * caller passes (where two callers share a kind, the target's type tells them apart). The
 * one-argument form serves the screens that have a single such click.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    /**
     * kind selects the branch of onClick. target must have the type that branch casts to, or the
     * click throws ClassCastException.
     */
    public ClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public ClickDispatcher(Object target) {
        // -1 is the kind used by the one-argument form.
        this(target, -1);
    }

    @Override
    public void onClick(View v) {
        // A kind with no case here does nothing.
        switch (kind) {
            case -1: {
                // Send on a request's detail screen posts the typed comment.
                ((TrackRequestDetailFragment) target).sendMessage();
                return;
            }
            case 1: {
                // The star of the message toolbar saves (or restores) the checked messages.
                ((MessagesFragment) target).saveOrRestoreSelected();
                return;
            }
            case 4: {
                // The weather row of the outage panel.
                OutagePanel.WeatherListener listener = ((OutagePanel) target).dataListener;
                // The listener is optional; without one the tap does nothing.
                if (listener != null) {
                    listener.onWeatherClick();
                }
                return;
            }
            case 5: {
                // Report of the outage summary: its host opens the outage report form (onManageClick).
                OutageSummaryPanel.SummaryManageListener listener = ((OutageSummaryPanel) target).manageListener;
                if (listener != null) {
                    listener.onManageClick();
                }
                return;
            }
            case 7: {
                // Done of the weather legend closes it.
                ((OutageWeatherActivity) target).finish();
                return;
            }
            case 8: {
                // Done of the address choice leaves the screen.
                Activity activity = ((ChooseAddressFragment) target).getActivity();
                if (activity != null) {
                    // The null check skips a detached fragment. Otherwise the activity handles the
                    // tap as it handles a back press.
                    activity.onBackPressed();
                }
                return;
            }
            case 10: {
                // The "choose a new payment method" row of the list tells the list's host.
                PaymentMethodListAdapter.AddCardViewHolder holder = (PaymentMethodListAdapter.AddCardViewHolder) target;
                // The listener may be unset, and then the row does nothing.
                if (holder.listener != null) {
                    holder.listener.dispatch();
                }
                return;
            }
            case 11: {
                // Cancel of the bank form: a cancel result (code 0) to the target fragment, then the listener.
                BankDetailFragment fragment = (BankDetailFragment) target;
                Fragment targetFragment = fragment.getTargetFragment();
                if (targetFragment != null) {
                    // Result code 0 is Activity.RESULT_CANCELED, and the data is null because
                    // nothing was chosen. With no target fragment set, only the callback runs.
                    targetFragment.onActivityResult(fragment.getTargetRequestCode(), 0, null);
                }
                DetailCallback callback = fragment.getCallback();
                if (callback != null) {
                    callback.onClose();
                }
                return;
            }
            case 12: {
                // Credit card in the payment sheet: the sheet collapses and its host opens the card form.
                PaymentSheetController sheet = (PaymentSheetController) target;
                // The sheet is collapsed before the listener is told, so it is already closing
                // when the host reacts.
                sheet.collapse();
                if (sheet.listener != null) {
                    sheet.listener.onSheetDismissed();
                }
                return;
            }
            case 13: {
                // Cancel of the payment type choice leaves the screen.
                Activity activity = ((PaymentMethodTypeFragment) target).getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 14: {
                // Skip of the tutorial (and its last page's dashboard button) goes on to the
                // dashboard the first sign-in left for it.
                OnBoardingTutorial tutorial = (OnBoardingTutorial) target;
                // Utility type seven goes to the EM dashboard with "EXPLORE"; every other type
                // goes to the regular dashboard.
                tutorial.startActivity(SharedUser.isUtilityTypeSeven() ? EmDashboardActivity.Companion.createIntent(tutorial, "EXPLORE", null)
                        : DashboardActivity.Companion.createIntent(tutorial, null));
                // Finishing the tutorial keeps back from the dashboard from returning to it.
                tutorial.finish();
                return;
            }
            case 15: {
                // Skip of the onboarding goes on to the login screen, which closed to open it.
                PreLoginOnboarding onboarding = (PreLoginOnboarding) target;
                onboarding.startActivity(new Intent(onboarding, LoginActivity.class));
                // Finishing keeps the onboarding out of the back stack, so back from the login
                // screen does not reopen it.
                onboarding.finish();
                return;
            }
            case 16: {
                // A date field of a registration form opens the date picker; the picked date
                // becomes the field's response.
                CalendarAdapterDelegate.MyAdapterDelegateModule module = (CalendarAdapterDelegate.MyAdapterDelegateModule) target;
                // The row's tag carries its data, so a row without a tag opens no picker.
                CalendarAdapterDelegate.MyAdapterDelegateModule.ModuleData data = (CalendarAdapterDelegate.MyAdapterDelegateModule.ModuleData) v.getTag();
                InputItem inputItem = module.getContentView();
                if (data != null && inputItem != null) {
                    RegistrationField field = data.getData();
                    DateUtils.instance.showDatePicker(data.getFragmentManager(), new DatePickedListener(field, module, inputItem),
                            field.title != null ? field.title : "", null, null, null, null);
                }
                return;
            }
            case 17: {
                // Kind 17 is shared by two screens, and the target's type picks the branch.
                if (target instanceof DeviceTypeDialogFragment) {
                    // Next of the device choice hands the checked device to the listener and closes.
                    DeviceTypeDialogFragment dialog = (DeviceTypeDialogFragment) target;
                    // Only the first selected device is handed on. With none selected, the dialog
                    // stays open.
                    for (SmartDeviceDataParse device : dialog.getDeviceTypeList()) {
                        if (device.getIsSelected()) {
                            dialog.getListener().onDeviceDataParsed(device);
                            dialog.dismiss();
                            return;
                        }
                    }
                } else {
                    // Previous of the registration steps goes one step back.
                    RegistrationStep1Fragment fragment = (RegistrationStep1Fragment) target;
                    // Clamped at 0, so Previous on the first step stays on it.
                    fragment.currentStep = Math.max(0, fragment.currentStep - 1);
                    fragment.updateStepUi();
                }
                return;
            }
            case 18: {
                // OK of the blank request-id alert puts the cursor in the search field.
                View root = ((TrackRequestFragment) target).getView();
                // getView is null before the view exists or after it is destroyed, and then
                // nothing gets focus.
                View search = root != null ? root.findViewById(R.id.edtSearch) : null;
                if (search != null) {
                    search.requestFocus();
                }
                return;
            }
            case 20: {
                // Copies the service request id.
                ServiceSuccessFragment fragment = (ServiceSuccessFragment) target;
                Context context = fragment.requireContext();
                // A null id is copied as empty text. The id serves as both the clip's label and
                // its text.
                String requestId = fragment.transactionId != null ? fragment.transactionId : "";
                Object service = context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Without a clipboard service, nothing is copied and no toast is shown.
                if (service instanceof ClipboardManager) {
                    ((ClipboardManager) service).setPrimaryClip(ClipData.newPlainText(requestId, requestId));
                    Toast.makeText(context.getApplicationContext(), LabelUtils.getResourceText(R.string.ML_Copied), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 22: {
                // Next of the thermostat setup checks the pin; ThermostatAuthCallback sends it.
                ThermostatFragment fragment = (ThermostatFragment) target;
                FormValidator validator = new FormValidator(fragment.requireContext());
                // The callback is set before validation starts, so it receives the result.
                validator.callback = new ThermostatAuthCallback(fragment);
                if (fragment.pinDialog != null) {
                    // With a pin dialog its validation manager is used. Otherwise validateWith
                    // runs without one.
                    validator.validateWith(fragment.pinDialog.getValidationManager());
                } else {
                    validator.validateWith();
                }
                return;
            }
            case 23: {
                // Add device opens the device choice.
                ((SmartHomeFragment) target).showThermostatSelection();
                return;
            }
            case 24: {
                // Continue of the zone choice stores the zone and goes on to the login.
                MUSelectionActivity activity = (MUSelectionActivity) target;
                // With nothing chosen the click is ignored. Otherwise only the first chosen zone
                // is used.
                if (activity.selectedItems.isEmpty()) {
                    return;
                }
                String utilityId = activity.selectedItems.get(0).getId();
                PreferenceStore.putString("SELECTED_UTILITY", utilityId);
                // The id must be a decimal integer, or parseInt throws NumberFormatException.
                SharedUser.setSelectedUtilityId(Integer.parseInt(utilityId));
                Intent intent = new Intent(activity, LoginActivity.class);
                // Extras that came with this screen are passed on to the login screen.
                if (activity.getIntent().getExtras() != null) {
                    intent.putExtras(activity.getIntent().getExtras());
                }
                // NEW_TASK with CLEAR_TASK starts login in a fresh task and removes this screen
                // and everything under it, so back cannot return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                return;
            }
            case 26: {
                // Done of the employee verification result.
                ActionCallback callback = ((EmployeeSuccessFragment) target).callback;
                // Without a callback, Done does nothing.
                if (callback != null) {
                    callback.onAction();
                }
                return;
            }
        }
    }
}
