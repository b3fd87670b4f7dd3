/*
 * Turns numbers and amount strings into display text. formatCompact divides values of a thousand
 * and more by the powers of a thousand held in suffixes and prints them with US grouping, while
 * format and formatDecimal only set the fraction digits. formatAmount and formatAmountSeparator
 * share one path. stripNonNumeric reduces the text to digits, dots and minus signs, and isNegative
 * decides the sign from the raw text. formatForCountry then groups digits by the locale of the
 * phone network's country, and formatAmount finally adds the currency symbol through
 * addCurrencySymbol.
 */
package app.util2

import android.content.Context
import android.telephony.TelephonyManager
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale
import java.util.TreeMap

/**
 * Helpers for formatting numbers with magnitude suffixes and amounts with a
 * currency symbol.
 */
class NumberFormatUtil {

    companion object Formatter {

        /**
         * Keys are powers of a thousand; floorEntry on this sorted map picks the largest key not
         * above a value.
         */
        private val suffixes = TreeMap<Double, String>()

        private val SUFFIX_K = "K"
        private val SUFFIX_M = "M"
        private val SUFFIX_G = "G"
        private val SUFFIX_T = "T"
        private val SUFFIX_P = "P"
        private val SUFFIX_E = "E"

        init {
            suffixes.put(1E3, "K")
            suffixes.put(1E6, "M")
            suffixes.put(1E9, "G")
            suffixes.put(1E12, "T")
            suffixes.put(1E15, "P")
            suffixes.put(1E18, "E")
        }

        /**
         * Formats [value] with [decimalPlaces] fraction digits; values of a thousand
         * and more are shown with a magnitude suffix.
         */
        fun formatCompact(value: Double, decimalPlaces: Int): String {
            // Negatives are formatted as their absolute value with a leading minus, e.g. -2500
            // becomes "-" plus the text for 2500.
            if (value < 0) {
                return "-" + formatCompact(-value, decimalPlaces)
            }

            if (value < 1000) {
                val input = value.toString()
                val isNumber = try {
                    input.toDouble()
                    true
                } catch (ignored: NumberFormatException) {
                    false
                }

                return if (isNumber) {
                    // String.format rounds the BigDecimal half up and uses the default locale's
                    // separators, e.g. 12.345 with 2 places gives "12.35".
                    String.format("%." + decimalPlaces + "f", BigDecimal(input))
                } else {
                    input
                }
            }

            // Because value is at least 1000 here, floorEntry finds a key, e.g. 2.5E6 gives 1E6
            // and "M".
            val entry = suffixes.floorEntry(value)
            val divideBy: Double = entry.key
            val suffix = entry.value

            // This works out to value divided by divideBy, e.g. 2.5E6 / 1E5 / 10 = 2.5.
            val truncated = value / (divideBy / 10) / 10.0
            var result: Double = truncated
            var finalSuffix: String = suffix

            // Below 100 of a unit, show the value in the next smaller unit.
            if (truncated < 100) {
                // Multiplying by 1000 restates the value in the next smaller unit, so 2.5E6
                // becomes 2500 with "K". A value such as 25,000 drops to no suffix, while 250,000
                // stays at 250 with "K".
                result *= 1000.0
                finalSuffix = when (suffix) {
                    SUFFIX_K -> ""
                    SUFFIX_M -> SUFFIX_K
                    SUFFIX_G -> SUFFIX_M
                    SUFFIX_T -> SUFFIX_G
                    SUFFIX_P -> SUFFIX_T
                    SUFFIX_E -> SUFFIX_P
                    else -> SUFFIX_E
                }
            }

            val number = "" + result
            val parsed = number.toDouble()
            val formattedValue = try {
                // A fixed en-US format gives comma grouping, a dot and exactly decimalPlaces
                // digits, rounding half-even, e.g. 2500 with 1 place gives "2,500.0".
                NumberFormat.getInstance(Locale("en", "US")).apply {
                    minimumFractionDigits = decimalPlaces
                    maximumFractionDigits = decimalPlaces
                }.format(parsed)
            } catch (e: Exception) {
                e.printStackTrace()
                "0.00"
            }

            // The suffix follows a space, e.g. "2,500.0 K"; with an empty suffix the text ends in
            // that space.
            return "${formattedValue} ${finalSuffix}"
        }

        /** [value] with [decimalPlaces] fraction digits, no suffix and no currency symbol. */
        fun format(value: Double, decimalPlaces: Int): String {
            // Double formatting rounds half up in the default locale, e.g. 2.5 with 0 places gives
            // "3".
            return String.format("%." + decimalPlaces + "f", value)
        }

        /**
         * Number text with [decimalPlaces] fraction digits (half up), no grouping and no currency
         * symbol; text that is no number comes back unchanged.
         */
        fun formatDecimal(value: String?, decimalPlaces: Int): String {
            return try {
                // Null input fails at !! and the catch returns an empty string. Otherwise the
                // trimmed text is rounded half up, e.g. " 2.345 " with 2 places gives "2.35".
                BigDecimal(value!!.trim()).setScale(decimalPlaces, java.math.RoundingMode.HALF_UP).toPlainString()
            } catch (e: Exception) {
                value ?: ""
            }
        }

        fun formatAmount(amount: String, decimalPlaces: Int): String {
            // Strips currency signs, commas and letters; the negative check uses the original
            // text so a "CR" marker is still seen.
            var cleanAmount = stripNonNumeric(amount)
            // Every minus sign is removed and a "- " prefix added instead, e.g. "1,234.5 CR" with
            // 2 places becomes "- " followed by the symbol and the grouped 1234.50.
            if (this.isNegative(amount)) {
                cleanAmount = cleanAmount.replace("-", "")
                val formatted = formatForCountry(cleanAmount, decimalPlaces)
                return "- ${addCurrencySymbol(formatted)}"
            }
            val formatted = formatForCountry(cleanAmount, decimalPlaces)
            return addCurrencySymbol(formatted)
        }

        /** The amount with the country's digit grouping and [decimalPlaces] digits, no currency symbol. */
        fun formatAmountSeparator(amount: String, decimalPlaces: Int): String {
            var cleanAmount = stripNonNumeric(amount)
            if (this.isNegative(amount)) {
                cleanAmount = cleanAmount.replace("-", "")
                return "- ${formatForCountry(cleanAmount, decimalPlaces)}"
            }
            return formatForCountry(cleanAmount, decimalPlaces)
        }

        fun addCurrencySymbol(amount: String): String {
            val rupeeSymbol = CommonHelper.getRupeeSymbol()
            // Text already starting with the symbol is returned as is, so the symbol is never
            // doubled; otherwise the utility-type flag chooses whether a space follows it.
            return if (!amount.startsWith(rupeeSymbol) && SharedUser.isUtilityTypeSeven()) {
                "$rupeeSymbol $amount"
            } else if (!amount.startsWith(rupeeSymbol)) {
                "$rupeeSymbol$amount"
            } else {
                amount
            }
        }

        fun stripNonNumeric(amount: String): String {
            var result = ""
            for (c in amount) {
                // Only ASCII digits, dots and minus signs survive, so "abc" gives an empty string
                // rather than the "0" used for empty input.
                if ((c in '0'..'9') || c == '.' || c == '-') {
                    result += c
                }
            }
            if (amount.isEmpty()) {
                result = "0"
            }
            return result
        }

        fun isNegative(amount: String): Boolean {
            var isCredit = false
            // The "CR" marker is matched case-sensitively anywhere in the text and counts as
            // negative even without a minus sign.
            if (amount.contains("CR")) {
                isCredit = true
            } else {
                val clean = stripNonNumeric(amount)
                val isNegativeNumber = try {
                    // Text that does not parse, such as "1-2" or an empty result, is treated as
                    // not negative.
                    clean.toFloat() < 0.0f
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                if (isNegativeNumber) {
                    isCredit = true
                }
            }
            return isCredit
        }

        fun formatForCountry(amount: String, decimalPlaces: Int): String {
            return try {
                val telephonyManager = GlobalAccess.getContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // The country comes from the mobile network, so the digit grouping can change with
                // the network the phone is on.
                val countryCode = telephonyManager.networkCountryIso.uppercase(Locale.ROOT)
                val format = NumberFormat.getInstance(Locale("en", countryCode)).apply {
                    minimumFractionDigits = decimalPlaces
                    maximumFractionDigits = decimalPlaces
                }
                val value = try {
                    // An unparsable amount, such as the empty result from stripNonNumeric, is
                    // formatted as zero.
                    amount.toDouble()
                } catch (e: Exception) {
                    e.printStackTrace()
                    0.0
                }
                format.format(value)
            } catch (e: Exception) {
                // Any other failure, for example in getting the system service, yields an empty
                // string.
                e.printStackTrace()
                ""
            }
        }
    }
}
