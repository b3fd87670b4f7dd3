/*
 * Binds a lighter outage summary under a root view and fills in its counters. The constructor sets
 * the report label and the report and manage visibility from login state and utility type alone,
 * with no feature flags, and attaches click handlers. updateSummary then writes the outage count,
 * the total of affected customers, the customers served and an update stamp. For type-six
 * utilities, each update hides the served, affected, status and manage views, even if the
 * constructor showed manage.
 */
package outage.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.model2.LocalizedStrings;
import app.listeners.ClickDispatcher;
import app.outage.data.OutageStats;
import app.profile3.ActionClickListener;
import app.util2.AppUtils;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMSwitchButton;
import com.pelnelio.scm.module.outage.model.OutageData;
import com.pelnelio.tatapower.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;

public final class OutageSummaryPanel {
    public SummaryReportListener reportListener;
    public SummaryManageListener manageListener;
    public TextView statusText;
    public TextView outagesCountText;
    public TextView affectedCountText;
    public TextView lastUpdateText;
    public TextView servedCountText;
    public Button reportButton;
    public View manageButton;
    public View countLayout;
    public View servedLayout;
    public View affectedLayout;
    public OutageSummaryPanel(Context context, View rootView) {
        new ArrayList();
        reportButton = (Button) rootView.findViewById(R.id.btnReportOutage);
        manageButton = rootView.findViewById(R.id.btnManageOutage);
        // Same label choice as OutagePanel: type six gets its own string resource.
        if (SharedUser.isUtilityTypeSix()) {
            TextView textView = reportButton;
            if (textView != null) {
                textView.setText(LocalizedStrings.getResourceText(R.string.ML_ConnectMe_dropdn_txt_RegisterforPowerFailur6));
            }
        } else {
            TextView textView2 = reportButton;
            if (textView2 != null) {
                textView2.setText(LocalizedStrings.getResourceText(R.string.ML_Outage_span_Report_Outage));
            }
        }
        if (SharedUser.isLoggedIn()) {
            View manageBtnView = manageButton;
            if (manageBtnView != null) {
                AppUtils.showView(manageBtnView);
            }
        } else {
            View manageBtnView2 = manageButton;
            if (manageBtnView2 != null) {
                AppUtils.setGone(manageBtnView2);
            }
        }
        // Unlike OutagePanel, no feature flag applies here: the report button hides only for a
        // logged-in type-six user.
        if (SharedUser.isLoggedIn() && SharedUser.isUtilityTypeSix()) {
            TextView report = reportButton;
            if (report != null) {
                AppUtils.setGone(report);
            }
        } else {
            TextView report = reportButton;
            if (report != null) {
                AppUtils.showView(report);
            }
        }
        statusText = (TextView) rootView.findViewById(R.id.tvOutageStatus);
        countLayout = rootView.findViewById(R.id.llOutageCount);
        rootView.findViewById(R.id.llOutagesCountView);
        View findViewById = rootView.findViewById(R.id.llCustomersAffectedCountView);
        affectedLayout = findViewById;
        View findViewById2 = rootView.findViewById(R.id.llCustomersServedCountView);
        servedLayout = findViewById2;
        outagesCountText = (TextView) rootView.findViewById(R.id.tvOutagesCount);
        affectedCountText = (TextView) rootView.findViewById(R.id.tvCustomersAffectedCount);
        lastUpdateText = (TextView) rootView.findViewById(R.id.tvLastUpdateDate);
        servedCountText = (TextView) rootView.findViewById(R.id.tvCustomersServedCount);
        rootView.findViewById(R.id.layMapLegend);
        rootView.findViewById(R.id.layWeather);
        SCMSwitchButton weatherSwitch = (SCMSwitchButton) rootView.findViewById(R.id.swtButtonWeather);
        rootView.findViewById(R.id.llOutageMapLegend);
        rootView.findViewById(R.id.llWeatherView);
        rootView.findViewById(R.id.chkLoop);
        // The count bar is shown here and again on each updateSummary call.
        View findViewById3 = this.countLayout;
        if (findViewById3 != null) {
            AppUtils.showView(findViewById3);
        }
        TextView textView6 = this.reportButton;
        if (textView6 != null) {
            // Report and manage clicks go through handler classes built with this panel and the
            // type codes 5 and 4.
            textView6.setOnClickListener(new ClickDispatcher(this, 5));
        }
        View view6 = this.manageButton;
        if (view6 != null) {
            view6.setOnClickListener(new ActionClickListener(this, 4));
        }
    }

    public interface SummaryManageListener {
        void onManageClick();
    }

    public interface SummaryReportListener {
        void onReportClick();
    }

    /**
     * A null outage list gives zero outages and zero affected customers. The text str is shown
     * after the localized updated label, with one space between them.
     */
    @SuppressLint("SetTextI18n")
    public final void updateSummary(ArrayList<OutageData> ArrayList, ArrayList<OutageStats> arrayList2, String str) {
        View view = this.countLayout;
        if (view != null) {
            AppUtils.showView(view);
        }
        int servedCount = 0;
        int size = ArrayList != null ? ArrayList.size() : 0;
        // The affected total is kept in a long, so a sum such as 2,000,000,000 plus 500,000,000 is
        // held as 2,500,000,000 rather than wrapping.
        long affectedCount = 0;
        if (ArrayList != null) {
            Iterator it = ArrayList.iterator();
            while (it.hasNext()) {
                // Entries must be non-null, since each element is dereferenced without a check.
                affectedCount += ((OutageData) it.next()).getNumberOfCustomerAffected();
            }
        }
        if (arrayList2 != null && !arrayList2.isEmpty()) {
            // A non-null but empty stats list leaves served at zero; only the first
            // entry is ever read.
            OutageStats outageStats = arrayList2.get(0);
            // A null first entry is tolerated and leaves served at zero.
            if (outageStats != null) {
                servedCount = outageStats.totalCustomersServed;
            }
        }
        TextView textView = this.outagesCountText;
        if (textView != null) {
            // The outage count is the list size, so each entry counts once even when it reports
            // zero affected customers.
            textView.setText(String.valueOf(size));
        }
        TextView textView2 = this.affectedCountText;
        if (textView2 != null) {
            // Affected uses the default locale's grouping, so 12345 may show as 12,345, while the
            // outage and served counts are plain digits such as 12345.
            String format = NumberFormat.getInstance().format(affectedCount);
            textView2.setText(format);
        }
        TextView textView3 = this.servedCountText;
        if (textView3 != null) {
            textView3.setText(String.valueOf(servedCount));
        }
        TextView textView4 = this.lastUpdateText;
        if (textView4 != null) {
            textView4.setText(LocalizedStrings.getResourceText(R.string.ML_Updated) + " " + str);
        }
        // The type-six check runs last, after the texts are set, so those views hold fresh values
        // but stay hidden; nothing in this method shows them again for other types.
        if (SharedUser.isUtilityTypeSix()) {
            View view2 = this.servedLayout;
            if (view2 != null) {
                AppUtils.setGone(view2);
            }
            View view3 = this.affectedLayout;
            if (view3 != null) {
                AppUtils.setGone(view3);
            }
            TextView textView5 = this.statusText;
            if (textView5 != null) {
                AppUtils.setGone(textView5);
            }
            View view4 = this.manageButton;
            if (view4 != null) {
                AppUtils.setGone(view4);
            }
        }
    }
}
