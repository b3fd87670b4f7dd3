/*
 * Draws a circular dial of radial tick marks over three layered gradient circles and lets the user
 * set a value by touching or dragging on the ring. In single mode, ticks for values 40 to max
 * sweep 270 degrees clockwise from the lower left, and every tick up to progress is filled.
 * selectAngle maps a touch angle back onto that same scale. In dual mode, two half-scales, one
 * driven by progress and one by secondaryProgress, grow towards each other from the two lower
 * corners. onTouchEvent turns screen points into angles with getTouchAngle and hands them to
 * selectAngle; onDraw caches the centre and radius until onSizeChanged clears layoutComputed,
 * rebuilds the touch rectangles that onTouchEvent reads, and reports values to the
 * ProgressChangeListener only as it draws.
 */
package com.pelnelio.scm.application.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.v4.media.SharedHelpers;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import compat.ColorResolver;

import resources.StyleableAttrs;

import app.util2.AppUtils;

public final class SCMArcView extends View {

    /**
     * Resolved once, when the class is initialised, through the application-wide context rather
     * than the view's own context.
     */
    public static final int DEFAULT_RED_COLOR = ColorResolver.Impl.getColor(GlobalAccess.Companion.getContext(), R.color.red);
    public static final int DEFAULT_COOL_STROKE_COLOR = ColorResolver.Impl.getColor(GlobalAccess.Companion.getContext(), R.color.coolStrokeColor);

    public static final int DEFAULT_ARC_COLOR = Color.BLACK;
    public static final int DEFAULT_FINISHED_STROKE_COLOR = Color.BLACK;
    public static final int DEFAULT_CIRCLE_SHADOW_COLOR = Color.WHITE;

    public static final float DEFAULT_INNER_STROKE_WIDTH = 2.0f;
    public static final float DEFAULT_CENTER_TEXT_SIZE = 200f;
    public static final float DEFAULT_UNIT_TEXT_SIZE = 100f;
    public static final float DEFAULT_BOTTOM_TEXT_SIZE = 40f;

    public static final int DEFAULT_TEXT_COLOR = Color.BLACK;
    public static final int DEFAULT_DISABLED_COLOR = Color.LTGRAY;
    /**
     * Distance in pixels, on either axis, that a drag must move away from the touch-down point
     * before ACTION_MOVE events start selecting angles.
     */
    public final float touchSlop = 5.0f;
    /**
     * Canvas angle in degrees of the first tick, at the lower left. Angles grow clockwise on
     * screen because the y axis points down.
     */
    public final double startAngle = 135;
    /**
     * Chooses between the single scale and the two half-scales in onDraw. onTouchEvent only acts
     * when this is false, so the animation method that was started last decides whether the dial
     * can be dragged.
     */
    public boolean dualMode;
    public String centerText = "";
    /**
     * Upper end of the scale. The single-mode scale starts at the fixed value 40, so both onDraw
     * and selectAngle divide 270 degrees by max - 40 and expect max to be above 40.
     */
    public int max = 100;
    /**
     * Created on the constructing thread's Looper. Both animation methods share it and clear all
     * of its pending steps before posting their own.
     */
    public Handler handler = new Handler();
    /**
     * Radial length of each tick, measured inward from radius. It also shrinks all three
     * background circles and widens outerBounds.
     */
    public float strokeHeight = 40f;
    public Paint arcPaint;
    public Paint primaryPaint, secondaryPaint, tertiaryPaint;
    public Paint outerCirclePaint, innerCirclePaint, shadowPaint;
    public TextPaint centerTextPaint, bottomTextPaint;
    public TextPaint fanLabelPaint, coolValuePaint, coolLabelPaint, heatValuePaint, heatLabelPaint, fanLabelAltPaint;
    public TextPaint unitTextPaint;
    public String bottomCenterText = "";
    public String bottomLeftText = "";
    public String bottomRightText = "";
    public String unitText = "";
    public int circleShadowColor = DEFAULT_CIRCLE_SHADOW_COLOR;

    public Paint finishedPaint;
    public ProgressChangeListener progressListener;
    /**
     * Last progress value reported through onProgressChanged; onDraw compares it against progress.
     */
    public int lastProgress;
    /**
     * Delay in milliseconds between animation steps. Each step moves a value by exactly 1.
     */
    public long animationDelay = 5;

    public int primaryColor = 0xFF00FF00;
    public int secondaryColor = DEFAULT_RED_COLOR;
    public int tertiaryColor = DEFAULT_COOL_STROKE_COLOR;
    public int arcColor = DEFAULT_ARC_COLOR;
    public int finishedStrokeColor = DEFAULT_FINISHED_STROKE_COLOR;

    public int unitTextColor = DEFAULT_TEXT_COLOR, bottomTextColor = DEFAULT_TEXT_COLOR, disabledColor = DEFAULT_DISABLED_COLOR, centerTextColor = DEFAULT_TEXT_COLOR;

    /**
     * Colours that setEnabled(true) gives back to the dual-mode label paints.
     */
    public int themeTextColor = ColorResolver.Impl.getColor(GlobalAccess.Companion.getContext(), R.color.app_theme_color);
    public int themeColor = ColorResolver.Impl.getColor(GlobalAccess.Companion.getContext(), R.color.app_theme_color);
    public int redTextColor = ColorResolver.Impl.getColor(GlobalAccess.Companion.getContext(), R.color.red);
    public int redColor = ColorResolver.Impl.getColor(GlobalAccess.Companion.getContext(), R.color.red);

    /**
     * Current value. In single mode it is meant to lie between 40 and max; in dual mode it drives
     * the cool half-scale.
     */
    public int progress;
    /**
     * Drives the heat half-scale in dual mode. Single-mode drawing ignores it.
     */
    public int secondaryProgress;
    /**
     * Filled in by the first onDraw after a size change. radius is half the smaller content
     * dimension.
     */
    public int contentWidth, contentHeight, radius;
    public float centerX, centerY;
    /**
     * Touch-down point that later ACTION_MOVE events are measured against for touchSlop.
     */
    public float touchDownX, touchDownY;
    /**
     * Angle under the user's finger while dragging, or null when no drag is active. While it is
     * set, onDraw draws the marker and the popup at this angle instead of at the progress tick.
     */
    public Double selectedAngle;
    /**
     * Guards the geometry block in onDraw, so the centre and radius are computed once per size.
     */
    public boolean layoutComputed;
    /**
     * Touch regions rebuilt by every onDraw. They stay null until the first draw, so earlier
     * touches are ignored.
     */
    public Rect innerBounds, outerBounds;
    /**
     * Whether the value popup is drawn outside the ring while dragging.
     */
    public boolean dragPopUpEnabled = true;
    public TextPaint dragPopUpPaint;
    public int dragPopUpTextColor = DEFAULT_TEXT_COLOR;

    public SCMArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor no paints are created and no attributes are read.
        if (isInEditMode()) return;
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        arcPaint.setColor(arcColor);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(10f);

        primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        primaryPaint.setColor(0xFF00FF00);
        primaryPaint.setStyle(Paint.Style.STROKE);
        primaryPaint.setStrokeWidth(10f);

        secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondaryPaint.setColor(0xFF00FF00);
        secondaryPaint.setStyle(Paint.Style.STROKE);
        secondaryPaint.setStrokeWidth(10f);

        tertiaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tertiaryPaint.setColor(0xFF00FF00);
        tertiaryPaint.setStyle(Paint.Style.STROKE);
        tertiaryPaint.setStrokeWidth(10f);

        finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        finishedPaint.setColor(finishedStrokeColor);
        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setStrokeWidth(10f);

        outerCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        innerCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        innerCirclePaint.setStrokeWidth(DEFAULT_INNER_STROKE_WIDTH);
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        centerTextPaint = new TextPaint();
        centerTextPaint.setColor(DEFAULT_TEXT_COLOR);
        centerTextPaint.setTextSize(DEFAULT_CENTER_TEXT_SIZE);
        centerTextPaint.setAntiAlias(true);

        fanLabelPaint = new TextPaint();
        fanLabelPaint.setColor(ColorResolver.Impl.getColor(GlobalAccess.Companion.getContext(), R.color.app_theme_color));
        fanLabelPaint.setTextSize((int) SharedHelpers.getDimension(GlobalAccess.Companion, R.dimen.textSize_18sp));
        fanLabelPaint.setAntiAlias(true);

        coolValuePaint = new TextPaint();
        coolValuePaint.setColor(ColorResolver.Impl.getColor(GlobalAccess.Companion.getContext(), R.color.app_theme_color));
        coolValuePaint.setTextSize((int) SharedHelpers.getDimension(GlobalAccess.Companion, R.dimen.textSize_30sp));
        coolValuePaint.setAntiAlias(true);

        coolLabelPaint = new TextPaint();
        coolLabelPaint.setColor(ColorResolver.Impl.getColor(GlobalAccess.Companion.getContext(), R.color.app_theme_color));
        coolLabelPaint.setTextSize((int) SharedHelpers.getDimension(GlobalAccess.Companion, R.dimen.textSize_18sp));
        coolLabelPaint.setAntiAlias(true);

        fanLabelAltPaint = new TextPaint();
        fanLabelAltPaint.setColor(ColorResolver.Impl.getColor(GlobalAccess.Companion.getContext(), R.color.app_theme_color));
        fanLabelAltPaint.setTextSize((int) SharedHelpers.getDimension(GlobalAccess.Companion, R.dimen.textSize_18sp));
        fanLabelAltPaint.setAntiAlias(true);

        heatValuePaint = new TextPaint();
        heatValuePaint.setColor(ColorResolver.Impl.getColor(GlobalAccess.Companion.getContext(), R.color.red));
        heatValuePaint.setTextSize((int) SharedHelpers.getDimension(GlobalAccess.Companion, R.dimen.textSize_30sp));
        heatValuePaint.setAntiAlias(true);

        heatLabelPaint = new TextPaint();
        heatLabelPaint.setColor(ColorResolver.Impl.getColor(GlobalAccess.Companion.getContext(), R.color.red));
        heatLabelPaint.setTextSize((int) SharedHelpers.getDimension(GlobalAccess.Companion, R.dimen.textSize_18sp));
        heatLabelPaint.setAntiAlias(true);

        unitTextPaint = new TextPaint();
        unitTextPaint.setColor(DEFAULT_TEXT_COLOR);
        unitTextPaint.setTextSize(DEFAULT_UNIT_TEXT_SIZE);
        unitTextPaint.setAntiAlias(true);

        bottomTextPaint = new TextPaint();
        bottomTextPaint.setColor(DEFAULT_TEXT_COLOR);
        bottomTextPaint.setTextSize(DEFAULT_BOTTOM_TEXT_SIZE);
        bottomTextPaint.setAntiAlias(true);

        dragPopUpPaint = new TextPaint();
        dragPopUpPaint.setColor(DEFAULT_TEXT_COLOR);
        dragPopUpPaint.setTextSize(DEFAULT_BOTTOM_TEXT_SIZE);
        dragPopUpPaint.setAntiAlias(true);

        // Attributes are read by index into StyleableAttrs.circularProgressAttrs, so the indices must
        // follow that array's order.
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.circularProgressAttrs);
        // Attribute progress defaults to 0, which is below the scale's start of 40. With 0, no
        // single-mode tick satisfies i <= progress, so the whole arc is drawn unfilled and the
        // centre shows "0".
        this.max = attributes.getInt(16, 100);
        this.progress = attributes.getInt(17, 0);

        // The same width is applied to the arc, primary, secondary and tertiary paints.
        // finishedPaint keeps the 10 set above.
        float strokeWidth = attributes.getDimension(19, 10f);
        arcPaint.setStrokeWidth(strokeWidth);
        primaryPaint.setStrokeWidth(strokeWidth);
        secondaryPaint.setStrokeWidth(strokeWidth);
        tertiaryPaint.setStrokeWidth(strokeWidth);
        // Tick length is read separately from stroke width: width is the thickness of each line,
        // height is how far it reaches toward the centre.
        this.strokeHeight = attributes.getDimension(18, 40f);
        // A missing or empty attribute keeps the field's current value. For centerText that is "",
        // which makes onDraw show the progress number instead.
        this.centerText = attributes.getString(5) == null || attributes.getString(5).isEmpty() ? this.centerText : attributes.getString(5);

        centerTextPaint.setTextSize(attributes.getDimension(7, DEFAULT_CENTER_TEXT_SIZE));
        this.unitText = attributes.getString(20) == null || attributes.getString(20).isEmpty() ? this.unitText : attributes.getString(20);

        unitTextPaint.setTextSize(attributes.getDimension(22, DEFAULT_UNIT_TEXT_SIZE));
        bottomTextPaint.setTextSize(attributes.getDimension(4, DEFAULT_BOTTOM_TEXT_SIZE));
        dragPopUpPaint.setTextSize(attributes.getDimension(12, DEFAULT_BOTTOM_TEXT_SIZE));

        this.bottomCenterText = attributes.getString(0) == null || attributes.getString(0).isEmpty() ? this.bottomCenterText : attributes.getString(0);
        this.bottomLeftText = attributes.getString(1) == null || attributes.getString(1).isEmpty() ? this.bottomLeftText : attributes.getString(1);
        this.bottomRightText = attributes.getString(2) == null || attributes.getString(2).isEmpty() ? this.bottomRightText : attributes.getString(2);

        // circleShadowColor feeds all three background gradients in onDraw.
        this.circleShadowColor = attributes.getColor(8, circleShadowColor);

        // Only the primary colour comes from the attributes. The dual-mode secondary and tertiary
        // paints take the resource colours from the field initialisers.
        this.primaryColor = attributes.getColor(14, 0xFF00FF00);
        primaryPaint.setColor(primaryColor);
        secondaryPaint.setColor(secondaryColor);
        tertiaryPaint.setColor(tertiaryColor);

        this.arcColor = attributes.getColor(9, this.arcColor);
        arcPaint.setColor(arcColor);

        this.finishedStrokeColor = attributes.getColor(15, this.finishedStrokeColor);
        finishedPaint.setColor(finishedStrokeColor);

        this.centerTextColor = attributes.getColor(6, DEFAULT_TEXT_COLOR);
        centerTextPaint.setColor(centerTextColor);

        this.unitTextColor = attributes.getColor(21, DEFAULT_TEXT_COLOR);
        unitTextPaint.setColor(unitTextColor);

        this.bottomTextColor = attributes.getColor(3, DEFAULT_TEXT_COLOR);
        bottomTextPaint.setColor(bottomTextColor);

        // Stored only here; setEnabled(false) is what applies it to the paints.
        this.disabledColor = attributes.getColor(10, DEFAULT_DISABLED_COLOR);

        this.dragPopUpTextColor = attributes.getColor(11, DEFAULT_TEXT_COLOR);
        dragPopUpPaint.setColor(dragPopUpTextColor);

        this.dragPopUpEnabled = attributes.getBoolean(13, true);

    }

    /**
     * Animates both dual-mode values up from 0, one unit per step, each stopping at its own
     * target. For targets 3 and 1, the steps give (1,1), (2,1), (3,1), and the fourth step sees
     * both reached and stops.
     */
    public final void animateDualProgress(final int primaryTarget, final int secondaryTarget) {
        progress = 0;
        secondaryProgress = 0;
        dualMode = true;
        // Clears every pending step on the shared handler, including a running
        // setProgressWithAnimation, so only this animation advances the values afterwards.
        handler.removeCallbacksAndMessages(null);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The animation ends only when both values have reached their targets. A target of
                // 0 or below is reached at once.
                if (progress >= primaryTarget && secondaryProgress >= secondaryTarget) {
                    handler.removeCallbacksAndMessages(null);
                } else {
                    if (progress < primaryTarget) {
                        progress++;
                    }
                    if (secondaryProgress < secondaryTarget) {
                        secondaryProgress++;
                    }
                    // Redraws directly rather than through setProgress; onDraw reports the new
                    // values to the listener.
                    invalidate();
                    handler.postDelayed(this, animationDelay);
                }
            }
        }, animationDelay);
    }

    /**
     * Converts a canvas angle into a single-mode value between 40 and max by walking the same tick
     * steps onDraw uses. It stores the angle for the drag marker, then redraws.
     */
    public final void selectAngle(double angle) {
        // A disabled view neither moves the value nor shows a drag marker.
        if (!isEnabled()) return;

        // Touches in the gap at the bottom of the dial are ignored.
        if (angle > 45 && angle < 125) return;
        selectedAngle = angle;
        // Measures the angle clockwise from the first tick. Angles below 135 wrap by 360, so 10
        // degrees becomes 10 + 360 - 135 = 235.
        double relativeAngle = angle - startAngle;

        if (relativeAngle < 0) {
            relativeAngle = angle + 360 - startAngle;
        }

        // Falls back to 40 when no step matches. That happens for angles from 125 up to 135, which
        // wrap to 350 to 360 and lie past the loop's 280-degree bound.
        int newProgress = 40;
        double t = 0;
        int fanValue = 40;
        // Finds the first tick angle at or beyond relativeAngle. With max 100 the step is 270 / 60
        // = 4.5 degrees, so a relative angle of 235 first matches at 53 steps (238.5 degrees),
        // giving value 40 + 53 = 93.
        while (t <= 280) {
            if (relativeAngle <= t) {
                newProgress = fanValue;
                break;
            }
            t = t + (270.0 / (max - 40));
            fanValue = fanValue + 1;

        }

        // The value is set directly. onDraw notifies the listener when it next draws.
        progress = newProgress;

        invalidate();
    }

    /**
     * Repaints the whole dial on each call. The order is background circles, centre text, corner
     * labels, ticks, then the drag marker, and listener callbacks come last. Gradients and
     * rectangles are allocated on every draw.
     */
    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        if (canvas != null) {
            canvas.save();
        }

        // Padding is subtracted and integer halves are taken. For example, 600 x 400 with 20 px
        // padding on each side gives content 560 x 360, radius 180 and centre (300, 200).
        if (!layoutComputed) {
            layoutComputed = true;
            int totalHeight = getHeight();
            int totalWidth = getWidth();
            int paddingLeft = getPaddingLeft();
            int paddingRight = getPaddingRight();
            int paddingTop = getPaddingTop();
            int paddingBottom = getPaddingBottom();
            contentWidth = (totalWidth - (paddingLeft + paddingRight));
            contentHeight = (totalHeight - (paddingTop + paddingBottom));
            radius = (Math.min(contentWidth, contentHeight) / 2);
            centerX = (contentWidth / 2 + paddingLeft);
            centerY = (contentHeight / 2 + paddingTop);
        }

        // All three radii derive from radius and strokeHeight. With radius 180 and strokeHeight
        // 40, they are shadow 135, outer 121.5 and inner 108.
        float innerRadius = getInnerCircleRadius();
        float outerRadius = getOuterCircleRadius();
        float shadowRadius = getShadowCircleRadius();

        // Shadow gradient: circleShadowColor at the centre fading to light grey at 10 percent
        // alpha at the shadow radius.
        if (shadowPaint != null) {
            shadowPaint.setShader(new RadialGradient(
                    centerX, centerY, shadowRadius, circleShadowColor,
                    Color.argb(Math.round(Color.alpha(Color.LTGRAY) * 0.1f), Color.red(Color.LTGRAY), Color.green(Color.LTGRAY), Color.blue(Color.LTGRAY)),
                    Shader.TileMode.REPEAT));
        }
        // Circles are drawn from largest to smallest, so each smaller one paints over the middle
        // of the one before it.
        if (canvas != null)
            canvas.drawCircle(centerX, centerY, shadowRadius, shadowPaint);

        if (outerCirclePaint != null) {
            outerCirclePaint.setShader(new RadialGradient(centerX, centerY, outerRadius, circleShadowColor,
                    Color.argb(Math.round(Color.alpha(Color.GRAY) * 0.05f), Color.red(Color.GRAY), Color.green(Color.GRAY), Color.blue(Color.GRAY)),
                    Shader.TileMode.REPEAT));
        }
        if (canvas != null)
            canvas.drawCircle(centerX, centerY, outerRadius, outerCirclePaint);

        if (innerCirclePaint != null) {
            // The inner circle runs from circleShadowColor at half alpha in the middle to full
            // circleShadowColor at its rim.
            innerCirclePaint.setShader(new RadialGradient(centerX, centerY, innerRadius,
                    Color.argb(Math.round(Color.alpha(circleShadowColor) * 0.5f), Color.red(circleShadowColor), Color.green(circleShadowColor), Color.blue(circleShadowColor)),
                    circleShadowColor, Shader.TileMode.REPEAT));
        }
        if (canvas != null)
            canvas.drawCircle(centerX, centerY, innerRadius, innerCirclePaint);

        // innerBounds is a square whose half-side is half the inner radius. With an inner radius
        // of 108, it spans 54 px either side of the centre. Touches inside it are not treated as
        // ring touches.
        int left = ((int) (centerX) - ((int) getInnerCircleRadius()) / 2);
        int top = ((int) (centerY) - ((int) getInnerCircleRadius()) / 2);
        int right = (int) (centerX) + ((int) getInnerCircleRadius()) / 2;
        int bottom = (int) (centerY) + ((int) getInnerCircleRadius()) / 2;

        innerBounds = new Rect(left, top, right, bottom);
        // outerBounds is a square reaching radius + strokeHeight from the centre. With radius 180
        // and strokeHeight 40 that is 220 px, which leaves a margin of one tick length beyond the
        // ticks' outer ends.
        int outerLeft = (int) centerX - (int) (radius + strokeHeight);
        int outerTop = (int) centerY - (int) (radius + strokeHeight);
        int outerRight = (int) centerX + (int) (radius + strokeHeight);
        int outerBottom = (int) centerY + (int) (radius + strokeHeight);
        outerBounds = new Rect(outerLeft, outerTop, outerRight, outerBottom);

        Rect rect = new Rect();
        // An empty centerText shows the current progress number instead.
        String centerText = (this.centerText == null || this.centerText.isEmpty()) ? this.progress + "" : this.centerText;
        if (!dualMode) {
            // The text is measured with the unit appended, so the number and unit are positioned
            // together. The number starts half that combined width left of centre, and the unit
            // starts a quarter of it right of centre. The baseline sits half the text height below
            // centreY.
            String text = centerText + ((this.unitText == null || this.unitText.isEmpty()) ? "" : (" " + unitText));
            centerTextPaint.getTextBounds(text, 0, text.length(), rect);
            if (canvas != null)
                canvas.drawText(centerText, centerX - (rect.width() / 2), centerY + (rect.height() / 2), centerTextPaint);

            if (canvas != null)
                canvas.drawText(unitText, centerX + (rect.width() / 4), centerY + (rect.height() / 2), unitTextPaint);
        } else {

            // Values get unitText appended with no space. Each string is centred on the centre
            // point and then shifted by dimension resources: cool left, heat right, values up and
            // labels down.
            String coolProgress = progress + unitText;
            String coolText = AppUtils.getResourceText(R.string.ML_Cool);

            String heatProgress = secondaryProgress + unitText;
            String heatText = AppUtils.getResourceText(R.string.ML_CentralAirSystem_Button_Heat);

            //coolValuePaint
            coolValuePaint.getTextBounds(coolProgress, 0, coolProgress.length(), rect);
            if (canvas != null)
                canvas.drawText(coolProgress,
                        centerX - (rect.width() / 2) - (int) (SharedHelpers.getDimension(GlobalAccess.Companion, R.dimen.margin_35dp)),
                        centerY + (rect.height() / 2) - (int) (SharedHelpers.getDimension(GlobalAccess.Companion, R.dimen.margin_15dp)),
                        coolValuePaint);

            //coolLabelPaint
            coolLabelPaint.getTextBounds(coolText, 0, coolText.length(), rect);
            if (canvas != null)
                canvas.drawText(coolText,
                        centerX - (rect.width() / 2) - (int) (SharedHelpers.getDimension(GlobalAccess.Companion, R.dimen.margin_30dp)),
                        centerY + (rect.height() / 2) + (int) (SharedHelpers.getDimension(GlobalAccess.Companion, R.dimen.margin_15dp)),
                        coolLabelPaint);

            //heatValuePaint

            heatValuePaint.getTextBounds(heatProgress, 0, heatProgress.length(), rect);
            if (canvas != null)
                canvas.drawText(heatProgress,
                        centerX - (rect.width() / 2) + (int) (SharedHelpers.getDimension(GlobalAccess.Companion, R.dimen.margin_25dp)),
                        centerY + (rect.height() / 2) - (int) (SharedHelpers.getDimension(GlobalAccess.Companion, R.dimen.margin_15dp)),
                        heatValuePaint);

            //heatLabelPaint
            heatLabelPaint.getTextBounds(heatText, 0, heatText.length(), rect);
            if (canvas != null)
                canvas.drawText(heatText,
                        centerX - (rect.width() / 2) + (int) (SharedHelpers.getDimension(GlobalAccess.Companion, R.dimen.margin_30dp)),
                        centerY + (rect.height() / 2) + (int) (SharedHelpers.getDimension(GlobalAccess.Companion, R.dimen.margin_15dp)),
                        heatLabelPaint);

            //fanLabelPaint
            fanLabelPaint.getTextBounds("F", 0, 1, rect);
            // Two "F" strings are drawn above centre, one shifted left by 10 dp and one right by
            // 50 dp.
            if (canvas != null)
                canvas.drawText("F",
                        centerX - (rect.width() / 2) - (int) (SharedHelpers.getDimension(GlobalAccess.Companion, R.dimen.margin_10dp)),
                        centerY + (rect.height() / 2) - (int) (SharedHelpers.getDimension(GlobalAccess.Companion, R.dimen.margin_12dp)),
                        fanLabelPaint);
            //fanLabelAltPaint
            fanLabelAltPaint.getTextBounds("F", 0, 1, rect);
            if (canvas != null)
                canvas.drawText("F",
                        centerX - (rect.width() / 2) + (int) (SharedHelpers.getDimension(GlobalAccess.Companion, R.dimen.margin_50dp)),
                        centerY + (rect.height() / 2) - (int) (SharedHelpers.getDimension(GlobalAccess.Companion, R.dimen.margin_12dp)),
                        fanLabelAltPaint);
        }

        Rect bottomRect = new Rect();
        bottomTextPaint.getTextBounds(String.valueOf(bottomCenterText), 0, String.valueOf(bottomCenterText).length(), bottomRect);
        if (canvas != null) {
            // The baseline is 10 px below the bottom of the ring's outer edge.
            canvas.drawText(bottomCenterText,
                    centerX - (bottomRect.width() / 2),
                    centerY + radius + 10, bottomTextPaint);
        }

        Rect leftRect = new Rect();
        bottomTextPaint.getTextBounds(String.valueOf(bottomLeftText), 0, String.valueOf(bottomLeftText).length(), leftRect);
        float bottomLeftXMargin = 20f;
        float bottomLeftYMargin = 20f;
        // The point on the outer tick circle at 135 degrees, where the first tick starts. The left
        // text is right-aligned 20 px short of it and sits its own height plus 20 px lower.
        float bottomLeftX = (float) (centerX + radius * Math.cos(Math.toRadians(135)));
        float bottomLeftY = (float) (centerY + radius * Math.sin(Math.toRadians(135)));

        if (canvas != null) {
            canvas.drawText(bottomLeftText,
                    bottomLeftX - leftRect.width() - bottomLeftXMargin,
                    bottomLeftY + leftRect.height() + bottomLeftYMargin, bottomTextPaint);
        }

        Rect rightRect = new Rect();
        bottomTextPaint.getTextBounds(String.valueOf(bottomRightText), 0, String.valueOf(bottomRightText).length(), rightRect);
        float bottomRightXMargin = 20f;
        float bottomRightYMargin = 20f;
        // The point at 45 degrees, where the last single-mode tick ends. The right text starts 20
        // px to its right.
        float bottomRightX = (float) (centerX + radius * Math.cos(Math.toRadians(45)));
        float bottomRightY = (float) (centerY + radius * Math.sin(Math.toRadians(45)));

        if (canvas != null) {
            canvas.drawText(bottomRightText, bottomRightX + bottomRightXMargin,
                    bottomRightY + rightRect.height() + bottomRightYMargin, bottomTextPaint);
        }

        // t carries the running tick angle through the single-mode loop and the cool pass of the
        // dual-mode loop.
        double t = startAngle;
        double heatAngle;
        if (!dualMode) {
            // Draws max - 39 ticks. For max 100, that is 61 ticks spaced 4.5 degrees apart,
            // running from 135 to 405 (that is, 45) degrees.
            for (int i = 40; i <= max; i++) {
                float xStart = (float) (centerX + radius * Math.cos(Math.toRadians(t)));
                float yStart = (float) (centerY + radius * Math.sin(Math.toRadians(t)));
                float xEnd = (float) (centerX + (radius - strokeHeight) * Math.cos(Math.toRadians(t)));
                float yEnd = (float) (centerY + (radius - strokeHeight) * Math.sin(Math.toRadians(t)));
                // Every tick whose value is at or below progress is filled. A progress above max
                // fills all ticks and draws no value marker.
                if (i <= progress) {
                    if (canvas != null)
                        canvas.drawLine(xEnd, yEnd, xStart, yStart, primaryPaint);

                    // The value marker is a line on the inner circle pointing inward 1.5 tick
                    // lengths at the current value's angle. It is hidden while dragging, because
                    // the drag marker below takes its place.
                    if (i == progress) {
                        float markRadius = getInnerCircleRadius();
                        float xMarkStart = (float) (centerX + markRadius * Math.cos(Math.toRadians(t)));
                        float yMarkStart = (float) (centerY + markRadius * Math.sin(Math.toRadians(t)));
                        float xMarkEnd = (float) (centerX + (markRadius - strokeHeight * 1.5) * Math.cos(Math.toRadians(t)));
                        float yMarkEnd = (float) (centerY + (markRadius - strokeHeight * 1.5) * Math.sin(Math.toRadians(t)));
                        if (selectedAngle == null && canvas != null) {
                            canvas.drawLine(xMarkEnd, yMarkEnd, xMarkStart, yMarkStart, finishedPaint);

                        }
                    }
                } else {
                    if (canvas != null)
                        canvas.drawLine(xEnd, yEnd, xStart, yStart, arcPaint);

                }
                // The step matches the one in selectAngle, so a touched angle and the drawn tick
                // agree.
                t = t + (270.0 / (max - 40));

            }
        } else {
            // The cool arc runs clockwise from the start angle, the heat arc counter-clockwise from 45 degrees.
            heatAngle = 45.0;
            // Two passes of max / 2 + 1 ticks each, spaced 270 / (max - 1) degrees. For max 100,
            // each pass draws 51 ticks about 2.73 degrees apart, covering about 136 degrees. The
            // cool pass ends near 271 degrees and the heat pass near 269, just short of the top.
            for (int d = 0; d < 2; d++) {
                for (int r = 0; r <= max / 2; r++) {
                    double angle = d == 0 ? t : heatAngle;
                    float xStart = (float) (centerX + radius * Math.cos(Math.toRadians(angle)));
                    float yStart = (float) (centerY + radius * Math.sin(Math.toRadians(angle)));
                    float xEnd = (float) (centerX + (radius - strokeHeight) * Math.cos(Math.toRadians(angle)));
                    float yEnd = (float) (centerY + (radius - strokeHeight) * Math.sin(Math.toRadians(angle)));
                    // Each dual-mode tick stands for two units, through integer halving. A
                    // progress of 31 gives 15, filling ticks 0 through 15. Tick 0 is filled even
                    // at 0, because 0 <= 0.
                    if (d == 0 && r <= progress / 2 || (d == 1 && r <= secondaryProgress / 2)) {
                        if (d == 0) {
                            if (canvas != null)
                                canvas.drawLine(xEnd, yEnd, xStart, yStart, tertiaryPaint);
                        } else {
                            if (canvas != null)
                                canvas.drawLine(xEnd, yEnd, xStart, yStart, secondaryPaint);

                        }
                    } else {
                        if (canvas != null)
                            canvas.drawLine(xEnd, yEnd, xStart, yStart, arcPaint);

                    }
                    // For max 100 this is r = 50, the last cool tick, so the marker sits at the
                    // cool pass's far end whatever the progress is.
                    if (d == 0 && r == (max + 1) / 2) {
                        float innerCircleRadius = getInnerCircleRadius();
                        float xMarkStart = (float) (centerX + innerCircleRadius * Math.cos(Math.toRadians(angle)));
                        float yMarkStart = (float) (centerY + innerCircleRadius * Math.sin(Math.toRadians(angle)));
                        float xMarkEnd = (float) (centerX + (innerCircleRadius - strokeHeight * 1.5) * Math.cos(Math.toRadians(angle)));
                        float yMarkEnd = (float) (centerY + (innerCircleRadius - strokeHeight * 1.5) * Math.sin(Math.toRadians(angle)));
                        if (selectedAngle == null && canvas != null) {
                            canvas.drawLine(xMarkEnd, yMarkEnd, xMarkStart, yMarkStart, finishedPaint);

                        }
                    }
                    if (d == 0) {
                        t = t + (270.0 / (max - 1));
                    } else {
                        heatAngle = heatAngle - (270.0 / (max - 1));
                    }
                }

            }
        }
        // While dragging, the marker follows the finger's angle, and the popup shows the value
        // that selectAngle picked.
        if (selectedAngle != null) {
            float innerCircleRadius = getInnerCircleRadius();
            float xMarkStart = (float) (centerX + innerCircleRadius * Math.cos(Math.toRadians(selectedAngle)));
            float yMarkStart = (float) (centerY + innerCircleRadius * Math.sin(Math.toRadians(selectedAngle)));
            float xMarkEnd = (float) (centerX + (innerCircleRadius - strokeHeight * 1.5) * Math.cos(Math.toRadians(selectedAngle)));
            float yMarkEnd = (float) (centerY + (innerCircleRadius - strokeHeight * 1.5) * Math.sin(Math.toRadians(selectedAngle)));
            if (canvas != null)
                canvas.drawLine(xMarkEnd, yMarkEnd, xMarkStart, yMarkStart, finishedPaint);

            if (dragPopUpEnabled) {
                Rect dragPopUpRect = new Rect();
                // Measuring the text of max rather than of the shown value keeps the popup's
                // distance from the ring steady as the digit count changes.
                dragPopUpPaint.getTextBounds(String.valueOf(max), 0, String.valueOf(max).length(), dragPopUpRect);

                // The popup sits radius plus the measured width out from the centre, along the
                // touch angle.
                float dragPopUpX = (float) (centerX + (radius + dragPopUpRect.width()) * Math.cos(Math.toRadians(selectedAngle)));
                float dragPopUpY = (float) (centerY + (radius + dragPopUpRect.width()) * Math.sin(Math.toRadians(selectedAngle)));

                if (canvas != null)
                    canvas.drawText(String.valueOf(progress), dragPopUpX - (dragPopUpRect.width() / 2), dragPopUpY + (dragPopUpRect.height() / 2), dragPopUpPaint);

            }
        }
        // The listener sees a change only when a draw happens. lastProgress starts at 0, and
        // values set and replaced between two draws are never reported.
        if (lastProgress != progress) {
            lastProgress = progress;
            if (progressListener != null) {
                progressListener.onProgressChanged(progress);
            }
        }
        if (dualMode) {
            if (progressListener != null) {
                progressListener.onValueDrawn(secondaryProgress);
            }
        } else {
            if (progressListener != null) {
                progressListener.onValueDrawn(progress);
            }
        }

        if (canvas != null) {
            canvas.save();
        }
        if (canvas != null) {
            canvas.restore();
        }
        super.onDraw(canvas);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Forces the next onDraw to recompute the centre and radius for the new size.
        layoutComputed = false;
    }

    /**
     * Only single mode reacts to touches. ACTION_DOWN and qualifying ACTION_MOVE events inside the
     * ring select an angle, and ACTION_UP ends the drag. Other actions, and a null event, change
     * nothing.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        if (!dualMode) {
            Integer action = event != null ? event.getAction() : null;
            if (action == null || action != MotionEvent.ACTION_UP) {
                if (action == null || action != MotionEvent.ACTION_MOVE) {
                    if (action != null && action == MotionEvent.ACTION_DOWN) {
                        touchDownX = event.getX();
                        touchDownY = event.getY();

                        // A touch counts as on the ring when it is outside innerBounds and inside
                        // outerBounds. onArcTouched fires before selectAngle, even when
                        // selectAngle then ignores the angle because the view is disabled or the
                        // touch is in the bottom gap.
                        if (innerBounds != null && !innerBounds.contains((int) event.getX(), (int) event.getY()) &&
                                outerBounds != null && outerBounds.contains((int) event.getX(), (int) event.getY())) {
                            if (progressListener != null) {
                                progressListener.onArcTouched();
                            }
                            selectAngle(getTouchAngle(event.getX(), event.getY()));
                        }
                    }
                } else if (Math.abs(touchDownX - event.getX()) > touchSlop || Math.abs(touchDownY - event.getY()) > touchSlop) {

                    // Reached only for moves that exceed touchSlop measured from the down point,
                    // not from the previous move. From a down at (100, 100), a move to (103, 104)
                    // is ignored and a move to (106, 100) is handled.
                    if (innerBounds != null && !innerBounds.contains((int) event.getX(), (int) event.getY()) &&
                            outerBounds != null && outerBounds.contains((int) event.getX(), (int) event.getY())) {
                        if (progressListener != null) {
                            progressListener.onArcTouched();
                        }
                        selectAngle(getTouchAngle(event.getX(), event.getY()));
                    }
                }
            } else {
                // Fires for any ACTION_UP in single mode, even if the gesture never touched the
                // ring. Clearing selectedAngle lets onDraw put the marker back at the progress
                // tick.
                if (progressListener != null) {
                    progressListener.onArcReleased();
                }
                selectedAngle = null;
                invalidate();
            }
        }
        // Returns true even in dual mode, so the view keeps receiving the rest of each gesture.
        return true;
    }

    public final void setBottomCenterText(String bottomCenterText) {
        this.bottomCenterText = bottomCenterText != null ? bottomCenterText : "";
        invalidate();
    }

    /**
     * Does not invalidate; the new text appears on the next redraw. The same holds for
     * setBottomRightText.
     */
    public final void setBottomLeftText(String bottomLeftText) {
        this.bottomLeftText = bottomLeftText != null ? bottomLeftText : "";
    }

    public final void setBottomRightText(String bottomRightText) {
        this.bottomRightText = bottomRightText != null ? bottomRightText : "";
    }

    public final void setBottomTextColor(int bottomTextColor) {
        this.bottomTextColor = bottomTextColor;
        if (bottomTextPaint != null) {
            bottomTextPaint.setColor(bottomTextColor);
        }
        invalidate();
    }

    public final void setBottomTextSize(float bottomTextSize) {
        if (bottomTextPaint != null) {
            bottomTextPaint.setTextSize(bottomTextSize);
        }
        invalidate();
    }

    public final void setCenterText(String centerText) {
        this.centerText = centerText != null ? centerText : "";
        invalidate();
    }

    public final void setCenterTextColor(int centerTextColor) {
        this.centerTextColor = centerTextColor;
        if (centerTextPaint != null) {
            centerTextPaint.setColor(centerTextColor);
        }
        invalidate();
    }

    public final void setCenterTextSize(float centerTextSize) {
        if (centerTextPaint != null) {
            centerTextPaint.setTextSize(centerTextSize);
        }
        invalidate();
    }

    public final void setCircleShadowColor(int circleShadowColor) {
        this.circleShadowColor = circleShadowColor;
        invalidate();
    }

    public final void setDragPopUpTextColor(int dragPopUpTextColor) {
        this.dragPopUpTextColor = dragPopUpTextColor;
        if (dragPopUpPaint != null) {
            dragPopUpPaint.setColor(dragPopUpTextColor);
        }
        invalidate();
    }

    public final void setDragPopUpTextSize(float dragPopUpTextSize) {
        if (dragPopUpPaint != null) {
            dragPopUpPaint.setTextSize(dragPopUpTextSize);
        }
        invalidate();
    }

    /**
     * Switches every arc and text paint between its stored colour and disabledColor. The gradient
     * circles keep circleShadowColor either way.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {

            if (arcPaint != null) {
                arcPaint.setColor(arcColor);
            }
            if (primaryPaint != null) {
                primaryPaint.setColor(primaryColor);
            }
            if (secondaryPaint != null) {
                secondaryPaint.setColor(secondaryColor);
            }
            if (tertiaryPaint != null) {
                tertiaryPaint.setColor(tertiaryColor);
            }
            if (centerTextPaint != null) {
                centerTextPaint.setColor(centerTextColor);
            }
            // The dual-mode label paints take the theme and red colour fields. The second "F"
            // paint gets redTextColor here, while the constructor gave it the theme colour.
            if (fanLabelPaint != null) {
                fanLabelPaint.setColor(themeColor);
            }
            if (fanLabelAltPaint != null) {
                fanLabelAltPaint.setColor(redTextColor);
            }
            if (coolValuePaint != null) {
                coolValuePaint.setColor(themeTextColor);
            }

            if (coolLabelPaint != null) {
                coolLabelPaint.setColor(themeColor);
            }

            if (heatValuePaint != null) {
                heatValuePaint.setColor(redTextColor);
            }

            if (heatLabelPaint != null) {
                heatLabelPaint.setColor(redColor);
            }
            if (finishedPaint != null) {
                finishedPaint.setColor(finishedStrokeColor);
            }
            if (unitTextPaint != null) {
                unitTextPaint.setColor(unitTextColor);
            }
            if (bottomTextPaint != null) {
                bottomTextPaint.setColor(bottomTextColor);
            }
            if (dragPopUpPaint != null) {
                dragPopUpPaint.setColor(dragPopUpTextColor);
            }
        } else {

            if (arcPaint != null) {
                arcPaint.setColor(disabledColor);
            }
            if (primaryPaint != null) {
                primaryPaint.setColor(disabledColor);
            }
            if (secondaryPaint != null) {
                secondaryPaint.setColor(disabledColor);
            }
            if (tertiaryPaint != null) {
                tertiaryPaint.setColor(disabledColor);
            }
            if (centerTextPaint != null) {
                centerTextPaint.setColor(disabledColor);
            }
            if (fanLabelPaint != null) {
                fanLabelPaint.setColor(disabledColor);
            }
            if (fanLabelAltPaint != null) {
                fanLabelAltPaint.setColor(disabledColor);
            }

            if (coolValuePaint != null) {
                coolValuePaint.setColor(disabledColor);
            }
            if (coolLabelPaint != null) {
                coolLabelPaint.setColor(disabledColor);
            }
            if (heatLabelPaint != null) {
                heatLabelPaint.setColor(disabledColor);
            }
            if (heatValuePaint != null) {
                heatValuePaint.setColor(disabledColor);
            }
            if (finishedPaint != null) {
                finishedPaint.setColor(disabledColor);
            }
            if (unitTextPaint != null) {
                unitTextPaint.setColor(disabledColor);
            }
            if (bottomTextPaint != null) {
                bottomTextPaint.setColor(disabledColor);
            }
            if (dragPopUpPaint != null) {
                dragPopUpPaint.setColor(disabledColor);
            }
        }
    }

    public final void setFinishedStrokeColor(int finishedStrokeColor) {
        this.finishedStrokeColor = finishedStrokeColor;
        if (finishedPaint != null) {
            finishedPaint.setColor(finishedStrokeColor);
        }
        invalidate();
    }

    /**
     * Changing max changes both the number of ticks and the step that selectAngle maps angles
     * with.
     */
    public final void setMax(int max) {
        this.max = max;
        invalidate();
    }

    /**
     * The value is stored without clamping; onDraw and the listener receive it as it is.
     */
    public final void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Animates single-mode progress up from 40 by one per step through setProgress. For target 42,
     * the steps set 41 and 42, and the third step stops. A target of 40 or below stops at the
     * first step, leaving progress at 40.
     */
    public final void setProgressWithAnimation(final int target) {
        progress = 40;
        dualMode = false;
        handler.removeCallbacksAndMessages(null);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (progress < target) {
                    progress++;
                    setProgress(progress);
                    handler.postDelayed(this, animationDelay);
                } else {
                    handler.removeCallbacksAndMessages(null);
                }
            }
        }, animationDelay);
    }

    /**
     * Besides tick length, this changes the radii of all three background circles and the size of
     * outerBounds.
     */
    public final void setStrokeHeight(float strokeHeight) {
        this.strokeHeight = strokeHeight;
        invalidate();
    }

    /**
     * Only the single-mode arc and fill paints are changed. The dual-mode paints keep the width
     * read in the constructor.
     */
    public final void setStrokeWidth(float strokeWidth) {
        if (arcPaint != null) {
            arcPaint.setStrokeWidth(strokeWidth);
        }
        if (primaryPaint != null) {
            primaryPaint.setStrokeWidth(strokeWidth);
        }
        invalidate();
    }

    /**
     * The dual-mode label paints and the popup paint keep their typeface.
     */
    public final void setTypeFace(Typeface typeFace) {
        if (centerTextPaint != null) {
            centerTextPaint.setTypeface(typeFace);
        }
        if (bottomTextPaint != null) {
            bottomTextPaint.setTypeface(typeFace);
        }
        if (unitTextPaint != null) {
            unitTextPaint.setTypeface(typeFace);
        }
        invalidate();
    }

    public final void setUnitText(String unitText) {
        this.unitText = unitText != null ? unitText : "";
        invalidate();
    }

    public final void setUnitTextColor(int unitTextColor) {
        this.unitTextColor = unitTextColor;
        if (unitTextPaint != null) {
            unitTextPaint.setColor(unitTextColor);
        }
        invalidate();
    }

    public final void setUnitTextSize(float unitTextSize) {
        if (unitTextPaint != null) {
            unitTextPaint.setTextSize(unitTextSize);
        }
        invalidate();
    }

    /**
     * 80 percent of the shadow radius, and at least 1. A shadow radius of 135 gives 108.
     */
    private float getInnerCircleRadius() {
        float innerCircleRadius = getShadowCircleRadius() - (getShadowCircleRadius() * 20 / 100);
        return innerCircleRadius > 0 ? innerCircleRadius : 1;
    }

    /**
     * 90 percent of the shadow radius, and at least 1. A shadow radius of 135 gives 121.5.
     */
    private float getOuterCircleRadius() {
        float outerCircleRadius = getShadowCircleRadius() - (getShadowCircleRadius() * 10 / 100);
        return outerCircleRadius > 0 ? outerCircleRadius : 1;
    }

    /**
     * Leaves a 5 px gap inside the tick ring. Radius 180 with strokeHeight 40 gives 135. A small
     * view, such as radius 30 with strokeHeight 40, would give -15, so it is floored to 1.
     */
    private float getShadowCircleRadius() {
        float shadowRadius = (radius - strokeHeight) - 5;
        return shadowRadius > 0 ? shadowRadius : 1;
    }

    /**
     * Returns the angle from the dial centre to a point, in degrees from 0 up to 360, using the
     * canvas convention. A point to the right gives 0, straight below gives 90, to the left gives
     * 180, and straight above gives -90, which is wrapped to 270.
     */
    public final double getTouchAngle(float x2, float y2) {
        float x1 = centerX;
        float y1 = centerY;
        double angle = Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
        if (angle < 0) {
            angle += 360;
        }
        return angle;
    }

    /**
     * Only one listener is kept; setting another replaces it, and null stops all callbacks.
     */
    public final void setOnProgressChangeListener(ProgressChangeListener progressChangeListener) {
        this.progressListener = progressChangeListener;
    }

    /**
     * Callbacks from the dial. All of them run on the thread that draws and handles touches.
     */
    public interface ProgressChangeListener {

        /**
         * Sent from onDraw with the new single- or dual-mode progress when it differs from the
         * last reported value.
         */
        void onProgressChanged(int progress);

        // Called on every draw with the heat value in dual mode, else with the progress.
        void onValueDrawn(int value);

        /**
         * Sent on touch-down, or on a move past touchSlop, that lands in the ring region in single
         * mode.
         */
        void onArcTouched();

        /**
         * Sent on every single-mode ACTION_UP, when the drag marker is cleared.
         */
        void onArcReleased();
    }
}
