package app.usage6;

import android.view.View;

import androidx.lifecycle.Observer;

import com.pelnelio.scm.application.widget.SCMSwitchButton;
import com.pelnelio.tatapower.R;

import java.util.Date;

import alertsettings.AlertSettings;
import app.billing.model2.MumbaiCurrentBillData;
import app.billing7.MumNonEnergyChargesFragment;
import app.emailsettings.EmailAlertFragment;
import app.emailsettings.SmsAlertFragment;
import app.model3.ApiResponse;
import app.serviceaccount.ServiceAccountFragment;
import app.serviceaccount2.ServiceAccountListFragment;
import app.serviceaccount2.WhatsAppPreferenceFragment;
import app.usage.EnergyDisaggregationFragment;
import app.usage.HighUsageAlertFragment;
import app.usage2.EnergyDisaggregationResponse;
import app.usage2.HigUsageSettings;
import app.util2.DateUtils;
import app.util2.ScmAlertDialog;

/**
 * Observer shared by several screens; kind selects the screen and what its value means.
 * 3: the Mumbai bill loaded for MumNonEnergyChargesFragment, which then shows its charges list.
 * 4 and 10: a failed request of the non-energy charges list (billing7) and of the WhatsApp
 * preference screen, shown as a message. 5: the Mumbai bill loaded for the non-energy charges list
 * (billing), whose rows are built from it. 9: a failed request of the service account list, handled
 * as the screen handles its account requests' failures (the no-connection dialog; its Retry repeats
 * only the requests ServiceAccountFragment.retryRequest knows).
 * 6 and 7: the e-service registration result of the e-mail and SMS alert screens, shown as a
 * message. 11: the high-usage alert settings loaded for HighUsageAlertFragment, filled into its
 * fields (the reverse of submitAlertSettings). 12: the disaggregation of the chosen meter, kept by
 * EnergyDisaggregationFragment (the response and its items).
 */
public final class DispatchObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public DispatchObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // The value is cast according to kind, so an observer attached to data of another type
        // throws ClassCastException when the first value arrives.
        switch (kind) {
            case 3: {
                MumNonEnergyChargesFragment fragment = (MumNonEnergyChargesFragment) owner;
                // The bill itself is not read here; its arrival alone opens the charges list.
                fragment.dismissSharedDialog();
                fragment.showListingFragment();
                return;
            }
            case 4: {
                app.billing7.NonEnergyChargesFragment fragment = (app.billing7.NonEnergyChargesFragment) owner;
                showError(fragment, (ApiResponse) value);
                return;
            }
            case 5: {
                app.billing.NonEnergyChargesFragment fragment = (app.billing.NonEnergyChargesFragment) owner;
                fragment.dismissSharedDialog();
                // Stored before populateChargesList, which builds the rows from currentBill.
                fragment.currentBill = (MumbaiCurrentBillData) value;
                fragment.populateChargesList();
                return;
            }
            case 9: {
                ServiceAccountListFragment fragment = (ServiceAccountListFragment) owner;
                fragment.hideLoader();
                fragment.showNoConnectionDialog(new ServiceAccountFragment.TagReloadCallback(fragment, (ApiResponse) value));
                return;
            }
            case 10: {
                WhatsAppPreferenceFragment fragment = (WhatsAppPreferenceFragment) owner;
                showError(fragment, (ApiResponse) value);
                return;
            }
            case 6: {
                EmailAlertFragment fragment = (EmailAlertFragment) owner;
                fragment.hideLoader();
                fragment.showMessage((String) value);
                return;
            }
            case 7: {
                SmsAlertFragment fragment = (SmsAlertFragment) owner;
                fragment.hideLoader();
                fragment.showAlertDialog((String) value);
                return;
            }
            case 11: {
                HighUsageAlertFragment fragment = (HighUsageAlertFragment) owner;
                HigUsageSettings settings = (HigUsageSettings) value;
                fragment.hideProgressDialog();
                // The whole list goes to setAlertItems first; then each item of a known type fills
                // its own field. Null and unknown types are skipped, and if a type appears twice
                // the later item wins.
                fragment.setAlertItems(settings.serviceUnits);
                // requireView throws IllegalStateException when the fragment has no view; the
                // switches are looked up under it.
                View view = fragment.requireView();
                for (AlertSettings item : settings.serviceUnits) {
                    String type = item.getAlertType();
                    if (type == null) {
                        continue;
                    }
                    switch (type) {
                        case "AL_PF_LOW":
                            fragment.icvPowerFactorValue.setLayoutText(item.getPowerFactorThreshold());
                            break;
                        case "AL_DMD_CROSS":
                            fragment.icvDemandValue.setLayoutText(item.getDemandThreshold());
                            break;
                        case "AL_BUDG_CR":
                            fragment.icvMonthlyBudget.setLayoutText(item.getBudgetLimit());
                            break;
                        case "AL_NON_OC": {
                            // Saved the other way round: nocToDate holds fromDate (the end field)
                            // and nocFromDate holds toDate (the start field).
                            Date from = DateUtils.instance.parseDateOrNull(item.getNocToDate(), "yyyyMMdd");
                            Date to = DateUtils.instance.parseDateOrNull(item.getNocFromDate(), "yyyyMMdd");
                            // A date that is null or does not parse as yyyyMMdd leaves its field
                            // and its stored date as they were.
                            if (to != null) {
                                fragment.toDate = to;
                                fragment.startDateField.setLayoutText(DateUtils.instance.formatDateWithPattern(to, "MMM dd, yyyy"));
                            }
                            if (from != null) {
                                fragment.fromDate = from;
                                fragment.endDateField.setLayoutText(DateUtils.instance.formatDateWithPattern(from, "MMM dd, yyyy"));
                            }
                            break;
                        }
                        // The switch ids do not follow the order of the cases; for example,
                        // AL_PDC_150 uses the switches numbered 1.
                        case "AL_SLAB_CR":
                            setSwitches(view, R.id.switchEmail2, R.id.switchSMS2, item);
                            break;
                        case "AL_PHCM_20":
                            setSwitches(view, R.id.switchEmail7, R.id.switchSMS7, item);
                            break;
                        case "AL_PHCD_50":
                            setSwitches(view, R.id.switchEmail8, R.id.switchSMS8, item);
                            break;
                        case "AL_CMD_90":
                            setSwitches(view, R.id.switchEmail9, R.id.switchSMS9, item);
                            break;
                        case "AL_PDC_150":
                            setSwitches(view, R.id.switchEmail1, R.id.switchSMS1, item);
                            break;
                        default:
                            break;
                    }
                }
                return;
            }
            case 12: {
                EnergyDisaggregationFragment fragment = (EnergyDisaggregationFragment) owner;
                EnergyDisaggregationResponse response = (EnergyDisaggregationResponse) value;
                fragment.dismissSharedDialog();
                fragment.setDisaggregationState(response);
                // Cleared first so that a new meter's items replace the old ones; a null list
                // leaves the list empty.
                fragment.getItems().clear();
                if (response.getEnergyDisaggregationData() != null) {
                    fragment.getItems().addAll(response.getEnergyDisaggregationData());
                }
                return;
            }
            default:
                return;
        }
    }

    /** A failed request: the loader goes, an expired session is reported as such, else the message is shown. */
    private static void showError(app.base2.BasePickerFragment fragment, ApiResponse response) {
        fragment.hideLoader();
        // 401 is HTTP Unauthorized and is reported as an expired session rather than as the
        // response message.
        if (response.statusCode == 401) {
            ScmAlertDialog.helper.showSessionExpired(fragment.requireActivity());
        } else {
            ScmAlertDialog.DialogHelper.showAlert$default(ScmAlertDialog.helper, response.message, fragment.requireActivity(), null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
        }
    }

    /** The item's e-mail and SMS flags are the strings "true" or "false". */
    private static void setSwitches(View view, int emailId, int smsId, AlertSettings item) {
        SCMSwitchButton email = view.findViewById(emailId);
        SCMSwitchButton sms = view.findViewById(smsId);
        // A switch missing from the layout is skipped.
        if (email != null) {
            // The check is null-safe, so a missing flag leaves the switch off.
            email.setChecked("true".equals(item.getEmail()));
        }
        if (sms != null) {
            sms.setChecked("true".equals(item.getSms()));
        }
    }
}
