package app.footprint2;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.accountsettings.model.AccountSetting;
import app.accountsettings.model.AccountSettingsData;
import app.actions.SmartHomeFragment;
import app.base2.BasePickerFragment;
import app.billing.model.BudgetSummary;
import app.billing.model.EnergyBill;
import app.billing.model.HouseholdSize;
import app.billing.model.Promotion;
import app.billing.model.PromotionItem;
import app.billing.model.ScoreValue;
import app.billing.model.StringPair;
import app.billing.model.UtilityData;
import app.demandresponse.AnnualGoalFragment;
import app.demandresponse.DemandResponseListFragment;
import app.demandresponse.EnergyAssistanceFragment;
import app.demandresponse.GoalVsSavingFragment;
import app.demandresponse.MyApplicationAdapter;
import app.demandresponse.MyApplicationFragment;
import app.demandresponse.SurveyQuestionFragment;
import app.electric_vehicle.charging.ElectricVehicleDetailFragment;
import app.electric_vehicle.charging.ElectricVehicleFragment;
import app.electric_vehicle.charging.EvChargingStationsFragment;
import app.feedback.FeedbackFragment;
import app.myhome.report.EnergyEfficiencyRefreshListener;
import app.myhome.report.MyHomeReportFragment;
import app.notifications2.QuietHoursFragment;
import app.notifications2.QuietHoursRetryListener;
import app.observers.ServiceOptionsFragment;
import app.serviceaccount.LinkAccountFragment;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import app.usage.meter.GreenButtonDownloadFragment;
import app.usage2.ChartEntry;
import com.pelnelio.scm.application.chooser.OptionItemImpl;
import com.pelnelio.scm.module.splash.view.UtilityTypeActivity;
import devices.SmartDeviceList;
import payment2.CardDetailFragment;
import payment2.ChoosePaymentMethodFragment;
import settings.AppSettingsFragment;
import app.home.MenuFragment;
import app.mailbox.NotificationItem;
import app.mailbox.NotificationsData;
import app.message.MessagesFragment;
import app.model2.AppUtils;
import app.model3.ApiResponse;
import app.payment.ui2.MessageItemAdapterDelegate;
import app.profile3.SecurityQuestionDialog;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;
import app.weldalia.DashboardFragment;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;
import app.guest.GuestUser;
import app.guestuser.GuestUserFragment;
import app.observers.TrackRequestFragment2;
import com.pelnelio.scm.module.services.model.TrackRequestResponse;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * One observer shared by many screens: kind says which LiveData of which target it watches, and
 * each case does what that screen does with the value. Where kinds are shared by two screens
 * (6, 27, 28) the target's type tells them apart.
 */
public final class ResponseObserver implements Observer {
    /**
     * The target's type must match what the kind's case casts to, or the first value throws
     * ClassCastException.
     */
    private final Object target;
    /**
     * Kinds without a case, such as 15, 19, 23 or 25, reach default and are ignored.
     */
    private final int kind;

    public ResponseObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * The error handling the screens share: 102 and 103 show an indefinite snackbar whose action
     * retries, 105 the no-connection dialog (on picker screens), 401 the session-expired dialog,
     * anything else (and any failure a screen can't retry) the message in an alert.
     */
    private static void showError(Fragment fragment, ApiResponse response, Runnable retry) {
        // Only picker screens pass a picker; for any other fragment a 105 takes the snackbar
        // instead of the dialog.
        showError(fragment.getActivity(), fragment instanceof BasePickerFragment ? (BasePickerFragment) fragment : null, response, retry);
    }

    private static void showError(FragmentActivity activity, BasePickerFragment picker, ApiResponse response, Runnable retry) {
        // A detached fragment has no activity; the error is then dropped and no retry is offered.
        if (activity == null) {
            return;
        }
        int statusCode = response.statusCode;
        // Without a retry, 102, 103 and 105 skip both retry branches and end in the 401 check or
        // the plain alert.
        if (retry != null && (statusCode == 102 || statusCode == 103 || (statusCode == 105 && picker == null))) {
            // A length of -2 keeps the snackbar up until its Retry is tapped or it is replaced; a
            // null message shows as "null".
            CustomSnackbar.Companion.show$default(activity, String.valueOf(response.message), -2,
                    AppUtils.getResourceText(R.string.ML_Retry), v -> retry.run(), 224);
        } else if (retry != null && statusCode == 105) {
            // Only reached for 105 with a picker, so picker is never null here.
            picker.showNoConnectionDialog(retry::run);
        } else if (statusCode == 401) {
            // A 401 shows the session-expired dialog whether or not a retry exists.
            ScmAlertDialog.companion.showSessionExpired(activity);
        } else {
            ScmAlertDialog.Companion.show$default(ScmAlertDialog.companion, response.message, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
        }
    }

    /** A message in an alert whose button runs then (null: the alert only closes). */
    private static void showMessage(FragmentActivity activity, String message, View.OnClickListener then) {
        if (activity != null) {
            // With then null the button keeps its default and only closes the alert.
            ScmAlertDialog.Companion.show$default(ScmAlertDialog.companion, message, activity, null, null, then, null, null, null, null, 0, 0, 0, 0, 0, then != null ? 262108 : 262140);
        }
    }

    /** The message of an answer its parser hands on whole, as JSON text: the answer's Message. */
    public static String answerMessage(String answer) {
        // Some answers come as a JSON object; only its Message is shown, and a missing Message
        // gives an empty text.
        try {
            return new org.json.JSONObject(answer).optString("Message");
        } catch (org.json.JSONException e) {
            // Text that isn't a JSON object is shown whole.
            return answer;
        }
    }

    /** A number written as text; no number reads as 0. */
    private static double toNumber(String text) {
        try {
            // Surrounding spaces are trimmed first: " 12.5 " gives 12.5, while "abc" and null give
            // 0.
            return text == null ? 0.0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: { // FootPrintFragment (statusLiveData): a request failed.
                FootPrintFragment fragment = (FootPrintFragment) target;
                ApiResponse response = (ApiResponse) value;
                // The shared dialog is closed before the error, so the snackbar or alert isn't
                // left under it.
                fragment.dismissSharedDialog();
                // The callback holds the failed response, so Retry repeats that same request.
                showError(fragment, response, new FootPrintFragment.RetryCallback(fragment, response)::onRetry);
                return;
            }
            case 1: { // MyHomeReportFragment (statusLiveData): a request failed.
                MyHomeReportFragment fragment = (MyHomeReportFragment) target;
                ApiResponse response = (ApiResponse) value;
                fragment.hideLoader();
                // The listener keeps the response, so a retry knows which request failed.
                showError(fragment, response, new EnergyEfficiencyRefreshListener(fragment, response)::onRetry);
                return;
            }
            case 2: { // AnnualGoalFragment (responses): a request failed.
                AnnualGoalFragment fragment = (AnnualGoalFragment) target;
                ApiResponse response = (ApiResponse) value;
                fragment.hideLoader();
                // The retry is routed by the failed request's tag.
                showError(fragment, response, () -> fragment.handleRequestResult(response.tag));
                return;
            }
            case 3: { // DemandResponseListFragment (campaignOptInOut): the opt-in or opt-out was saved.
                DemandResponseListFragment fragment = (DemandResponseListFragment) target;
                fragment.hideLoader();
                // The alert is shown first, and the reload below runs without waiting for OK.
                showMessage(fragment.getActivity(), answerMessage((String) value), null);
                // The events of the tab are loaded again, with the new opt-in state.
                fragment.handleAction("GETDRDATA");
                return;
            }
            case 4: { // MyApplicationFragment (waysToSave): the user's applications.
                MyApplicationFragment fragment = (MyApplicationFragment) target;
                fragment.dismissSharedDialog();
                // The new list replaces the old one, and a fresh adapter is built on each update.
                fragment.applications = (ArrayList<Promotion>) value;
                RecyclerView list = (RecyclerView) fragment.findCachedView(R.id.rcvMyApplicationList);
                // The view is gone when the screen has no layout; the list is still kept for
                // later.
                if (list != null) {
                    list.setAdapter(new MyApplicationAdapter(fragment.getContext(), fragment.applications,
                            new MyApplicationFragment.ItemClickListener(fragment), new MyApplicationFragment.StatusSheetListener(fragment)));
                }
                return;
            }
            case 5: { // SurveyQuestionFragment (saveSurveyQuestion): the answers were saved; OK shows the recommendations.
                SurveyQuestionFragment fragment = (SurveyQuestionFragment) target;
                fragment.hideLoader();
                // The ClickDispatcher with 7 runs on OK, which leads on to the recommendations.
                showMessage(fragment.getActivity(), (String) value, new app.clicks2.ClickDispatcher(fragment, 7));
                return;
            }
            case 6: {
                if (target instanceof EnergyAssistanceFragment) {
                    // EnergyAssistanceFragment (energyAssistance): the choices of its three pickers.
                    EnergyAssistanceFragment fragment = (EnergyAssistanceFragment) target;
                    UtilityData data = (UtilityData) value;
                    fragment.hideLoader();
                    // Each picker list is cleared before it is filled, so a repeated value
                    // replaces the choices rather than doubling them.
                    fragment.monthlyBillOptions.clear();
                    for (EnergyBill bill : data.energyBills) {
                        fragment.monthlyBillOptions.add(new OptionItemImpl(bill.identifier, bill.typicalMonthlyBill));
                    }
                    fragment.householdSizeOptions.clear();
                    for (HouseholdSize size : data.householdSizes) {
                        fragment.householdSizeOptions.add(new OptionItemImpl(size.identifier, size.size));
                    }
                    fragment.incomeOptions.clear();
                    for (StringPair range : data.incomeRanges) {
                        // The pair's second goes where the other loops put the identifier, and its
                        // first where they put the text.
                        fragment.incomeOptions.add(new OptionItemImpl(range.second, range.first));
                    }
                } else {
                    // AppSettingsFragment (settingsData): the account's billing and paperless settings.
                    AppSettingsFragment fragment = (AppSettingsFragment) target;
                    AccountSettingsData data = (AccountSettingsData) value;
                    fragment.hideLoader();
                    fragment.sessionHelper = data;
                    // Only the first setting is read; with none the two texts keep what they
                    // showed, but the pickers and switch still update.
                    if (data.accountSettings != null && !data.accountSettings.isEmpty()) {
                        AccountSetting setting = data.accountSettings.get(0);
                        // The texts the option pickers read back: payment mode 1 is monthly
                        // billing, as saveSettings sends it.
                        TextView payment = (TextView) fragment._$_findCachedViewById(R.id.tv_paymentdetail);
                        if (payment != null) {
                            payment.setText(fragment.getLabelText(setting.paymentConfig == 1 ? R.string.ML_MONTHLY_BILLING : R.string.ML_PAY_AS_YOU_GO));
                        }
                        TextView paperless = (TextView) fragment._$_findCachedViewById(R.id.tv_paperlessbill_value);
                        if (paperless != null) {
                            paperless.setText(fragment.getLabelText(setting.paperless ? R.string.ML_ENROLL_PAPERLESS : R.string.ML_ADDRESS_DETAIL_ITEM_NOT_ENROLLED));
                        }
                    }
                    // These run after the texts are set, since the pickers read back those texts.
                    fragment.selectPaymentOption();
                    fragment.selectPaperlessOption();
                    fragment.updateTouchIdSwitch();
                }
                return;
            }
            case 7: { // GoalVsSavingFragment (yearlyGoal): the saving against the goal.
                GoalVsSavingFragment fragment = (GoalVsSavingFragment) target;
                BudgetSummary summary = (BudgetSummary) value;
                fragment.hideLoader();
                // The saving so far, and as target the savings of the tips in the goal.
                fragment.setSavingValue(toNumber(summary.saving != null ? summary.saving.text : null));
                double goal = 0.0;
                if (summary.promotions != null) {
                    for (PromotionItem tip : summary.promotions) {
                        // For example, tips saving "120" and "80.5" give a target of 200.5; a tip
                        // whose value isn't a number adds 0.
                        goal += toNumber(tip.savingValue);
                    }
                }
                fragment.setTargetValue(goal);
                View legends = fragment.findCachedView(R.id.layLegends);
                // Old legends are removed first, or each update would add another set.
                if (legends instanceof android.view.ViewGroup) {
                    ((android.view.ViewGroup) legends).removeAllViews();
                }
                for (ChartEntry entry : fragment.buildGoalBars()) {
                    // Every entry of buildGoalBars must be a ScoreValue, or this cast throws.
                    ScoreValue bar = (ScoreValue) entry;
                    fragment.addLegend(bar.label, bar.index);
                }
                return;
            }
            case 8: { // EvChargingStationsFragment (errorData): a request failed.
                EvChargingStationsFragment fragment = (EvChargingStationsFragment) target;
                ApiResponse response = (ApiResponse) value;
                fragment.hideLoader();
                showError(fragment, response, () -> fragment.handleApiError(response.requestTag));
                return;
            }
            case 9: { // ElectricVehicleDetailFragment (addUpdateResult): the vehicle was removed.
                ElectricVehicleDetailFragment fragment = (ElectricVehicleDetailFragment) target;
                fragment.hideLoader();
                // The vehicle list tells of the removal once, when it shows again.
                ElectricVehicleDetailFragment.isUpdateRequired = true;
                // With no vehicle the filter value is an empty text.
                ElectricVehicleDetailFragment.lastFilterValue = fragment.electricVehicle != null ? fragment.electricVehicle.name : "";
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 10: { // ElectricVehicleFragment (addUpdateResult): the vehicles were added.
                ElectricVehicleFragment fragment = (ElectricVehicleFragment) target;
                fragment.hideLoader();
                // The selection is cleared before the list is fetched again, so the added vehicles
                // aren't still marked.
                fragment.selectedItems.clear();
                fragment.viewModel.fetchElectricVehicle();
                return;
            }
            case 11: { // FeedbackFragment (errorResponse): a request failed.
                FeedbackFragment fragment = (FeedbackFragment) target;
                fragment.hideLoader();
                showError(fragment, (ApiResponse) value, new FeedbackFragment.FeedbackSubmitCallback(fragment)::onRetry);
                return;
            }
            case 12: { // GreenButtonDownloadFragment (events): a request failed.
                GreenButtonDownloadFragment fragment = (GreenButtonDownloadFragment) target;
                fragment.hideLoader();
                showError(fragment, (ApiResponse) value,
                        () -> fragment.getViewModel().fetchUsageMeter(fragment.getSelectedServiceType().getCode(), ""));
                return;
            }
            case 14: { // DashboardFragment (errorLiveData of its five view models): a request failed.
                DashboardFragment fragment = (DashboardFragment) target;
                fragment.dismissSharedDialog();
                // The dashboard can only load all its cards again.
                showError(fragment, (ApiResponse) value, fragment::loadDashboardData);
                return;
            }
            case 16: { // MenuFragment (logoutResult): the server ended the session.
                // Registered before HomeLiveDataObserver kind 1, which then opens the login screen.
                MenuFragment fragment = (MenuFragment) target;
                // The dialog closes before logout, so nothing is left over the login screen.
                fragment.dismissSharedDialog();
                SharedUser.logout();
                return;
            }
            case 17: { // MessagesFragment (notificationsData): a page of the selected tab.
                MessagesFragment fragment = (MessagesFragment) target;
                NotificationsData data = (NotificationsData) value;
                fragment.hideLoader();
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) fragment.findViewCached(R.id.srlMessages);
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                // The loading row of a later page goes; the first page replaces the list.
                fragment.adapterItems.remove(fragment.getMessageAdapterItem());
                // pageIndex is 0 only for the first page, since each page raises it by one below.
                if (fragment.pageIndex == 0) {
                    fragment.adapterItems.clear();
                    fragment.notifications.clear();
                }
                for (NotificationItem item : data.notifications) {
                    fragment.notifications.add(item);
                    fragment.adapterItems.add(new MessageItemAdapterDelegate.MessageItemModule.ModuleData(item));
                }
                fragment.pageIndex++;
                // For example, with a total of 45 and pages of 20, hasMore stays true after 20 and
                // 40 items and turns false at 45.
                fragment.hasMore = fragment.notifications.size() < data.totalCount;
                View noData = fragment.findViewCached(R.id.tvNoData);
                if (fragment.notifications.isEmpty()) {
                    app.util2.AppUtils.showView(noData);
                } else {
                    app.util2.AppUtils.setGone(noData);
                }
                RecyclerView list = (RecyclerView) fragment.findViewCached(R.id.rcvMessages);
                if (list != null && list.getAdapter() != null) {
                    // One full refresh covers removed, cleared and added rows alike.
                    list.getAdapter().notifyDataSetChanged();
                }
                return;
            }
            case 18: { // SecurityQuestionDialog (securityQuestionUpdate): the question was saved.
                SecurityQuestionDialog dialog = (SecurityQuestionDialog) target;
                dialog.dismissProgressDialog();
                // The profile screen takes the saved question and answer, then the dialog closes.
                SecurityQuestionDialog.OnAnswerSelectedListener listener = dialog.getListener();
                if (listener != null) {
                    OptionItem option = dialog.getSelectedOption();
                    // A missing or non-numeric id gives question 0.
                    int questionId = app.util2.AppUtils.parseIntOrDefault(option != null ? option.getId() : null, 0);
                    String answer = dialog.getAnswerField() != null ? dialog.getAnswerField().getFilteredText() : "";
                    String question = option != null && option.getTitle() != null ? option.getTitle() : "";
                    // requireArguments throws when the dialog has no arguments; a missing flag
                    // counts as primary.
                    listener.onSelected(dialog.requireArguments().getBoolean("IS_PRIMARY_KEY", true), questionId, answer, question);
                }
                // The dialog closes even when no listener is set.
                dialog.dismiss();
                return;
            }
            case 20: { // CardDetailFragment (paymentToken): the payment gateway's token arrived.
                CardDetailFragment fragment = (CardDetailFragment) target;
                fragment.hideLoader();
                // With the token the card is sent: an edited card is saved, a new one added.
                if (fragment.isEditMode()) {
                    // The token is needed before either call, which is why they wait for it here.
                    fragment.savePaymentMethod();
                } else {
                    fragment.addPaymentMethod();
                }
                return;
            }
            case 21: { // ChoosePaymentMethodFragment (responseLiveData): a request failed.
                ChoosePaymentMethodFragment fragment = (ChoosePaymentMethodFragment) target;
                ApiResponse response = (ApiResponse) value;
                fragment.hideLoader();
                showError(fragment, response, new ChoosePaymentMethodFragment.PaymentMethodTagCallback(fragment, response)::onRetry);
                return;
            }
            case 22: { // ServiceOptionsFragment (responseLiveData): a request failed.
                ServiceOptionsFragment fragment = (ServiceOptionsFragment) target;
                ApiResponse response = (ApiResponse) value;
                fragment.hideLoader();
                showError(fragment, response, new ServiceOptionsFragment.TopicActionListener(response, fragment)::onRetry);
                return;
            }
            case 26: { // SmartHomeFragment (devices): the user's smart devices.
                SmartHomeFragment fragment = (SmartHomeFragment) target;
                SmartDeviceList list = (SmartDeviceList) value;
                fragment.hideLoader();
                // The whole list object is kept alongside its devices.
                fragment.adapter = list;
                fragment.devices = list.devices;
                // Then the thermostats saved for the account.
                if (fragment.viewModel != null) {
                    fragment.viewModel.requestThermostatState();
                }
                return;
            }
            case 13:
                // GuestUserFragment: guestUsersLiveData; the list has loaded.
                ((GuestUserFragment) target).hideLoader();
                ((GuestUserFragment) target).showGuestUsers((List<GuestUser>) value);
                return;
            case 27:
                // MyReferrerFragment hands in the function that takes the value.
                if (target instanceof Function1) {
                    ((Function1) target).invoke(value);
                } else {
                    // UtilityTypeActivity (responseLiveData): a request failed; it has no retry.
                    UtilityTypeActivity activity = (UtilityTypeActivity) target;
                    activity.dismissProgressDialog();
                    // With no retry, 102, 103 and 105 show as a plain alert here; 401 still shows
                    // session expired.
                    showError(activity, null, (ApiResponse) value, null);
                }
                return;
            case 24:
                // TrackRequestFragment2: the track request list, kept for the search to filter.
                ((TrackRequestFragment2) target).trackResponse = (TrackRequestResponse) value;
                ((TrackRequestFragment2) target).showTrackRequests((TrackRequestResponse) value);
                return;
            case 28: {
                if (target instanceof QuietHoursFragment) {
                    // QuietHoursFragment (liveData): a request failed.
                    QuietHoursFragment fragment = (QuietHoursFragment) target;
                    ApiResponse response = (ApiResponse) value;
                    fragment.hideLoader();
                    // The listener keeps the response, so a retry repeats the request that failed.
                    showError(fragment, response, new QuietHoursRetryListener(response, fragment)::onRetry);
                } else {
                    // LinkAccountFragment (addNewAccountUrlLiveData): the account was linked.
                    LinkAccountFragment fragment = (LinkAccountFragment) target;
                    fragment.hideLoader();
                    SuccessArgsBuilder args = new SuccessArgsBuilder();
                    args.transactionStatusLabel = fragment.getMlString(R.string.ML_SUCCESS);
                    // The server's text becomes the success message.
                    args.setTransactionMessage((String) value);
                    // Closing the success screen leaves the form.
                    SuccessFragment.FACTORY.show(fragment.getChildFragmentManager(), args.toBundle(), () -> {
                        // The activity is looked up when the success screen closes; if the
                        // fragment has left by then, nothing happens.
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.onBackPressed();
                        }
                    }, null);
                }
                return;
            }
            default:
                return;
        }
    }
}
