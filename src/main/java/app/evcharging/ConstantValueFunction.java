/*
 * Supplies a fixed corner size to Material shape builders; the station card uses it for its
 * top-left corner with a value of 40.
 */
package app.evcharging;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import kotlin.jvm.internal.Intrinsics;

// Corner size that ignores the bounds and always returns the same value.
public final class ConstantValueFunction implements CornerSize {

    public final int mode;
    public final float value;

    public ConstantValueFunction(float value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final float getCornerSize(RectF it) {
        // Every mode takes the same path: a null bounds argument throws, and otherwise the stored
        // value comes back unchanged.
        switch (mode) {
            case 0: {
                float cornerValue = this.value;
                Intrinsics.checkNotNullParameter(it, "it");
                return cornerValue;
            }
            default: {
                float cornerValue = this.value;
                Intrinsics.checkNotNullParameter(it, "it");
                return cornerValue;
            }
        }
    }
}
