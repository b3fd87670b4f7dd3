/*
 * Helpers that parse strings leniently, treat the text "null" as empty, format numbers and
 * durations, and set view visibility, keyboard, tab and stepper styling, plus a network check; the
 * AppUtils companion republishes each one under static names. The parsers return a zero or a
 * caller default for null, empty or unparseable input instead of throwing. The text checks share
 * one rule, hasValue: null, "null" in any letter case and blank text all count as empty, and
 * isEmptyValue, emptyIfBlank, trimToEmpty and the sew marker helpers build on it. Styling reads
 * colours from ThemeUtils.instance, the duration labels come through getResourceText, and Java
 * sees the top-level functions as static methods of StringHelper.
 */
@file:JvmName("StringHelper")

package app.util2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.get
import androidx.fragment.app.FragmentManager

import app.account.UtilityAccount
import app.camera.capture.ApiUtils
import app.drawable.DrawableBuilder
import androidx.core.content.res.ResourcesCompat as FontLoader
import app.model2.AppUtils.getResourceText
import app.metrics.codec.ResourceUtils

import com.google.android.material.tabs.TabLayout
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.widget.SCMStepper
import com.pelnelio.tatapower.R

import java.text.DecimalFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Delegates to parseDoubleOrDefault, so null, empty or unparseable text gives 0.0.
 */
fun String?.parseDoubleOrZero(): Double {
    return this.parseDoubleOrDefault(0.0)
}

fun String?.parseDoubleOrDefault(default: Double): Double {
    return try {
        if (isNullOrEmpty())
            default
        else
            this!!.toDouble()
    } catch (e: NumberFormatException) {
        default
    }
}

/**
 * Follows the same rule as parseDoubleOrZero for Float, but has no caller-supplied default.
 */
fun String?.parseFloatOrZero(): Float {
    return try {
        if (isNullOrEmpty())
            0f
        else
            this!!.toFloat()
    } catch (e: NumberFormatException) {
        0f
    }
}

fun String?.parseIntOrZero(): Int {
    return this.parseIntOrDefault(0)
}

/**
 * Out-of-range text also lands in the catch. "2147483648" exceeds Int.MAX_VALUE, so toInt throws
 * and the default comes back; "12.0" does the same, because toInt accepts no decimal point.
 */
fun String?.parseIntOrDefault(default: Int): Int {
    return try {
        if (isNullOrEmpty())
            default
        else
            this!!.toInt()
    } catch (e: NumberFormatException) {
        default
    }
}

/**
 * Works like parseIntOrDefault, but over the Long range and with the default fixed at 0L.
 */
fun String?.parseLongOrZero(): Long {
    return try {
        if (isNullOrEmpty())
            0L
        else
            this!!.toLong()
    } catch (e: NumberFormatException) {
        0L
    }
}

/**
 * toBoolean is true only for "true" in any letter case. So "yes", "1" or "TRUE " with a trailing
 * space all give false.
 */
fun String?.parseBooleanOrFalse(): Boolean {
    return try {
        if (isNullOrEmpty())
            false
        else
            this!!.toBoolean()
    } catch (e: NumberFormatException) {
        false
    }
}

/**
 * Maps null and the literal text "null" in any case (for example "NULL") to "". Every other
 * string, blank ones included, comes back unchanged, unlike emptyIfBlank.
 */
fun String?.emptyIfNullOrNullText(): String {
    return when {
        this == null -> ""
        this.equals("null", true) -> ""
        else -> this
    }
}


/**
 * A null receiver becomes "" through trimToEmpty, while non-null text is kept untrimmed.
 * Empty-valued text and text already starting with "{sew}" come back unchanged, so a second call
 * doesn't wrap again. Any other text goes through ApiUtils().wrapSewMarker and gets "{sew}" in
 * front.
 */
fun String?.withSewPrefix(): String {
    val text = this ?: trimToEmpty()
    return if (text.isEmptyValue() || text.startsWith("{sew}")) text
    else "{sew}" + ApiUtils().wrapSewMarker(text)
}

/**
 * Only text starting with "{sew}" reaches ApiUtils().unwrapSewMarker, and only after replace
 * strips every "{sew}" in it, not just the leading one. Anything else comes back unchanged, with
 * null turned into "".
 */
fun String?.resolveSewText(): String {
    val text = this ?: trimToEmpty()
    return if (text.isEmptyValue() || !text.startsWith("{sew}")) text
    else ApiUtils().unwrapSewMarker(text.replace("{sew}", ""))
}

/**
 * Draws a ripple in the theme colour at 0.2 alpha. Color.parseColor throws
 * IllegalArgumentException if getThemeColor returns text it can't parse.
 */
fun View.applyPrimaryBackground() {
    background =
        DrawableBuilder().ripple().rippleColor(
            ThemeUtils.instance.withAlpha(Color.parseColor(ThemeUtils.instance.getThemeColor()), 0.2f)
        ).build()
}

/**
 * Uses the same ripple as applyPrimaryBackground, but set as the foreground, so the view's own
 * background stays.
 */
fun View.applyPrimaryForeground() {
    foreground =
        DrawableBuilder().ripple().rippleColor(
            ThemeUtils.instance.withAlpha(Color.parseColor(ThemeUtils.instance.getThemeColor()), 0.2f)
        ).build()
}

/**
 * Unselected tab text takes the tabUnSelectedColor theme attribute, while the selected text and
 * the indicator take the button colour. The closing updateTabTextStyles styles fonts only for the
 * tab selected at this moment; nothing here reruns it when the selection changes.
 */
fun TabLayout.styleTabLayout() {
    setBackgroundColor(ResourceUtils.getUiBackgroundColor(context))
    setTabTextColors(
        ResourceUtils.resolveColorAttr(context, R.attr.tabUnSelectedColor),
        Color.parseColor(ThemeUtils.instance.getButtonColor())
    )
    setSelectedTabIndicatorColor(Color.parseColor(ThemeUtils.instance.getButtonColor()))
    isTabIndicatorFullWidth = true
    updateTabTextStyles(this)
}

/**
 * Walks TabLayout's internal views. Child 0 must be a ViewGroup holding one LinearLayout per tab,
 * and each LinearLayout's child at index 1 must be a TextView, or the casts throw
 * ClassCastException. The selected tab gets opensans_bold and the others opensans_regular, all at
 * the same size.
 */
fun updateTabTextStyles(tabLayout: TabLayout) {
    val tabStrip = tabLayout.getChildAt(0) as? ViewGroup
    // When child 0 is absent or isn't a ViewGroup, the count is 0 and the loop does nothing.
    val tabCount = tabStrip?.childCount ?: 0
    for (i in 0 until tabCount) {
        if (tabStrip?.get(i)?.isSelected == true) {
            val child = (tabStrip[i] as LinearLayout).getChildAt(1) as TextView
            // getDimension already returns pixels, hence COMPLEX_UNIT_PX; SP would scale the size
            // a second time.
            child.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    tabLayout.context.resources
                        .getDimension(R.dimen.textSize_12sp))
            child.setTypeface(
                FontLoader.getFont(tabLayout.context, R.font.opensans_bold),
                Typeface.NORMAL
            )
        } else {
            val child = (tabStrip?.get(i) as LinearLayout).getChildAt(1) as TextView
            child.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    tabLayout.context.resources
                        .getDimension(R.dimen.textSize_12sp))
            child.setTypeface(
                FontLoader.getFont(tabLayout.context, R.font.opensans_regular),
                Typeface.NORMAL
            )
        }
    }
}

/**
 * Colours the stepper from the theme, turns on animation, sets the range to maxStateNumber and
 * always starts at StepNumber.ONE. The same FragmentManager goes to both the lifecycle listener
 * and the back-stack listener.
 */
fun SCMStepper.setupStepper(maxStateNumber: SCMStepper.StepNumber, listener: FragmentManager) {
    val currentStateNumber = SCMStepper.StepNumber.ONE
    val typedValue = TypedValue()
    context.theme.resolveAttribute(
        R.attr.scmStepperBackgroundColorUpdated,
        typedValue,
        true
    )
    // The attribute counts only when it resolves to a colour-int type; an attribute that is
    // missing or of another type falls back to white.
    val backgroundColor =
        if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            typedValue.data
        } else {
            Color.WHITE
        }

    setBackgroundColor(backgroundColor)
    setForegroundColor(Color.parseColor(ThemeUtils.instance.getButtonColor()))
    setStateNumberBackgroundColor(
        ThemeUtils.instance.resolveThemeColor(
            R.attr.scmStepperTextBackgroundColor,
            context
        )
    )
    setStateNumberForegroundColor(
        ThemeUtils.instance.resolveThemeColor(
            R.attr.scmStepperTextForegroundColor,
            context
        )
    )
    setCurrentStateDescriptionColor(Color.parseColor(ThemeUtils.instance.getThemeColor()))
    setStateDescriptionColor(
        ThemeUtils.instance.resolveThemeColor(
            R.attr.scmStepperTextBackgroundColor,
            context
        )
    )
    setAnimationEnabled(true)
    setMaxStateNumber(maxStateNumber)
    setCurrentStateNumber(currentStateNumber)
    setLifeCycleChangeListener(listener)
    setFragmentBackStackChangeListener(listener)
}

/**
 * True only for non-null text that is neither "null" in any case nor blank. So "abc" and " a "
 * pass, while "  " and "Null" don't.
 */
internal fun String?.hasValue(): Boolean {
    return this != null && !(equals("null", ignoreCase = true) || trim().isEmpty())
}

/**
 * Does nothing when context is null. Otherwise it asks for the keyboard for this view, flagged as
 * an implicit request.
 */
fun View.showKeyboard(context: Context?) {
    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE)
    if (imm is InputMethodManager) {
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * Passes the view's window token, so the view has to be attached to a window for the keyboard to
 * close.
 */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE)
    if (imm is InputMethodManager) {
        imm.hideSoftInputFromWindow(this.windowToken, 0)
    }
}

/**
 * With no focused view there is no window token to pass, so nothing happens.
 */
fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    val view = currentFocus
    if (view != null && imm != null) {
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

fun String?.isEmptyValue(): Boolean {
    return !hasValue()
}

@SuppressLint("MissingPermission")
fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.activeNetwork ?: return false
    val actNw = connectivityManager.getNetworkCapabilities(networkInfo) ?: return false
    return when {
        actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        else -> false
    }
}

fun TextView.applyStrikeThrough(): Unit {
    // Underlines, whatever the name says: every caller marks a link (pay bill, add payment method, read more).
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun View.showView(): Unit {
    visibility = View.VISIBLE
}

fun View.setGone(): Unit {
    visibility = View.GONE
}

/**
 * INVISIBLE keeps the view's layout space, unlike setGone.
 */
fun View.setInvisible(): Unit {
    visibility = View.INVISIBLE
}

/** The short names the views' callers use: show makes the view visible, gone and hide remove it. */
fun View.show(): Unit = showView()

fun View.gone(): Unit = setGone()

fun View.hide(): Unit = setGone()

fun View.hideView(): Unit = setGone()

/**
 * Prints hours and minutes without padding: 3,900,000 ms is 1 h 5 min and gives "1:5". Minutes are
 * taken modulo 60, so they stay within 0–59, while hours grow without bound.
 */
fun formatDurationHm(duration: Long): String {
    val hours = TimeUnit.MILLISECONDS.toHours(duration)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(duration) % 60
    String.format("%d:%d", hours, minutes)
    // Fails when the global instance has not been set yet
    GlobalAccess.instance!!
    return String.format("%d:%d", hours, minutes)
}

/**
 * Labels come from ML_hr_ev and ML_mins_ev. With both parts nonzero, 5,400,000 ms gives 1 and 30,
 * printed as hours then minutes. Whole hours drop the minutes. Under an hour, 0 included, only
 * minutes print, so 0 gives "0" and the minutes label.
 */
fun formatDurationHoursMinutes(duration: Long): String {
    val hours = TimeUnit.MILLISECONDS.toHours(duration)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(duration) % 60
    String.format("%02d h %02d m", hours, minutes)
    // Fails when the global instance has not been set yet
    GlobalAccess.instance!!
    var format = ""
    format = if (hours != 0L && minutes != 0L) {
        String.format(
            "%d " + getResourceText(R.string.ML_hr_ev) +
                    " %d  " + getResourceText(R.string.ML_mins_ev), hours, minutes
        )
    } else if (minutes == 0L && hours != 0L) {
        String.format("%d " + getResourceText(R.string.ML_hr_ev), hours)
    } else {
        String.format("%d  " + getResourceText(R.string.ML_mins_ev), minutes)
    }
    return format
}

/**
 * Has the same three cases as formatDurationHoursMinutes, with the ML_hours_ev and ML_minutes_ev
 * labels. Whole hours use the fixed word "hours" instead of a resource, so 7,200,000 ms gives "2
 * hours".
 */
fun formatDurationWords(duration: Long): String {
    val hours = TimeUnit.MILLISECONDS.toHours(duration)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(duration) % 60
    String.format("%d hours %d minutes", hours, minutes)
    // Fails when the global instance has not been set yet
    GlobalAccess.instance!!
    val format: String
    format = if (hours != 0L && minutes != 0L) {
        String.format(
            "%d " + getResourceText(R.string.ML_hours_ev) +
                    " %d " + getResourceText(R.string.ML_minutes_ev), hours, minutes
        )
    } else if (hours != 0L) {
        String.format("%d hours", hours)
    } else {
        String.format("%d " + getResourceText(R.string.ML_minutes_ev), minutes)
    }
    return format
}

/**
 * Pads each part to two digits: 3,725,000 ms gives "01:02:05". Hours aren't wrapped at 24, so 100
 * hours prints as "100:00:00".
 */
fun formatDurationHms(duration: Long): String {
    val hours = TimeUnit.MILLISECONDS.toHours(duration)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(duration) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(duration) % 60
    return String.format("%02d:%02d:%02d", hours, minutes, seconds)
}

/**
 * Setting the minimum and maximum fraction digits to the same count both pads and rounds: 2.5 with
 * 2 gives "2.50". Rounding uses DecimalFormat's default half-even mode. A default DecimalFormat
 * follows the device locale, so grouping and separators vary, for example "1,234.50" in English.
 */
fun Double.formatDouble(decimals: Int): String {
    val decimalFormat = DecimalFormat()
    decimalFormat.maximumFractionDigits = decimals
    decimalFormat.minimumFractionDigits = decimals
    val value = decimalFormat.format(this)
    return value
}

fun Double.formatDecimalString(decimals: Int): String = formatDouble(decimals)

/**
 * This Float counterpart of formatDouble gives the same locale-dependent output.
 */
fun Float.formatFloat(decimals: Int): String {
    val decimalFormat = DecimalFormat()
    decimalFormat.maximumFractionDigits = decimals
    decimalFormat.minimumFractionDigits = decimals
    val value = decimalFormat.format(this)
    return value
}

fun String?.formatDecimalString(decimalPlaces: Int): String {
    // The recursive call on "0" can't loop, because "0" has a value and takes the else branch.
    return if (isEmptyValue()) "0".formatDecimalString(decimalPlaces)
    else {
        val decimalFormat = DecimalFormat("#0.00")
        decimalFormat.maximumFractionDigits = decimalPlaces
        decimalFormat.minimumFractionDigits = decimalPlaces
        val parsedValue = try {
            this!!.toDouble()
        } catch (error: NumberFormatException) {
            // This return leaves the whole function with the original text.
            return this + ""
        }

        return decimalFormat.format(parsedValue)
    }
}

/**
 * Unlike trimToEmpty, a string that has a value comes back untrimmed.
 */
fun String?.emptyIfBlank(): String {
    return if (isEmptyValue()) "" else this!!
}

/**
 * Replaces only the exact "<br/>" tag, in any letter case; "<br>" and "<br />" stay as they are.
 */
fun String.convertBrToNewline(): String {
    return replace("<br/>", "\n", true)
}

/**
 * Null, "null" and blank text give ""; anything else is trimmed, so " 12 " gives "12".
 */
fun String?.trimToEmpty(): String {
    return if (this == null || isEmptyValue()) "" else trim()
}

/** The same two mappings in the call form some callers use: emptyIfNullOrNullText(text). */
@JvmName("emptyIfNullOrNullTextOf")
fun emptyIfNullOrNullText(text: String?): String = text.emptyIfNullOrNullText()

/**
 * The distinct JVM names keep these apart from the extensions, which compile to the same static
 * signature taking a String.
 */
@JvmName("trimToEmptyOf")
fun trimToEmpty(text: String?): String = text.trimToEmpty()

/**
 * Changes only a lowercase first character, titlecasing it in the default locale; null gives "".
 */
fun String?.capitalizeFirst(): String {
    return this?.replaceFirstChar { char ->
        if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
    } ?: ""
}

fun Char.isHashChar(): Boolean = this == '#'

/**
 * Expects "hours:minutes". Text without a colon makes parts[1] throw IndexOutOfBoundsException,
 * while a non-numeric part counts as 0. Folding both parts into total minutes lets extra minutes
 * carry: "1:75" gives 2 hr 15 mins, and "0:45" gives only the minutes part.
 */
fun String.formatHoursMinutesText(): String {
    val parts = split(":")
    val hours = parts[0].parseIntOrDefault(0)
    val minutes = parts[1].parseIntOrDefault(0)
    val totalMinutes = hours * 60 + minutes
    val duration = totalMinutes / 60
    val remainingMinutes = totalMinutes % 60

    return if (duration != 0) {
        String.format(
            "%d " + getResourceText(R.string.ML_hr_ev) +
                    " %d " + getResourceText(R.string.ML_mins_ev),
            duration,
            remainingMinutes
        )
    } else {
        String.format("%d " + getResourceText(R.string.ML_mins_ev), remainingMinutes)
    }
}

/**
 * Truncates the scaled value instead of rounding it: 10 dp at density 2.625 is 26.25 px and gives
 * 26.
 */
fun dpToPx(dp: Int, context: Context): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp.toFloat(), context.resources.displayMetrics
).toInt()


/**
 * Only the first occurrence of clickableText gets the LinkSpan. The colour span covers the same
 * range and is skipped when color is 0.
 */
fun String.createClickableSpan(
    clickableText: String,
    color: Int,
    onClick: (View) -> Unit
): SpannableString {
    val link = LinkSpan(onClick, true, false)
    val spannableString = SpannableString(this)
    try {
        // When clickableText isn't found, indexOf gives -1 and setSpan throws. The catch prints
        // the error, and the plain SpannableString is returned.
        val startIndex = indexOf(clickableText)
        val endIndex = startIndex + clickableText.length

        // Set LinkSpan for clickable functionality
        spannableString.setSpan(link, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Set ForegroundColorSpan to change the text color
        if (color != 0) {
            spannableString.setSpan(
                ForegroundColorSpan(color),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return spannableString
}

/**
 * The callback gets the whole text after every edit. A null Editable reaches it as the string
 * "null", because toString on a null receiver gives that.
 */
fun EditText.addTextChangedCallback(q: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) = Unit
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) = Unit
        override fun afterTextChanged(editable: Editable?) {
            q(editable.toString())
        }
    })
}

/**
 * The static face of the helpers above, as the app's Java and Kotlin code calls them
 * (AppUtils.setGone(view)); each hands on to the function of the same meaning.
 */
class AppUtils {
    companion object {
        /** The account number of the first user of the last mobile login (MobileLoginParser). */
        @JvmStatic var accountNumber: String? = null
        @JvmStatic fun parseDoubleOrZero(text: String?): Double = text.parseDoubleOrZero()
        @JvmStatic fun parseDoubleOrDefault(text: String?, default: Double): Double = text.parseDoubleOrDefault(default)
        @JvmStatic fun parseFloatOrZero(text: String?): Float = text.parseFloatOrZero()
        @JvmStatic fun parseIntOrDefault(text: String?, default: Int): Int = text.parseIntOrDefault(default)
        @JvmStatic fun parseLongOrZero(text: String?): Long = text.parseLongOrZero()
        @JvmStatic fun parseBooleanOrFalse(text: String?): Boolean = text.parseBooleanOrFalse()
        /**
         * parseAmount, parseDecimal and the one-argument parseDouble give 0.0 for null, empty or
         * unparseable text.
         */
        @JvmStatic fun parseAmount(text: String?): Double = text.parseDoubleOrZero()
        @JvmStatic fun parseDecimal(text: String?): Double = text.parseDoubleOrZero()
        @JvmStatic fun parseDouble(text: String?): Double = text.parseDoubleOrZero()
        @JvmStatic fun parseDouble(text: String?, default: Double): Double = text.parseDoubleOrDefault(default)
        @JvmStatic fun parseInt(text: String?, default: Int): Int = text.parseIntOrDefault(default)
        @JvmStatic fun toInt(text: String?, default: Int): Int = text.parseIntOrDefault(default)
        @JvmStatic fun toIntOrDefault(text: String?, default: Int): Int = text.parseIntOrDefault(default)
        @JvmStatic fun toDouble(text: String?): Double = text.parseDoubleOrZero()
        @JvmStatic fun toDoubleValue(text: String?): Double = text.parseDoubleOrZero()
        @JvmStatic fun toDoubleOrZero(text: String?): Double = text.parseDoubleOrZero()
        @JvmStatic fun toNumber(text: String?): Double = text.parseDoubleOrZero()
        @JvmStatic fun toLong(text: String?): Long = text.parseLongOrZero()
        /**
         * sanitize, safeString and normalizeValue clear only null and "null". Blank text stays,
         * unlike with cleanString and emptyIfBlank below.
         */
        @JvmStatic fun emptyIfNullOrNullText(text: String?): String = text.emptyIfNullOrNullText()
        @JvmStatic fun sanitize(text: String?): String = text.emptyIfNullOrNullText()
        @JvmStatic fun safeString(text: String?): String = text.emptyIfNullOrNullText()
        @JvmStatic fun normalizeValue(text: String?): String = text.emptyIfNullOrNullText()
        /**
         * Keeps the text "null" as it is; only a real null becomes "".
         */
        @JvmStatic fun emptyIfNull(text: String?): String = text ?: ""
        @JvmStatic fun orEmpty(text: String?): String = text ?: ""
        /**
         * Accepts any object and uses its toString, so the number 5 gives "5"; null gives "".
         */
        @JvmStatic fun toSafeString(value: Any?): String = value?.toString() ?: ""
        /**
         * cleanString trims as well as clearing null, "null" and blank text.
         */
        @JvmStatic fun cleanString(text: String?): String = text.trimToEmpty()
        @JvmStatic fun trimToEmpty(text: String?): String = text.trimToEmpty()
        @JvmStatic fun emptyIfBlank(text: String?): String = text.emptyIfBlank()
        /**
         * hasValue, hasText and isValidString share one test. The isEmpty family below is its
         * negation, so isNullOrEmpty here also treats "null" and blank text as empty, unlike
         * Kotlin's own isNullOrEmpty.
         */
        @JvmStatic fun hasValue(text: String?): Boolean = text.hasValue()
        @JvmStatic fun hasText(text: String?): Boolean = text.hasValue()
        @JvmStatic fun isValidString(text: String?): Boolean = text.hasValue()
        @JvmStatic fun isEmptyValue(text: String?): Boolean = text.isEmptyValue()
        @JvmStatic fun isEmpty(text: String?): Boolean = text.isEmptyValue()
        @JvmStatic fun isNullOrEmpty(text: String?): Boolean = text.isEmptyValue()
        @JvmStatic fun isNotEmpty(text: String?): Boolean = !text.isEmptyValue()
        /**
         * withSewPrefix, encode and encodeValue turn null into "". encodeForStorage and
         * formatAccountNumber return null for null instead, because of the safe call.
         */
        @JvmStatic fun withSewPrefix(text: String?): String = text.withSewPrefix()
        @JvmStatic fun encode(text: String?): String = text.withSewPrefix()
        @JvmStatic fun encodeValue(text: String?): String = text.withSewPrefix()
        @JvmStatic fun encodeForStorage(text: String?): String? = text?.withSewPrefix()
        @JvmStatic fun formatAccountNumber(text: String?): String? = text?.withSewPrefix()
        /**
         * decode and decodeValue give "" for null, and unchanged text for anything without the
         * prefix.
         */
        @JvmStatic fun decode(text: String?): String = text.resolveSewText()
        @JvmStatic fun decodeValue(text: String?): String = text.resolveSewText()
        @JvmStatic fun capitalizeFirst(text: String?): String = text.capitalizeFirst()
        @JvmStatic fun convertBrToNewline(text: String): String = text.convertBrToNewline()
        @JvmStatic fun isHashChar(char: Char): Boolean = char.isHashChar()
        @JvmStatic fun formatHoursMinutesText(text: String): String = text.formatHoursMinutesText()
        /**
         * formatAmount is the same string formatter, so empty text gives zero at the requested
         * places.
         */
        @JvmStatic fun formatDecimalString(text: String?, decimalPlaces: Int): String = text.formatDecimalString(decimalPlaces)
        @JvmStatic fun formatAmount(text: String?, decimalPlaces: Int): String = text.formatDecimalString(decimalPlaces)
        @JvmStatic fun formatDouble(value: Double, decimals: Int): String = value.formatDouble(decimals)
        @JvmStatic fun formatDecimal(value: Double, decimals: Int): String = value.formatDouble(decimals)
        @JvmStatic fun formatFloat(value: Float, decimals: Int): String = value.formatFloat(decimals)
        @JvmStatic fun formatDurationColon(duration: Long): String = formatDurationHm(duration)
        /**
         * The qualified name reaches the top-level function; unqualified, the name would resolve
         * to this companion member and call itself.
         */
        @JvmStatic fun formatDurationHms(duration: Long): String = app.util2.formatDurationHms(duration)
        @JvmStatic fun formatDurationWords(duration: Long): String = app.util2.formatDurationWords(duration)
        @JvmStatic fun dpToPx(dp: Int, context: Context): Int = app.util2.dpToPx(dp, context)
        /**
         * Each view helper here accepts null and then does nothing.
         */
        @JvmStatic fun showView(view: View?) { view?.showView() }
        @JvmStatic fun show(view: View?) { view?.showView() }
        @JvmStatic fun setVisible(view: View?) { view?.showView() }
        @JvmStatic fun setGone(view: View?) { view?.setGone() }
        @JvmStatic fun gone(view: View?) { view?.setGone() }
        @JvmStatic fun hide(view: View?) { view?.setGone() }
        @JvmStatic fun hideView(view: View?) { view?.setGone() }
        @JvmStatic fun setInvisible(view: View?) { view?.setInvisible() }
        @JvmStatic fun applyPrimaryBackground(view: View?) { view?.applyPrimaryBackground() }
        @JvmStatic fun applyPrimaryForeground(view: View?) { view?.applyPrimaryForeground() }
        /**
         * setTextColorPrimary and setForegroundColorPrimaryForTextView set the theme-colour ripple
         * foreground, as applyPrimaryForeground does, and leave the text colour as it is.
         */
        @JvmStatic fun setTextColorPrimary(view: View?) { view?.applyPrimaryForeground() }
        @JvmStatic fun setForegroundColorPrimaryForTextView(view: TextView?) { view?.applyPrimaryForeground() }
        /**
         * applyStrikeThrough and underline both OR in the underline flag, so the other paint flags
         * stay set.
         */
        @JvmStatic fun applyStrikeThrough(view: TextView?) { view?.applyStrikeThrough() }
        @JvmStatic fun underline(view: TextView?) {
            if (view != null) view.paintFlags = view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        /**
         * styleTabLayout ignores null, but the updateTabTextStyles and updateTabLayout pair needs
         * a non-null TabLayout.
         */
        @JvmStatic fun styleTabLayout(tabLayout: TabLayout?) { tabLayout?.styleTabLayout() }
        @JvmStatic fun updateTabTextStyles(tabLayout: TabLayout) { app.util2.updateTabTextStyles(tabLayout) }
        @JvmStatic fun updateTabLayout(tabLayout: TabLayout) { app.util2.updateTabTextStyles(tabLayout) }
        @JvmStatic fun showKeyboard(view: View?, context: Context?) { view?.showKeyboard(context) }
        @JvmStatic fun hideKeyboard(view: View?) { view?.hideKeyboard() }
        @JvmStatic fun hideKeyboard(activity: Activity?) { activity?.hideKeyboard() }
        @JvmStatic fun hideKeyboardFromActivity(activity: Activity?) { activity?.hideKeyboard() }
        @JvmStatic fun isNetworkAvailable(context: Context): Boolean = context.isNetworkAvailable()
        @JvmStatic fun addTextChangedCallback(editText: EditText, q: (String) -> Unit) { editText.addTextChangedCallback(q) }
        @JvmStatic fun createClickableSpan(text: String, clickableText: String, color: Int, onClick: (View) -> Unit): SpannableString =
            text.createClickableSpan(clickableText, color, onClick)
        /**
         * Fully qualified, because the unqualified name would resolve to this member itself.
         */
        @JvmStatic fun getResourceText(resId: Int): String = app.model2.AppUtils.getResourceText(resId)
        @JvmStatic fun getMessageText(controlID: String): String = app.model2.AppUtils.getMessageText(controlID)
        @JvmStatic fun getLanguageCode(): String = CommonHelper.getLanguageCode()
        @JvmStatic fun getDefaultAccount(): UtilityAccount? = CommonHelper.getCurrentUserData()
        @JvmStatic val currentUserData: UtilityAccount? get() = CommonHelper.getCurrentUserData()
        @JvmStatic fun resolvePortalUrl(url: String): String = CommonHelper.getPortalApiUrl(url)
        /**
         * Logs under the tag "AppUtils". A null or blank message is logged as "" through
         * trimToEmpty.
         */
        @JvmStatic fun logError(message: String?) { Log.e("AppUtils", message.trimToEmpty()) }

        /**
         * The map's help ("?") opens the help list of a module: the FAQ screen that CommonActivity hosts,
         * picked by module and submodule id as the app's other help entries pick it. The list's name and
         * kind arguments aren't read by that screen.
         */
        @JvmStatic fun openMasterListPopupActivity(context: Context, moduleId: String, submoduleId: String, listName: String, kind: Int) {
            val arguments = android.os.Bundle()
            arguments.putString("MODULE_ID", moduleId)
            arguments.putString("SUBMODULE_ID", submoduleId)
            val intent = com.pelnelio.scm.module.common.view.CommonActivity.FACTORY.createIntent(context, "FAQ", arguments)
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context isn't an Activity, such
            // as an application context.
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
