/*
 * Stateless one-argument function, shared through INSTANCE, that maps a MeterInfo to its
 * meterNumber. WeldaLiaFragment.loadDailyGeneration uses it to join the meter numbers of sites
 * that share the selected name.
 */
package app.weldalia;

import app.usage2.MeterInfo;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class SiteIdMapper extends Lambda implements Function1 {
    public static final SiteIdMapper INSTANCE = new SiteIdMapper();

    public SiteIdMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        MeterInfo meterInfo = (MeterInfo) o;
        // A null element throws here, which stops the whole join.
        Intrinsics.checkNotNullParameter(meterInfo, "it");
        return meterInfo.meterNumber;
    }
}
