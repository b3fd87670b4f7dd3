/*
 * Corner size supplier for material shapes that returns a fixed 40 for every mode. The rectangle
 * only has to be non-null; its size never affects the result.
 */
package app.evcharging;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;
import app.usage3.UsageChartFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RectFloatProvider implements CornerSize {
    public final int mode;
    /**
     * CornerSize values are in pixels, so this radius stays 40 regardless of the shape's size or
     * the screen density.
     */
    public final float value = 40.0f;

    public RectFloatProvider(int mode) {
        this.mode = mode;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        int mode = this.mode;
        float value = this.value;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(rectF, "it");
                return value;
            case 1:
                Intrinsics.checkNotNullParameter(rectF, "it");
                return value;
            default:
                UsageChartFragment.Companion companion = UsageChartFragment.Companion;
                Intrinsics.checkNotNullParameter(rectF, "it");
                return value;
        }
    }
}
