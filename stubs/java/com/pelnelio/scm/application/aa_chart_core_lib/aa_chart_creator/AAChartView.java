// A stand-in for AAChartCore's chart view (com.github.AAChartModel:AAChartCore), which isn't served here.
// It holds only what this app uses: like the library's view it is a WebView, so it is a ViewGroup.
package com.pelnelio.scm.application.aa_chart_core_lib.aa_chart_creator;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AAChartView extends WebView {
    public AAChartView(Context context) {
        super(context);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
