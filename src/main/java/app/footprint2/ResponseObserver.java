package app.footprint2;

import androidx.lifecycle.Observer;
import app.guest.GuestUser;
import app.guestuser.GuestUserFragment;
import app.observers.TrackRequestFragment2;
import com.pelnelio.scm.module.services.model.TrackRequestResponse;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * One observer shared by many screens: kind says which LiveData of which target it watches, and
 * each value is handed to the target's own method for that data. Where kinds are shared by two
 * screens (6, 27, 28) the target's type tells them apart. A case whose target has no method for
 * that data does nothing.
 */
public final class ResponseObserver implements Observer {
    private final Object target;
    private final int kind;

    public ResponseObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 13:
                // GuestUserFragment: guestUsersLiveData.
                ((GuestUserFragment) target).showGuestUsers((List<GuestUser>) value);
                return;
            case 27:
                // ReferralFragment hands in the function that takes the value; UtilityTypeActivity
                // (responseLiveData) has no method for this data.
                if (target instanceof Function1) {
                    ((Function1) target).invoke(value);
                }
                return;
            case 24:
                // TrackRequestFragment2: the track request list.
                ((TrackRequestFragment2) target).showTrackRequests((TrackRequestResponse) value);
                return;
            case 0:  // FootPrintFragment (statusLiveData): it has no method for this data.
            case 1:  // MyHomeReportFragment (statusLiveData): it has no method for this data.
            case 2:  // AnnualGoalFragment (responses): it has no method for this data.
            case 3:  // DemandResponseListFragment (campainOptInOut): it has no method for this data.
            case 4:  // MyApplicationFragment (waysToSave): it has no method for this data.
            case 5:  // SurveyQuestionFragment (saveSurveyQuestion): it has no method for this data.
            case 6:  // EnergyAssistanceFragment (energyAssistance) or AppSettingsFragment
                     // (settingsResponse): neither has a method for this data.
            case 7:  // GoalVsSavingFragment (yearlyGoal): it has no method for this data.
            case 8:  // EvChargingStationsFragment (errorData): it has no method for this data.
            case 9:  // ElectricVehicleDetailFragment (addUpdateResult): it has no method for this data.
            case 10: // ElectricVehicleFragment (addUpdateResult): it has no method for this data.
            case 11: // FeedbackFragment (errorResponse): it has no method for this data.
            case 12: // GreenButtonDownloadFragment (responseData): it has no method for this data.
            case 14: // DashboardFragment (errorLiveData): it has no method for this data.
            case 16: // MenuFragment (logoutResult): it has no method for this data.
            case 17: // MessagesFragment (notificationsData): it has no method for this data.
            case 18: // SecurityQuestionDialog (securityQuestionsResponse): it has no method for this data.
            case 20: // CardDetailFragment (paymentToken): it has no method for this data.
            case 21: // ChoosePaymentMethodFragment (responseLiveData): it has no method for this data.
            case 22: // ServiceOptionsFragment (responseLiveData): it has no method for this data.
            case 26: // SmartHomeFragment (devices): it has no method for this data.
            case 28: // LinkAccountFragment (addNewAccountUrlLiveData) or QuietHoursFragment
                     // (liveData): neither has a method for this data.
            default:
                return;
        }
    }
}
