package payment2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.pelnelio.scm.module.pdfviewer.view.PDFViewerActivity;
import com.pelnelio.scm.module.smart_home.model.dataset_honeywell.HoneywellAllLocationResult;
import com.pelnelio.tatapower.R;

import app.actions.AddThermostatFragment;
import app.actions.SmartHomeFragment;
import app.actions.ThermostatFragment;
import app.base2.BasePickerFragment;
import app.billing.NonEnergyChargesFragment;
import app.billing7.MumNonEnergyChargesFragment;
import app.emailsettings.SmsAlertFragment;
import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;
import app.observers.TrackRequestFragment2;
import app.payment.RegistrationStep1Fragment;
import app.pdf.RemotePdfData;
import app.serviceaccount2.WhatsAppPreferenceFragment;
import app.success.RegistrationSuccessFragment;
import app.success.SuccessArgsBuilder;
import app.usage.EnergyDisaggregationFragment;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;

/**
 * One observer class for several screens; kind picks the branch and target must be the screen that
 * branch casts to. The error kinds (5, 8, 17, 18, 21, 25) take an ApiResponse: 102 and 103 offer a
 * retry in a snackbar where the screen has a retry action, 105 the no-connection dialog where the
 * screen has a retry listener, 401 the session expiry, and anything else the server message.
 */
public final class EventObserver2 implements Observer {
    public final Object target;
    public final int kind;

    public EventObserver2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * The value's type depends on kind; a kind paired with the wrong target or value fails with
     * ClassCastException.
     */
    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 1: {
                // The saved payment methods arrived: the chooser lists them (a row tapped is the
                // method chosen), or says that none is added.
                ChoosePaymentMethodFragment fragment = (ChoosePaymentMethodFragment) this.target;
                java.util.List<payment.PaymentMethodData> methods = (java.util.List<payment.PaymentMethodData>) value;
                // Hidden before the view check, so the loader goes away even when the view is
                // gone.
                fragment.hideLoader();
                View view = fragment.getView();
                // No view once the screen is destroyed; the list is then dropped.
                if (view != null) {
                    ((androidx.recyclerview.widget.RecyclerView) view.findViewById(R.id.rcvPaymentMethod)).setAdapter(
                            new paymentmethods.PaymentMethodAdapter(methods, fragment));
                    // The empty-state label shows only for an empty list.
                    view.findViewById(R.id.nocardAdded).setVisibility(methods.isEmpty() ? View.VISIBLE : View.GONE);
                }
                return;
            }
            case 2: {
                // The downloaded PDF is opened from the path it was saved to.
                PDFViewerActivity activity = (PDFViewerActivity) this.target;
                RemotePdfData result = (RemotePdfData) value;
                activity.dismissProgressDialog();
                activity.openPdf(result.destinationPath);
                return;
            }
            case 3: {
                // Registration sent: the confirmation screen shows the server's message, and its
                // Done closes the registration flow.
                RegistrationStep1Fragment fragment = (RegistrationStep1Fragment) this.target;
                String message = (String) value;
                fragment.hideLoader();
                SuccessArgsBuilder args = new SuccessArgsBuilder();
                args.transactionStatusLabel = fragment.getMlString(R.string.ML_Registration_SuccessFull);
                args.setTransactionMessage(message);
                RegistrationSuccessFragment dialog = new RegistrationSuccessFragment();
                dialog.setArguments(args.toBundle());
                dialog.presenter = () -> fragment.requireActivity().finish();
                dialog.show(fragment.getChildFragmentManager(), "RegistrationSuccessFragment");
                return;
            }
            case 5: {
                TrackRequestFragment2 fragment = (TrackRequestFragment2) this.target;
                ApiResponse response = (ApiResponse) value;
                // Retry on 102 and 103 goes through ClickDispatcher kind 23, on 105 through
                // RetryListener.
                showError(fragment, response, new app.clicks3.ClickDispatcher(fragment, response, 23),
                        new TrackRequestFragment2.RetryListener(fragment, response));
                return;
            }
            case 7: {
                // The Honeywell locations hold the device whose values the screen shows.
                AddThermostatFragment fragment = (AddThermostatFragment) this.target;
                fragment.hideLoader();
                fragment.locationResult = (HoneywellAllLocationResult) value;
                fragment.updateThermostatUi();
                return;
            }
            case 8: {
                ThermostatFragment fragment = (ThermostatFragment) this.target;
                ApiResponse response = (ApiResponse) value;
                // No retry action, so 102 and 103 get the server message as an alert; 105 still
                // gets the dialog.
                showError(fragment, response, null, new ThermostatFragment.ApiResponseCallback(fragment, response));
                return;
            }
            case 9: {
                // The thermostats saved for the account arrived (SmartHomeFragment asks after the devices).
                ((SmartHomeFragment) this.target).hideLoader();
                return;
            }
            case 17: {
                MumNonEnergyChargesFragment fragment = (MumNonEnergyChargesFragment) this.target;
                // With neither option, 102, 103 and 105 all get the server message as an alert.
                showError(fragment, (ApiResponse) value, null, null);
                return;
            }
            case 18: {
                NonEnergyChargesFragment fragment = (NonEnergyChargesFragment) this.target;
                showError(fragment, (ApiResponse) value, null, null);
                return;
            }
            case 21: {
                SmsAlertFragment fragment = (SmsAlertFragment) this.target;
                showError(fragment, (ApiResponse) value, null, null);
                return;
            }
            case 23: {
                // WhatsApp preference saved: the server's message is shown.
                WhatsAppPreferenceFragment fragment = (WhatsAppPreferenceFragment) this.target;
                String message = (String) value;
                fragment.hideLoader();
                ScmAlertDialog.DialogHelper.showAlert$default(ScmAlertDialog.helper, message, fragment.requireActivity(), null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                return;
            }
            case 25: {
                EnergyDisaggregationFragment fragment = (EnergyDisaggregationFragment) this.target;
                ApiResponse response = (ApiResponse) value;
                showError(fragment, response, new app.serviceaccount.ClickDispatcher(fragment, response, 9),
                        new EnergyDisaggregationFragment.MeterActionCallback(fragment, response));
                return;
            }
            // Kinds not listed are ignored.
            default:
        }
    }

    /** The error handling the error kinds share; a null retry action or listener skips that offer. */
    private static void showError(BasePickerFragment fragment, ApiResponse response, View.OnClickListener retryAction,
                                  NoConnectionDialogFragment.RetryListener retryListener) {
        // Hidden first, whatever the code.
        fragment.hideLoader();
        int code = response.statusCode;
        // 102 and 103 retry only where a retry action is given; otherwise they reach the server
        // message below.
        if ((code == 102 || code == 103) && retryAction != null) {
            FragmentActivity activity = fragment.getActivity();
            // A detached fragment has no activity; the snackbar is then skipped and nothing is
            // shown.
            if (activity != null) {
                CustomSnackbar.SnackbarUtils.show(activity, response.message, -2, fragment.getMlString(R.string.ML_Retry), retryAction, 224);
            }
        } else if (code == 105 && retryListener != null) {
            // 105 without a listener falls through to the server message.
            fragment.showNoConnectionDialog(retryListener);
        } else if (code == 401) {
            // requireActivity throws IllegalStateException when the fragment is detached, unlike
            // the snackbar branch.
            ScmAlertDialog.helper.showSessionExpired(fragment.requireActivity());
        } else {
            ScmAlertDialog.DialogHelper.showAlert$default(ScmAlertDialog.helper, response.message, fragment.requireActivity(), null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
        }
    }
}
