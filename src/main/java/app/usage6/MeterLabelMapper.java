/*
 * Single-argument Kotlin function that casts its argument to UsageMeterData and returns its meter
 * number; buildSelectionLabel passes the shared INSTANCE to joinToString in the branch where the
 * selected site has no meter number.
 */
package app.usage6;

import com.pelnelio.scm.module.usage.model.UsageMeterData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MeterLabelMapper extends Lambda implements Function1 {
    public static final MeterLabelMapper INSTANCE = new MeterLabelMapper();
    public MeterLabelMapper() { super(1); }
    @Override
    public Object invoke(Object v) {
        Intrinsics.checkNotNullParameter(v, "it");
        return ((UsageMeterData) v).getMeterNumber();
    }
}
