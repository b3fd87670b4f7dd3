/*
 * CornerSize for Material shapes that returns the same fixed value for every bounds rectangle. The
 * mode only selects which companion object is touched before returning, and all three branches
 * give back value.
 */
package app.evcharging;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;
import app.usage3.UsageChartFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ConstantFloatFunction implements CornerSize {
    public final int mode;
    public final float value;

    public ConstantFloatFunction(float value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        // The rectangle is never read, but in every mode a null one throws through the parameter
        // check.
        switch (this.mode) {
            case 0: {
                float size = this.value;
                Intrinsics.checkNotNullParameter(rectF, "it");
                return size;
            }
            case 1: {
                float size = this.value;
                EmEVStationMapFragment.Companion companion = EmEVStationMapFragment.Companion;
                Intrinsics.checkNotNullParameter(rectF, "it");
                return size;
            }
            default: {
                float size = this.value;
                UsageChartFragment.Companion companion = UsageChartFragment.Companion;
                Intrinsics.checkNotNullParameter(rectF, "it");
                return size;
            }
        }
    }
}
