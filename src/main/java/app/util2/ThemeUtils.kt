/*
 * Turns two stored colour strings into validated "#"-prefixed hex and applies them, along with
 * theme attributes, dimensions and label text, to text views, cursors, status bars, progress
 * views, steppers and generated button and card backgrounds. Every colour read goes through
 * storedColor, which reads PreferenceStore fresh on each call, so there is no cached colour state
 * to invalidate. Resource lookups without a Context argument use whatever GlobalAccess returns at
 * call time. The many aliases (fields, getters, wrapper functions) delegate to a single
 * implementation each, so a change there reaches every alias.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentManager
import app.config2.PreferenceStore
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.widget.SCMStepper
import com.pelnelio.tatapower.R

/**
 * The utility's theme: the theme and button colours the server's theme configuration stored
 * (config ids 50 and 48, see UtilityConfig), and the helpers that paint views with them.
 * Callers reach it as ThemeUtils.instance, INSTANCE, Companion, ColorTheme, getInstance() or
 * through its static members.
 */
object ThemeUtils {

    /**
     * Preference keys for the two colour strings; storedColor reads either one with DEFAULT_COLOR
     * as its fallback.
     */
    const val THEME_COLOR_KEY = "com.pelnelio.scm.theme_color"
    const val BUTTON_COLOR_KEY = "com.pelnelio.scm.button_color"
    /**
     * storedColor returns this unchanged on every fallback path, so it must itself be a string
     * that Color.parseColor accepts.
     */
    private const val DEFAULT_COLOR = "#1565C0"

    /**
     * These fields and getInstance() all hold the same singleton, so any of them reaches the same
     * state.
     */
    @JvmField val instance: ThemeUtils = this
    @JvmField val Companion: ThemeUtils = this
    @JvmField val ColorTheme: ThemeUtils = this

    @JvmStatic fun getInstance(): ThemeUtils = this

    /**
     * This is a getter, not a stored value, so each helper uses the context GlobalAccess returns
     * at the moment of the call.
     */
    private val context: Context
        get() = GlobalAccess.companion.getGlobalAppContext()

    /**
     * Always yields a "#"-prefixed string that parses: " 1565c0 " is trimmed, prefixed to
     * "#1565c0", parses, and is returned with its case kept. "red" becomes "#red" and "#123" stays
     * short; parseColor rejects both, so DEFAULT_COLOR is returned.
     */
    private fun storedColor(key: String): String {
        // A RuntimeException from the store counts as a missing value, so the colour getters never
        // throw because of storage.
        val value = try {
            PreferenceStore.getString(key, DEFAULT_COLOR)
        } catch (e: RuntimeException) {
            null
        }
        // A null from the catch and an empty or whitespace-only string both fall back here, before
        // any parsing.
        if (value == null || value.isBlank()) return DEFAULT_COLOR
        val hex = value.trim().let { if (it.startsWith("#")) it else "#$it" }
        return try {
            // The parsed int is discarded because this call only validates. Callers receive the
            // string and parse it again themselves.
            Color.parseColor(hex)
            hex
        } catch (e: IllegalArgumentException) {
            DEFAULT_COLOR
        }
    }

    // Kotlin callers read these as properties (ThemeUtils.themeColor, instance.buttonColor).
    @get:JvmName("themeColorValue") val themeColor: String get() = getThemeColor()
    @get:JvmName("buttonColorValue") val buttonColor: String get() = getButtonColor()

    /**
     * These two are the only readers of stored colours. Every colour alias below delegates to
     * them, so each call re-reads and re-validates the preference.
     */
    @JvmStatic fun getThemeColor(): String = storedColor(THEME_COLOR_KEY)
    @JvmStatic fun getButtonColor(): String = storedColor(BUTTON_COLOR_KEY)
    @JvmStatic fun getPrimaryColor(): String = getThemeColor()
    @JvmStatic fun getSelectedThemeColor(): String = getThemeColor()
    @JvmStatic fun getThemeColorHex(): String = getThemeColor()
    @JvmStatic fun getButtonColorHex(): String = getButtonColor()
    /**
     * Returns the theme colour string, not a text colour from the theme; getTextColorPrimary is
     * the one that resolves the attribute.
     */
    @JvmStatic fun getTextColor(): String = getThemeColor()

    /**
     * getDimensionPixelSize rounds to whole pixels and makes any non-zero dimension at least 1 px.
     * An unknown id throws Resources.NotFoundException.
     */
    @JvmStatic fun getDimenPx(res: Int): Int = context.resources.getDimensionPixelSize(res)
    @JvmStatic fun getDimension(res: Int): Int = getDimenPx(res)
    @JvmStatic fun getDimensionPixelSize(res: Int): Int = getDimenPx(res)

    /**
     * applyDimension multiplies by the display density and toInt() truncates: 10 dp at density
     * 2.625 gives 26.25, which becomes 26, and 1 dp at 0.75 gives 0.
     */
    @JvmStatic fun dpToPx(dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    @JvmStatic fun getStringRes(res: Int): String = context.getString(res)
    @JvmStatic fun getIconText(res: Int): String = getStringRes(res)
    @JvmStatic fun getDropdownIcon(): String = getStringRes(R.string.scm_arrow_down)
    @JvmStatic fun getArrowRightString(): String = getStringRes(R.string.scm_arrow_right)

    /** The colour with its alpha set to the given fraction (0..1). */
    @JvmStatic fun withAlpha(color: Int, alpha: Float): Int =
        ColorUtils.setAlphaComponent(color, (alpha.coerceIn(0f, 1f) * 255).toInt())

    /**
     * Relative luminance runs from 0 to 1, so white (1.0) counts as light and pure red (about
     * 0.21) as dark.
     */
    @JvmStatic fun isLightColor(color: Int): Boolean = ColorUtils.calculateLuminance(color) > 0.5

    /**
     * Puts the digits of text into the '#' places of mask, in order; other mask characters are
     * copied where a digit follows. "98 765-43210" with "##########" gives "9876543210".
     */
    @JvmStatic fun applyMask(text: String?, mask: String): String {
        // Null text becomes "", so the result is "". All non-digits are dropped first: "12-34"
        // with mask "(##) ##" gives "(12) 34".
        val digits = (text ?: "").filter { it.isDigit() }
        val out = StringBuilder()
        var i = 0
        for (c in mask) {
            // This check runs before each mask character, so output stops as soon as the digits
            // run out. "1" with "(##) ##" gives "(1", "12" with "##-" gives "12", and digits
            // beyond the '#' count are dropped.
            if (i >= digits.length) break
            if (c == '#') out.append(digits[i++]) else out.append(c)
        }
        return out.toString()
    }

    /** Shows only the last four characters of a number, the rest as 'X'. */
    @JvmStatic fun formatMaskedText(text: String?): String {
        val value = text ?: ""
        // Null gives "", and four characters or fewer come back unmasked.
        if (value.length <= 4) return value
        val keep = value.length - 4
        // Only letters and digits before the last four are masked, and punctuation is kept:
        // "AB-1234-5678" gives "XX-XXXX-5678". The last four are shown even if they are
        // punctuation.
        return value.mapIndexed { index, c -> if (index < keep && c.isLetterOrDigit()) 'X' else c }.joinToString("")
    }

    /**
     * Same masking as formatMaskedText under another name.
     */
    @JvmStatic fun formatValue(text: String?): String = formatMaskedText(text)

    @JvmStatic fun resolveColorAttr(context: Context, attr: Int): Int {
        val value = TypedValue()
        // With resolveRefs true, references are followed to the final value before its type is
        // checked.
        val resolved = context.theme.resolveAttribute(attr, value, true)
        // An inline colour's data is already ARGB. A value that still names a resource, such as a
        // colour state list, is loaded with getColor, which gives that list's default colour. An
        // attribute that does not resolve yields Color.BLACK rather than throwing.
        return if (resolved &&
            value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
        ) value.data
        else if (resolved && value.resourceId != 0) ContextCompat.getColor(context, value.resourceId)
        else Color.BLACK
    }

    /**
     * Same as resolveColorAttr with the arguments in the opposite order.
     */
    @JvmStatic fun resolveThemeColor(attr: Int, context: Context): Int = resolveColorAttr(context, attr)

    @JvmStatic fun getTextColorPrimary(context: Context): Int = resolveColorAttr(context, android.R.attr.textColorPrimary)

    /** True when a layout gave the placeholder theme colour, which stands for the utility's colours. */
    @JvmStatic fun isThemeOrButtonColor(color: Int): Boolean =
        color == context.resources.getColor(R.color.app_theme_color, null) ||
            color == Color.parseColor(getThemeColor()) || color == Color.parseColor(getButtonColor())

    /**
     * Maps any input to one of the two current colours: only an exact match of the button colour
     * is kept. With button "#FF0000", Color.RED stays, and the placeholder or any other colour
     * becomes the parsed theme colour.
     */
    @JvmStatic fun getThemeOrButtonColor(color: Int): Int =
        if (color == Color.parseColor(getButtonColor())) color else Color.parseColor(getThemeColor())

    /** The text colour an outlined button keeps: the theme or button colour it was given. */
    @JvmStatic fun adjustTextColor(color: Int): Int = color

    /**
     * The colour comes first and the view second, the reverse of tintCursor.
     */
    @JvmStatic fun applyTextColor(color: Int, view: TextView) {
        view.setTextColor(color)
    }

    @JvmStatic fun applyThemeTextColor(view: TextView) {
        view.setTextColor(Color.parseColor(getThemeColor()))
    }

    /**
     * Uses the button colour, not the theme colour, re-read from the preference on each call.
     */
    @JvmStatic fun setTextColorFromHex(view: TextView) {
        view.setTextColor(Color.parseColor(getButtonColor()))
    }

    /** Sets the text of the localised label whose key is given; no key leaves the text. */
    @JvmStatic fun applyLocalizedText(view: TextView, key: String?) {
        // Null, empty or blank keys return at once. A key whose label is null or empty also leaves
        // the layout's existing text in place.
        if (key.isNullOrBlank()) return
        val text = app.model2.LabelUtils.getControlText(key)
        if (!text.isNullOrEmpty()) view.text = text
    }

    @JvmStatic fun tintCursor(view: TextView, color: Int) {
        // textCursorDrawable exists only from Q on, so earlier versions keep the default cursor
        // and only the highlight is tinted. mutate() keeps the tint from reaching other views that
        // share the drawable's state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.textCursorDrawable?.mutate()?.setTint(color)
        }
        // The selection highlight is the colour at alpha 102 (40%).
        view.highlightColor = withAlpha(color, 0.4f)
    }

    /** Pressed, disabled and normal states of a button's rounded background. */
    @JvmStatic fun setStateBackground(
        view: View, fillColor: Int, strokeColor: Int, strokeWidth: Int, accentColor: Int, cornerRadius: Int
    ) {
        // A new GradientDrawable is built for each state so the states share nothing. A
        // strokeWidth of 0 or less draws no border, and strokeColor is then unused.
        fun shape(color: Int) = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            this.cornerRadius = cornerRadius.toFloat()
            setColor(color)
            if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
        }
        // A StateListDrawable takes the first entry that matches, and the empty set matches
        // everything. The disabled entry (fill at alpha 127) must therefore come first.
        val states = StateListDrawable().apply {
            addState(intArrayOf(-android.R.attr.state_enabled), shape(withAlpha(fillColor, 0.5f)))
            addState(intArrayOf(), shape(fillColor))
        }
        // The list has no pressed entry, so press feedback comes only from the ripple, drawn with
        // the accent at alpha 76. With a null mask, the ripple is clipped to the rounded content.
        view.background = RippleDrawable(ColorStateList.valueOf(withAlpha(accentColor, 0.3f)), states, null)
    }

    /** A card whose outline takes the theme colour when selected. */
    @JvmStatic fun createCardBackground(context: Context): Drawable {
        // The radius stays a float for cornerRadius, while setStroke needs whole pixels.
        val radius = context.resources.getDimension(R.dimen.card_corner_radius)
        val stroke = context.resources.getDimensionPixelSize(R.dimen.margin_1dp)
        // Resolved from the caller's context theme; an undefined attribute gives black, through
        // resolveColorAttr's fallback.
        val background = resolveColorAttr(context, R.attr.uiBackgroundColor)
        fun card(strokeColor: Int) = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radius
            setColor(background)
            setStroke(stroke, strokeColor)
        }
        // The selected entry comes first so it wins. The unselected outline is the primary text
        // colour at alpha 51. Both colours are fixed at creation, so a later preference change
        // needs a new drawable.
        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_selected), card(Color.parseColor(getThemeColor())))
            addState(intArrayOf(), card(withAlpha(getTextColorPrimary(context), 0.2f)))
        }
    }

    /** Selected or checked text in the theme colour, other text in the primary text colour. */
    @JvmStatic fun createTextColorStateList(context: Context): ColorStateList {
        // The theme colour is captured once here, so a list built before a preference change keeps
        // the old colour. Entries match in order, with the empty set as the catch-all for
        // unselected, unchecked text.
        val theme = Color.parseColor(getThemeColor())
        return ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(theme, theme, getTextColorPrimary(context))
        )
    }

    /** Colours the status bar, with dark icons on a light colour. */
    @JvmStatic fun applyStatusBarBackground(activity: Activity, color: Int) {
        // A null window leaves everything unchanged.
        val window = activity.window ?: return
        window.statusBarColor = color
        val decor = window.decorView
        // The or and and-not change only the light-status-bar bit, so other systemUiVisibility
        // flags survive. A light colour turns the flag on so the icons turn dark, and a dark
        // colour turns it off.
        decor.systemUiVisibility = if (isLightColor(color))
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    /**
     * Alias of applyStatusBarBackground.
     */
    @JvmStatic fun applyStatusBarColor(activity: Activity, color: Int) = applyStatusBarBackground(activity, color)

    /**
     * Alias of applyStatusBarBackground.
     */
    @JvmStatic fun setStatusBarColor(activity: Activity, color: Int) = applyStatusBarBackground(activity, color)

    /** Fills a progress view in the colour up to progress percent. */
    @JvmStatic fun updateProgressBar(color: Int, view: View?, progress: Int) {
        if (view == null) return
        // Out-of-range values are clamped: 150 becomes 100 and -5 becomes 0.
        val value = progress.coerceIn(0, 100)
        if (view is ProgressBar) {
            // max is forced to 100 so that progress reads as a percentage whatever the layout set.
            view.max = 100
            view.progress = value
            view.progressTintList = ColorStateList.valueOf(color)
        } else {
            // Any other view is filled entirely and scaled horizontally from its left edge, so 40
            // draws 40% of its width. Scaling changes only drawing, not layout bounds.
            view.setBackgroundColor(color)
            view.pivotX = 0f
            view.scaleX = value / 100f
        }
    }

    /** Sets up the view's stepper (R.id.stepper) for a flow of maxStep steps. */
    @JvmStatic fun setupStepper(view: View, maxStep: SCMStepper.StepNumber, fragmentManager: FragmentManager) {
        // A layout without R.id.stepper makes this a silent no-op.
        val stepper = view.findViewById<SCMStepper>(R.id.stepper) ?: return
        stepper.setupStepper(maxStep, fragmentManager)
    }

    /** As setupStepper, with the step descriptions hidden. */
    @JvmStatic fun setupStepperAlt(view: View, maxStep: SCMStepper.StepNumber, fragmentManager: FragmentManager) {
        val stepper = view.findViewById<SCMStepper>(R.id.stepper) ?: return
        stepper.setupStepper(maxStep, fragmentManager)
        // Differs from setupStepper only here: the state description colour is set to alpha 0
        // after setup.
        stepper.setStateDescriptionColor(Color.TRANSPARENT)
    }
}
