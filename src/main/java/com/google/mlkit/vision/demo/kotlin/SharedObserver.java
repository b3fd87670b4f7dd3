/*
 * Handles LiveData updates for many screens through one Observer class, with an integer code
 * chosen at construction picking the branch. Each branch casts the target to its screen and the
 * emitted value to what that screen's LiveData carries. It then usually hides a loader before
 * storing, showing or acting on the value. The failure branches all pass an ApiResponse to
 * showFailure along with a retry action built for their screen. showFailure then chooses a
 * snackbar, the no-connection dialog, the session-expired dialog or a plain message from the
 * status code. Codes with no case fall to the default branch and are ignored.
 */
package com.google.mlkit.vision.demo.kotlin;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.pelnelio.scm.galnotec.ev.dialog_fragments.EmChargingStationFilterFragment;
import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.List;

import address.Address2;
import app.account.model.InputItem;
import app.billing3.PreLoginBillingFragment;
import app.billing4.BillingSummary;
import app.billing4.CustomerAccount;
import app.booking.detail.EditAccountFragment;
import app.booking.detail.EvAccountFragment;
import app.booking4.BookingConfirmFragment;
import app.callbacks2.LifecycleCallbacks;
import app.charge.WelteRenPersonaFragment;
import app.charging4.ChargeBill;
import app.config2.PreferenceStore;
import app.evcharging.AddElectricVehicleFragment;
import app.evcharging.ChargingStationsFragment2;
import app.evcharging.EditEvFragment;
import app.feedback2.InitiateChargingFragment;
import app.maintenance.ui.NoConnectionDialogFragment;
import app.model2.AppUtils;
import app.model3.ApiResponse;
import app.paperless.ServiceAccountFragment;
import app.paperless.WhatsAppPreferenceFragment;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;
import dashboard.ChargingFragment;
import dashboard.NoConnectionListener;
import outage.OutageFragment;
import payment.PaymentMethodData;
import prelogin.BillPaymentFragment;

/**
 * Observer shared by many screens: {@code kind} picks the screen whose handler runs for
 * {@code target}, and each branch casts the observed value to the type that screen's LiveData
 * holds.
 */
public final class SharedObserver implements Observer {
    /**
     * Picks the branch in onChanged and is fixed once the observer is built.
     */
    public final int kind;
    /**
     * The screen object the chosen branch updates; its class must match that branch's cast.
     */
    public final Object target;

    /**
     * Nothing is checked at construction; a target or value of the wrong class fails only inside
     * onChanged, with a ClassCastException.
     */
    public SharedObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 3: {
                // Post-paid account lookup: the fetched account is stored and the typed values are
                // kept over the server's echo, then the step finishes.
                PreLoginBillingFragment fragment = (PreLoginBillingFragment) this.target;
                CustomerAccount account = (CustomerAccount) obj;
                // The loader is hidden before the outcome is known, so it also goes away when the
                // lookup is rejected.
                fragment.hideLoader();
                BillingSummary details = (BillingSummary) fragment.getData();
                // The account is attached to the BillingSummary before the status check, so a
                // rejected lookup is still stored.
                if (details != null) {
                    details.paymentSummary = account;
                }
                // Status "0" means the lookup was rejected: the server message is shown and the
                // flow stops.
                if ("0".equals(account.status)) {
                    ScmAlertDialog.DialogHelper.show3$default(ScmAlertDialog.helper, account.message,
                            fragment.requireActivity(), null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                    // On rejection the page callback is never called, so the step stays where it
                    // is.
                    return;
                }
                InputItem accountNumberField = fragment.getAccountNumberField();
                InputItem phoneNumberField = fragment.getPhoneNumberField();
                // A null field yields an empty string rather than null.
                account.utilityAccountNumber = accountNumberField != null ? accountNumberField.getFilteredText() : "";
                account.mobilePhone = phoneNumberField != null ? phoneNumberField.getFilteredText() : "";
                LifecycleCallbacks pageCallback = fragment.getPageCallback();
                if (pageCallback != null) {
                    // onFinished runs only after both values are copied into the account, so the
                    // next step sees the values the user typed.
                    pageCallback.onFinished();
                }
                return;
            }
            case 4: {
                // The saved payment methods: the default one becomes the bill's payment method
                // and is shown in the payment mode row.
                BillPaymentFragment fragment = (BillPaymentFragment) this.target;
                List<PaymentMethodData> methods = (List<PaymentMethodData>) obj;
                fragment.hideLoader();
                PaymentMethodData defaultMethod = null;
                // The first method whose matchesIdentifier returns true wins and later matches are
                // ignored. An empty list, or a list with no match, leaves both the bill and the
                // row untouched.
                for (PaymentMethodData method : methods) {
                    if (method.matchesIdentifier()) {
                        defaultMethod = method;
                        break;
                    }
                }
                if (defaultMethod != null) {
                    // Without billingData the payment mode row is still filled in.
                    if (fragment.billingData != null) {
                        fragment.billingData.serviceAccount = defaultMethod;
                    }
                    InputItem paymentModeRow = fragment.getPaymentModeRow();
                    if (paymentModeRow != null) {
                        paymentModeRow.setText(defaultMethod.getCardLabel());
                    }
                }
                return;
            }
            case 5: {
                // Ping-my-meter answer: the server's message is shown.
                OutageFragment fragment = (OutageFragment) this.target;
                // The LiveData value here is the message text itself, not an ApiResponse.
                String message = (String) obj;
                fragment.hideLoader();
                ScmAlertDialog.DialogHelper.show3$default(ScmAlertDialog.helper, message,
                        fragment.requireActivity(), null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                return;
            }
            case 6: {
                // Paperless enrol/unenrol saved: the message is shown and the account list is
                // reloaded, since the server decides the new flags.
                ServiceAccountFragment fragment = (ServiceAccountFragment) this.target;
                String message = (String) obj;
                fragment.hideLoader();
                ScmAlertDialog.DialogHelper.show3$default(ScmAlertDialog.helper, message,
                        fragment.requireActivity(), null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                // The reload is requested by tag through retryRequest, with no check on the
                // message, so it runs after every save.
                fragment.retryRequest("LOAD_CUSTOMER_INFO_TAG");
                return;
            }
            case 7: {
                // WhatsApp preference saved: the server's message is shown.
                WhatsAppPreferenceFragment fragment = (WhatsAppPreferenceFragment) this.target;
                String message = (String) obj;
                fragment.hideLoader();
                ScmAlertDialog.DialogHelper.show3$default(ScmAlertDialog.helper, message,
                        fragment.requireActivity(), null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                return;
            }
            case 9: {
                // City and state for the typed pin code: kept for the profile update, shown under
                // the field, and the pin code field validated again so its error clears.
                EditAccountFragment fragment = (EditAccountFragment) this.target;
                fragment.hideLoader();
                // The new value replaces any earlier location, so the latest lookup wins.
                fragment.locationDetails = (Address2) obj;
                fragment.showCityState();
                // A null pinCodeField skips validation, but the location is still kept and shown.
                if (fragment.pinCodeField != null) {
                    fragment.pinCodeField.validate();
                }
                return;
            }
            case 10: {
                final EvAccountFragment fragment = (EvAccountFragment) this.target;
                final ApiResponse resp = (ApiResponse) obj;
                fragment.hideLoader();
                // The retry action is a VerifyCallback built from this fragment and this response;
                // showFailure decides whether it is offered at all.
                showFailure(fragment.requireActivity(), fragment.getChildFragmentManager(), resp,
                        fragment.getLabelText(R.string.ML_Retry), new EvAccountFragment.VerifyCallback(fragment, resp));
                return;
            }
            case 13: {
                final BookingConfirmFragment fragment = (BookingConfirmFragment) this.target;
                final ApiResponse resp = (ApiResponse) obj;
                fragment.hideLoader();
                // The retry lambda captures resp and dispatches its requestTag, so Retry repeats
                // whichever request produced this failure.
                showFailure(fragment.requireActivity(), fragment.getChildFragmentManager(), resp,
                        fragment.getLabelText(R.string.ML_Retry), () -> fragment.dispatchService(resp.requestTag));
                return;
            }
            case 15: {
                // The estimate the start request needs; submitChargingRequest sends nothing
                // until it is set.
                InitiateChargingFragment fragment = (InitiateChargingFragment) this.target;
                fragment.hideLoader();
                fragment.estimator = (ChargeBill) obj;
                return;
            }
            case 17: {
                final WelteRenPersonaFragment fragment = (WelteRenPersonaFragment) this.target;
                final ApiResponse resp = (ApiResponse) obj;
                // This screen closes its shared dialog rather than a loader before the failure is
                // reported; Retry passes the failed tag to onAction.
                fragment.dismissSharedDialog();
                showFailure(fragment.requireActivity(), fragment.getChildFragmentManager(), resp,
                        fragment.getLabelText(R.string.ML_Retry), () -> fragment.onAction(resp.requestTag));
                return;
            }
            case 20: {
                ChargingFragment fragment = (ChargingFragment) this.target;
                ApiResponse resp = (ApiResponse) obj;
                // Here the retry label comes from AppUtils rather than getLabelText, and retry
                // goes through a NoConnectionListener built from the fragment and the response.
                fragment.hideProgressDialog();
                showFailure(fragment.requireActivity(), fragment.getChildFragmentManager(), resp,
                        AppUtils.getResourceText(R.string.ML_Retry), new NoConnectionListener(fragment, resp));
                return;
            }
            case 21: {
                final EmChargingStationFilterFragment fragment = (EmChargingStationFilterFragment) this.target;
                final ApiResponse resp = (ApiResponse) obj;
                fragment.hideProgressDialog();
                // Only the two requests this dialog sends are repeated.
                showFailure(fragment.requireActivity(), fragment.getChildFragmentManager(), resp,
                        AppUtils.getResourceText(R.string.ML_Retry), () -> {
                            // Tags are compared exactly, including case, so any other tag makes
                            // Retry do nothing.
                            if ("GET_TARRIF_DETAILS_FILTER".equals(resp.requestTag)) {
                                fragment.fetchTariffDetails();
                            } else if ("FETCH_FILTER_VEHICLE".equals(resp.requestTag)) {
                                fragment.fetchFilterVehicles();
                            }
                        });
                return;
            }
            case 22: {
                // Vehicle added: its make and model go to the vehicle list and the screen closes.
                AddElectricVehicleFragment fragment = (AddElectricVehicleFragment) this.target;
                fragment.hideLoader();
                // The payload is the make and the model joined by one space, read from the bound
                // text fields at this moment. For example, make "A" and model "B" give "A B".
                analytics.Analytics.post(11, fragment.binding.autocompleteMake.getText() + " " + fragment.binding.autocompleteModel.getText());
                // finish comes after the post, so the text is read while the form is still in
                // place.
                fragment.requireActivity().finish();
                return;
            }
            case 24: {
                // Vehicle edited: the list is told and the screen closes.
                EditEvFragment fragment = (EditEvFragment) this.target;
                fragment.hideLoader();
                // Unlike the add branch, this branch posts the observed value itself rather than
                // text taken from the form.
                analytics.Analytics.post(12, obj);
                fragment.requireActivity().finish();
                return;
            }
            case 25: {
                // A fresh station list replaces the stored one, is saved as JSON for the next
                // start, and the current child view is shown with it.
                ChargingStationsFragment2 fragment = (ChargingStationsFragment2) this.target;
                fragment.dismissSharedDialog();
                // The emitted value is cast to the list type without a check, so a list of another
                // element type fails only when an element is used.
                fragment.setStations((ArrayList<EMChargingStationUpdated>) obj);
                // What gets saved is getStations as it stands after setStations, serialized by a
                // new Gson each time. It overwrites the earlier entry under the same key.
                PreferenceStore.put("EM_CHARGING_STATIONS_DATA", new Gson().toJson(fragment.getStations()));
                fragment.showCurrentView();
                return;
            }
            default:
                // Codes with no case, for example 8 or 11, leave the value unhandled.
                return;
        }
    }

    /**
     * The app's handling of a failed request: 102/103 a snackbar with Retry, 105 the
     * no-connection dialog, 401 the session-expired dialog, anything else the message.
     */
    private static void showFailure(Activity activity, FragmentManager fragmentManager, ApiResponse resp,
                                    String retryLabel, NoConnectionDialogFragment.RetryListener retry) {
        // Only the status code picks the path, and the retry action can be offered only for 102,
        // 103 and 105. For example, 103 shows resp.message in a snackbar whose action carries
        // retryLabel.
        switch (resp.statusCode) {
            case 102:
            case 103:
                // The action's click calls retry.onRetry(), so the retry passed in is what the
                // snackbar repeats.
                CustomSnackbar.SnackbarUtils.show(activity, resp.message, -2, retryLabel,
                        (View.OnClickListener) v -> retry.onRetry(), 224);
                return;
            case 105: {
                NoConnectionDialogFragment dialog = new NoConnectionDialogFragment();
                // The listener is set on the field before show, so the dialog has it from the
                // start.
                dialog.retryListener = retry;
                // The fragment is shown under the tag "NoConnectionDialogFragment".
                dialog.show(fragmentManager, "NoConnectionDialogFragment");
                return;
            }
            case 401:
                // On a 401 no retry is offered, and the retry argument is left unused.
                ScmAlertDialog.Companion.showSessionExpiredDialog(activity);
                return;
            default:
                // Any other code, for example 500, shows only the message, with no action label
                // and no listener.
                CustomSnackbar.SnackbarUtils.show(activity, resp.message, 0, null, null, 28);
        }
    }
}
