/*
 * Gathers app-wide helpers in one companion object: field-length and password rules read from
 * configuration, validator lists for registration and contact fields, API URL rewriting and
 * encrypted image queries, date and text formatting, fragment switching, and browser, feedback and
 * PDF launching. Many getters follow one pattern: they submit an AccountLengthTask, UtilityQuery
 * or config loader to a new single-thread executor, block on the Future, log interrupts and
 * execution failures through ErrorLogger, and fall back to a built-in default. Shared state lives
 * in other objects: AppConfig2.configMap, filled on first use by the format getters, and
 * AppConfig2.cachedNames with cachedId, which hold read rights for one role. Most methods read the
 * global application context from GlobalAccess, so it must be set before they run, and many short
 * members near the end simply forward to the longer ones.
 */
package app.util2

import app.account.AppConfig
import app.account.ReadRightRole
import app.account.UserProfile
import app.account.UtilityAccount
import app.address.LoadDataListCallable
import app.address.ServiceAddressCache
import app.address.ServiceAddressHelper
import app.address.UtilityQuery
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.Browser
import android.provider.MediaStore
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing5.BillingFragment
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.application.chooser.OptionItemImpl
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.module.browser.view.SCMBrowserForFileUploadActivity
import com.pelnelio.scm.module.feedback.view.FeedbackActivity
import com.pelnelio.scm.module.pdfviewer.view.PDFViewerActivity
import com.pelnelio.scm.module.registration.model.ContactType
import com.pelnelio.scm.module.registration.model.Country
import com.pelnelio.tatapower.R
import app.config2.AppConfig2
import app.config2.PreferenceStore
import com.pelnelio.scm.application.data.SecureConstant
import app.contactsupport.ContactSupportFragment
import app.crypto.CryptoHelper
import app.currency.CurrencySymbols
import app.demandresponse.EfficiencyFragment
import email.EmailUtils
import app.evcharging.ElectricVehicleFragment as EVFragment
import app.config.AccountLengthTask
import app.footprint2.FootPrintFragment
import app.weldalia.DashboardFragment as HomeFragment
import app.account.model.InputItem
import app.model2.AppUtils as LanguageUtils
import app.collections.ListUtils
import logging.ErrorLogger
import app.message.MessagesFragment as MessagingFragment
import app.profile3.MyProfileFragment
import org.json.JSONObject
import app.outage2.OutageFragment
import app.password.PasswordHintAdapter
import app.password.PasswordValidator
import app.pdf2.PdfViewModel
import app.pdf.RemotePdfData
import app.model3.ApiResponse
import app.features.FeatureFlags
import app.immutable.ProfileManager
import app.dialogs.ProgressDialogHelper
import app.model4.AppRatingData
import registration.FieldSettings
import registration.RegistrationContact
import registration.RegistrationField
import registration.ResponseRecord
import app.validation3.AccountNumberFilters
import app.validation3.BillRangeFilter
import app.validation3.PrefixDigitFilter
import app.validation3.PrefixLimitFilter
import app.observers.ServiceOptionFragment
import app.actions.SmartHomeFragment
import app.text.LinkSpan
import app.text.LinkTouchMethod
import app.text.TextLinkUtils
import app.regex.RegexErrorException
import app.regex.RegexSyntaxException
import app.usage7.UsageCompareFragment
import app.usage6.UsageTabsFragment as UsageFragment
import app.validation.BaseValidator
import app.validation2.CharFilteredLengthValidator
import app.validation2.JsonAnswerLengthValidator
import app.validation2.JsonAnswerValidator
import app.validation2.JsonQuestionIdValidator
import app.validation2.PhoneNumberValidator
import app.validation2.RegexValidator
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigInteger
import java.net.MalformedURLException
import java.net.URI
import java.net.URL
import java.security.MessageDigest
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import javax.net.ssl.HttpsURLConnection

/**
 * Carries nothing of its own; every helper lives in the companion object Utils, whose aliases
 * below let callers reach the same code under the names they already use.
 */
class CommonHelper {

    companion object Utils {

        /** The names the callers use for this object. */
        @JvmField val helper = this
        @JvmField val utils = this
        @JvmField val companion = this
        @JvmField val Companion = this
        @JvmField val appResources = this
        fun getHelper() = this
        fun getCommonHelper() = this

        /** Names the callers use for getString2, getPortalApiUrl and isInCurrentList. */
        fun getLabelText(stringResId: Int) = getString2(stringResId)
        fun getString(stringResId: Int) = getString2(stringResId)
        fun getStringValue(stringResId: Int) = getString2(stringResId)
        fun getLabel(stringResId: Int) = getString2(stringResId)
        fun buildUrl(url: String) = getPortalApiUrl(url)
        fun isFlagEnabled(tag: String?) = isInCurrentList(tag)
        fun resolvePortalUrl(url: String) = getPortalApiUrl(url)
        fun isFeatureEnabled(tag: String?) = isInCurrentList(tag)

        /** The current account's customer type as a number (1 a home), 0 when unknown. */
        fun getCustomerTypeCode() = AppUtils.parseIntOrDefault(getCurrentUserData()?.customerType, 0)

        @JvmField
        var toast: Toast? = null

        /**
         * Upper-case codes, matching the case of the "EN" default that getLanguageCode falls back
         * to.
         */
        @JvmField
        val supportedLanguageCodes = arrayOf("DE", "EN", "ES", "FR", "RU")

        /**
         * Reads the UserID Max_Length setting synchronously: the task runs on a new single-thread
         * executor and get() blocks the calling thread until it returns. A failed or interrupted
         * lookup is logged and leaves the text empty; the text then goes to parseIntOrDefault with
         * 50 as the fallback, and a parsed 0 is mapped to 50 as well. So "" or "0" yields 50,
         * while "40" yields 40.
         */
        fun getUserIdMaxLength(): Int {
            val accountLengthTask = AccountLengthTask("UserID", "Max_Length")
            val executorServiceDefault = Executors.newSingleThreadExecutor()
            val futureDefault = executorServiceDefault.submit(accountLengthTask)
            // shutdown() right after submit still lets the one queued task finish but stops the
            // executor from taking more, so its thread ends once the lookup is done instead of
            // staying alive.
            executorServiceDefault.shutdown()
            var maxLengthStr = ""
            try {
                maxLengthStr = futureDefault.get() as String
            } catch (e: InterruptedException) {
                ErrorLogger.log(e)
            } catch (e: ExecutionException) {
                ErrorLogger.log(e)
            }
            val maxlength = AppUtils.parseIntOrDefault(maxLengthStr, 50)
            return if (maxlength == 0) 50 else maxlength
        }

        /**
         * Same blocking lookup as getUserIdMaxLength, for FirstName, with 30 as the fallback for
         * unparseable, missing and zero values.
         */
        fun getFirstNameMaxLength(): Int {
            val accountLengthTask = AccountLengthTask("FirstName", "Max_Length")
            val executorServiceDefault = Executors.newSingleThreadExecutor()
            val futureDefault = executorServiceDefault.submit(accountLengthTask)
            executorServiceDefault.shutdown()
            var maxLengthStr = ""
            try {
                maxLengthStr = futureDefault.get() as String
            } catch (e: InterruptedException) {
                ErrorLogger.log(e)
            } catch (e: ExecutionException) {
                ErrorLogger.log(e)
            }
            val maxlength = AppUtils.parseIntOrDefault(maxLengthStr, 30)
            return if (maxlength == 0) 30 else maxlength
        }

        /**
         * LastName counterpart of getFirstNameMaxLength; getNameMaxLength reads the same setting
         * through getFieldMaxLength, which lacks the zero guard used here.
         */
        fun getLastNameMaxLength(): Int {
            val accountLengthTask = AccountLengthTask("LastName", "Max_Length")
            val executorServiceDefault = Executors.newSingleThreadExecutor()
            val futureDefault = executorServiceDefault.submit(accountLengthTask)
            executorServiceDefault.shutdown()
            var maxLengthStr = ""
            try {
                maxLengthStr = futureDefault.get() as String
            } catch (e: InterruptedException) {
                ErrorLogger.log(e)
            } catch (e: ExecutionException) {
                ErrorLogger.log(e)
            }
            val maxlength = AppUtils.parseIntOrDefault(maxLengthStr, 30)
            return if (maxlength == 0) 30 else maxlength
        }

        /**
         * StreetNo limit with a fallback of 50; the streetNoMaxLength property near the end reads
         * it through this method.
         */
        fun getStreetNoMaxLength(): Int {
            val accountLengthTask = AccountLengthTask("StreetNo", "Max_Length")
            val executorServiceDefault = Executors.newSingleThreadExecutor()
            val futureDefault = executorServiceDefault.submit(accountLengthTask)
            executorServiceDefault.shutdown()
            var maxLengthStr = ""
            try {
                maxLengthStr = futureDefault.get() as String
            } catch (e: InterruptedException) {
                ErrorLogger.log(e)
            } catch (e: ExecutionException) {
                ErrorLogger.log(e)
            }
            val maxlength = AppUtils.parseIntOrDefault(maxLengthStr, 50)
            return if (maxlength == 0) 50 else maxlength
        }

        /**
         * Generic form of the length getters for any field name. Unlike them, it does not map a
         * parsed 0 to the default, so callers such as getNameMaxLength must handle a 0 result
         * themselves. A null name is passed straight to AccountLengthTask.
         */
        fun getFieldMaxLength(fieldName: String?): Int {
            val accountLengthTask = AccountLengthTask(fieldName, "Max_Length")
            val executorServiceDefault = Executors.newSingleThreadExecutor()
            val futureDefault = executorServiceDefault.submit(accountLengthTask)
            executorServiceDefault.shutdown()
            var maxLengthStr = ""
            try {
                maxLengthStr = futureDefault.get() as String
            } catch (e: InterruptedException) {
                ErrorLogger.log(e)
            } catch (e: ExecutionException) {
                ErrorLogger.log(e)
            }
            return AppUtils.parseIntOrDefault(maxLengthStr, 30)
        }

        /**
         * Reads the Question Min_Length setting. The caller's default only replaces text that
         * cannot be parsed, so a configured 0 is returned as 0.
         */
        fun getQuestionMinLength(defaultValue: Int): Int {
            val accountLengthTask = AccountLengthTask("Question", "Min_Length")
            val executorServiceDefault = Executors.newSingleThreadExecutor()
            val futureDefault = executorServiceDefault.submit(accountLengthTask)
            executorServiceDefault.shutdown()
            var minLengthStr = ""
            try {
                minLengthStr = futureDefault.get() as String
            } catch (e: InterruptedException) {
                ErrorLogger.log(e)
            } catch (e: ExecutionException) {
                ErrorLogger.log(e)
            }
            return AppUtils.parseIntOrDefault(minLengthStr, defaultValue)
        }

        /**
         * Keeps digits, '.' and '-' in their original order, so "$1,234.50" becomes "1234.50".
         * Empty input gives "0", but non-empty input with none of the kept characters, such as
         * "abc", gives an empty string.
         */
        fun stripNonNumeric(str: String): String {
            val result = StringBuilder()
            for (element in str) {
                if (element in '0'..'9' || element == '.' || element == '-') {
                    result.append(element)
                }
            }
            return if (str.isEmpty()) "0" else result.toString()
        }

        /**
         * Builds two validators that share the localized enter-email message and the required
         * flag. Each call returns a new mutable list, so changing it does not affect other
         * callers.
         */
        fun getEmailValidators(required: Boolean): ArrayList<BaseValidator> {
            return ListUtils.toArrayList(
                PhoneNumberValidator(
                    LanguageUtils.getResourceText(R.string.ML_Please_Enter_Email_Address), required, 2
                ),
                RegexSyntaxException(
                    LanguageUtils.getResourceText(R.string.ML_Please_Enter_Email_Address), required
                )
            )
        }

        /**
         * Reads the UserID Use_Email_ID_as_User_ID setting through the same blocking task. A
         * failed lookup leaves empty text for parseBooleanOrFalse to read.
         */
        fun isUseEmailAsUserIdEnabled(): Boolean {
            var boolize = ""
            val accountLengthTask =
                AccountLengthTask("UserID", "Use_Email_ID_as_User_ID")
            val executorServiceDefault = Executors.newSingleThreadExecutor()
            val futureDefault = executorServiceDefault.submit(accountLengthTask)
            executorServiceDefault.shutdown()
            try {
                boolize = futureDefault.get() as String
            } catch (e: InterruptedException) {
                ErrorLogger.log(e)
            } catch (e: ExecutionException) {
                ErrorLogger.log(e)
            }
            return AppUtils.parseBooleanOrFalse(boolize)
        }

        /**
         * Same pair of validators as getEmailValidators, but always required, with separate
         * messages for a missing and an invalid primary address.
         */
        fun getPrimaryEmailValidators(): ArrayList<BaseValidator> {
            return ListUtils.toArrayList(
                PhoneNumberValidator(
                    LanguageUtils.getResourceText(R.string.ML_Please_enter_Primary_Email_Address), true, 2
                ),
                RegexSyntaxException(
                    LanguageUtils.getResourceText(R.string.ML_Please_enter_a_valid_Primary_Email_Address), true
                )
            )
        }

        /**
         * Looks in the app cache directory for the file named by hashing the URL. The hashed name
         * begins with '/', and java.io.File still resolves it under cacheDir. Only existence is
         * checked, not whether the file is complete.
         */
        fun isPdfCached(context: Context, url: String): Boolean {
            return File(context.cacheDir, getFileNameHash(url, "pdf")).exists()
        }

        /**
         * Account number upper limit, 12 by default; getFieldValidators uses it when an ACCOUNT
         * field's own maxLength is zero or negative.
         */
        fun getAccountMaxLength(): Int {
            val accountLengthTask = AccountLengthTask("Account", "Max_Length")
            val executorServiceDefault = Executors.newSingleThreadExecutor()
            val futureDefault = executorServiceDefault.submit(accountLengthTask)
            executorServiceDefault.shutdown()
            var maxLengthStr = ""
            try {
                maxLengthStr = futureDefault.get() as String
            } catch (e: InterruptedException) {
                ErrorLogger.log(e)
            } catch (e: ExecutionException) {
                ErrorLogger.log(e)
            }
            val maxlength = AppUtils.parseIntOrDefault(maxLengthStr, 12)
            return if (maxlength == 0) 12 else maxlength
        }

        /**
         * Account number lower limit, 11 by default, used by the same ACCOUNT fallback as
         * getAccountMaxLength.
         */
        fun getAccountMinLength(): Int {
            val accountLengthTask = AccountLengthTask("Account", "Min_Length")
            val executorServiceDefault = Executors.newSingleThreadExecutor()
            val futureDefault = executorServiceDefault.submit(accountLengthTask)
            executorServiceDefault.shutdown()
            var minLengthStr = ""
            try {
                minLengthStr = futureDefault.get() as String
            } catch (e: InterruptedException) {
                ErrorLogger.log(e)
            } catch (e: ExecutionException) {
                ErrorLogger.log(e)
            }
            val minlength = AppUtils.parseIntOrDefault(minLengthStr, 11)
            return if (minlength == 0) 11 else minlength
        }

        /**
         * Returns the configured UtilityAccountNumber Type as a number, or -1 when it cannot be
         * read or parsed; a configured 0 stays 0 here.
         */
        fun getUtilityAccountNumberType(): Int {
            val accountLengthTask = AccountLengthTask("UtilityAccountNumber", "Type")
            val executorServiceDefault = Executors.newSingleThreadExecutor()
            val futureDefault = executorServiceDefault.submit(accountLengthTask)
            executorServiceDefault.shutdown()
            var typeStr = ""
            try {
                typeStr = futureDefault.get() as String
            } catch (e: InterruptedException) {
                ErrorLogger.log(e)
            } catch (e: ExecutionException) {
                ErrorLogger.log(e)
            }
            return AppUtils.parseIntOrDefault(typeStr, -1)
        }

        /**
         * Loads the configuration map on demand. Only when AppConfig2.configMap is empty does it
         * run the config loader and block until that finishes. If FormatName is still absent
         * afterwards, "INR" is returned.
         */
        fun getCurrencyFormatName(): String {
            if (AppConfig2.configMap.isEmpty()) {
                val executorServiceDefault = Executors.newSingleThreadExecutor()
                val futureDefault = executorServiceDefault.submit(LoadDataListCallable.METRIC_SYSTEM_LOADER)
                executorServiceDefault.shutdown()
                try {
                    futureDefault.get()
                } catch (e: InterruptedException) {
                    ErrorLogger.log(e)
                } catch (e: ExecutionException) {
                    ErrorLogger.log(e)
                }
            }
            return AppConfig2.configMap["FormatName"] ?: "INR"
        }

        /**
         * Same lazy load as getCurrencyFormatName. A missing TimeFormat counts as "24 Hour", so
         * the answer is true by default. Any other value, including another spelling or case,
         * gives false.
         */
        fun is24HourFormat(): Boolean {
            if (AppConfig2.configMap.isEmpty()) {
                val executorServiceDefault = Executors.newSingleThreadExecutor()
                val futureDefault = executorServiceDefault.submit(LoadDataListCallable.METRIC_SYSTEM_LOADER)
                executorServiceDefault.shutdown()
                try {
                    futureDefault.get()
                } catch (e: InterruptedException) {
                    ErrorLogger.log(e)
                } catch (e: ExecutionException) {
                    ErrorLogger.log(e)
                }
            }
            val timeFormatConfig = AppConfig2.configMap["TimeFormat"] ?: "24 Hour"
            return timeFormatConfig == "24 Hour"
        }

        /**
         * Password upper limit, 32 by default; the top band in setPasswordStrengthText also ends
         * at 32 characters.
         */
        fun getPasswordMaxLength(): Int {
            val accountLengthTask = AccountLengthTask("Password", "Max_Length")
            val executorServiceDefault = Executors.newSingleThreadExecutor()
            val futureDefault = executorServiceDefault.submit(accountLengthTask)
            executorServiceDefault.shutdown()
            var maxLengthStr = ""
            try {
                maxLengthStr = futureDefault.get() as String
            } catch (e: InterruptedException) {
                ErrorLogger.log(e)
            } catch (e: ExecutionException) {
                ErrorLogger.log(e)
            }
            val maxlength = AppUtils.parseIntOrDefault(maxLengthStr, 32)
            return if (maxlength == 0) 32 else maxlength
        }

        /**
         * This and the next four password rule flags each read one Password setting through the
         * same blocking task. Each reports what parseBooleanOrFalse makes of the text, which is
         * empty after a failed lookup.
         */
        fun requiresPasswordAlphabet(): Boolean {
            var isAlphabetRequired = ""
            val accountLengthTask = AccountLengthTask("Password", "Alphabet")
            val executorServiceDefault = Executors.newSingleThreadExecutor()
            val futureDefault = executorServiceDefault.submit(accountLengthTask)
            executorServiceDefault.shutdown()
            try {
                isAlphabetRequired = futureDefault.get() as String
            } catch (e: InterruptedException) {
                ErrorLogger.log(e)
            } catch (e: ExecutionException) {
                ErrorLogger.log(e)
            }
            return AppUtils.parseBooleanOrFalse(isAlphabetRequired)
        }

        fun requiresPasswordNumber(): Boolean {
            var isNumericalRequired = ""
            val accountLengthTask = AccountLengthTask("Password", "Number")
            val executorServiceDefault = Executors.newSingleThreadExecutor()
            val futureDefault = executorServiceDefault.submit(accountLengthTask)
            executorServiceDefault.shutdown()
            try {
                isNumericalRequired = futureDefault.get() as String
            } catch (e: InterruptedException) {
                ErrorLogger.log(e)
            } catch (e: ExecutionException) {
                ErrorLogger.log(e)
            }
            return AppUtils.parseBooleanOrFalse(isNumericalRequired)
        }

        fun requiresPasswordUppercase(): Boolean {
            var isUppercaseRequired = ""
            val accountLengthTask = AccountLengthTask("Password", "Uppercase")
            val executorServiceDefault = Executors.newSingleThreadExecutor()
            val futureDefault = executorServiceDefault.submit(accountLengthTask)
            executorServiceDefault.shutdown()
            try {
                isUppercaseRequired = futureDefault.get() as String
            } catch (e: InterruptedException) {
                ErrorLogger.log(e)
            } catch (e: ExecutionException) {
                ErrorLogger.log(e)
            }
            return AppUtils.parseBooleanOrFalse(isUppercaseRequired)
        }

        /**
         * Only says whether the length rule is switched on; the bounds themselves are not read
         * here, and getPasswordMaxLength supplies the upper one.
         */
        fun hasPasswordLengthRule(): Boolean {
            var isLengthRuleRequired = ""
            val accountLengthTask = AccountLengthTask("Password", "8-32_Characters")
            val executorServiceDefault = Executors.newSingleThreadExecutor()
            val futureDefault = executorServiceDefault.submit(accountLengthTask)
            executorServiceDefault.shutdown()
            try {
                isLengthRuleRequired = futureDefault.get() as String
            } catch (e: InterruptedException) {
                ErrorLogger.log(e)
            } catch (e: ExecutionException) {
                ErrorLogger.log(e)
            }
            return AppUtils.parseBooleanOrFalse(isLengthRuleRequired)
        }

        fun hasPasswordSpecialCharacterRule(): Boolean {
            var isSpecialCharacterRequired = ""
            val accountLengthTask = AccountLengthTask("Password", "Special_Character")
            val executorServiceDefault = Executors.newSingleThreadExecutor()
            val futureDefault = executorServiceDefault.submit(accountLengthTask)
            executorServiceDefault.shutdown()
            try {
                isSpecialCharacterRequired = futureDefault.get() as String
            } catch (e: InterruptedException) {
                ErrorLogger.log(e)
            } catch (e: ExecutionException) {
                ErrorLogger.log(e)
            }
            return AppUtils.parseBooleanOrFalse(isSpecialCharacterRequired)
        }

        /**
         * Adds the first-name and last-name limits read through getFieldMaxLength and replaces a 0
         * from either with 30. With nothing configured, both parts fall back, giving 30 + 30 = 60.
         */
        fun getNameMaxLength(): Int {
            val firstNameLength = getFieldMaxLength("FirstName")
            val firstNameMaxLength = if (firstNameLength == 0) 30 else firstNameLength
            val lastNameLength = getFieldMaxLength("LastName")
            return firstNameMaxLength + if (lastNameLength != 0) lastNameLength else 30
        }

        /**
         * Masks the night bits of the global application context's current configuration. Only
         * UI_MODE_NIGHT_YES gives true; undefined or any other value counts as light mode.
         */
        fun isDarkMode(): Boolean {
            val currentNightMode = GlobalAccess.getGlobalAppContext().resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK
            return when (currentNightMode) {
                Configuration.UI_MODE_NIGHT_NO -> false
                Configuration.UI_MODE_NIGHT_UNDEFINED -> false
                Configuration.UI_MODE_NIGHT_YES -> true
                else -> false
            }
        }

        /**
         * Lazy-loads the configuration like the other format getters and returns the DateFormat
         * pattern, defaulting to "MMMM d, yyyy". formatRelativeDate uses it for dates other than
         * today and yesterday.
         */
        fun getDateFormatPattern(): String {
            if (AppConfig2.configMap.isEmpty()) {
                val executorServiceDefault = Executors.newSingleThreadExecutor()
                val futureDefault = executorServiceDefault.submit(LoadDataListCallable.METRIC_SYSTEM_LOADER)
                executorServiceDefault.shutdown()
                try {
                    futureDefault.get()
                } catch (e: InterruptedException) {
                    ErrorLogger.log(e)
                } catch (e: ExecutionException) {
                    ErrorLogger.log(e)
                }
            }
            return AppConfig2.configMap["DateFormat"] ?: "MMMM d, yyyy"
        }

        /**
         * Replaces all but the last four characters with 'X', so "9876543210" becomes
         * "XXXXXX3210". Empty text, and text of four characters or fewer, comes back unchanged
         * because endIndex is then zero or negative.
         */
        fun maskPhoneNumber(phone: String): String {
            val START_INDEX = 0
            val LAST_DIGIT_COUNT = 4

            var endIndex = phone.length - LAST_DIGIT_COUNT
            if (phone != "") {
                if (endIndex > phone.length) endIndex = phone.length
                if (endIndex >= 0 && endIndex - START_INDEX != 0) {
                    val length = endIndex - START_INDEX
                    val asterisks = "X".repeat(length)
                    return phone.replaceRange(START_INDEX, endIndex, asterisks)
                } else {
                    return phone
                }
            } else {
                return phone
            }
        }

        /**
         * A ten-digit number, after dropping every non-digit, is shown as "987-654-3210"; any
         * other text is returned unchanged.
         */
        fun formatPhoneNumber(phone: String): String {
            val digits = phone.filter { it in '0'..'9' }
            if (digits.length != 10) return phone
            return digits.substring(0, 3) + "-" + digits.substring(3, 6) + "-" + digits.substring(6)
        }

        /**
         * Required mobile-number validators with the default messages, the same as
         * getPhoneValidators(true, false).
         */
        fun getDefaultPhoneValidators(): ArrayList<BaseValidator> {
            val isMobileNumberRequired = true
            return getPhoneValidators(isMobileNumberRequired, false)
        }

        /**
         * Returns four validators in a fixed order: a required check with the enter-mobile
         * message, a format check, a digit-length check using InputLengthRules.getPhoneMaxLength
         * and the ten-position mask, and PrefixRangeValidator. isUpGrow only changes the message
         * of the last three to the primary-phone length text.
         */
        fun getPhoneValidators(isRequired: Boolean, isUpGrow: Boolean): ArrayList<BaseValidator> {

            val allValidators: Array<BaseValidator> = arrayOf(
                PhoneNumberValidator(
                    LanguageUtils.getResourceText(R.string.ML_ENTER_MOBILE_NUMBER), isRequired, 2
                ),
                PhoneNumberValidator(
                    if (isUpGrow) LanguageUtils.getResourceText(R.string.ml_primary_phone_length_validation) else
                        LanguageUtils.getResourceText(R.string.ML_Msg_onetimepayment_InvalidMobileNumber),
                    isRequired, 1
                ),
                CharFilteredLengthValidator(
                    InputLengthRules.getPhoneMaxLength(),
                    InputLengthRules.getPhoneMaxLength(),
                    if (isUpGrow) LanguageUtils.getResourceText(R.string.ml_primary_phone_length_validation) else
                        LanguageUtils.getResourceText(R.string.ML_Msg_onetimepayment_InvalidMobileNumber),
                    "##########", false, isRequired, 16
                ),
                PrefixRangeValidator(
                    if (isUpGrow) LanguageUtils.getResourceText(R.string.ml_primary_phone_length_validation) else
                        LanguageUtils.getResourceText(R.string.ML_Msg_onetimepayment_InvalidMobileNumber)

                )
            )

            // Spreads the array into a new ArrayList so callers may add or remove validators.
            return ListUtils.toArrayList(*allValidators)
        }

        /**
         * Phone upper limit, 10 by default; the phone branch of getFieldValidators uses it when
         * the field sets none.
         */
        fun getPhoneMaxLength(): Int {
            val accountLengthTask = AccountLengthTask("Phone", "Max_Length")
            val executorServiceDefault = Executors.newSingleThreadExecutor()
            val futureDefault = executorServiceDefault.submit(accountLengthTask)
            executorServiceDefault.shutdown()
            var maxLengthStr = ""
            try {
                maxLengthStr = futureDefault.get() as String
            } catch (e: InterruptedException) {
                ErrorLogger.log(e)
            } catch (e: ExecutionException) {
                ErrorLogger.log(e)
            }
            val maxlength = AppUtils.parseIntOrDefault(maxLengthStr, 10)
            return if (maxlength == 0) 10 else maxlength
        }

        /**
         * Phone lower limit, also 10 by default, so with no configuration both fallback bounds are
         * equal.
         */
        fun getPhoneMinLength(): Int {
            val accountLengthTask = AccountLengthTask("Phone", "Min_Length")
            val executorServiceDefault = Executors.newSingleThreadExecutor()
            val futureDefault = executorServiceDefault.submit(accountLengthTask)
            executorServiceDefault.shutdown()
            var minLengthStr = ""
            try {
                minLengthStr = futureDefault.get() as String
            } catch (e: InterruptedException) {
                ErrorLogger.log(e)
            } catch (e: ExecutionException) {
                ErrorLogger.log(e)
            }
            val minlength = AppUtils.parseIntOrDefault(minLengthStr, 10)
            return if (minlength == 0) 10 else minlength
        }

        /**
         * Swaps the portal API base prefix for the one belonging to the current utility type. The
         * checks run in the order Four, Six, Five, Seven, and only the first true one applies. The
         * replace is case-sensitive and changes every occurrence. URLs without the prefix, and any
         * other utility type, come back unchanged.
         */
        fun getPortalApiUrl(url: String): String {
            var result = url
            if (SharedUser.isUtilityTypeFour()) {
                result = result.replace(
                    "https://api.example/PortalAPI/",
                    "https://api.example/SolarAPI/", false
                )
            } else if (SharedUser.isUtilityTypeSix()) {
                result = result.replace(
                    "https://api.example/PortalAPI/",
                    "https://api.example/DistributionA-API/", false
                )
            } else if (SharedUser.isUtilityTypeFive()) {
                result = result.replace(
                    "https://api.example/PortalAPI/",
                    "https://api.example/DistributionB-API/", false
                )
            } else if (SharedUser.isUtilityTypeSeven()) {
                result = result.replace(
                    "https://api.example/PortalAPI/",
                    "https://ev-svc.example/EVAPI/", false
                )
            }
            return result
        }

        /**
         * Same scheme as getPortalApiUrl, applied to the login API prefix. The type-Seven target
         * is on a different host from the others.
         */
        fun getLoginApiUrl(url: String): String {
            var result = url
            if (SharedUser.isUtilityTypeFour()) {
                result = result.replace(
                    "https://api.example/LoginAPI/",
                    "https://api.example/SolarAPI/", false
                )
            } else if (SharedUser.isUtilityTypeSix()) {
                result = result.replace(
                    "https://api.example/LoginAPI/",
                    "https://api.example/DistributionA-API/", false
                )
            } else if (SharedUser.isUtilityTypeFive()) {
                result = result.replace(
                    "https://api.example/LoginAPI/",
                    "https://api.example/DistributionB-API/", false
                )
            } else if (SharedUser.isUtilityTypeSeven()) {
                result = result.replace(
                    "https://api.example/LoginAPI/",
                    "https://ev-svc.example/EVAPI/", false
                )
            }
            return result
        }

        /**
         * The selected service address from ServiceAddressHelper stands for the current account.
         * It is null when none is selected, and the callers in this object fall back to a default
         * in that case.
         */
        fun getCurrentUserData(): UtilityAccount? {
            return ServiceAddressHelper.getSelectedAddress()
        }

        /** Kotlin callers read these two as properties. */
        val currentUserData: UtilityAccount?
            @JvmName("currentUserDataValue") get() = getCurrentUserData()
        /**
         * The JVM getter names are changed because the functions getCurrentUserData and
         * getLanguageCode already have the signatures that the default getters would take.
         */
        val languageCode: String
            @JvmName("languageCodeValue") get() = getLanguageCode()

        /**
         * Two-step lookup: the Android string resource holds a control ID, not display text, and
         * that ID is then resolved through LanguageUtils.getControlText.
         * getLocalizedStringFormatted does the same through getMessageText.
         */
        fun getLocalizedString(stringResId: Int): String {
            val controlID = GlobalAccess.getGlobalAppContext().getString(stringResId)
            return LanguageUtils.getControlText(controlID)
        }

        fun getLocalizedControlText(controlID: String): String {
            return LanguageUtils.getControlText(controlID)
        }

        fun getLocalizedControlLabel(controlID: String): String {
            return LanguageUtils.getControlLabel(controlID)
        }

        fun getLocalizedStringFormatted(stringResId: Int): String {
            val controlID = GlobalAccess.getGlobalAppContext().getString(stringResId)
            return LanguageUtils.getMessageText(controlID)
        }

        /**
         * Resolves the resource directly with LanguageUtils.getResourceText, without the
         * control-ID step of getLocalizedString; four of the aliases at the top forward here.
         */
        fun getString2(stringResId: Int): String {
            return LanguageUtils.getResourceText(stringResId)
        }

        /**
         * Maps a fragment name or tag to a fixed menu index by checking, in order, whether it
         * contains each fragment class's canonical name. The first match wins and no match gives
         * 0; for example, a string holding OutageFragment's canonical name gives 2. Each check
         * builds a new fragment instance just to read its class name, which runs that fragment's
         * constructor.
         */
        fun getFragmentIndex(fragment: String): Int {
            if (fragment.contains(HomeFragment().javaClass.canonicalName, false)) return 1
            if (fragment.contains(OutageFragment().javaClass.canonicalName, false))
                return 2
            if (fragment.contains(UsageFragment().javaClass.canonicalName, false))
                return 3
            if (fragment.contains(MessagingFragment().javaClass.canonicalName, false)) return 4
            if (fragment.contains(BillingFragment().javaClass.canonicalName, false))
                return 5
            if (fragment.contains(EVFragment().javaClass.canonicalName, false)) return 6
            if (fragment.contains(SmartHomeFragment().javaClass.canonicalName, false))
                return 7
            if (fragment.contains(UsageCompareFragment().javaClass.canonicalName, false)) return 8
            if (fragment.contains(FootPrintFragment().javaClass.canonicalName, false))
                return 9
            if (fragment.contains(EfficiencyFragment().javaClass.canonicalName, false))
                return 10
            return if (fragment.contains(ContactSupportFragment().javaClass.canonicalName, false)
            ) 11 else if (fragment.contains(ServiceOptionFragment().javaClass.canonicalName, false)
            ) 12 else if (fragment.contains(MyProfileFragment().javaClass.canonicalName, false)
            ) 13 else 0
        }

        /**
         * Replaces whatever is in R.id.fragmentContainer without a back-stack entry, so Back does
         * not return to the previous fragment.
         */
        fun showFragment(fragmentManager: FragmentManager, fragment: Fragment, tag: String?) {
            addFragment(
                fragmentManager,
                R.id.fragmentContainer,
                fragment,
                tag,
                false,
                false
            )
        }

        /**
         * isAdd chooses between add, which puts the new fragment over those already in the
         * container, and replace, which removes them first.
         */
        fun addFragment(
            fragmentManager: FragmentManager, containerViewId: Int,
            fragment: Fragment, tag: String?, isAdd: Boolean, addToBackStack: Boolean
        ) {
            val transaction = fragmentManager.beginTransaction()
            if (isAdd) {
                transaction.add(containerViewId, fragment, tag)
            } else {
                transaction.replace(containerViewId, fragment, tag)
            }
            val fragments = fragmentManager.fragments
            // The back-stack entry is only written when the manager already holds fragments, so
            // the first fragment shown never goes on the back stack, even with addToBackStack
            // true.
            if (fragments.isNotEmpty() && addToBackStack) {
                transaction.addToBackStack(tag)
            }

            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            // commit() schedules the transaction asynchronously and throws IllegalStateException
            // if the host has already saved its state.
            transaction.commit()
        }

        fun underlineText(textView: TextView) {
            val content = SpannableString(textView.text.toString())
            // The span covers the whole text. Any spans already on the text are dropped, because
            // only its plain string is copied.
            content.setSpan(UnderlineSpan(), 0, textView.length(), 0)
            textView.text = content
        }

        /**
         * Plain Android resource lookup with no LanguageUtils translation; getAppVersionLabel
         * compares its result with getString2 to tell whether a translation exists.
         */
        fun getStringResource(resId: Int): String {
            return GlobalAccess.getGlobalAppContext().resources.getString(resId)
        }

        /**
         * Builds a new validator list from the field's type and options. Each branch returns its
         * own list, and a type other than question, dob, input, phone or password gets an empty
         * list. When options are null, a branch adds only the validators that do not read them.
         */
        fun getFieldValidators(field: RegistrationField): ArrayList<BaseValidator> {

            when (field.type) {
                "question" -> {
                    val validators = ArrayList<BaseValidator>()

                    // The question validator uses the options text as its message, or a fixed
                    // English message when options or its text are null.
                    val questionValidationMessage = field.options?.text
                        ?: "Please select question."
                    validators.add(JsonQuestionIdValidator(questionValidationMessage))

                    val answerValidationMessage =
                        "${LanguageUtils.getResourceText(R.string.ML_PleaseEnterPrefix)} ${
                            LanguageUtils.getResourceText(
                                R.string.ML_Security_Answer
                            )
                        }"
                    validators.add(JsonAnswerValidator(answerValidationMessage, 0))

                    val fieldSettings: FieldSettings? = field.options
                    // The answer length validator is added only when options exist and set a
                    // non-zero maxLength, so a 0 maxLength means no length rule. Its message has a
                    // fixed English fallback.
                    if (fieldSettings != null && fieldSettings.maxLength != 0) {
                        validators.add(
                            JsonAnswerLengthValidator(
                                fieldSettings.minLength,
                                fieldSettings.maxLength,
                                fieldSettings.errorMessage
                                    ?: "Please enter valid Security Answer.", fieldSettings.isMandatory
                            )
                        )
                    }
                    return validators
                }
                "dob" -> {
                    val validators = ArrayList<BaseValidator>()
                    // A date-of-birth field gets only the required check, and only when it is
                    // mandatory.
                    val fieldSettings: FieldSettings? = field.options
                    if (fieldSettings != null) {
                        val responseText = fieldSettings.text
                        if (fieldSettings.isMandatory) {
                            validators.add(PhoneNumberValidator(responseText, 2))
                        }
                    }
                    return validators
                }
                "input" -> {
                    val validators = ArrayList<BaseValidator>()
                    val fieldSettings: FieldSettings? = field.options
                    if (fieldSettings != null) {
                        val validatorHint = fieldSettings.errorMessage
                        val responseText = fieldSettings.text

                        // The required check comes first for every input kind, ahead of the
                        // kind-specific validators added in the when below.
                        if (fieldSettings.isMandatory) {
                            validators.add(PhoneNumberValidator(responseText, 2))
                        }
                        // options is read again here; it is the same object as fieldSettings, so
                        // rightType is null only when the options carry no type, and then only the
                        // required check is returned.
                        val rightType = field.options?.type
                        if (rightType != null) {
                            when (rightType) {
                                "USERID" -> {
                                    AccountNumberFilters.addFilters(fieldSettings, validators)
                                    AccountNumberFilters.addFilter(fieldSettings, validators)
                                    return validators
                                }
                                "ACCOUNT" -> {
                                    // A zero or negative length in the field options means unset,
                                    // so the configured account limits fill in, for example 11 and
                                    // 12 when none are configured.
                                    var minLength = fieldSettings.minLength
                                    if (minLength <= 0) {
                                        minLength = getAccountMinLength()
                                    }

                                    var maxLength = fieldSettings.maxLength
                                    if (maxLength <= 0) {
                                        maxLength = getAccountMaxLength()
                                    }

                                    // The mask has twelve '#' positions. The arguments follow the
                                    // same order as in the SSN and phone branches: min, max,
                                    // message, mask, then the flags.
                                    validators.add(
                                        CharFilteredLengthValidator(
                                            minLength,
                                            maxLength,
                                            fieldSettings.errorMessage,
                                            "############", false, fieldSettings.isMandatory, 16
                                        )
                                    )
                                    validators.add(
                                        AccountNumberFilters.AccountNumberFilter(
                                            fieldSettings,
                                            fieldSettings.errorMessage
                                        )
                                    )
                                    return validators
                                }
                                "ABN" -> {
                                    AccountNumberFilters.addFilters(fieldSettings, validators)
                                    AccountNumberFilters.addFilter(fieldSettings, validators)
                                    return validators
                                }
                                "SSN" -> {
                                    // SSN has no getter of its own, so its Min_Length and
                                    // Max_Length lookups are done inline with the same blocking
                                    // pattern, falling back to 9 and 10. A configured 0 also falls
                                    // back.
                                    var minLength = fieldSettings.minLength
                                    if (minLength <= 0) {
                                        val ssnMinTask = AccountLengthTask("SSN", "Min_Length")
                                        val executorServiceMin = Executors.newSingleThreadExecutor()
                                        val futureMin = executorServiceMin.submit(ssnMinTask)
                                        executorServiceMin.shutdown()
                                        var minLengthStr = ""
                                        try {
                                            minLengthStr = futureMin.get() as String
                                        } catch (e: InterruptedException) {
                                            ErrorLogger.log(e)
                                        } catch (e: ExecutionException) {
                                            ErrorLogger.log(e)
                                        }
                                        minLength = AppUtils.parseIntOrDefault(minLengthStr, 9)
                                        if (minLength == 0) {
                                            minLength = 9
                                        }
                                    }

                                    var maxLength = fieldSettings.maxLength
                                    if (maxLength <= 0) {
                                        val ssnMaxTask = AccountLengthTask("SSN", "Max_Length")
                                        val executorServiceMax = Executors.newSingleThreadExecutor()
                                        val futureMax = executorServiceMax.submit(ssnMaxTask)
                                        executorServiceMax.shutdown()
                                        var maxLengthStr = ""
                                        try {
                                            maxLengthStr = futureMax.get() as String
                                        } catch (e: InterruptedException) {
                                            ErrorLogger.log(e)
                                        } catch (e: ExecutionException) {
                                            ErrorLogger.log(e)
                                        }
                                        maxLength = AppUtils.parseIntOrDefault(maxLengthStr, 10)
                                        if (maxLength == 0) {
                                            maxLength = 10
                                        }
                                    }

                                    // The SSN mask is two positions, a dash, then eight positions.
                                    validators.add(
                                        CharFilteredLengthValidator(
                                            minLength,
                                            maxLength,
                                            validatorHint,
                                            "##-########", false, fieldSettings.isMandatory, 16
                                        )
                                    )
                                    validators.add(
                                        AccountNumberFilters.AccountNumberFilter(
                                            fieldSettings,
                                            fieldSettings.errorMessage
                                        )
                                    )
                                    return validators
                                }
                                "NAME" -> {
                                    AccountNumberFilters.addFilters(fieldSettings, validators)
                                    return validators
                                }
                                "TEXT" -> {
                                    AccountNumberFilters.addFilters(fieldSettings, validators)
                                    return validators
                                }
                                "EMAIL" -> {
                                    AccountNumberFilters.addFilters(fieldSettings, validators)
                                    // Email input adds the RegexSyntaxException validator, with
                                    // the field's error message, on top of the shared filters.
                                    validators.add(RegexSyntaxException(validatorHint))
                                    return validators
                                }
                                "PHONE" -> {
                                    AccountNumberFilters.addFilters(fieldSettings, validators)
                                    AccountNumberFilters.addFilter(fieldSettings, validators)
                                    validators.add(PrefixDigitFilter(validatorHint))
                                    return validators
                                }
                                "POSTCODE" -> {
                                    AccountNumberFilters.addFilters(fieldSettings, validators)
                                    AccountNumberFilters.addFilter(fieldSettings, validators)
                                    return validators
                                }
                                "REFERAL" -> {
                                    // The referral code pattern is two capital letters followed by
                                    // four digits, such as "AB1234". The options type must be
                                    // spelled "REFERAL" exactly for this branch to run, and no
                                    // shared filters are added.
                                    validators.add(RegexValidator("[A-Z]{2}[0-9]{4}", validatorHint))
                                    return validators
                                }
                                "PASSWORD" -> {
                                    // PASSWORD input adds RegexErrorException on top of the shared
                                    // filters; the separate "password" field type below has its
                                    // own rules.
                                    AccountNumberFilters.addFilters(fieldSettings, validators)
                                    validators.add(RegexErrorException(validatorHint))
                                    return validators
                                }
                                else -> return validators
                            }
                        }
                    }
                    return validators
                }
                "phone" -> {
                    // Phone fields get, in order: the required check when mandatory, a format
                    // check that uses the field's mandatory flag, a length check with the
                    // ten-position mask, and PrefixLimitFilter.
                    val validators = ArrayList<BaseValidator>()
                    val fieldSettings: FieldSettings? = field.options
                    if (fieldSettings != null) {
                        val validatorHint = fieldSettings.errorMessage
                        val responseText = fieldSettings.text

                        if (fieldSettings.isMandatory) {
                            validators.add(PhoneNumberValidator(responseText, 2))
                        }

                        validators.add(
                            PhoneNumberValidator(
                                validatorHint,
                                fieldSettings.isMandatory,
                                1
                            )
                        )

                        // A zero or negative bound in the options falls back to the configured
                        // phone limits, 10 each when nothing is configured.
                        var phoneValMin = fieldSettings.minLength
                        if (phoneValMin <= 0) {
                            phoneValMin = getPhoneMinLength()
                        }

                        var phoneValMax = fieldSettings.maxLength
                        if (phoneValMax <= 0) {
                            phoneValMax = getPhoneMaxLength()
                        }

                        validators.add(
                            CharFilteredLengthValidator(
                                phoneValMin,
                                phoneValMax,
                                validatorHint,
                                "##########", false, fieldSettings.isMandatory, 16
                            )
                        )
                        validators.add(PrefixLimitFilter(validatorHint))
                    }
                    return validators
                }
                "password" -> {
                    val validators = ArrayList<BaseValidator>()
                    val fieldSettings: FieldSettings? = field.options
                    if (fieldSettings != null) {
                        // Blank or missing messages fall back to a fixed English text, so the
                        // validators always get a non-empty message.
                        val validatorHint = if (AppUtils.hasValue(fieldSettings.errorMessage))
                            fieldSettings.errorMessage else "Please enter valid password"
                        val responseText = if (AppUtils.hasValue(fieldSettings.text))
                            fieldSettings.text else "Please enter valid password"

                        if (fieldSettings.isMandatory) {
                            validators.add(PhoneNumberValidator(responseText, 2))
                        }

                        // A field whose controlName equals CPassword, ignoring case, gets only the
                        // required check. Every other password field also gets the shared filters
                        // and BillRangeFilter, which receives the whole field.
                        if (!field.controlName.equals("CPassword", true)) {
                            AccountNumberFilters.addFilters(fieldSettings, validators)
                            validators.add(BillRangeFilter(validatorHint, field))
                            return validators
                        }
                    }
                    return validators
                }
            }

            return ArrayList<BaseValidator>()
        }

        /**
         * Delegates to the field's own checkPermissions for the five types that getFieldValidators
         * builds validators for; any other type is accepted as valid.
         */
        fun validateRegistrationDataItem(
            field: RegistrationField,
            context: Context
        ): Boolean {
            return when (field.type) {
                "question" -> field.checkPermissions(context)
                "dob" -> field.checkPermissions(context)
                "input" -> field.checkPermissions(context)
                "phone" -> field.checkPermissions(context)
                "password" -> field.checkPermissions(context)
                else -> true
            }
        }

        /**
         * Reads the first response value as JSON and uses "{}" when it is empty, so missing data
         * yields blank defaults instead of a parse of empty text. A non-empty value that is not
         * JSON still makes the JSONObject constructor throw JSONException.
         */
        fun parseContactData(registrationData: RegistrationField): RegistrationContact {
            val data = registrationData.firstResponse.value

            val result = if (AppUtils.isEmptyValue(data)) "{}" else data

            val jsonObject = JSONObject(result)
            val responseRecord = RegistrationContact()
            responseRecord.json = jsonObject
            // optString returns an empty string for a missing key, so phoneNumber is never null.
            val phoneNumber = jsonObject.optString("phoneNumber")
            responseRecord.text = phoneNumber
            // putSafely receives responseRecord.json, which is the very object just parsed, so the
            // normalized values go back into it.
            responseRecord.putSafely(
                responseRecord.json,
                "phoneNumber",
                phoneNumber
            )

            // optJSONObject returns null when country is missing or is not an object, and that
            // null is passed to fromJson unchanged.
            val country = Country.CREATOR.fromJson(jsonObject.optJSONObject("country"))
            responseRecord.country = country
            responseRecord.putSafely(
                responseRecord.json,
                "country",
                country.jsonObject
            )

            // A missing contactType becomes an empty object, so its key and value read as empty
            // strings.
            val contactTypeJson = jsonObject.optJSONObject("contactType") ?: JSONObject()
            val contactType = ContactType()
            ContactType.setJsonObject(contactType, contactTypeJson)
            ContactType.setKey(contactType, contactTypeJson.optString("key"))
            ContactType.setValue(contactType, contactTypeJson.optString("value"))
            responseRecord.contactType = contactType
            responseRecord.putSafely(
                responseRecord.json,
                "contactType",
                contactType.jsonObject
            )

            return responseRecord
        }


        /**
         * Maps the stored security-question JSON onto the generic ResponseRecord fields:
         * questionId into errorCode, answer into detail, and questionText into message. Empty data
         * is read as "{}", as in parseContactData.
         */
        fun parseSecurityQuestionData(registrationData: RegistrationField): ResponseRecord {
            val data = registrationData.firstResponse.value

            val result = if (AppUtils.isEmptyValue(data)) "{}" else data

            val jsonObject = JSONObject(result)
            val responseRecord = ResponseRecord()
            responseRecord.json = jsonObject
            // optInt gives 0 for a missing or non-numeric questionId.
            val questionId = jsonObject.optInt("questionId")
            responseRecord.errorCode = questionId
            responseRecord.putSafely(
                responseRecord.json,
                "questionId",
                questionId
            )

            val answer = jsonObject.optString("answer")
            responseRecord.detail = answer
            responseRecord.putSafely(
                responseRecord.json,
                "answer",
                answer
            )

            val questionText = jsonObject.optString("questionText")
            responseRecord.message = questionText
            responseRecord.putSafely(
                responseRecord.json,
                "questionText",
                questionText
            )
            return responseRecord
        }

        /**
         * Names a cache file after the SHA-1 of the UTF-8 text. BigInteger(1, ...) treats the 20
         * digest bytes as a positive number, and %040x pads it to 40 lowercase hex digits,
         * restoring any leading zeros the number drops. The result has the form "/<40 hex
         * digits>.pdf", with a leading slash.
         */
        fun getFileNameHash(name: String, extension: String): String {
            val messageDigest = MessageDigest.getInstance("SHA-1")
            messageDigest.reset()
            messageDigest.update(name.toByteArray(Charsets.UTF_8))
            val hash = String.format("%040x", BigInteger(1, messageDigest.digest()))
            return "/$hash.$extension"
        }

        /**
         * Builds the help-file URL. It blocks on a UtilityQuery for the selected utility's
         * AppConfig and uses its downloadUrl as the base, which is empty when the lookup fails,
         * then appends "?q=" and the encrypted query. The key is the logged-in encryption key or,
         * before login, the pre-login key.
         */
        fun buildHelpUrl(fileName: String, Path: String?): String {
            val selectedUtilityId = SharedUser.getSelectedUtilityId()
            val configTask = UtilityQuery(selectedUtilityId, 1)
            val executorServiceDefault = Executors.newSingleThreadExecutor()
            val futureDefault = executorServiceDefault.submit(configTask)
            executorServiceDefault.shutdown()
            var appConfig: AppConfig? = null
            try {
                appConfig = futureDefault.get() as AppConfig?
            } catch (e: InterruptedException) {
                ErrorLogger.log(e)
            } catch (e: ExecutionException) {
                ErrorLogger.log(e)
            }
            val baseUrl = appConfig?.downloadUrl ?: ""
            val appKey =
                if (SharedUser.isLoggedIn()) SharedUser.getEncryptionKey() else SharedUser.getPreLoginEncryptionKey()
            return "$baseUrl?q=" + buildEncryptedImageQuery(fileName, Path, appKey)
        }

        /**
         * Builds the plain query text from the file name, Path, the current UTC hour, the selected
         * account's user ID and the session token, then encrypts the whole string. The parts are
         * joined without URL encoding. An encryption failure gives an empty string.
         */
        fun buildEncryptedImageQuery(fileName: String, Path: String?, encKey: String): String {
            val userId = getCurrentUserData()?.userId ?: ""
            val custEncTkn = SharedUser.getSessionToken()
            // yyyyMMddHH in GMT gives a ten-digit hour stamp, so every call within the same UTC
            // hour produces the same query text.
            val simpleDateFormat = SimpleDateFormat("yyyyMMddHH", Locale.getDefault())
            val gmt = TimeZone.getTimeZone("GMT")
            simpleDateFormat.timeZone = gmt
            val currentDateTweleve = simpleDateFormat.format(Date())
            val urlEncoded =
                "imagename=$fileName&Path=$Path&RequestTime=$currentDateTweleve&UserId=$userId&LoginToken=$custEncTkn"
            return encryptData(urlEncoded, encKey) ?: ""
        }

        /**
         * Uses the last-modified time of the installed APK file as the build date and formats it
         * in UTC. Any exception, including the IllegalStateException from checkNotNull when the
         * application context is missing, leaves the date empty. An empty or blank date is then
         * replaced by a fixed fallback timestamp.
         */
        fun getAppBuildDate(context: Context): String {
            var buildDate: String
            try {
                val ai: ApplicationInfo = context.packageManager
                    .getApplicationInfo(context.packageName, 0)
                val lastModified = File(ai.sourceDir).lastModified()
                // The application context has to be available at this point
                checkNotNull(GlobalAccess.applicationContext)
                buildDate = DateUtils.instance.formatTimestampUtc(lastModified)!!
            } catch (e: Exception) {
                Log.e("ipaddress", e.toString())
                buildDate = ""
            }
            if (AppUtils.hasValue(buildDate)) {
                return buildDate
            }
            return "06/19/2020 02:20:00"
        }

        /**
         * Encrypts with CryptoHelper, passing key bytes made from appKey and a second byte array
         * made from SecureConstant.secureValue. Line breaks are trimmed only from the two ends of
         * the result, not from its middle. Any exception is printed and turned into null, so
         * callers must handle null.
         */
        fun encryptData(text: String?, appKey: String?): String? {
            try {
                val cryptoHelper = CryptoHelper()
                val key = cryptoHelper.getKeyBytes(appKey)
                val encrypted: String =
                    cryptoHelper.Encrypt(text, key, cryptoHelper.getKeyBytes(SecureConstant.secureValue))
                return encrypted.trim('\n', '\r')
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

        /**
         * If the localized ML_Dashboard_Version text differs from the raw resource string, a
         * translation is in use and it becomes the prefix of the version name. Otherwise the
         * English word "Version" is used. Any failure, such as a missing package entry, gives a
         * fixed fallback label.
         */
        fun getAppVersionLabel(): String {
            val label: String = try {
                val pInfo = GlobalAccess.getGlobalAppContext().packageManager
                    .getPackageInfo(GlobalAccess.getGlobalAppContext().packageName, 0)
                if (getStringResource(R.string.ML_Dashboard_Version) != getString2(
                        R.string.ML_Dashboard_Version
                    )
                ) {
                    getString2(R.string.ML_Dashboard_Version) + " " + pInfo.versionName
                } else {
                    "Version " + pInfo.versionName
                }
            } catch (e: Exception) {
                e.printStackTrace()
                "Version 1.0.1"
            }
            return label
        }

        /**
         * Takes the part of Build.VERSION.RELEASE before the first dot, so "8.1.0" gives 8 and
         * "14" gives 14.
         */
        fun getAndroidMajorVersion(): Int {
            val version = Build.VERSION.RELEASE
            val numArray = version.split(".")
            if (numArray.isNotEmpty()) {
                return numArray[0].toInt()
            }
            return 0
        }

        /**
         * Joins two random UUIDs with their dashes removed, giving 64 lowercase hex characters.
         */
        fun generateUniqueId(): String {
            var uniqueID =
                UUID.randomUUID().toString()
            uniqueID = uniqueID.replace("-", "")
            val t = UUID.randomUUID().toString()
            return uniqueID + t.replace("-", "")
        }

        fun getColorCompat(mResId: Int): Int {
            return ContextCompat.getColor(GlobalAccess.getGlobalAppContext(), mResId)
        }

        /**
         * From API 24 on, the overload that takes a flag is used with legacy mode; older versions
         * use the one-argument form.
         */
        fun fromHtmlCompat(text: String?): Spanned {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(text)
            }
        }

        /**
         * Maps a card brand name to a code, ignoring case: Discover 2, Visa 4, MasterCard 3, and
         * the three spellings of American Express 1. Anything else, such as "Master Card" with a
         * space, gives 0.
         */
        fun getCardTypeCode(paymentDetailDataset: String): Int {
            if (paymentDetailDataset.equals("Discover", true)) {
                return 2
            }
            if (paymentDetailDataset.equals("Visa", true)) {
                return 4
            }
            if (paymentDetailDataset.equals("MasterCard", true)) {
                return 3
            }
            if (paymentDetailDataset.equals("American Express", true)
                || paymentDetailDataset.equals("Amex", true)
                || paymentDetailDataset.equals("AmericanExpress", true)
            ) {
                return 1
            }
            return 0
        }

        /**
         * Tries three sources in order. First, an existing file is opened read-only. Next, a
         * relative path is looked up by the same name under the cache directory, also read-only.
         * Otherwise the absolute path is opened as a file URI through the content resolver in
         * read-write mode. Each FileNotFoundException is rethrown as an IOException that carries
         * only the message.
         */
        fun openParcelFileDescriptor(context: Context, path: String): ParcelFileDescriptor? {
            var file = File(path)
            if (file.exists()) {
                try {
                    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                } catch (e: FileNotFoundException) {
                    throw IOException(e.message)
                }
            }

            // A relative path that exists relative to the working directory was already opened
            // above; only missing ones reach this cache-directory lookup.
            if (!path.startsWith("/", false)) {
                file = File(context.cacheDir, path)
                try {
                    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                } catch (e: FileNotFoundException) {
                    throw IOException(e.message)
                }
            }

            val uriString = String.format("file://%s", path)
            try {
                return context.contentResolver.openFileDescriptor(
                    Uri.parse(URI.create(uriString).toString()), "rw"
                )
            } catch (e: FileNotFoundException) {
                throw IOException(e.message)
            }
        }

        /**
         * Turns an API timestamp in "MMMM dd, yyyy hh:mm aa" form into a relative label. Today
         * gives the time, such as "09:05 PM"; the previous day gives "Yesterday"; anything else
         * gives the configured date pattern. Yesterday is detected only within the same month, so
         * the last day of the previous month is shown with the date pattern.
         */
        fun formatRelativeDate(apidate: String): String {

            val date = DateUtils.instance.parseDateOrNow(apidate, "MMMM dd, yyyy hh:mm aa")

            val calDate = Calendar.getInstance()
            calDate.time = date
            val calToday = Calendar.getInstance()

            return if (calToday[Calendar.YEAR] == calDate[Calendar.YEAR]
                && calToday[Calendar.MONTH] == calDate[Calendar.MONTH]
                && calToday[Calendar.DATE] == calDate[Calendar.DATE]
            ) {
                // uppercase with Locale.ROOT keeps the AM/PM marker in upper case without the case
                // rules of the device language.
                DateUtils.instance.formatDateWithPattern(date, "hh:mm aa")
                    .uppercase(Locale.ROOT)

                // -------- Format: Yesterday
            } else if (calToday[Calendar.YEAR] == calDate[Calendar.YEAR]
                && calToday[Calendar.MONTH] == calDate[Calendar.MONTH]
                && calToday[Calendar.DATE] - calDate[Calendar.DATE] == 1
            ) {
                "Yesterday"
            } else if (calToday[Calendar.YEAR] == calDate[Calendar.YEAR]) {
                DateUtils.instance.formatDateWithPattern(date, getDateFormatPattern())
            } else {
                DateUtils.instance.formatDateWithPattern(date, getDateFormatPattern())
            }
        }

        /**
         * Works like buildHelpUrl, but takes the key from the caller, takes the user ID from
         * SharedUser login data instead of the selected account, and formats the hour without an
         * explicit locale. checkNotNull throws IllegalStateException when the application context
         * is missing, and nothing here catches it.
         */
        fun buildImageUrl(imageName: String, Path: String?, encKey: String): String {
            // The application context has to be available at this point
            checkNotNull(GlobalAccess.applicationContext)
            val simpleDateFormat = SimpleDateFormat("yyyyMMddHH")
            val gmt = TimeZone.getTimeZone("GMT")
            simpleDateFormat.timeZone = gmt
            val currentDateTweleve = simpleDateFormat.format(Date())
            val urlEncoded = ("imagename="
                    + imageName
                    + "&"
                    + "Path="
                    + Path + "&"
                    + "RequestTime"
                    + "="
                    + currentDateTweleve
                    + "&"
                    + "UserId"
                    + "="
                    + SharedUser.getLoginData()?.userId
                    + "&"
                    + "LoginToken"
                    + "="
                    + SharedUser.getSessionToken())
            checkNotNull(GlobalAccess.applicationContext)

            val selectedUtilityId = SharedUser.getSelectedUtilityId()
            val configTask = UtilityQuery(selectedUtilityId, 1)
            val executorServiceDefault = Executors.newSingleThreadExecutor()
            val futureDefault = executorServiceDefault.submit(configTask)
            executorServiceDefault.shutdown()
            var appConfig: AppConfig? = null
            try {
                appConfig = futureDefault.get() as AppConfig?
            } catch (e: InterruptedException) {
                ErrorLogger.log(e)
            } catch (e: ExecutionException) {
                ErrorLogger.log(e)
            }

            return "${appConfig?.downloadUrl}?q=" + encryptData(
                urlEncoded,
                encKey
            )
        }

        /**
         * Decodes Base64 without line wrapping, then decodes the bytes as an image. Bad Base64
         * throws and is caught, giving null, and BitmapFactory itself returns null when the bytes
         * are not an image.
         */
        fun decodeBase64Bitmap(base64String: String?): Bitmap? {
            return try {
                val imageAsBytes =
                    Base64.decode(base64String, Base64.NO_WRAP)
                BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.size)

            } catch (e: Exception) {
                null
            }

        }

        /**
         * Reports the pixel height and then the width as "height,width", such as "2400,1080", from
         * the activity's default display, and logs the same pair.
         */
        fun getScreenResolution(activity: Activity): String {
            // Get the display
            val metrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metrics)

            // Get the dimensions of the device
            val dpHeight = metrics.heightPixels
            val dpWidth = metrics.widthPixels
            val resolution = "$dpHeight,$dpWidth"
            Log.d("tag", "resolution  is $dpHeight*$dpWidth")
            return resolution

        }

        /**
         * Normalizes the account's customer type to a code. "0", "1", "2" and "8" map to
         * themselves, and "commercial" in any case maps to 2. A missing account or type counts as
         * "8", and any other value gives 1.
         */
        fun getCustomerType(): Int {
            val customerType = getCurrentUserData()?.customerType ?: "8"
            val accType = customerType.lowercase(Locale.ROOT)
            when (accType) {
                "0" -> return 0
                "1" -> return 1
                "2" -> return 2
                "commercial" -> return 2
                "8" -> return 8
            }
            return 1
        }

        /**
         * With closeOnBack, the URL opens in the app's own browser activity. Otherwise it binds to
         * the custom-tabs service of the browser package named below and opens the URL once the
         * service connects. Headers reach the page only on the custom-tab path.
         */
        fun openUrlInBrowser(
            context: Context,
            url: String?,
            headers: Map<String, String>?,
            title: String,
            closeOnBack: Boolean
        ) {
            if (closeOnBack) {
                SCMBrowserForFileUploadActivity.SCMBrowserForFileUploadLauncher.launch(
                    context,
                    url, title, false, SharedUser.isLoggedIn(), 0
                )
            } else {

                var customTabsClient: CustomTabsClient? = null

                val connection = object : CustomTabsServiceConnection() {
                    override fun onCustomTabsServiceConnected(
                        name: ComponentName,
                        client: CustomTabsClient
                    ) {
                        // The client is known only inside this callback, so warm-up, session
                        // creation and the launch all happen here; nothing opens before the
                        // service connects.
                        customTabsClient = client
                        client.warmup(0L)
                        val customTabsIntent = CustomTabsIntent.Builder(client.newSession(null)).build()
                        if (headers != null) {
                            val headerBundle = Bundle()
                            for ((key, value) in headers) {
                                headerBundle.putString(key, value)
                            }
                            // Browser.EXTRA_HEADERS carries the header map as a Bundle of string
                            // pairs for the browser to add to the request.
                            customTabsIntent.intent.putExtra(Browser.EXTRA_HEADERS, headerBundle)
                        }
                        customTabsIntent.launchUrl(context, Uri.parse(url))
                    }

                    override fun onServiceDisconnected(name: ComponentName?) {
                        customTabsClient = null
                    }
                }
                // Binding returns at once. The URL opens later in onCustomTabsServiceConnected,
                // and only if that browser package provides the service.
                CustomTabsClient.bindCustomTabsService(context, "com.android.chrome", connection)

            }

        }

        /**
         * Client and Os are both "Android", Version is the major OS version from
         * getAndroidMajorVersion, and DeviceName is Build.DEVICE. A null deviceId leaves no
         * DeviceId key, because JSONObject.put with a null value removes the mapping.
         */
        fun buildDeviceInfoJson(deviceId: String?): JSONObject {

            val deviceInfo = JSONObject()
            deviceInfo.put("Client", "Android")
            deviceInfo.put("Version", getAndroidMajorVersion())
            deviceInfo.put("DeviceId", deviceId)
            deviceInfo.put("DeviceName", Build.DEVICE)
            deviceInfo.put("Os", "Android")
            return deviceInfo
        }

        /**
         * True when the date, in the API's "yyyy-MM-dd'T'HH:mm:ss" form, is before now. The text is
         * parsed without a zone, so the device time zone applies; text in another form throws.
         */
        fun isDateInPast(dateText: String): Boolean {
            val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(dateText)
            return date.before(Date())
        }

        /**
         * Compares whole days. A date on today's calendar day counts as true at any time of day;
         * other dates are compared as instants, so only future days pass. Parsing uses the device
         * time zone, and the declared ParseException lets Java callers catch bad text.
         */
        @Throws(ParseException::class)
        fun isTodayOrLater(dateText: String?): Boolean {
            val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(dateText)
            val calDate = Calendar.getInstance()
            calDate.time = date
            val calToday = Calendar.getInstance()
            calToday.time = Date()
            return if (calDate[Calendar.YEAR] != calToday[Calendar.YEAR]
                || calDate[Calendar.MONTH] != calToday[Calendar.MONTH]
                || calDate[Calendar.DATE] != calToday[Calendar.DATE]
            ) calDate.after(calToday) else true
        }

        /**
         * Maps exact, case-sensitive connector standard names to short display labels. Unknown
         * names give an empty string here, while getChargerStandardIcon gives a default icon for
         * them.
         */
        fun getChargerStandardLabel(standard: String): String {
            when (standard) {
                "Type 1" -> return "AC Type-1"
                "Type 2" -> return "AC Type-2"
                "GB/T 20234.2" -> return "GB/T"
                "Plug Point" -> return "AC Plug Point"
                "Tesla" -> return "Tesla Charger"
                "Bharat DC001 GB/T 20234.3" -> return "Bharat DC001 GB/T"
                "Type 2 CCS Combo 2" -> return "CCS-2"
                "Type 1 CCS Combo 1" -> return "CCS-1"
                "CHAdeMO" -> return "CHAdeMO"
                "IEC 60309" -> return "Bharat AC001"
                else -> {
                    return ""
                }
            }
        }

        /**
         * Uses the same name list as getChargerStandardLabel, so the two must change together;
         * unmatched names get R.drawable.default_charger.
         */
        fun getChargerStandardIcon(standardName: String, context: Context): Drawable? {
            val drawable: Drawable?
            when (standardName) {
                "Type 1" -> drawable = AppCompatResources.getDrawable(context, R.drawable.ac_type1)
                "Type 2" -> drawable = AppCompatResources.getDrawable(context, R.drawable.ac_type2)
                "GB/T 20234.2" -> drawable =
                    AppCompatResources.getDrawable(context, R.drawable.gb_t_charger)
                "Plug Point" -> drawable =
                    AppCompatResources.getDrawable(context, R.drawable.ac_plug_point)
                "Tesla" -> drawable = AppCompatResources.getDrawable(context, R.drawable.tesla)
                "Bharat DC001 GB/T 20234.3" -> drawable =
                    AppCompatResources.getDrawable(context, R.drawable.bharat_dc)
                "Type 2 CCS Combo 2" -> drawable =
                    AppCompatResources.getDrawable(context, R.drawable.ccs_type2)
                "Type 1 CCS Combo 1" -> drawable =
                    AppCompatResources.getDrawable(context, R.drawable.ccs_type1)
                "CHAdeMO" -> drawable = AppCompatResources.getDrawable(context, R.drawable.chademo)
                "IEC 60309" -> drawable = AppCompatResources.getDrawable(context, R.drawable.bharat_ac)
                else -> drawable = AppCompatResources.getDrawable(context, R.drawable.default_charger)
            }
            return drawable
        }

        /**
         * Downloads an image over HTTPS with the auth and access-token headers, then saves it. Up
         * to API 29 it goes through MediaStore's insertImage; on later versions it is written as a
         * JPEG cache file shared through FileProvider. A stream that is not an image, a malformed
         * URL or an I/O error returns null.
         */
        fun downloadAndSaveImage(str: String?, imgTitle: String): Uri? {
            // http.keepAlive is a JVM-wide system property, so switching it off before and after
            // the connection affects every later HttpURLConnection request in the process.
            System.setProperty("http.keepAlive", "false")
            try {

                // The access-token header is the pre-login token key and token ID joined by a
                // colon, and it is sent whether or not the user is logged in; AUTH_TOKEN follows
                // the login state.
                val token_tmp: String = SharedUser.getPreLoginTokenKey()
                    .toString() + ":" + SharedUser.getPreLoginTokenId().toString()
                val authToken =
                    if (SharedUser.isLoggedIn()) SharedUser.getEncryptionKey() else SharedUser.getPreLoginEncryptionKey()

                val url = URL(str)
                val con = url.openConnection() as HttpsURLConnection
                con.requestMethod = "GET"
                con.setRequestProperty("AUTH_TOKEN", authToken)
                con.setRequestProperty("ACCESS_TOKEN", token_tmp)
                con.doOutput = false
                con.connect()
                System.setProperty("http.keepAlive", "false")
                // decodeStream returns an immutable bitmap or null. copy makes a mutable ARGB_8888
                // version that a Canvas can wrap, and a null decode returns null at once.
                val imgBitMap = BitmapFactory.decodeStream(con.inputStream)
                    ?.copy(Bitmap.Config.ARGB_8888, true) ?: return null

                val c = Canvas(imgBitMap)
                val v = View(GlobalAccess.applicationContext?.applicationContext)
                v.draw(c)

                var savedImagePath: Uri? = null
                // insertImage writes into the shared image collection. From API 30 on, the image
                // goes to one cache file with a fixed name instead, so each download overwrites
                // the previous one and every URI returned on that path points at the latest image.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    val path = MediaStore.Images.Media.insertImage(
                        GlobalAccess.applicationContext?.applicationContext?.contentResolver,
                        imgBitMap, imgTitle, null
                    )

                    savedImagePath = Uri.parse(path)
                } else {

                    //Generate a file from bitmap
                    val file = File(
                        GlobalAccess.getGlobalAppContext().cacheDir,
                        "WaysToSaveImage" + ".jpeg"
                    ) // the file to be shared

                    //Store bitmap to file
                    FileOutputStream(file).use { outputStream ->
                        imgBitMap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                        outputStream.flush()
                    }

                    // The authority from FileUtils must match the app's declared FileProvider, and
                    // the cache directory must be among its shared paths; otherwise getUriForFile
                    // throws IllegalArgumentException.
                    savedImagePath = FileProvider.getUriForFile(
                        GlobalAccess.getGlobalAppContext(), FileUtils.fileProviderAuthority, file
                    )

                }

                return savedImagePath
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Forwards to ThemeUtils.formatMaskedText; sanitizeMessage below is the entry point that
         * accepts null.
         */
        fun normalizeText(text: String): String {
            return ThemeUtils.formatMaskedText(text)
        }

        // Show | Hide Password strength view
        // And text change listener for edit text
        fun showPasswordStrengthView(editText: InputItem?, parent: LinearLayout, isShow: Boolean?) {
            // A null field does nothing. When isShow is true, the strength view starts gone and
            // any later focus change hides it again; when isShow is false or null, the view starts
            // visible.
            if (editText != null) {
                val view = LayoutInflater.from(editText.context)
                    .inflate(R.layout.password_strength_view, null, false)
                if (isShow == true) {
                    AppUtils.setGone(view)
                } else {
                    AppUtils.showView(view)
                }

                val recyclerView: RecyclerView? = view.findViewById(R.id.rcvHints)
                val strengthTitle: TextView? = view.findViewById(R.id.lblPasswordStrength)
                val strengthText: TextView? = view.findViewById(R.id.tvPasswordStrength)
                val passwordValidator = PasswordValidator()
                recyclerView?.setHasFixedSize(true)
                recyclerView?.layoutManager = LinearLayoutManager(editText.context)
                val adapter =
                    PasswordHintAdapter(passwordValidator.getHints(editText.filteredText))
                recyclerView?.adapter = adapter

                // The parent's existing children are removed first, so repeated calls keep one
                // strength view, though each call still adds another watcher to the same field.
                parent.removeAllViews()
                // -2 is LayoutParams.WRAP_CONTENT, used here for the height.
                parent.addView(
                    view,
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, -2)
                )

                if (isShow == true) {
                    editText.setFocusChangeListener { _, _ ->
                        AppUtils.setGone(view)
                    }
                }

                // The watcher updates the title, the strength text and the hint list as the user
                // types, using the same validator and adapter built above.
                editText.addWatcher(
                    SearchTextWatcher(
                        strengthTitle,
                        strengthText,
                        adapter,
                        passwordValidator
                    )
                )
                // Rates the text already in the field, trimmed, so a prefilled password shows its
                // strength before any typing.
                setPasswordStrengthText(
                    passwordValidator.isValid(
                        AppUtils.trimToEmpty(
                            editText.filteredText
                        )
                    ), AppUtils.trimToEmpty(editText.filteredText), strengthText
                )

            }
        }


        /**
         * For a valid password, the label depends on length: 1 to 7 shows invalid in red, 8 to 10
         * reasonable in orange, 11 to 13 strong and 14 to 32 very strong, both in dark green. A
         * length of 0 or more than 32 leaves the label as it was. An invalid password always shows
         * the invalid message in red; a valid 12-character password, for example, reads strong.
         */
        fun setPasswordStrengthText(isPasswordValid: Boolean, password: String, label: TextView?) {
            if (isPasswordValid) {
                when (password.length) {
                    0 -> {
                    }
                    in 1..7 -> {
                        label?.setText(getString2(R.string.ML_Msg_Invalid_Password))
                        if (label != null) {
                            label.setTextColor(
                                ContextCompat.getColor(
                                    GlobalAccess.getGlobalAppContext(),
                                    R.color.red
                                )
                            )
                        }
                    }
                    in 8..10 -> {
                        label?.setText(getString2(R.string.ML_Msg_PasswordCheck_Reasonable))
                        if (label != null) {
                            label.setTextColor(
                                ContextCompat.getColor(
                                    GlobalAccess.getGlobalAppContext(),
                                    R.color.orange
                                )
                            )
                        }
                    }
                    in 11..13 -> {
                        label?.setText(getString2(R.string.ML_Msg_PasswordCheck_Strong))
                        if (label != null) {
                            label.setTextColor(
                                ContextCompat.getColor(
                                    GlobalAccess.getGlobalAppContext(),
                                    R.color.dark_green_color
                                )
                            )
                        }
                    }
                    in 14..32 -> {
                        label?.setText(getString2(R.string.ML_Msg_PasswordCheck_VeryStrong))
                        if (label != null) {
                            label.setTextColor(
                                ContextCompat.getColor(
                                    GlobalAccess.getGlobalAppContext(),
                                    R.color.dark_green_color
                                )
                            )
                        }
                    }
                }
            } else {
                label?.setText(getString2(R.string.ML_Msg_Invalid_Password))
                if (label != null) {
                    label.setTextColor(
                        ContextCompat.getColor(
                            GlobalAccess.getGlobalAppContext(),
                            R.color.red
                        )
                    )
                }
            }
        }

        /**
         * Both branches give "₹", because the configured symbol is returned only when it already
         * equals that sign.
         */
        fun getRupeeSymbol(): String {
            return if (CurrencySymbols.getSymbol().equals("₹", false)) {
                CurrencySymbols.getSymbol()!!
            } else {

                "₹"
            }
        }


        /**
         * Never returns null: with no active profile it returns a new blank UserProfile, unlike
         * getPaymentConfig, which returns null in that case.
         */
        fun getEmptyPaymentProfile(): UserProfile {
            return ProfileManager.instance.getActiveProfile() ?: UserProfile()
        }

        /**
         * Reads the saved language code with "EN" as the default; the cast assumes the stored
         * value is a String.
         */
        fun getLanguageCode(): String {
            return PreferenceStore.get("com.pelnelio.scm.language_code", "EN") as String
        }


        fun linkifyText(textView: TextView, fullStr: String, linkStr: String) {
            TextLinkUtils.applyLinkSpan(textView, fullStr, linkStr)
        }

        /**
         * Sets fullStr only when the TextView is empty, then makes the first occurrence of linkStr
         * clickable. Positions come from fullStr, but the span goes on the TextView's current
         * text, so the two must match. For example, fullStr "Read the terms" with linkStr "terms"
         * gives the range 9 to 14.
         */
        fun linkSpanText(
            textView: TextView,
            fullStr: String,
            linkStr: String,
            listener: LinkSpan.OnLinkClickListener?
        ) {
            if (textView.text.isEmpty()) {
                textView.text = fullStr
            }

            // Make span
            if (AppUtils.hasValue(linkStr) && AppUtils.hasValue(fullStr) && fullStr.contains(
                    linkStr,
                    false
                )
            ) {
                // LinkTouchMethod routes touches to the LinkSpan; without a movement method the
                // span does not receive clicks.
                textView.movementMethod = LinkTouchMethod.getInstance()
                val position = fullStr.indexOf(linkStr)
                val endPosition = position + linkStr.length
                val str = SpannableStringBuilder(textView.text)
                val spanLink = LinkSpan(listener)

                // SPAN_INCLUSIVE_INCLUSIVE makes text inserted at either edge of the link become
                // part of it.
                str.setSpan(spanLink, position, endPosition, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                textView.text = str
            }
        }

        /**
         * Checks a read right against a one-role cache in AppConfig2. A different roleId clears
         * the cached names, an empty cache is filled by blocking on UtilityQuery(roleId, 0), and
         * cachedId is then updated. The tag passes if it is among the rights or among
         * ServiceAddressCache.addressNames. A role with no rights leaves the cache empty, so every
         * call for that role queries again.
         */
        fun isInAllowedList(roleId: Int, tag: String?): Boolean {
            if (roleId != AppConfig2.cachedId) {
                AppConfig2.cachedNames.clear()
            }
            if (AppConfig2.cachedNames.size <= 0) {
                val configTask = UtilityQuery(roleId, 0)
                var readRights: Any? = ArrayList<ReadRightRole>()
                val executorServiceDefault = Executors.newSingleThreadExecutor()
                val futureDefault = executorServiceDefault.submit(configTask)
                executorServiceDefault.shutdown()
                try {
                    readRights = futureDefault.get()
                } catch (e: InterruptedException) {
                    ErrorLogger.log(e)
                } catch (e: ExecutionException) {
                    ErrorLogger.log(e)
                }
                // readRights starts as an empty list, so a failed lookup adds no names.
                val readRightsLst = readRights as ArrayList<*>
                if (readRightsLst.size > 0) {
                    for (i in 0 until readRightsLst.size) {
                        AppConfig2.cachedNames.add((readRightsLst[i] as ReadRightRole).rightName)
                    }
                }
            }

            AppConfig2.cachedId = roleId
            return AppConfig2.cachedNames.contains(tag) || ServiceAddressCache.addressNames.contains(tag)
        }

        /**
         * Uses the role of the selected account, or 0 when none is selected, so switching to an
         * account with another role refreshes the cache.
         */
        fun isInCurrentList(tag: String?): Boolean {
            return isInAllowedList(
                getCurrentUserData()?.roleId ?: 0, tag
            )
        }

        fun isEmailValid(email: String?): Boolean {
            return EmailUtils.isValidEmail(email)
        }

        fun getPleaseEnterPrefix(): String {
            return getString2(R.string.ML_PleaseEnterPrefix)
        }

        /**
         * Builds ten reminder options with IDs "1" to "10". The first uses the day-before-due-date
         * text; 2 to 10 use the days-before text, so ID "3" reads "3 " followed by that text.
         */
        fun buildReminderDayOptions(): ArrayList<OptionItem> {
            val days = ArrayList<OptionItem>()
            days.add(
                OptionItemImpl(
                    "1",
                    "1 ".plus(getString2(R.string.ML_DayBeforeDueDate))
                )
            )
            // -------- 2-10 Days
            for (i in 2..10) {
                days.add(
                    OptionItemImpl(
                        "$i",
                        "$i ${getString2(R.string.ML_RecurringBill_lbl_DaysBefore)}"
                    )
                )
            }
            return days
        }

        /**
         * The flag is stored per account, under a key that ends in the selected account number,
         * trimmed, or with an empty suffix when no account is selected.
         */
        fun isAboutHomeBusinessOpened(): Boolean {
            return PreferenceStore.getBoolean(
                "com.pelnelio.scm_mobile.ABOUT_HOME_BUSINESS_OPENED_" +
                        AppUtils.trimToEmpty(getCurrentUserData()?.utilityAccountNumber)
            )
        }

        /**
         * Decides from the saved rating data whether to open the feedback screen; with no data,
         * nothing happens. Status 0 first sets lastRatingTime to the first login date and then,
         * like status 1, checks the may_be_later_days interval. Status 2 checks
         * feedback_after_days, and other statuses never show it. The module must also be enabled
         * in the data.
         */
        fun showFeedBackDialog(context: Context, moduleId: Int, userId: String) {
            val ratingJson = PreferenceStore.get("com.pelnelio.scm_mobile.APP_RATING_DATA", "") as String?
            val appRatingData = if (!ratingJson.isNullOrEmpty()) {
                AppRatingData(JSONObject(ratingJson))
            } else {
                null
            }
            if (appRatingData != null) {
                val shouldShow = when (appRatingData.ratingStatus) {
                    0 -> {
                        appRatingData.lastRatingTime =
                            PreferenceStore.get("com.pelnelio.scm_mobile.FIRST_LOGIN_DATE", "") as String
                        appRatingData.isRatingDue("may_be_later_days")
                    }
                    1 -> appRatingData.isRatingDue("may_be_later_days")
                    2 -> appRatingData.isRatingDue("feedback_after_days")
                    else -> false
                }
                if (shouldShow && appRatingData.findEnabledModule(moduleId) != null) {
                    val bundle = Bundle()
                    bundle.putString("com.pelnelio.scm.USER_ID", userId)
                    val intent = FeedbackActivity.Companion.createIntent(context, moduleId, bundle)
                    // FLAG_ACTIVITY_NEW_TASK lets the screen start from a context that is not an
                    // activity, such as the application context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            }
        }

        /**
         * With a context that is both a LifecycleOwner and a ViewModelStoreOwner, such as an
         * activity, PdfViewModel decodes the Base64 PDF to a file behind a progress dialog, and
         * the viewer then opens that file. Any other context passes the raw string to the viewer
         * with dataType 3.
         */
        fun openPdfViewer(context: Context, pdfAsString: String, title: String?) {
            val lifecycleOwner = if (context is LifecycleOwner) context else null
            val storeOwner = if (context is ViewModelStoreOwner) context else null
            if (lifecycleOwner != null && storeOwner != null) {
                ProgressDialogHelper.show(context)
                val viewModel = ViewModelProvider(storeOwner).get(PdfViewModel::class.java)
                // Only the response to the request started below is handled
                var isWaiting = false
                val pdfSavedObserver = object : Observer<RemotePdfData> {
                    override fun onChanged(value: RemotePdfData) {
                        // LiveData delivers its latest value to a new observer right away, so
                        // without this flag a file saved by an earlier request would open before
                        // the new one is decoded.
                        if (isWaiting) {
                            isWaiting = false
                            ProgressDialogHelper.hide()
                            // The observer removes itself after one result, so later decodes do
                            // not reopen the viewer.
                            viewModel.fileLiveData.removeObserver(this)
                            val builder = PDFViewerActivity.companion.builder(context)
                            builder.title = title
                            builder.dataType = 2
                            builder.data = value.destinationPath
                            builder.show()
                        }
                    }
                }
                // The same flag stops an error left over from an earlier request from closing the
                // dialog of the new one.
                val errorObserver = Observer<ApiResponse> { _ ->
                    if (isWaiting) {
                        isWaiting = false
                        ProgressDialogHelper.hide()
                        viewModel.fileLiveData.removeObserver(pdfSavedObserver)
                    }
                }
                viewModel.fileLiveData.observe(lifecycleOwner, pdfSavedObserver)
                viewModel.errorData.observe(lifecycleOwner, errorObserver)
                // The flag is set after both observers are registered and before the request
                // starts, so only values that arrive from now on count.
                isWaiting = true
                viewModel.decodePdfBase64(pdfAsString, "AppPDF.pdf")
            } else {
                val builder = PDFViewerActivity.companion.builder(context)
                builder.title = title
                builder.dataType = 3
                builder.data = pdfAsString
                builder.show()
            }
        }

        /**
         * A null message becomes an empty string before it is normalized.
         */
        fun sanitizeMessage(text: String?): String = normalizeText(text ?: "")

        fun getMessageString(stringResId: Int) = getLocalizedString(stringResId)

        // Whether the named module is switched on for the current utility
        fun isValidEmail(moduleName: String?) = FeatureFlags.isEnabled(moduleName)

        fun formatText(text: String?) = fromHtmlCompat(text)

        // Drops the blank lines Html.fromHtml leaves around the text
        fun resolveText(text: CharSequence) = text.trim()

        fun resolveUrl(url: String) = getPortalApiUrl(url)

        fun getApiUrl(url: String) = getPortalApiUrl(url)

        fun showMessage(context: Context, moduleId: Int, userId: String) = showFeedBackDialog(context, moduleId, userId)

        /**
         * Returns the device JSON as text, in a form such as {"Client":"Android",...}.
         */
        fun getCustomAttributes(deviceId: String?) = buildDeviceInfoJson(deviceId).toString()

        /**
         * As with the properties above, the JVM getter is renamed because getStreetNoMaxLength
         * already exists as a function.
         */
        val streetNoMaxLength: Int
            @JvmName("streetNoMaxLengthValue") get() = getStreetNoMaxLength()

        /**
         * Reads getUtilityAccountNumberType, so it yields that type value, -1 by default, under
         * this name.
         */
        val UtilityAccountNumberMaxLength: Int
            @JvmName("utilityAccountNumberMaxLengthValue") get() = getUtilityAccountNumberType()

        fun getUtilityAccountNumberMaxLength() = getUtilityAccountNumberType()

        fun getLocalizedText(controlID: String) = getLocalizedControlText(controlID)

        fun applyTextStyle(textView: TextView) = underlineText(textView)

        /**
         * Reads an integer resource directly, with no localization step.
         */
        fun getIntegerResource(resId: Int) = GlobalAccess.getGlobalAppContext().resources.getInteger(resId)

        /**
         * Unlike getEmptyPaymentProfile, this returns null when no profile is active.
         */
        fun getPaymentConfig(): UserProfile? = ProfileManager.instance.getActiveProfile()

        fun openPdfDocument(context: Context, pdfAsString: String, title: String?) = openPdfViewer(context, pdfAsString, title)

        fun openDocument(context: Context, pdfAsString: String, title: String?) = openPdfViewer(context, pdfAsString, title)

        /**
         * Same as showFragment: replaces the main container without a back-stack entry.
         */
        fun addRootFragment(fragmentManager: FragmentManager, fragment: Fragment, tag: String?) =
            showFragment(fragmentManager, fragment, tag)

        fun toResponseRecord(registrationData: RegistrationField) = parseSecurityQuestionData(registrationData)

        fun getPhoneData(registrationData: RegistrationField) = parseContactData(registrationData)

        fun getCurrencySymbol() = getRupeeSymbol()

        fun getIconText(resId: Int) = getStringResource(resId)

        fun getFirstNameLength() = getFirstNameMaxLength()

        fun getLastNameLength() = getLastNameMaxLength()

        fun getNameLength() = getNameMaxLength()
    }

}
