/*
 * Callback for loaded weather items that ignores the list's contents. It dismisses the fragment's
 * shared dialog and then re-renders the usage display.
 */
package app.usage6;

import app.callbacks2.ItemsListener;
import app.usage2.BitmapHolder;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WeatherDataListener implements ItemsListener {
    public final UsageChartFragment2 fragment;

    public WeatherDataListener(UsageChartFragment2 rv) {
        this.fragment = rv;
    }

    @Override
    public final void onItemsLoaded(List<? extends BitmapHolder> list) {
        // A null list throws NullPointerException here, before the dialog is dismissed.
        Intrinsics.checkNotNullParameter(list, "weatherData");
        this.fragment.dismissSharedDialog();
        this.fragment.renderUsage();
    }
}
