package app.billing5;

import androidx.lifecycle.Observer;

/**
 * One observer shared by many screens: kind says which LiveData of which target it watches. The
 * same kind stands for different screens (3: FaqFragment or MfaStep1Fragment; 19: GuestUserFragment
 * or QuietHoursFragment; 22: MessagesFragment or LoginHelpFragment), so the target's type tells
 * them apart. None of the targets has a method of its own that takes these values, so every case
 * does nothing.
 */
public final class ObserverRouter implements Observer {
    private final Object target;
    private final int kind;

    public ObserverRouter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:  // ScheduledPaymentsFragment (cancelScheduledResult): no method for this data.
            case 3:  // FaqFragment (errorData) or MfaStep1Fragment (twoFactorData): no method for this data.
            case 5:  // FootPrintFragment (footprintLiveData): no method for this data.
            case 6:  // MyHomeReportFragment (waysToSaveData): no method for this data.
            case 7:  // AnnualGoalFragment (goal): no method for this data.
            case 8:  // DemandResponseListFragment (resultLiveData): no method for this data.
            case 9:  // EfficiencyFragment (guid): no method for this data.
            case 10: // MyApplicationFragment (resultLiveData): no method for this data.
            case 11: // EfficiencyRankFragment (efficiencyRank): no method for this data.
            case 12: // EfficiencyRecommendationFragment (recommendations): no method for this data.
            case 13: // SurveyQuestionFragment (savedSurvey): no method for this data.
            case 14: // EnergyAssistanceFragment (eligibilityResult): no method for this data.
            case 15: // SavingsTipDetailFragment (likeData): no method for this data.
            case 16: // GoalVsSavingFragment (resultLiveData): no method for this data.
            case 17: // EvChargingStationsFragment (chargingStationsData): no method for this data.
            case 18: // ElectricVehicleDetailFragment (resultLiveData): no method for this data.
            case 19: // GuestUserFragment (networkDataLoader) or QuietHoursFragment (updateStatus):
                     // no method for this data.
            case 20: // DashboardFragment (rewardsSummary): no method for this data.
            case 22: // MessagesFragment (stateData) or LoginHelpFragment: no method for this data.
            case 23: // MaintenanceDialogFragment (maintainanceLiveData): no method for this data.
            case 25: // SecurityQuestionDialog (errorResponse): no method for this data.
            case 26: // NotificationPreferenceFragment (updateStatus): no method for this data.
            case 27: // NotificationPreferenceFragment2 (preferenceLiveData): no method for this data.
            default:
                return;
        }
    }
}
