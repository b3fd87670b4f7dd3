/*
 * Function that maps a MeterInfo to its meterNumber field. buildSelectionLabel uses it to join the
 * meter numbers of every site entry that shares the selected site's name.
 */
package app.usage6;

import app.usage2.MeterInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SiteIdMapper extends Lambda implements Function1 {
    public static final SiteIdMapper INSTANCE = new SiteIdMapper();
    public SiteIdMapper() { super(1); }
    @Override
    public Object invoke(Object v) {
        Intrinsics.checkNotNullParameter(v, "it");
        return ((MeterInfo) v).meterNumber;
    }
}
