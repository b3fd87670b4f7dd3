/*
 * Supplies the bar value, color and label for chart entries. The value always comes from the entry
 * itself, while color and label come from ChartSlice fields when the entry is one. Any other entry
 * gets the solar bar color resource, resolved through the application context, and an empty label.
 */
package app.billing5;

import android.content.Context;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import app.billing4.ChartSlice;
import compat.ColorResolver;
import app.usage2.BarComparator;
import app.usage2.ChartEntry;

public final class SolarBarComparator extends BarComparator {
    @Override
    public final float getBarValue(ChartEntry chartEntry) {
        return chartEntry.getValue();
    }

    @Override
    public final int getColor(ChartEntry chartEntry) {
        if (chartEntry instanceof ChartSlice) {
            return ((ChartSlice) chartEntry).getColor();
        }
        Context a10 = GlobalAccess.Companion.getAppContext();
        Object lock = ColorResolver.lock;
        return ColorResolver.Compat.getColor(a10, R.color.solar_bar_color);
    }

    @Override
    public final String getLabel(ChartEntry chartEntry) {
        if (chartEntry instanceof ChartSlice) {
            return ((ChartSlice) chartEntry).key;
        }
        return "";
    }
}
