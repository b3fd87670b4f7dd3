package app.evcharging;

import android.graphics.RectF;

import r4.d_2;

// Corner size that ignores the bounds and always returns the same value.
public final class ConstantValueFunction implements ga.c_2 {

    public final int mode;
    public final float value;

    public ConstantValueFunction(float value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final float a(RectF it) {
        switch (mode) {
            case 0: {
                float cornerValue = this.value;
                RoundedCornerHost.Companion companion = RoundedCornerHost.Companion;
                // The bounds must be non-null even though they are not used.
                d_2.j(it, "it");
                return cornerValue;
            }
            default: {
                float cornerValue = this.value;
                d_2.j(it, "it");
                return cornerValue;
            }
        }
    }
}
