/*
 * Orders UsageRecord objects by their hours read as integers, so "9" precedes "10", unlike text
 * order; 0 is passed as the fallback.
 */
package app.booking3;

import app.util2.AppUtils;
import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class UsageHourComparator<T> implements Comparator {

    @Override
    public final int compare(Object a, Object b) {

        int it = AppUtils.parseIntOrDefault(((UsageRecord)a).hours, 0);
        int selectorValueb = AppUtils.parseIntOrDefault(((UsageRecord)b).hours, 0);
        return Intrinsics.compare(it, selectorValueb);
    }
}
