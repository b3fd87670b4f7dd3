/*
 * Draws a RadioGroup of RadioButtons as joined segments. The constructor takes theme defaults for
 * colours, stroke width and corner radius, then lets XML attributes override them. After
 * inflation, styleChildren gives each child a state-based text colour and a background whose
 * TransitionDrawable fades between outline and fill. It keeps those drawables by child id so that
 * one internal checked-change callback can animate the old and new segments before passing the
 * event on. CornerRadii picks rounded outer corners for the first and last visible segments and
 * near-square corners for the inner ones.
 */
package com.pelnelio.scm.application.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.util.StateSet
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import app.metrics.codec.ResourceUtils
import com.pelnelio.tatapower.R
import app.utils.AppUtils
import app.util2.ThemeUtils

/**
 * A custom [RadioGroup] showing items in segments.
 */
class SegmentedGroup : RadioGroup {
    /**
     * Id of the segment currently shown as filled; 0 means none, so the callback then animates
     * only the new one.
     */
    private var checkedId = 0
    var strokeColor: Int = Color.DKGRAY
        private set
    var uncheckedTextColor: Int = Color.DKGRAY
        private set
    var checkedTextColor: Int = Color.WHITE
        private set
    var fillColor: Int = Color.DKGRAY
        private set
    /**
     * In pixels; it is used both for stroke thickness and for the negative margins that overlap
     * neighbouring segments.
     */
    private var strokeWidth = 0
    var cornerRadius: Float? = null
        private set
    /**
     * Built from cornerRadius, so it must be rebuilt whenever the radius changes.
     */
    private var cornerRadii: CornerRadii? = null

    /**
     * Keyed by child id; filled by styleChildren and read by the checked-change callback.
     */
    private var transitionDrawables: HashMap<Int, TransitionDrawable>? = null

    /**
     * Holds the caller's listener; the base class keeps the internal animating callback instead.
     */
    private var checkedChangeListener: OnCheckedChangeListener? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (!isInEditMode) {
            val themeUtils = ThemeUtils
            strokeColor = Color.parseColor(themeUtils.themeColor)
            uncheckedTextColor = ResourceUtils.getTabUnselectedColor(context)
            checkedTextColor = Color.WHITE
            fillColor = ResourceUtils.getTabUnselectedColor(context)
            strokeWidth = themeUtils.getDimenPx(R.dimen.margin_1dp)
            cornerRadius = themeUtils.getDimenPx(R.dimen.margin_4dp).toFloat()

            // A first CornerRadii is built from the theme radius; it is replaced below once XML
            // may have changed the radius.
            cornerRadii = CornerRadii(cornerRadius!!)
            if (!isInEditMode) {
                val values = context.theme.obtainStyledAttributes(
                    attrs,
                    AppUtils.SEGMENTED_GROUP_ATTRS, 0, 0
                )
                try {
                    // The attribute indexes map to AppUtils.SEGMENTED_GROUP_ATTRS: 0 stroke width,
                    // 1 checked text colour, 2 corner radius, 3 stroke colour, 4 fill colour, 5
                    // unchecked text colour. Each read falls back to the theme value set above.
                    strokeWidth = values.getDimension(0, strokeWidth.toFloat()).toInt()
                    cornerRadius = values.getDimension(2, cornerRadius!!)
                    strokeColor = values.getColor(3, strokeColor)
                    checkedTextColor = values.getColor(1, checkedTextColor)
                    fillColor = values.getColor(4, fillColor)
                    uncheckedTextColor = values.getColor(5, uncheckedTextColor)
                } finally {
                    values.recycle()
                }
            }
            // Rebuilt so the radii arrays reflect an XML corner radius, not the theme default.
            cornerRadii = CornerRadii(cornerRadius!!)
        }
    }

    /**
     * Every child must be a RadioButton, or the casts below throw. Runs after inflation, and again
     * when a screen has changed which segments are visible; children added later are not styled.
     */
    fun styleChildren() {
        // A fresh map on each call drops drawables from a previous styling pass.
        transitionDrawables = HashMap()
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (!isInEditMode) {
                // Gives unchecked segments uncheckedTextColor and checked ones checkedTextColor.
                val textColorStateList = ColorStateList(
                    arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)),
                    intArrayOf(uncheckedTextColor, checkedTextColor)
                )
                (child as Button).setTextColor(textColorStateList)

                // Each drawable is mutated so that changing its colour, stroke or radii does not
                // alter the shared resource or the other segments.
                val defaultDrawable =
                    resources.getDrawable(R.drawable.radio_checked, null).mutate()
                val selectedDrawable =
                    resources.getDrawable(R.drawable.radio_unchecked, null).mutate()

                (defaultDrawable as GradientDrawable).setColor(strokeColor)
                defaultDrawable.setStroke(strokeWidth, strokeColor)
                (selectedDrawable as GradientDrawable).setStroke(strokeWidth, strokeColor)

                // The radii depend on the child's visible position, so the segments at either end
                // get rounded outer corners.
                defaultDrawable.cornerRadii = cornerRadii!!.getCornerRadii(child)
                selectedDrawable.cornerRadii = cornerRadii!!.getCornerRadii(child)

                val defaultDrawable1 =
                    resources.getDrawable(R.drawable.radio_unchecked, null).mutate()
                (defaultDrawable1 as GradientDrawable).setStroke(strokeWidth, strokeColor)
                defaultDrawable1.setColor(uncheckedTextColor)
                defaultDrawable1.cornerRadii = cornerRadii!!.getCornerRadii(child)
                // This tint overrides the colour set two lines above. It is strokeColor at alpha
                // 50 of 255, for example 0xFF336699 becomes 0x32336699, about 20 percent opaque.
                defaultDrawable1.setColor(
                    Color.argb(
                        50,
                        Color.red(strokeColor),
                        Color.green(strokeColor),
                        Color.blue(strokeColor)
                    )
                )


                // The pressed look of an unchecked segment is the outline with that faint tint
                // drawn over it.
                val pressedDrawable = LayerDrawable(arrayOf(selectedDrawable, defaultDrawable1))
                val layers = arrayOf(selectedDrawable, defaultDrawable)

                // Layer 0 is the outline and layer 1 the filled shape; each reverseTransition
                // flips which one the drawable moves toward.
                val drawable = TransitionDrawable(layers)
                val defaultState = child as RadioButton
                if (defaultState.isChecked) {
                    checkedId = defaultState.getId()
                    // A duration of 0 jumps at once to the filled layer, so a segment checked in
                    // XML starts out filled.
                    drawable.reverseTransition(0)
                }
                val stateListDrawable = StateListDrawable()
                // A StateListDrawable uses the first state that matches, so this
                // unchecked-and-pressed entry must be added before the wildcard.
                stateListDrawable.addState(
                    intArrayOf(-android.R.attr.state_checked, android.R.attr.state_pressed),
                    pressedDrawable
                )
                stateListDrawable.addState(StateSet.WILD_CARD, drawable)
                transitionDrawables!![child.getId()] = drawable
                child.setBackground(stateListDrawable)
                // Set on each pass of the loop; every pass installs the same callback, and the
                // override below keeps callers from replacing it.
                super.setOnCheckedChangeListener { group, newCheckedId ->
                    // Animates the newly checked and the previously checked segment.
                    transitionDrawables!![newCheckedId]?.reverseTransition(200)
                    if (checkedId != 0) {
                        transitionDrawables!![checkedId]?.reverseTransition(200)
                    }
                    checkedId = newCheckedId
                    checkedChangeListener?.onCheckedChanged(group, newCheckedId)
                }
            }
            // The last child keeps its layout params, since it has no neighbour to overlap.
            if (i == childCount - 1) {
                break
            }
            val params = child.layoutParams as LayoutParams
            val newParams: RadioGroup.LayoutParams = LayoutParams(params.width, params.height, params.weight)
            if (orientation == HORIZONTAL) {
                // A negative margin equal to the stroke width slides the next segment over this
                // one's border. For example, with a 2 px stroke the shared edge is drawn 2 px
                // thick instead of 4 px.
                newParams.setMargins(0, 0, -strokeWidth, 0)
            } else {
                newParams.setMargins(0, 0, 0, -strokeWidth)
            }

            child.setLayoutParams(newParams)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (isInEditMode) {
            return
        }
        styleChildren()
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        // The removed segment's drawable is dropped so the callback no longer animates it.
        transitionDrawables!!.remove(child.id)
    }

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        // Stores the listener and does not pass it to super, so the animating callback stays
        // installed; the listener is called after the animation starts.
        checkedChangeListener = listener
    }

    /**
     * Picks the corner radii for a [View] from its visible position in the group.
     * The last choice is kept until the child count or the position changes.
     */
    private inner class CornerRadii(radius: Float) {
        /**
         * Each array holds eight values, an x and y radius for each corner in GradientDrawable
         * order: top-left, top-right, bottom-right, bottom-left.
         */
        private val firstHorizontalRadii: FloatArray
        private val lastHorizontalRadii: FloatArray
        private val middleRadii: FloatArray
        private val allRadii: FloatArray
        private val firstVerticalRadii: FloatArray
        private val lastVerticalRadii: FloatArray

        /**
         * The array returned by the last call; it is returned again while the cache keys match.
         */
        private var currentRadii: FloatArray? = null
        private var cachedChildCount = -1
        private var cachedIndex = -1

        init {
            val smallRadius =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.1f, resources.displayMetrics)
            firstHorizontalRadii =
                floatArrayOf(radius, radius, smallRadius, smallRadius, smallRadius, smallRadius, radius, radius)
            lastHorizontalRadii =
                floatArrayOf(smallRadius, smallRadius, radius, radius, radius, radius, smallRadius, smallRadius)
            middleRadii =
                floatArrayOf(smallRadius, smallRadius, smallRadius, smallRadius, smallRadius, smallRadius, smallRadius, smallRadius)
            allRadii =
                floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
            firstVerticalRadii =
                floatArrayOf(radius, radius, radius, radius, smallRadius, smallRadius, smallRadius, smallRadius)
            lastVerticalRadii =
                floatArrayOf(smallRadius, smallRadius, smallRadius, smallRadius, radius, radius, radius, radius)
        }

        fun getCornerRadii(view: View): FloatArray? {
            val childCount = this@SegmentedGroup.childCount
            // The actual position, replaced below by 0 or childCount - 1 when the child is the
            // first or last visible one.
            var index = indexOfChild(view)

            // The first and the last visible child get the outer corners.
            var firstVisibleIndex = -1
            var lastVisibleIndex = -1
            for (i in 0 until this@SegmentedGroup.childCount) {
                // Only VISIBLE counts; both INVISIBLE and GONE children are skipped.
                val isChildVisible = (getChildAt(i).visibility == View.VISIBLE)
                if (isChildVisible) {
                    if (firstVisibleIndex == -1) {
                        firstVisibleIndex = i
                        lastVisibleIndex = firstVisibleIndex
                    } else {
                        lastVisibleIndex = i
                    }
                }
            }
            // For example, with four children where child 0 is GONE, child 1 maps to index 0 and
            // takes the first-segment radii, and child 3 maps to 3 and takes the last-segment
            // radii.
            if (index == firstVisibleIndex) {
                index = 0
            } else if (index == lastVisibleIndex) {
                index = childCount - 1
            }
            // Recomputes only when the child count or the mapped index differs from the last call;
            // otherwise the previous array is returned unchanged.
            if (cachedChildCount != childCount || cachedIndex != index) {
                cachedChildCount = childCount
                cachedIndex = index
                // A group of exactly one child rounds all four corners.
                if (childCount == 1) {
                    currentRadii = allRadii
                } else if (index == 0) {
                    currentRadii =
                        if (orientation == HORIZONTAL) firstHorizontalRadii else firstVerticalRadii
                } else if (index == childCount - 1) {
                    currentRadii =
                        if (orientation == HORIZONTAL) lastHorizontalRadii else lastVerticalRadii
                } else {
                    currentRadii = middleRadii;
                }
            }
            return currentRadii;
        }
    }

    companion object {
        /**
         * Compared with the group's orientation; any other value counts as vertical.
         */
        private const val HORIZONTAL: Int = 0
    }
}
