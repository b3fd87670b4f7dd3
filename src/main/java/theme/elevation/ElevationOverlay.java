package theme.elevation;

import android.content.Context;
import android.graphics.Color;

import attr.AttributeResolver;

import com.pelnelio.tatapower.R;

import graphics.ColorMath;

import util.ListUtils;

/**
 * Applies a color overlay to surface colors based on elevation, as configured by the theme.
 */
public final class ElevationOverlay {
    /**
     * The opacity that accent color is blended with.
     */
    public static final int accentOpacity = (int) Math.round(0.02 * 255);

    /**
     * Whether the theme enables elevation overlays.
     */
    public final boolean enabled;

    /**
     * Color used for the overlay as defined by the elevationOverlayColor theme attribute.
     */
    public final int overlayColor;

    /**
     * Accent color used for greater elevation blending, as defined by elevationOverlayAccentColor
     * theme attribute.
     */
    public final int accentColor;

    /**
     * Base color used as the surface color as defined by the colorSurface theme attribute.
     */
    public final int surfaceColor;

    /**
     * Display density used to convert the elevation to dp units.
     */
    public final float displayDensity;

    /**
     * Theme attributes are read once here, so later theme changes are not picked up. When an
     * attribute is not set, overlays are disabled and each color is 0.
     */
    public ElevationOverlay(Context context) {
        enabled = AttributeResolver.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        overlayColor = ListUtils.resolveColor(context, R.attr.elevationOverlayColor, 0);
        accentColor = ListUtils.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
        surfaceColor = ListUtils.resolveColor(context, R.attr.colorSurface, 0);
        displayDensity = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Returns {@code backgroundColor} with the elevation overlay applied when overlays are enabled
     * and the opaque background color equals the surface color; otherwise returns it unchanged.
     *
     * @param backgroundColor The color to draw the overlay on.
     * @param elevation Z distance the {@code backgroundColor} has been lifted up relative to the
     *     surface being drawn on.
     */
    public int compositeOverlay(int backgroundColor, float elevation) {
        // Alpha is ignored, so a translucent background with the surface's RGB still counts as
        // surface.
        boolean backgroundColorIsSurface = ColorMath.setAlpha(backgroundColor, 255) == surfaceColor;
        if (enabled && backgroundColorIsSurface) {
            return applyOverlay(backgroundColor, calculateOverlayAlpha(elevation));
        }
        return backgroundColor;
    }

    /**
     * Calculates an alpha to use for the color overlay using density and elevation, capped at 1.
     */
    private float calculateOverlayAlpha(float elevation) {
        // A non-positive elevation gives no overlay. Checking density before the division rules
        // out dividing by zero.
        if (displayDensity <= 0 || elevation <= 0) {
            return 0F;
        }

        float dp = elevation / displayDensity;
        // Example: elevation 8 at density 2 is 4 dp, so 4.5 × ln(5) + 2 ≈ 9.24, which is an alpha
        // of about 0.092.
        float alphaValue = 4.5f * (float) Math.log1p(dp) + 2f;
        return Math.min(alphaValue / 100F, 1F);
    }

    /**
     * Composites a translucent {@link #overlayColor} over {@code backgroundColor} with {@code
     * alphaMultiplier}.
     *
     * <p>The result color keeps the alpha of {@code backgroundColor}.
     */
    private int applyOverlay(int backgroundColor, float alphaMultiplier) {
        // The blend is done on an opaque color and the original alpha is put back at the end.
        int backgroundAlpha = Color.alpha(backgroundColor);
        backgroundColor = ColorMath.setAlpha(backgroundColor, 255);
        int compositeColor = ListUtils.blendColors(backgroundColor, overlayColor, alphaMultiplier);
        // The accent is added only when some overlay was applied and the accent is not 0.
        if (alphaMultiplier > 0.0 && accentColor != 0) {
            compositeColor = ColorMath.composite(ColorMath.setAlpha(accentColor, accentOpacity), compositeColor);
        }
        return ColorMath.setAlpha(compositeColor, backgroundAlpha);
    }
}
