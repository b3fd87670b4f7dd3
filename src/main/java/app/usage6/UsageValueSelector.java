/*
 * Stateless Kotlin one-argument function that maps a UsageMeterData to its meter number, shared
 * through a single INSTANCE.
 */
package app.usage6;

import com.pelnelio.scm.module.usage.model.UsageMeterData;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UsageValueSelector extends Lambda implements Function1 {
    public static final UsageValueSelector INSTANCE = new UsageValueSelector();

    public UsageValueSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        UsageMeterData usageMeterData = (UsageMeterData) o;
        // A null argument throws NullPointerException through checkNotNullParameter, and an
        // argument of any other type fails the cast above.
        Intrinsics.checkNotNullParameter(usageMeterData, "it");
        return usageMeterData.getMeterNumber();
    }
}
