package app.billing5;

import android.graphics.Color;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UtilityAccount;
import app.base2.BasePickerFragment;
import app.billing.model.BudgetSummary;
import app.billing.model.EnergyReport;
import app.billing.model.ScoreValue;
import app.charts.scm.BarChartDataBuilder;
import app.charts.scm.ScmValueFormatter;
import app.usage2.BarComparator;
import app.usage2.BarDataBuilder;
import app.usage2.ListAppendCallback;
import app.util2.ChartConfigurator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import app.billing.model.NeighbourScore;
import app.billing.model.NeighbourhoodReport;
import app.billing.model.Promotion;
import app.billing.model.Promotion2;
import app.billing.model.PromotionItem;
import app.billing.model.QuestionList;
import app.billing.model.QuestionOption;
import app.billing.model.UsageDetail;
import app.billing.model.ValueRecord;
import app.billing4.RewardSummary;
import app.clicks.LoginHelpFragment;
import app.clicks.OtpForgotPasswordNavigator;
import app.config2.Constants;
import app.config2.PreferenceStore;
import app.crypto.CryptoHelper;
import app.demandresponse.AnnualGoalFragment;
import app.demandresponse.AnswerCollector;
import app.demandresponse.DemandResponseListFragment;
import app.demandresponse.EfficiencyFragment;
import app.demandresponse.EfficiencyRankFragment;
import app.demandresponse.EfficiencyRecommendationFragment;
import app.demandresponse.EnergyAssistanceFragment;
import app.demandresponse.GoalVsSavingFragment;
import app.demandresponse.MyApplicationFragment;
import app.demandresponse.SavingsTipDetailFragment;
import app.demandresponse.SurveyQuestionFragment;
import app.electric_vehicle.charging.ElectricVehicleDetailFragment;
import app.electric_vehicle.charging.EvChargingStationsFragment;
import app.footprint2.FootPrintFragment;
import app.login.observers.MfaStep1Fragment;
import app.maintenance.MaintenanceInfo;
import app.maintenance.ui.MaintenanceDialogFragment;
import app.model3.ApiResponse;
import app.myhome.report.MyHomeReportFragment;
import app.notifications2.NotificationPreferenceFragment2;
import app.profile3.SecurityQuestionDialog;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import app.util2.CommonHelper;
import app.util2.CustomSnackbar;
import app.util2.ModuleMenu;
import app.util2.ScmAlertDialog;
import app.util2.ThemeUtils;
import app.util2.UrlBuilder;
import app.model2.AppUtils;
import app.weldalia.DashboardFragment;
import app.account4.NotificationSettings;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;
import java.util.ArrayList;
import java.util.HashMap;
import kotlin.text.StringsKt;
import map.place.PlaceResults;
import models.ContactInfo;

/**
 * One observer shared by many screens: kind says which LiveData of which target it watches, and
 * each case does what that screen does with the value. Kinds 3 and 22 are registered by one
 * screen only now (MfaStep1Fragment, LoginHelpFragment); kind 19 by QuietHoursFragment.
 */
public final class ObserverRouter implements Observer {
    /**
     * Each case casts target to its own screen type. A kind paired with the wrong target fails
     * with ClassCastException on the first value.
     */
    private final Object target;
    private final int kind;

    public ObserverRouter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * The error handling the screens share: 102 and 103 show an indefinite snackbar whose action
     * retries, 105 the no-connection dialog (on picker screens), 401 the session-expired dialog,
     * anything else (and any failure a screen can't retry) the message in an alert.
     */
    private static void showError(Fragment fragment, ApiResponse response, Runnable retry) {
        // A fragment that is no longer attached has no activity. The error is then dropped without
        // any UI.
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        int statusCode = response.statusCode;
        // A 105 on a BasePickerFragment skips the snackbar, so the cast in the next branch always
        // holds.
        if (retry != null && (statusCode == 102 || statusCode == 103 || (statusCode == 105 && !(fragment instanceof BasePickerFragment)))) {
            CustomSnackbar.Companion.show$default(activity, String.valueOf(response.message), -2,
                    AppUtils.getResourceText(R.string.ML_Retry), v -> retry.run(), 224);
        } else if (retry != null && statusCode == 105) {
            ((BasePickerFragment) fragment).showNoConnectionDialog(retry::run);
        } else if (statusCode == 401) {
            ScmAlertDialog.companion.showSessionExpired(activity);
        } else {
            ScmAlertDialog.Companion.show$default(ScmAlertDialog.companion, response.message, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
        }
    }

    /** A score read as a number sets the bar; any other text leaves it as it is. */
    private static void showScore(SeekBar bar, String score) {
        if (bar == null) {
            return;
        }
        try {
            // For example, "72.6" sets 73. Text that Java parses as a double counts as a number,
            // including "NaN", which rounds to 0.
            bar.setProgress((int) Math.round(Double.parseDouble(score)));
        } catch (NumberFormatException e) {
            // not a number: nothing to show
        }
    }

    @Override
    public final void onChanged(Object value) {
        // Kinds 1, 2, 4, 21 and 24 have no case. They fall to the default, which ignores the
        // value.
        switch (kind) {
            case 0: { // ScheduledPaymentsFragment (cancelScheduledResult): the payment was cancelled.
                ScheduledPaymentsFragment fragment = (ScheduledPaymentsFragment) target;
                String message = (String) value;
                fragment.hideLoader();
                SuccessArgsBuilder args = new SuccessArgsBuilder();
                args.transactionStatusLabel = fragment.getMlString(R.string.ML_SUCCESS);
                args.setTransactionMessage(message);
                // Closing the success screen loads the list again, without the cancelled payment.
                SuccessFragment.FACTORY.show(fragment.getChildFragmentManager(), args.toBundle(), () -> {
                    fragment.showLoader();
                    fragment.viewModel.fetchScheduledPaymentList();
                }, null);
                return;
            }
            case 3: { // MfaStep1Fragment (twoFactorData): the user's contact details for the code.
                MfaStep1Fragment fragment = (MfaStep1Fragment) target;
                ContactInfo contactInfo = (ContactInfo) value;
                fragment.hideLoader();
                // These fields are set before updateLabels and updateSelection run, so those calls
                // see this value's contact details.
                fragment.mfaHelper = contactInfo;
                fragment.email = contactInfo.email;
                fragment.phone = contactInfo.phone;
                fragment.updateLabels();
                fragment.updateSelection();
                return;
            }
            case 5: { // FootPrintFragment (footprintLiveData): the places to show.
                FootPrintFragment fragment = (FootPrintFragment) target;
                fragment.dismissSharedDialog();
                fragment.footPrintResponse = (PlaceResults) value;
                // The places are stored before showView, so the redraw of the current view type
                // uses the new ones.
                fragment.showView(fragment.viewType);
                return;
            }
            case 6: { // MyHomeReportFragment (waysToSaveData): the ways-to-save tips.
                MyHomeReportFragment fragment = (MyHomeReportFragment) target;
                fragment.hideLoader();
                // The cast is unchecked. A list of another element type fails only when an item is
                // read.
                fragment.tipItems = (ArrayList<Promotion>) value;
                fragment.setupReportList();
                return;
            }
            case 7: { // AnnualGoalFragment (goal): the yearly goal with its tips.
                AnnualGoalFragment fragment = (AnnualGoalFragment) target;
                BudgetSummary summary = (BudgetSummary) value;
                fragment.hideLoader();
                fragment.goalData = summary.saving;
                fragment.tips = summary.promotions;
                // The list of the selected tab is rebuilt, as the tab listener does.
                if (fragment.goalType == AnnualGoalFragment.GoalTypes.GoalType.TIP) {
                    fragment.setupTipsList();
                } else {
                    fragment.setupSavedTipsList();
                }
                return;
            }
            case 8: { // DemandResponseListFragment (resultLiveData): a request failed.
                DemandResponseListFragment fragment = (DemandResponseListFragment) target;
                ApiResponse response = (ApiResponse) value;
                fragment.hideLoader();
                // The loader is hidden before showError. The retry replays the failed request by
                // its tag through handleAction.
                showError(fragment, response, () -> fragment.handleAction(response.tag));
                return;
            }
            case 9: { // EfficiencyFragment (guid): open the bill or energy calculator page.
                EfficiencyFragment fragment = (EfficiencyFragment) target;
                String guid = (String) value;
                fragment.hideLoader();
                CommonHelper.Utils utils = CommonHelper.helper;
                UtilityAccount account = utils.getCurrentUserData();
                // Same key as the other portal pages (WaysToSaveObserver, HomeMailObserver): the
                // GUID, the account and the page's template, encrypted. The calculators' template
                // names are not in these sources; these are named after the rows.
                String template = fragment.showBillCalculator ? "bill-calculator_template.aspx" : "energy-calculator_template.aspx";
                // With no current account, string concatenation puts "null" where the account
                // number goes.
                String plainText = guid + '&' + (account != null ? account.getAccountNumber() : null) + '&' + template;
                CryptoHelper crypto = new CryptoHelper();
                String encrypted = crypto.encrypt(plainText, crypto.getKeyBytes(SharedUser.getEncryptionKey()), crypto.getKeyBytes(Constants.IVKEY));
                UrlBuilder urlBuilder = new UrlBuilder("https://customerportal.example/portal/default.aspx");
                // The language falls back to "EN" when no code is stored.
                UrlBuilder.addParam(urlBuilder, "LanguageCode", (String) PreferenceStore.getValue("com.pelnelio.scm.language_code", "EN"));
                urlBuilder.withMobileRequest(utils.isDarkMode() ? 2 : 1);
                // Only '\n' and '\r' are stripped, and only from both ends. Characters inside the
                // string stay.
                UrlBuilder.addParam(urlBuilder, "WebViewKey", StringsKt.trim(encrypted, '\n', '\r'));
                String title = ModuleMenu.getModuleTitle(fragment.showBillCalculator ? "BILL_CALCULATOR" : "ENERGY_CALCULATOR");
                // An empty header map is passed. The title is picked by the same flag as the
                // template.
                utils.openUrlInBrowser(fragment.requireContext(), urlBuilder.build(), new HashMap<>(), title, true);
                return;
            }
            case 10: { // MyApplicationFragment (resultLiveData): a request failed.
                MyApplicationFragment fragment = (MyApplicationFragment) target;
                ApiResponse response = (ApiResponse) value;
                fragment.dismissSharedDialog();
                // Unlike cases 8 and 18, the retry goes through a
                // MyApplicationFragment.RefreshCallback built from this response.
                showError(fragment, response, new MyApplicationFragment.RefreshCallback(response, fragment)::onRetry);
                return;
            }
            case 12: { // EfficiencyRecommendationFragment (recommendations): the neighbourhood report.
                EfficiencyRecommendationFragment fragment = (EfficiencyRecommendationFragment) target;
                NeighbourhoodReport report = (NeighbourhoodReport) value;
                fragment.hideLoader();
                fragment.setEfficiencyData(report);
                // The read-only seekbars show the scores: yours, efficient neighbours', all
                // neighbours'.
                if (!report.neighbourDetails.isEmpty()) {
                    NeighbourScore score = report.neighbourDetails.get(0);
                    showScore((SeekBar) fragment.findCachedView(R.id.youSeekbar), score.you);
                    showScore((SeekBar) fragment.findCachedView(R.id.effectiveSeekbar), score.effecientNeighbor);
                    showScore((SeekBar) fragment.findCachedView(R.id.allNeighbourSeekbar), score.allNeighbor);
                }
                fragment.showGraphFragment(false);
                return;
            }
            case 13: { // SurveyQuestionFragment (savedSurvey): the answers saved before.
                SurveyQuestionFragment fragment = (SurveyQuestionFragment) target;
                QuestionList saved = (QuestionList) value;
                fragment.dismissSharedDialog();
                // Each saved choice marks its option on its question and counts as an answer, as
                // picking it does.
                AnswerCollector answers = new AnswerCollector(fragment);
                for (QuestionOption option : saved.items) {
                    // A choice counts as saved when isSelected is "1", or "true" in any case. Null
                    // and other values are skipped.
                    if (!"1".equals(option.isSelected) && !"true".equalsIgnoreCase(option.isSelected)) {
                        continue;
                    }
                    for (Object question : fragment.savedItems) {
                        UsageDetail detail = (UsageDetail) question;
                        // Questions match on name and options on their second value. A null
                        // questionId or optionId matches nothing.
                        if (!detail.name.equals(option.questionId)) {
                            continue;
                        }
                        for (Object item : detail.items) {
                            ValueRecord record = (ValueRecord) item;
                            if (record.second.equals(option.optionId)) {
                                record.enabled = true;
                                answers.accept(record);
                            }
                        }
                    }
                }
                RecyclerView list = (RecyclerView) fragment.findViewCached(R.id.rcSurveyQuestion);
                if (list != null && list.getAdapter() != null) {
                    // One full refresh runs after all matches, because any row may have changed.
                    list.getAdapter().notifyDataSetChanged();
                }
                return;
            }
            case 14: { // EnergyAssistanceFragment (eligibilityResult): the eligibility answer.
                EnergyAssistanceFragment fragment = (EnergyAssistanceFragment) target;
                String message = app.footprint2.ResponseObserver.answerMessage((String) value);
                fragment.hideLoader();
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    ScmAlertDialog.Companion.show$default(ScmAlertDialog.companion, message, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                }
                return;
            }
            case 15: { // SavingsTipDetailFragment (likeData): the like was saved; its new count.
                SavingsTipDetailFragment fragment = (SavingsTipDetailFragment) target;
                Promotion2 like = (Promotion2) value;
                fragment.hideLoader();
                PromotionItem tip = fragment.tipData;
                if (tip != null) {
                    tip.likeCount = like.getUpdatedCount();
                    // promotionLike is stored as "1" or "0", following the response's liked flag.
                    tip.promotionLike = like.isLike() ? "1" : "0";
                }
                TextView likeCount = (TextView) fragment.findCachedView(R.id.likeCountTv);
                if (likeCount != null) {
                    likeCount.setText(like.getUpdatedCount());
                }
                // The like button takes the theme colour when liked and grey otherwise, as on
                // opening the screen.
                TextView likeButton = (TextView) fragment.findCachedView(R.id.btnLike);
                FragmentActivity activity = fragment.getActivity();
                if (likeButton != null) {
                    if (like.isLike()) {
                        likeButton.setTextColor(Color.parseColor(ThemeUtils.Companion.getButtonColor()));
                    } else if (activity != null) {
                        likeButton.setTextColor(ContextCompat.getColor(activity, R.color.md_grey_400));
                    }
                }
                return;
            }
            case 16: { // GoalVsSavingFragment (resultLiveData): the goal request failed.
                GoalVsSavingFragment fragment = (GoalVsSavingFragment) target;
                fragment.hideLoader();
                // No retry is passed, so every failure here ends as an alert, or as the
                // session-expired dialog for 401.
                showError(fragment, (ApiResponse) value, null);
                return;
            }
            case 17: { // EvChargingStationsFragment (chargingStationsData): the stations found.
                EvChargingStationsFragment fragment = (EvChargingStationsFragment) target;
                ArrayList stations = (ArrayList) value;
                fragment.hideLoader();
                // Both fields get the same list instance, so a change made through one shows in
                // the other.
                fragment.allStations = stations;
                fragment.chargingStations = stations;
                fragment.showSelectedView();
                return;
            }
            case 18: { // ElectricVehicleDetailFragment (resultLiveData): saving the vehicle failed.
                ElectricVehicleDetailFragment fragment = (ElectricVehicleDetailFragment) target;
                ApiResponse response = (ApiResponse) value;
                fragment.hideLoader();
                showError(fragment, response, () -> fragment.onResultReceived(response.tag));
                return;
            }
            case 19: // QuietHoursFragment (updateStatus): the quiet hours were saved.
            case 26: { // NotificationPreferenceFragment (updateStatus): the category was saved.
                // The target is cast only to BasePickerFragment, so any picker screen can use
                // kinds 19 and 26.
                BasePickerFragment fragment = (BasePickerFragment) target;
                fragment.hideLoader();
                FragmentActivity activity = fragment.getActivity();
                // Only Boolean TRUE closes the screen. False or null only hides the loader, and so
                // does a missing activity.
                if (Boolean.TRUE.equals(value) && activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 20: { // DashboardFragment (rewardsSummary): the rewards summary arrived.
                DashboardFragment fragment = (DashboardFragment) target;
                RewardSummary rewardSummary = (RewardSummary) value;
                fragment.dismissSharedDialog();
                // A null summary only dismisses the dialog. The dashboard is not rebound.
                if (rewardSummary != null) {
                    fragment.rebindDashboard();
                }
                return;
            }
            case 22: { // LoginHelpFragment (tagLiveData): the help request was sent; its message.
                LoginHelpFragment fragment = (LoginHelpFragment) target;
                String message = (String) value;
                fragment.hideLoader();
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // forgot password (LOGIN_HELP_FOR 2): OK opens the code screen; other help goes back
                    boolean forgotPassword = fragment.getArguments() != null && fragment.getArguments().getInt("LOGIN_HELP_FOR") == 2;
                    ScmAlertDialog.Companion.show$default(ScmAlertDialog.companion, message, activity, null, null, forgotPassword ? v -> new OtpForgotPasswordNavigator(fragment).onAction() : v -> activity.onBackPressed(), null, null, null, null, 0, 0, 0, 0, 0, 262108);
                }
                return;
            }
            case 23: { // MaintenanceDialogFragment (maintainanceLiveData): the site status again.
                MaintenanceDialogFragment dialog = (MaintenanceDialogFragment) target;
                MaintenanceInfo info = (MaintenanceInfo) value;
                // The shared progress dialog is dismissed only if it is showing. The static
                // reference is cleared either way, so it no longer holds that dialog.
                android.app.Dialog loader = app.util3.AppUtils.progressDialog;
                if (loader != null && loader.isShowing()) {
                    loader.dismiss();
                }
                app.util3.AppUtils.progressDialog = null;
                // Status "2" is still maintenance: the notice stays and shows the new detail.
                // Otherwise the notice closes and its host goes on.
                if (info != null && "2".equalsIgnoreCase(info.status)) {
                    dialog.maintenanceData = info;
                    TextView message = (TextView) dialog.findCachedView(R.id.tvMessage);
                    if (message != null) {
                        message.setText(info.detail);
                    }
                } else {
                    // dismissAllowingStateLoss still closes the notice after the host's state is
                    // saved, where dismiss() would throw. A null value also ends up here.
                    dialog.dismissAllowingStateLoss();
                    // The listener runs after the dismiss call, and only when one is set.
                    if (dialog.dismissListener != null) {
                        dialog.dismissListener.onDismiss();
                    }
                }
                return;
            }
            case 25: { // SecurityQuestionDialog (errorResponse): the update failed.
                SecurityQuestionDialog dialog = (SecurityQuestionDialog) target;
                ApiResponse response = (ApiResponse) value;
                dialog.dismissProgressDialog();
                // The retry calls updateClick again, which repeats the whole update.
                showError(dialog, response, dialog::updateClick);
                return;
            }
            case 27: { // NotificationPreferenceFragment2 (preferenceLiveData): the saved preferences.
                NotificationPreferenceFragment2 fragment = (NotificationPreferenceFragment2) target;
                fragment.hideLoader();
                fragment.preferenceData = (NotificationSettings) value;
                fragment.refreshQuietHoursAndLabels();
                return;
            }
            case 11: { // EfficiencyRankFragment (efficiencyRank): this month's comparison and the monthly ranks.
                EfficiencyRankFragment fragment = (EfficiencyRankFragment) target;
                EnergyReport report = (EnergyReport) value;
                fragment.hideLoader();
                BarDataBuilder goalBars = new BarDataBuilder(fragment.buildGoalBars(report.comparisonRows), null);
                drawBars(fragment, R.id.chartRankComparison, goalBars, fragment.getGoalBarComparator(),
                        new EfficiencyRankFragment.GoalBarValueFormatter(goalBars));
                // The rank formatter gets the same callback whose results are drawn, so the labels
                // and the bars come from one list.
                ListAppendCallback ranks = new ListAppendCallback(fragment.buildUserRankBars(report.rankRows));
                drawBars(fragment, R.id.chartRankHistory, new BarDataBuilder(ranks.results, null), fragment.getUserRankComparator(),
                        new EfficiencyRankFragment.UserRankValueFormatter(ranks));
                // Legend entries come from the goal bars only, one per bar, in bar order.
                for (Object bar : goalBars.bars) {
                    fragment.addLegendItem(((ScoreValue) bar).label, ((ScoreValue) bar).index);
                }
                return;
            }
            default:
                return;
        }
    }

    /** Draws the bars in the fragment's chart, their x labels from formatter. */
    private static void drawBars(EfficiencyRankFragment fragment, int chartId, BarDataBuilder bars, BarComparator comparator,
            ScmValueFormatter formatter) {
        BarData barData = new BarData();
        // buildBarData fills barData in place, so it must run before the data is handed to the
        // chart.
        new BarChartDataBuilder(bars, comparator).buildBarData(barData);
        CombinedData data = new CombinedData();
        data.setData(barData);
        // requireView throws when the fragment has no view. findViewById returns null for an
        // absent id, and that null is passed on to ChartConfigurator.
        ChartConfigurator configurator = new ChartConfigurator((CombinedChart) fragment.requireView().findViewById(chartId));
        configurator.data = data;
        configurator.xAxisValueFormatter = formatter;
        // Nothing is drawn until build() runs, after the data and the formatter are set.
        configurator.build();
    }
}
