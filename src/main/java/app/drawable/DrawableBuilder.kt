/*
 * Builds an Android Drawable from mutable settings held in a DrawableParams object plus a few
 * color fields, set through chained methods that each return the builder. build() either takes a
 * drawable supplied with setDrawable or creates a GradientDrawable configured by applyShape, then
 * hands it to applyEffects. applyEffects runs the queued transforms in the order they were added,
 * then optionally wraps the result for alpha and in a RippleDrawable. Many setters are aliases of
 * one another; since they all write the same shared config, whichever is called last wins.
 */
package app.drawable

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.StateSet
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicInteger

class DrawableBuilder {
    /**
     * Supplies increasing keys for transforms, so the sorted map replays transforms in the order
     * they were queued.
     */
    private val idCounter = AtomicInteger(1)
    var transforms = TreeMap<Int, (Drawable) -> Drawable>()
    /**
     * When set, build skips applyShape entirely, so shape, color and stroke settings are ignored
     * and only the effects apply.
     */
    var baseDrawable: Drawable? = null
    /**
     * Pressed and selected colors become extra entries in the fill's ColorStateList; null leaves
     * that state out.
     */
    var pressedColor: Int? = null
    var selectedColor: Int? = null
    var strokeSelectedColor: Int? = null
    /**
     * config, params, getConfig() and properties all expose this one DrawableParams instance, so a
     * change through any of them is seen by all.
     */
    @JvmField
    val config = DrawableParams()

    /** The same settings, under the name most Java callers read them by. */
    @JvmField
    val params = config

    fun getConfig(): DrawableParams = config

    /** The same settings again, under the name the Kotlin callers use. */
    val properties: DrawableParams
        get() = config

    /**
     * A fresh GradientDrawable is created on each call, but a drawable from setDrawable is the
     * same instance every time.
     */
    fun build(): Drawable = with(config) {
        val drawable = baseDrawable ?: GradientDrawable().also {
            applyShape(it)
        }
        applyEffects(drawable)
    }

    /**
     * Writes one radius to the shared value and all four corners, overriding any per-corner radii
     * set before.
     */
    fun setCornerRadius(radius: Int): DrawableBuilder {

        config.cornerRadius = radius
        config.topLeftRadius = radius
        config.topRightRadius = radius
        config.bottomRightRadius = radius
        config.bottomLeftRadius = radius
        return this
    }

    fun applyShape(drawable: GradientDrawable): Unit = with(config) {
        drawable.shape = shape

        if (shape == GradientDrawable.RING) {
            // The ring values are written into the drawable's constant state by field name through
            // ReflectionFields, and only for RING shapes.
            ReflectionFields.gradientStateClass.setIntValue(
                drawable.constantState, innerRadius, "mInnerRadius"
            )

            ReflectionFields.gradientStateClass.setFloatValue(
                drawable.constantState, innerRadiusRatio, "mInnerRadiusRatio"
            )

            ReflectionFields.gradientStateClass.setIntValue(
                drawable.constantState, thickness, "mThickness"
            )

            ReflectionFields.gradientStateClass.setFloatValue(
                drawable.constantState, thicknessRatio, "mThicknessRatio"
            )

            ReflectionFields.gradientStateClass.setBooleanValue(
                drawable.constantState, useLevelForShape, "mUseLevelForShape"
            )
        }

        // cornerRadii takes an x and a y radius per corner, clockwise from top-left, so each
        // corner value is written twice; a radius of 12 gives 12 at indices 0 and 1.
        val outerRadii = FloatArray(8) { 0f }
        outerRadii[0] = topLeftRadius.toFloat()
        outerRadii[1] = topLeftRadius.toFloat()
        outerRadii[2] = topRightRadius.toFloat()
        outerRadii[3] = topRightRadius.toFloat()
        outerRadii[4] = bottomRightRadius.toFloat()
        outerRadii[5] = bottomRightRadius.toFloat()
        outerRadii[6] = bottomLeftRadius.toFloat()
        outerRadii[7] = bottomLeftRadius.toFloat()

        drawable.cornerRadii = outerRadii

        if (hasGradient) {
            drawable.gradientType = gradientType

            ReflectionFields.gradientStateClass.setIntValue(
                drawable.constantState, gradientRadiusType, "mGradientRadiusType"
            )
            ReflectionFields.gradientStateClass.setFloatValue(
                drawable.constantState, gradientRadius, "mGradientRadius"
            )

            drawable.setGradientCenter(gradientCenterX, gradientCenterY)
            // Only multiples of 45 are accepted: 405 gives 45 and BL_TR, while 30 or a negative
            // angle such as -90 (remainder -90) throws.
            drawable.orientation = when (gradientAngle % 360) {
                0 -> {
                    GradientDrawable.Orientation.LEFT_RIGHT
                }

                45 -> {
                    GradientDrawable.Orientation.BL_TR
                }

                90 -> {
                    GradientDrawable.Orientation.BOTTOM_TOP
                }

                135 -> {
                    GradientDrawable.Orientation.BR_TL
                }

                180 -> {
                    GradientDrawable.Orientation.RIGHT_LEFT
                }

                225 -> {
                    GradientDrawable.Orientation.TR_BL
                }

                270 -> {
                    GradientDrawable.Orientation.TOP_BOTTOM
                }

                315 -> {
                    GradientDrawable.Orientation.TL_BR
                }

                else -> {
                    throw IllegalArgumentException("Unsupported angle: ${gradientAngle % 360}")
                }
            }

            val center = centerColor
            // A center color is used only when hasCenterColor is set and centerColor is non-null;
            // otherwise the gradient has two stops.
            drawable.colors = if (hasCenterColor && center != null) {
                intArrayOf(startColor, center, endColor)
            } else {
                intArrayOf(startColor, endColor)
            }
            drawable.useLevel = useLevel
        } else {
            // An explicit solidColorList wins; otherwise a list is built in the order pressed,
            // selected, default.
            val colorStateList1 = solidColorList ?: run {
                val stateList = mutableListOf<IntArray>()

                val itemList = mutableListOf<Int>()

                pressedColor?.let {
                    stateList.add(intArrayOf(android.R.attr.state_pressed))
                    itemList.add(it)
                }
                selectedColor?.let {
                    stateList.add(intArrayOf(android.R.attr.state_selected))
                    itemList.add(it)
                }
                // The wildcard entry matches every state, so it must come last; with both colors
                // set, a view that is pressed and selected takes the pressed color, because
                // ColorStateList uses the first matching entry.
                stateList.add(StateSet.WILD_CARD)

                itemList.add(defaultColor)

                ColorStateList(stateList.toTypedArray(), itemList.toIntArray())
            }
            drawable.color = colorStateList1
        }

        drawable.setSize(width, height)

        // The stroke follows the same rule: strokeColorList if given, else strokeSelectedColor
        // when selected and defaultStrokeColor otherwise.
        val colorStateList = strokeColorList ?: run {
            val stateList = mutableListOf<IntArray>()

            val itemList = mutableListOf<Int>()
            strokeSelectedColor?.let {
                stateList.add(intArrayOf(android.R.attr.state_selected))
                itemList.add(it)
            }

            stateList.add(StateSet.WILD_CARD)

            itemList.add(defaultStrokeColor)

            ColorStateList(stateList.toTypedArray(), itemList.toIntArray())
        }

        // A dashWidth of 0 draws a solid stroke.
        drawable.setStroke(strokeWidth, colorStateList, dashWidth.toFloat(), dashGap.toFloat())


    }

    /**
     * Order is fixed: queued transforms first, then alpha, then the ripple outermost, so the
     * ripple itself is not faded by the alpha wrapper.
     */
    fun applyEffects(drawable: Drawable): Drawable = with(config) {
        var d = drawable
        transforms.forEach {
            d = it.value(d)
        }

        if (hasAlpha) {
            d = AlphaDrawable(d, alpha)
        }

        if (hasRipple) {
            val defaultColor = rippleDefaultColor
            val rippleColor = rippleColorList ?: ColorStateList(
                arrayOf(StateSet.WILD_CARD),
                intArrayOf(defaultColor)
            )
            val radius = rippleRadius

            // For a container such as a StateListDrawable, the mask copies whichever child is
            // current when build runs.
            var mask: Drawable = when (d) {
                is DrawableContainer -> {
                    d.current
                }

                else -> {
                    d
                }
            }

            // The mask keeps the content's shape but is painted solid black
            mask = when (mask) {
                is ShapeDrawable -> {
                    mask.constantState?.let {
                        // The copy is mutated before recoloring so the content drawable, which
                        // shares this constant state, keeps its own color.
                        val ld = it.newDrawable().mutate() as ShapeDrawable
                        ld.paint.color = Color.BLACK
                        ld
                    } ?: mask
                }

                is GradientDrawable -> {
                    mask.constantState?.let {
                        val ld = it.newDrawable().mutate() as GradientDrawable
                        ld.setColor(Color.BLACK)
                        ld
                    } ?: mask
                }

                else -> {
                    // Other drawables get a plain black ColorDrawable mask, so the ripple is
                    // clipped to the bounds rather than the content's outline.
                    ColorDrawable(Color.BLACK)
                }
            }

            val ripple = RippleDrawable(rippleColor, d, mask)

            ripple.radius = radius

            ripple.invalidateSelf()
            d = ripple
        }

        d
    }

    fun setDrawable(drawable: Drawable): DrawableBuilder {
        baseDrawable = drawable
        return this
    }

    fun shape(shape: Int): DrawableBuilder {
        config.shape = shape
        return this
    }

    fun setShape(shape: Int): DrawableBuilder = shape(shape)

    fun rectangle(): DrawableBuilder = shape(GradientDrawable.RECTANGLE)

    fun rect(): DrawableBuilder = rectangle()

    fun oval(): DrawableBuilder = shape(GradientDrawable.OVAL)

    fun cornerRadius(radius: Int): DrawableBuilder = setCornerRadius(radius)

    /** Rounds all four corners by radius. */
    fun all(radius: Int): DrawableBuilder = setCornerRadius(radius)

    fun withCornerRadius(radius: Int): DrawableBuilder = setCornerRadius(radius)

    fun solidColor(color: Int): DrawableBuilder {
        config.setDefaultColor(color)
        return this
    }

    fun setSolidColor(color: Int): DrawableBuilder = solidColor(color)

    fun strokeColor(color: Int): DrawableBuilder {
        config.strokeColor = color
        return this
    }

    fun setStrokeColor(color: Int): DrawableBuilder = strokeColor(color)

    fun strokeWidth(width: Int): DrawableBuilder {
        config.strokeWidth = width
        return this
    }

    fun setStrokeWidth(width: Int): DrawableBuilder = strokeWidth(width)

    fun withStrokeWidth(width: Int): DrawableBuilder = strokeWidth(width)

    /** Insets the drawn shape by inset px on every side (applied as a transform when built). */
    fun setStrokeInset(inset: Int): DrawableBuilder {
        // Each call queues another InsetDrawable, so calling it twice with 4 insets the shape by 8
        // px per side.
        transforms[idCounter.getAndIncrement()] = { InsetDrawable(it, inset) }
        return this
    }

    fun withPressedColor(color: Int): DrawableBuilder {
        pressedColor = color
        return this
    }

    fun setSelectedColor(color: Int): DrawableBuilder {
        selectedColor = color
        return this
    }

    fun setStrokeSelectedColor(color: Int): DrawableBuilder {
        strokeSelectedColor = color
        return this
    }

    fun withStrokeSelectedColor(color: Int): DrawableBuilder = setStrokeSelectedColor(color)

    fun ripple(): DrawableBuilder {
        config.hasRipple = true
        return this
    }

    /**
     * Used only when rippleColorList is null; it then fills a single wildcard entry, so every
     * state ripples in this color.
     */
    fun rippleColor(color: Int): DrawableBuilder {
        config.rippleDefaultColor = color
        return this
    }
}
