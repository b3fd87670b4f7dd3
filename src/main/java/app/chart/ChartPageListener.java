/*
 * Draws a chart into an AAChartView once its web page has loaded. The view and the options are
 * fixed at construction. Every page-finished event, reloads included, draws again with the same
 * options.
 */
package app.chart;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelnelio.scm.application.aa_chart_core_lib.aa_chart_creator.AAChartView;
import com.pelnelio.scm.application.aa_chart_core_lib.aa_options_model.AAOptions;

public final class ChartPageListener extends WebViewClient {
    public final AAChartView chartView;
    public final AAOptions options;

    @Override
    public final void onPageFinished(WebView webView, String str) {
        this.chartView.drawChart(this.options);
    }

    public ChartPageListener(AAChartView aAChartView, AAOptions aAOptions) {
        this.chartView = aAChartView;
        this.options = aAOptions;
    }
}
