/*
 * Binds the outage screen's views under a root view. It sets the report button's label and the
 * visibility of the report, manage and weather controls from login state, utility type and feature
 * flags, tints the count bar with the theme color, and attaches click handlers. The listener
 * fields are public and start null; handlers read them at click time, so assigning them after
 * construction takes effect. Every view used here is null-checked first, so a layout that lacks
 * one of them still binds.
 */
package outage.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.listeners.ClickDispatcher;
import app.model2.LocalizedStrings;
import app.profile3.ActionClickListener;
import app.util2.AppUtils;
import app.util2.ThemeUtils;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMSwitchButton;
import com.pelnelio.tatapower.R;

import app.features.FeatureFlags;

import java.util.ArrayList;

public final class OutagePanel {
    public View manageButton;
    public MapListener mapListener;
    public View mapLegend;
    public ManageListener manageListener;
    public ReportListener reportListener;
    public Button reportButton;
    public View weatherLayout;
    public WeatherListener dataListener;
    public TextView statusText;
    public View countLayout;
    public TextView outagesCountText;
    public View affectedLayout;
    public View servedLayout;
    public TextView affectedCountText;
    public TextView lastUpdateText;
    public TextView servedCountText;
    public OutagePanel(Context context, View rootView) {
        new ArrayList();
        reportButton = (Button) rootView.findViewById(R.id.btnReportOutage);
        manageButton = rootView.findViewById(R.id.btnManageOutage);
        TextView textView = (TextView) rootView.findViewById(R.id.tvManageNotifications);
        weatherLayout = rootView.findViewById(R.id.layWeather);
        // Utility type six gets its own label resource; any other type gets the report-outage
        // label.
        if (SharedUser.isUtilityTypeSix()) {
            TextView textView2 = reportButton;
            if (textView2 != null) {
                textView2.setText(LocalizedStrings.getResourceText(R.string.ML_ConnectMe_dropdn_txt_RegisterforPowerFailur6));
            }
        } else {
            TextView textView3 = reportButton;
            if (textView3 != null) {
                textView3.setText(LocalizedStrings.getResourceText(R.string.ML_Outage_span_Report_Outage));
            }
        }
        // The report button shows only when the report flag is on and the user is not a logged-in
        // type-six user. For example, flag on, logged out and type six still shows it, while flag
        // off hides it for everyone.
        if (!FeatureFlags.isEnabled("Outages.ReportOutages") || (SharedUser.isLoggedIn() && SharedUser.isUtilityTypeSix())) {
            TextView textView4 = reportButton;
            if (textView4 != null) {
                AppUtils.setGone(textView4);
            }
        } else {
            TextView textView5 = reportButton;
            if (textView5 != null) {
                AppUtils.showView(textView5);
            }
        }
        // Manage is shown only to logged-in users, with no feature flag involved.
        if (SharedUser.isLoggedIn()) {
            View view2 = manageButton;
            if (view2 != null) {
                AppUtils.showView(view2);
            }
        } else {
            View view3 = manageButton;
            if (view3 != null) {
                AppUtils.setGone(view3);
            }
        }
        // Weather needs both its feature flag and a login; if either is missing, it is hidden.
        if (!FeatureFlags.isEnabled("Weather Overlay") || !SharedUser.isLoggedIn()) {
            View view4 = weatherLayout;
            if (view4 != null) {
                AppUtils.setGone(view4);
            }
        } else {
            View view5 = weatherLayout;
            if (view5 != null) {
                AppUtils.showView(view5);
            }
        }
        statusText = (TextView) rootView.findViewById(R.id.tvOutageStatus);
        View findViewById = rootView.findViewById(R.id.llOutageCount);
        countLayout = findViewById;
        if (findViewById != null) {
            // Color.parseColor throws IllegalArgumentException if the theme color string is not a
            // valid color.
            findViewById.setBackgroundColor(Color.parseColor(ThemeUtils.Companion.getThemeColor()));
        }
        rootView.findViewById(R.id.llOutagesCountView);
        View findViewById2 = rootView.findViewById(R.id.llCustomersAffectedCountView);
        affectedLayout = findViewById2;
        View findViewById3 = rootView.findViewById(R.id.llCustomersServedCountView);
        servedLayout = findViewById3;
        outagesCountText = (TextView) rootView.findViewById(R.id.tvOutagesCount);
        affectedCountText = (TextView) rootView.findViewById(R.id.tvCustomersAffectedCount);
        lastUpdateText = (TextView) rootView.findViewById(R.id.tvLastUpdateDate);
        servedCountText = (TextView) rootView.findViewById(R.id.tvCustomersServedCount);
        mapLegend = rootView.findViewById(R.id.layMapLegend);
        SCMSwitchButton weatherSwitch = (SCMSwitchButton) rootView.findViewById(R.id.swtButtonWeather);
        rootView.findViewById(R.id.llOutageMapLegend);
        rootView.findViewById(R.id.llWeatherView);
        rootView.findViewById(R.id.chkLoop);
        // The count bar is made visible on every construction, whatever its default in the layout.
        View findViewById4 = this.countLayout;
        if (findViewById4 != null) {
            AppUtils.showView(findViewById4);
        }
        View view6 = this.mapLegend;
        if (view6 != null) {
            // Type 0 makes a legend click restyle the legend and then call the manage listener.
            view6.setOnClickListener(new OutageClickListener(this, 0));
        }
        View view7 = this.weatherLayout;
        if (view7 != null) {
            view7.setOnClickListener(new ClickDispatcher(this, 4));
        }
        TextView textView6 = this.reportButton;
        if (textView6 != null) {
            textView6.setOnClickListener(new ActionClickListener(this, 3));
        }
        View view8 = this.manageButton;
        if (view8 != null) {
            // Type 1 lands in the default branch of OutageClickListener, which calls the report
            // listener.
            view8.setOnClickListener(new OutageClickListener(this, 1));
        }
    }

    public interface MapListener {
        void onMapRefresh();
    }

    public interface ManageListener {
        void onManageClick();
    }

    public interface ReportListener {
        void onReportClick();
    }

    public interface WeatherListener {
        void onWeatherClick();
    }
}
