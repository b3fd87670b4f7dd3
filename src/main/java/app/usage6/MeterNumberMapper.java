/*
 * Same mapping as MeterLabelMapper, from UsageMeterData to its meter number; buildSelectionLabel
 * uses it in its last branch, where the selected site has a meter number and no selected meter
 * lacks an inverter name.
 */
package app.usage6;

import com.pelnelio.scm.module.usage.model.UsageMeterData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MeterNumberMapper extends Lambda implements Function1 {
    public static final MeterNumberMapper INSTANCE = new MeterNumberMapper();
    public MeterNumberMapper() { super(1); }
    @Override
    public Object invoke(Object u) {
        Intrinsics.checkNotNullParameter(u, "it");
        return ((UsageMeterData) u).getMeterNumber();
    }
}
