/*
 * Stateless one-argument function, shared through INSTANCE, that maps a MeterInfo to its
 * meterNumber field, the same value its sibling mappers return.
 */
package app.weldalia;

import app.usage2.MeterInfo;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class SiteNameMapper extends Lambda implements Function1 {
    public static final SiteNameMapper INSTANCE = new SiteNameMapper();

    public SiteNameMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        MeterInfo meterInfo = (MeterInfo) o;
        // A null argument throws here before the field is read.
        Intrinsics.checkNotNullParameter(meterInfo, "it");
        return meterInfo.meterNumber;
    }
}
