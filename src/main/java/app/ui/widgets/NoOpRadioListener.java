/*
 * Shared radio-group listener that ignores every selection change; WeatherChartBinder2 sets it on
 * the chart's segment group, replacing any earlier listener there.
 */
package app.ui.widgets;

import android.widget.RadioGroup;

public final class NoOpRadioListener implements RadioGroup.OnCheckedChangeListener {
    public static final NoOpRadioListener INSTANCE;

    static {
        INSTANCE = new NoOpRadioListener();
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
    }
}
