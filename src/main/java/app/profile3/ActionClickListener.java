package app.profile3;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pelnelio.scm.module.outage.view.activities.OutageMapLegendActivity;
import com.pelnelio.scm.module.postLoginonboarding.OnBoardingTutorial;
import com.pelnelio.scm.module.preLoginonboarding.PreLoginOnboarding;
import com.pelnelio.tatapower.R;

import java.util.Date;

import app.actions.DeviceTypeDialogFragment;
import app.actions.SmartHomeFragment;
import app.model.ActionCallback;
import app.notifications2.NotificationPreferenceFragment;
import app.outage2.OutageClusterFragment;
import app.success.RegistrationSuccessFragment;
import app.success.SuccessFragment;
import app.usage6.EnergyUsageDataFragment;
import app.util2.DateUtils;
import lorbera.ThreadView;
import outage.ui.OutagePanel;
import outage.ui.OutageSummaryPanel;
import payment2.ChoosePaymentMethodFragment;
import payment2.PaymentSheetController;

/**
 * Click listener shared by many screens: {@code actionId} picks the action, run on the target its
 * caller passes (where two callers share an id, the target's type tells them apart). The
 * one-argument form serves the screens that have a single such click.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int actionId;

    public ActionClickListener(Object target, int actionId) {
        this.target = target;
        this.actionId = actionId;
    }

    public ActionClickListener(Object target) {
        // Id -1 is the from-date row of EnergyUsageDataFragment.
        this(target, -1);
    }

    @Override
    public void onClick(View v) {
        // Unknown ids do nothing. Each case casts target, so a target of the wrong type throws
        // ClassCastException.
        switch (actionId) {
            case -1: {
                // The row titled "From Date" picks the from date and shows it.
                EnergyUsageDataFragment fragment = (EnergyUsageDataFragment) target;
                DateUtils.instance.showDatePicker(fragment.getChildFragmentManager(), selection -> {
                    // The selection is epoch milliseconds boxed as a Long. Any other type throws
                    // here.
                    Date date = new Date((Long) selection);
                    fragment.setFromDate(date);
                    // v is the clicked row, so the subtitle is looked up inside it. A row without
                    // a subtitle still gets the date set.
                    TextView subtitle = v.findViewById(R.id.tvSubTitle);
                    if (subtitle != null) {
                        // The pattern gives the day without a leading zero, a short month name and
                        // a four-digit year.
                        subtitle.setText(DateUtils.instance.formatDateWithPattern(date, "d MMM yyyy"));
                    }
                }, "From Date", null, null, fragment.getFromDate(), null);
                return;
            }
            case 2:
            case 18: {
                // Cancel of the notification preferences and of the thermostat setup leaves the screen.
                Activity activity = ((Fragment) target).getActivity();
                // getActivity returns null once the fragment is detached, and the click is then
                // ignored.
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 3: {
                // Report of the outage panel: its host opens the outage report form (onManageClick).
                OutagePanel.ManageListener listener = ((OutagePanel) target).manageListener;
                if (listener != null) {
                    listener.onManageClick();
                }
                return;
            }
            case 4: {
                // Manage of the outage summary: its host opens the alert preferences (onReportClick).
                OutageSummaryPanel.SummaryReportListener listener = ((OutageSummaryPanel) target).reportListener;
                if (listener != null) {
                    listener.onReportClick();
                }
                return;
            }
            case 5: {
                // Next and previous of the outage cluster pages.
                OutageClusterFragment fragment = (OutageClusterFragment) target;
                ViewPager pager = fragment.viewPager;
                if (pager != null) {
                    // Any clicked view other than nextAction steps back one page. ViewPager keeps
                    // the index within its pages.
                    pager.setCurrentItem(pager.getCurrentItem() + (v == fragment.nextAction ? 1 : -1));
                    // The counter is refreshed after the move, so it shows the new page.
                    fragment.updatePageCounter();
                }
                return;
            }
            case 8: {
                // Done of the map legend closes it.
                ((OutageMapLegendActivity) target).finish();
                return;
            }
            case 10: {
                // Bank account in the payment sheet: the sheet collapses and its host opens the bank form.
                PaymentSheetController sheet = (PaymentSheetController) target;
                // The sheet collapses first, so it closes even when no listener is set.
                sheet.collapse();
                if (sheet.listener != null) {
                    sheet.listener.onCloseRequested();
                }
                return;
            }
            case 11: {
                // Manage payment methods: the host (parent fragment or activity) opens their list.
                ChoosePaymentMethodFragment fragment = (ChoosePaymentMethodFragment) target;
                Fragment parent = fragment.getParentFragment();
                Context context = fragment.getContext();
                // A parent fragment that is a ThreadView is preferred over the hosting context.
                // When neither is one, the click does nothing.
                ThreadView host = parent instanceof ThreadView ? (ThreadView) parent
                        : context instanceof ThreadView ? (ThreadView) context : null;
                if (host != null) {
                    host.onLoading();
                }
                return;
            }
            case 12: {
                // Next of the tutorial shows the following page.
                ViewPager pager = ((OnBoardingTutorial) target).getViewpager();
                // On the last page, Next leaves the page unchanged because ViewPager keeps the
                // index in range.
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                return;
            }
            case 13: {
                // The pre-login onboarding steps forward in the same way.
                ViewPager pager = ((PreLoginOnboarding) target).getViewPager();
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                return;
            }
            case 19: {
                // Add new device opens the device choice.
                ((SmartHomeFragment) target).showThermostatSelection();
                return;
            }
            case 20: {
                // Done of the result screen.
                ActionCallback callback = ((SuccessFragment) target).callback;
                if (callback != null) {
                    callback.onAction();
                }
                return;
            }
            case 21: {
                // Id 21 is shared. Any target that is not a DeviceTypeDialogFragment must be a
                // RegistrationSuccessFragment.
                if (target instanceof DeviceTypeDialogFragment) {
                    // Cancel of the device choice closes it.
                    ((DeviceTypeDialogFragment) target).dismiss();
                } else {
                    // Done of the registration result.
                    ActionCallback presenter = ((RegistrationSuccessFragment) target).presenter;
                    if (presenter != null) {
                        presenter.onAction();
                    }
                }
                return;
            }
        }
    }
}
