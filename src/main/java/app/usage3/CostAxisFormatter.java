/*
 * Formats comparison chart axis labels. The left axis prefixes the fragment's currency symbol to
 * the value formatted with two decimals, and the axis argument is ignored, so crowded and sparse
 * axes look alike. The right axis always uses a dollar sign.
 */
package app.usage3;

import app.charts.scm.ScmValueFormatter;
import app.util2.AppUtils;
import app.util2.NumberFormatUtil;
import com.github.mikephil.charting.components.AxisBase;

public final class CostAxisFormatter extends ScmValueFormatter {

    public final UsageCompareFragment fragment;

    public CostAxisFormatter(UsageCompareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final String formatLeftAxisValue(float value, AxisBase axis) {
        return new StringBuilder()
                .append(fragment.getCurrencySymbol())
                .append(AppUtils.formatFloat(value, 2))
                .toString();
    }

    @Override
    public final String formatRightAxisValue(float value) {
        return new StringBuilder()
                .append('$')
                .append(NumberFormatUtil.Formatter.format(value, 2))
                .toString();
    }
}
