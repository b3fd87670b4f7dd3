package app.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;

/**
 * The settings DrawableBuilder draws from: shape, corners, gradient, fill and stroke colours,
 * size, alpha and ripple. Callers set the fields directly; the fill is solidColor (fillColor,
 * when set, takes its place) and the stroke colour is strokeColor.
 */
public final class DrawableParams {

    public int shape = GradientDrawable.RECTANGLE;
    /**
     * Applies when innerRadius stays at -1.
     */
    public int innerRadius = -1;
    public float innerRadiusRatio = 3f;
    /**
     * Applies when thickness stays at -1.
     */
    public int thickness = -1;
    public float thicknessRatio = 9f;
    public boolean useLevelForShape = true;

    public int cornerRadius;
    public int topLeftRadius;
    public int topRightRadius;
    public int bottomRightRadius;
    public int bottomLeftRadius;

    public boolean hasGradient;
    public int gradientType = GradientDrawable.LINEAR_GRADIENT;
    public int gradientRadiusType;
    public float gradientRadius = 0.5f;
    public float gradientCenterX = 0.5f;
    public float gradientCenterY = 0.5f;
    public int gradientAngle;
    public boolean hasCenterColor;
    /**
     * Nullable, unlike startColor and endColor; hasCenterColor is kept beside it as a separate
     * flag.
     */
    public Integer centerColor;
    public int startColor;
    public int endColor;
    public boolean useLevel;

    public ColorStateList solidColorList;
    public int solidColor;
    public Integer fillColor;

    public int width = -1;
    public int height = -1;

    public ColorStateList strokeColorList;
    public int strokeColor;
    public int strokeWidth;
    public int dashWidth;
    public int dashGap;

    public boolean hasAlpha;
    public float alpha = 1f;

    public boolean hasRipple;
    public int rippleDefaultColor;
    public ColorStateList rippleColorList;
    public int rippleRadius = -1;

    public void setShape(int shape) {
        this.shape = shape;
    }

    /** The fill colour: fillColor when set, else solidColor. */
    public int getDefaultColor() {
        // While fillColor is non-null it hides solidColor entirely.
        return fillColor != null ? fillColor : solidColor;
    }

    public void setDefaultColor(int color) {
        // Cleared first; otherwise a fillColor set earlier would keep hiding the new colour.
        this.fillColor = null;
        this.solidColor = color;
    }

    public int getDefaultStrokeColor() {
        return strokeColor;
    }
}
