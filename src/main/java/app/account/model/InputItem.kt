/*
 * Wraps one text field row, a BaseScmInputLayout with its TextInputEditText, and sets it up
 * through chained calls that each return the same item. Character limits are kept as one optional
 * filter per kind and rebuilt into the edit text's filter array on every change, so a later call
 * of the same kind replaces an earlier one. Listed watchers, the validation watcher and an
 * optional pattern watcher sit on the edit text. getText reads the typed value back through the
 * pattern, and validate runs the TextInputRules built by the addValidator calls. configure applies
 * preset bundles of type, filters, validators and icons, some of them blocking while a background
 * task fetches a length limit. reset undoes most of this so the views can be bound again.
 */
package app.account.model

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.util.TypedValue
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.core.content.res.ResourcesCompat

import com.google.android.material.textfield.TextInputEditText
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.text_input_layout.SCMInputEditText
import com.pelnelio.tatapower.R

import app.metrics.codec.ResourceUtils
import app.model2.AppUtils
import app.input.filter.AllowedCharsInputFilter
import app.input.filter.DecimalRangeInputFilter
import app.input.filter.IntRangeInputFilter
import app.input.filter.LetterOnlyInputFilter
import app.input.filter.MaxLengthInputFilter
import app.input.filter.ModeCharInputFilter
import app.password.ErrorClearingWatcher
import app.password.FormValidator
import app.password.TextInputRules
import app.regex.RegexSyntaxException
import app.ui2.MaskedPasswordTransformation
import app.ui2.TextDrawable
import app.util2.CommonHelper
import app.util2.ConfigValidator
import app.util2.InputLengthRules
import app.util2.AppUtils.Companion.hide
import app.util2.AppUtils.Companion.isEmptyValue
import app.util2.AppUtils.Companion.isHashChar
import app.util2.AppUtils.Companion.parseIntOrDefault
import app.validation.BaseValidator
import app.validation2.CharFilteredLengthValidator
import app.validation2.LengthRangeValidator
import app.validation2.PhoneNumberValidator

import app.config.AccountLengthTask
import logging.ErrorLogger

import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.Future

import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Built from either the layout itself or a container holding it. The constructor finds the layout,
 * edit text and info icon by id and ties them to this item, so the view must already be inflated
 * with those ids.
 */
class InputItem(
    @JvmField val context: Context,
    view: View
) {

    /**
     * Taken from the view when it is a BaseScmInputLayout, otherwise looked up inside it by
     * R.id.scm_til.
     */
    @JvmField val inputLayout: BaseScmInputLayout
    /**
     * Holds the rules added by addValidators and addValidatorList; validate runs them and
     * clearValidators empties its rule list.
     */
    @JvmField val validationManager: TextInputRules
    @JvmField val editText: TextInputEditText
    fun getContext() = context
    fun getInputLayout() = inputLayout
    fun getValidationManager() = validationManager
    fun getEditText() = editText
    /**
     * Found by id and may be null; reset hides it and drops its click listener.
     */
    var infoIcon: IconTextView? = null

    /**
     * One slot per filter kind. applyFilters puts the non-null ones into the edit text in
     * declaration order, and each setter replaces only its own slot.
     */
    private var maxLengthFilter: MaxLengthInputFilter? = null
    private var rangeFilter: DecimalRangeInputFilter? = null
    private var allowedCharsFilter: InputFilter? = null
    private var digitsFilter: IntRangeInputFilter? = null
    private var blankFilter: ModeCharInputFilter? = null
    private var trimFilter: ModeCharInputFilter? = null
    /**
     * Kept apart from watchers, so clearWatchers and replaceWatcher leave it registered; only
     * reset removes it. While it is set it governs getText and the length clamp.
     */
    private var patternWatcher: PatternFormatWatcher? = null

    /**
     * Attached by addValidators and not listed in watchers, so clearing those leaves it in place.
     */
    private val validationWatcher: ErrorClearingWatcher
    /**
     * Only watchers added through addWatcher are listed here, and only these are removed by
     * clearWatchers and replaceWatcher.
     */
    @JvmField val watchers = ArrayList<TextWatcher>()
    /**
     * Remembered so reset knows whether a listener has to be removed.
     */
    private var focusChangeListener: View.OnFocusChangeListener? = null

    /**
     * Built by setToggleIcons. updateEndIcon shows showIcon while passwordVisible is true and
     * hideIcon otherwise.
     */
    private var showIcon: TextDrawable? = null
    private var hideIcon: TextDrawable? = null
    /**
     * Flipped by the end icon click listener in updateEndIcon; true means the text is drawn
     * unmasked.
     */
    @JvmField var passwordVisible = false

    init {
        inputLayout = view as? BaseScmInputLayout
            ?: view.findViewById(R.id.scm_til)
        validationManager = TextInputRules(inputLayout)
        editText = view.findViewById(R.id.edNormalEditText)
        infoIcon = view.findViewById(R.id.txtInfoIconExternal)

        // A placeholder layout can carry its own key, which becomes the hint through the same
        // label lookup as setHintFromMlKey.
        if (view is PlaceholderInputLayout) {
            if (!TextUtils.isEmpty(view.mlKey)) {
                setHintFromMlKey(view.mlKey!!)
            }
        }

        // The new id is the sum of the edit text's id and the container's, e.g. 100 and 5 give
        // 105. Edit texts from the same layout inside containers with different ids therefore end
        // up with different ids.
        val base = editText.id
        editText.id = base + view.id

        // Created once here; addValidators attaches it to the edit text.
        validationWatcher = ErrorClearingWatcher(inputLayout)

        // Both views carry this item under the same key, so code that only holds a view can get
        // back to the item.
        editText.setTag(R.id.tag_item_content_view, this)
        inputLayout.setTag(R.id.tag_item_content_view, this)
    }

    /**
     * Rebuilds the whole array each time, in the order max length, range, allowed characters,
     * digits, blank, trim. An empty list clears every filter the edit text had, including any set
     * outside this class.
     */
    private fun applyFilters() {
        val list = ArrayList<InputFilter>()
        maxLengthFilter?.let { list.add(it) }
        rangeFilter?.let { list.add(it) }
        allowedCharsFilter?.let { list.add(it) }
        digitsFilter?.let { list.add(it) }
        blankFilter?.let { list.add(it) }
        trimFilter?.let { list.add(it) }
        editText.filters = list.toTypedArray()
    }

    /**
     * The resource text is handed on as a key, so the shown hint is whatever
     * AppUtils.getControlLabel returns for it.
     */
    fun setHintRes(resId: Int): InputItem {
        val hint = context.getString(resId)
        return setHintFromMlKey(hint)
    }

    fun setHintFromMlKey(hint: String): InputItem {
        return setHint(AppUtils.getControlLabel(hint))
    }

    fun setHint(itemHint: CharSequence): InputItem {
        inputLayout.hint = itemHint
        return this
    }

    /**
     * An empty pattern is ignored and keeps any current one. The first pattern creates and
     * registers the formatting watcher, and a different later pattern reuses it.
     */
    fun setPattern(pattern: String): InputItem {
        if (isEmptyValue(pattern)) return this

        val pw = patternWatcher
        if (pw == null) {
            patternWatcher = PatternFormatWatcher(editText, pattern).also {
                editText.addTextChangedListener(it)
            }
        } else if (pw.pattern != pattern) {
            pw.pattern = pattern
            // the text laid out by the old pattern is laid out by the new one (once the change
            // that set it is handled), as getText reads it by the new one
            editText.post { pw.afterTextChanged(editText.text) }
        }

        // Raises the length limit to at least the pattern length when both are set.
        clampMaxLength()
        return this
    }

    fun setText(text: CharSequence): InputItem {
        setLayoutText(text)
        return this
    }

    /**
     * Goes through the layout rather than the edit text; the pattern and validation watchers on
     * the edit text still see the change.
     */
    fun setLayoutText(text: CharSequence?): InputItem {
        inputLayout.setText(text)
        return this
    }

    fun setVisibility(visibility: Int) {
        inputLayout.visibility = visibility
    }

    // Type codes: 2 e-mail, 5 and 7 masked, 9 multi-line, 13 alphanumeric, 14 date separators
    fun setInputType(type: Int, imeOptions: Int): InputItem {
        // Codes without a branch fall back to plain text. Codes 3, 6 and 7 all give the number
        // class; 7 is masked below while 3 and 6 are not. Codes 2, 13, 14 and 15 also install
        // their allowed characters with ignoreCase true. The other codes leave any earlier
        // allowed-characters filter in place.
        val inputType = when (type) {
            2 -> {
                addAllowedChars("_@.+-", true)
                InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
            3, 6, 7 -> {
                InputType.TYPE_CLASS_NUMBER
            }
            4 -> {
                InputType.TYPE_CLASS_NUMBER or
                        InputType.TYPE_NUMBER_FLAG_DECIMAL
            }
            5 -> {
                InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            9 -> {
                InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_FLAG_MULTI_LINE
            }
            10 -> {
                InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_FLAG_CAP_WORDS
            }
            11 -> {
                InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }
            12 -> {
                InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            }
            13 -> {
                addAllowedChars("abcdefghijklmnopqrstuvwxyz1234567890", true)
                InputType.TYPE_CLASS_TEXT
            }
            14 -> {
                addAllowedChars("/-", true)
                InputType.TYPE_CLASS_TEXT
            }
            15 -> {
                addAllowedChars("abcdefghijklmnopqrstuvwxyz1234567890 ", true)
                InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_FLAG_CAP_WORDS
            }
            else -> InputType.TYPE_CLASS_TEXT
        }

        editText.inputType = inputType

        // The mask goes on top of the input type, so code 7 gives a masked number field.
        if (type == 5 || type == 7) {
            editText.transformationMethod = MaskedPasswordTransformation()
        }

        // Multi-line ignores the imeOptions argument. For the other codes, IME_ACTION_NONE means
        // the current options are kept.
        if (type == 9) {
            editText.isSingleLine = false
            editText.imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
        } else if (imeOptions != EditorInfo.IME_ACTION_NONE) {
            editText.imeOptions = imeOptions
        }

        return this
    }

    /**
     * A null listener changes nothing. Otherwise the edit text gets the listener and a foreground;
     * the foreground left in place is the ripple drawable set last.
     */
    fun setClickAction(onClickListener: View.OnClickListener?): InputItem {
        if (onClickListener == null) return this
        editText.setOnClickListener(onClickListener)
        val typedValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        editText.foreground = context.getDrawable(typedValue.resourceId)
        editText.foreground = context.getDrawable(R.drawable.ex_text_vieiw_ripple)
        return this
    }

    fun setFocusChangeListener(listener: View.OnFocusChangeListener?) {
        focusChangeListener = listener
        editText.onFocusChangeListener = listener
    }

    /**
     * Sets the plain tag of both views. The keyed tag set in init that points back to this item is
     * a separate slot and stays.
     */
    fun setTag(any: Any?): InputItem {
        editText.tag = any
        inputLayout.tag = any
        return this
    }

    /**
     * Only listed watchers are removed, so the pattern and validation watchers keep running.
     */
    fun replaceWatcher(watcher: TextWatcher): InputItem {
        for (w in watchers) {
            editText.removeTextChangedListener(w)
        }
        watchers.clear()
        addWatcher(watcher)
        return this
    }

    /**
     * Replaces rather than extends the allowed set: a second call drops the characters of the
     * first, and withNoLeadingSpace writes to the same slot.
     */
    fun addAllowedChars(chars: String, ignoreCase: Boolean): InputItem {
        allowedCharsFilter = AllowedCharsInputFilter(chars, ignoreCase)
        applyFilters()
        return this
    }

    /**
     * Blank and trim use ModeCharInputFilter with modes 0 and 1 in separate slots, so both can be
     * active together.
     */
    fun addBlankFilter(): InputItem {
        blankFilter = ModeCharInputFilter(0)
        applyFilters()
        return this
    }

    fun addSpaceFilter(): InputItem {
        trimFilter = ModeCharInputFilter(1)
        applyFilters()
        return this
    }

    /**
     * A watcher equal to one already listed is skipped, so repeated setup doesn't stack duplicate
     * listeners.
     */
    fun addWatcher(watcher: TextWatcher): InputItem {
        if (!watchers.contains(watcher)) {
            watchers.add(watcher)
            editText.addTextChangedListener(watcher)
        }
        return this
    }

    /**
     * Removing before adding keeps a single registration of validationWatcher however often
     * validators are added, and moves it after listeners added since.
     */
    fun addValidators(vararg validations: BaseValidator): InputItem {
        for (validation in validations) {
            validationManager.addRule(validation)
        }
        editText.removeTextChangedListener(validationWatcher)
        editText.addTextChangedListener(validationWatcher)
        return this
    }

    /**
     * An empty list still attaches the validation watcher.
     */
    fun addValidatorList(validation: List<BaseValidator>): InputItem {
        for (validation1 in validation) {
            validationManager.addRule(validation1)
        }
        editText.removeTextChangedListener(validationWatcher)
        editText.addTextChangedListener(validationWatcher)
        return this
    }

    /**
     * Clamps right away. With a pattern set, the limit never ends below the pattern length,
     * whichever of the two is called first.
     */
    fun setMaxLength(max: Int): InputItem {
        maxLengthFilter = MaxLengthInputFilter(max)
        applyFilters()
        clampMaxLength()
        return this
    }

    fun addDigitFilter(digitCount: Int): InputItem {
        digitsFilter = IntRangeInputFilter(digitCount)
        applyFilters()
        return this
    }

    /**
     * Only the rules go; validationWatcher stays attached and then runs with an empty rule list.
     */
    fun clearValidators(): InputItem {
        validationManager.rules.clear()
        return this
    }

    /**
     * Applies one preset by code, and unknown codes do nothing. Presets 5, 6 and 7 block the
     * calling thread until a background AccountLengthTask returns a value.
     */
    fun configure(icvConfigType: Int): InputItem {
        when (icvConfigType) {
            // e-mail
            1 -> {
                addValidatorList(
                    listOf(
                        PhoneNumberValidator(AppUtils.getResourceText(R.string.ML_Please_enter_Primary_Email_Address), true, 2),
                        RegexSyntaxException(AppUtils.getResourceText(R.string.ML_Please_enter_a_valid_Primary_Email_Address), true)
                    )
                )
                // setInputType(2) has already installed this character set; this call writes the
                // same set into the same slot.
                setInputType(2, EditorInfo.IME_ACTION_NONE)
                addAllowedChars("_@.+-", true)
            }
            // password
            2 -> {
                // IME_ACTION_DONE is applied because it differs from IME_ACTION_NONE; the mask
                // comes from code 5.
                setInputType(5, EditorInfo.IME_ACTION_DONE)
                // The on glyph goes in as the show font and the off glyph as the hide font;
                // setToggleIcons crosses them over when it builds the drawables.
                setToggleIcons(
                    GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_eye_icon_on),
                    ResourceUtils.getTextColorSecondary(context),
                    GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_eye_icon_off),
                    ResourceUtils.getTextColorSecondary(context),
                    GlobalAccess.getGlobalAppContext().resources.getDimension(R.dimen.textSize_22sp).toInt()
                )
            }
            // new password
            3 -> {
                setInputType(5, EditorInfo.IME_ACTION_DONE)
                val hNewPasswordAgain = GlobalAccess.getGlobalAppContext().getString(R.string.ML_CHANGEPWDPOPUP_NEWPWD)
                val mNew = AppUtils.getControlText(hNewPasswordAgain)
                addValidators(
                    PhoneNumberValidator(mNew, 2),
                    ConfigValidator(AppUtils.getResourceText(R.string.ML_Password_desired_requirements))
                )
                setToggleIcons(
                    GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_eye_icon_on),
                    ResourceUtils.getTextColorSecondary(context),
                    GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_eye_icon_off),
                    ResourceUtils.getTextColorSecondary(context),
                    GlobalAccess.getGlobalAppContext().resources.getDimension(R.dimen.textSize_22sp).toInt()
                )
                // Code 5 installs no character set, so this is the only allowed-characters filter
                // of the preset.
                addAllowedChars("@#$%&*!_-&+", true)
            }
            // confirm password
            4 -> {
                setInputType(5, EditorInfo.IME_ACTION_DONE)
                val hCPassword = GlobalAccess.getGlobalAppContext().getString(R.string.ML_CHANGEPWDPOPUP_CONFIRMPWD)
                val mCPassword = AppUtils.getControlText(hCPassword)
                addValidators(PhoneNumberValidator(mCPassword, 2))
                addAllowedChars("@#$%&*!_-&+", true)
            }
            // account number
            5 -> {
                setInputType(13, EditorInfo.IME_ACTION_NONE)

                addValidatorList(
                    listOf(
                        PhoneNumberValidator(AppUtils.getResourceText(R.string.ML_Please_Enter_Account_Number), true, 2),
                        CharFilteredLengthValidator(
                            InputLengthRules.getAccountMinLength(),
                            InputLengthRules.getAccountMaxLength(),
                            AppUtils.getResourceText(R.string.ML_Registration_Msg_ValidAccount),
                            "############",
                            true,
                            false,
                            32
                        )
                    )
                )

                // The task runs on its own single-thread executor. shutdown right after submit
                // refuses new work but lets this task finish, and future.get blocks here until it
                // does.
                val result = AccountLengthTask("Account", "Max_Length")
                var constraintType = ""
                val executor = Executors.newSingleThreadExecutor()
                val future: Future<String> = executor.submit(result)
                executor.shutdown()

                // On interruption or a failure inside the task, the error is logged and the empty
                // string goes on to be parsed with 12 as the default.
                try {
                    constraintType = future.get()
                } catch (e: InterruptedException) {
                    ErrorLogger.log(e)
                } catch (e: ExecutionException) {
                    ErrorLogger.log(e)
                }

                // A parsed 0 also becomes 12. The 12-character pattern set next then lifts any
                // smaller limit through clampMaxLength, so a fetched 8 ends as 12 while 16 stays
                // 16.
                val maxLength = parseIntOrDefault(constraintType, 12)
                setMaxLength(if (maxLength == 0) 12 else maxLength)
                setPattern("############")
            }
            // phone number
            6 -> {
                // Code 6 is a plain number field without the mask.
                setInputType(6, EditorInfo.IME_ACTION_NONE)
                addValidatorList(CommonHelper.Utils.getDefaultPhoneValidators())

                val result = AccountLengthTask("Phone", "Max_Length")
                var constraintType = ""
                val executor = Executors.newSingleThreadExecutor()
                val future: Future<String> = executor.submit(result)
                executor.shutdown()

                try {
                    constraintType = future.get()
                } catch (e: InterruptedException) {
                    ErrorLogger.log(e)
                } catch (e: ExecutionException) {
                    ErrorLogger.log(e)
                }

                // Same fallback as the account preset, with 10: a failed fetch or a parsed 0 both
                // give 10, and the ten-character pattern lifts any smaller limit to 10.
                val maxLength = parseIntOrDefault(constraintType, 10)
                setMaxLength(if (maxLength == 0) 10 else maxLength)
                setPattern("##########")
            }
            // user id
            7 -> {
                // The length validator uses the InputLengthRules limits; the fetched minimum only
                // feeds the message text.
                val userIdRequired =
                    PhoneNumberValidator(AppUtils.getResourceText(R.string.ML_CustomerRegistration_Msg_UserId), true, 2)
                val userIdMinLength = InputLengthRules.getUserIdMinLength()
                val userIdMaxLength = InputLengthRules.getUserIdMaxLength()

                val result = AccountLengthTask("UserID", "Min_Length")
                var constraintType = ""
                val executor = Executors.newSingleThreadExecutor()
                val future: Future<String> = executor.submit(result)
                executor.shutdown()

                try {
                    constraintType = future.get()
                } catch (e: InterruptedException) {
                    ErrorLogger.log(e)
                } catch (e: ExecutionException) {
                    ErrorLogger.log(e)
                }

                // A failed fetch parses the empty string with 5 as the default, and a parsed 0 is
                // shown as 5 in the message below.
                val minChars = parseIntOrDefault(constraintType, 5)
                addValidatorList(
                    listOf(
                        userIdRequired,
                        LengthRangeValidator(
                            userIdMinLength,
                            userIdMaxLength,
                            "Please enter a valid username: Minimum ${
                                if (minChars != 0) minChars else 5
                            } characters and No Space is allowed.",
                            true
                        )
                    )
                )
                addAllowedChars("_-&+@.", true)
                inputLayout.helperText = "Allowed special characters _-& and +"
                inputLayout.isHelperTextEnabled = true
                // The helper text colour is the theme's scmTextColorPrimary when that resolves to
                // a colour value, else -1, which as an ARGB int is opaque white.
                val layoutContext = inputLayout.context
                val value = TypedValue()
                layoutContext.theme.resolveAttribute(R.attr.scmTextColorPrimary, value, true)
                inputLayout.setHelperTextColor(
                    ColorStateList.valueOf(
                        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT)
                            value.data
                        else
                            -1
                    )
                )
            }
            else -> {
            }
        }
        return this
    }

    /**
     * Only acts on an SCMInputEditText outside the layout editor's edit mode; other edit texts are
     * left as they are.
     */
    fun enableFocus(): InputItem {
        (editText as? SCMInputEditText)?.let { editField ->
            if (!editField.isInEditMode) {
                editField.isFocusable = true
                editField.isFocusableInTouchMode = true
                editField.isClickable = true
                editField.isLongClickable = true
            }
        }
        return this
    }

    /**
     * Only an SCMInputEditText is affected; other edit texts are untouched.
     */
    fun refreshInput(): InputItem {
        (editText as? SCMInputEditText)?.let {
            it.disableInteraction()
        }
        return this
    }

    /**
     * Needs the edit text to be an SCMInputEditText: the first call is guarded, but the unchecked
     * cast further down throws for any other type.
     */
    fun setupSecureInput(): InputItem {
        // Disable suggestions
        (editText as? SCMInputEditText)?.setSuggestionEnabled(false)

        // Disable Clipboard (copy/paste)
        editText.customSelectionActionModeCallback = NoOpActionCallback()

        (editText as SCMInputEditText).setIscopypasteEnable(false)
        // With long click off as well, a long press does not start a selection.
        editText.isLongClickable = false

        // Clear the field when more than one character changes at once
        val deleteWatcher = BulkDeleteWatcher()
        (editText)?.addTextChangedListener(deleteWatcher)
        return this
    }

    /** The text as getText filters it, under the name the callers use. */
    val filteredText: String get() = getText()

    // With a pattern set, keeps only the characters typed at the pattern's '#' positions
    fun getText(): String {
        // With no pattern, the edit text's text is returned as it is.
        val raw = getRawText()
        val watcher = patternWatcher ?: return raw.toString()

        if (raw.isNullOrEmpty()) return raw.toString()

        val out = StringBuilder()
        var rawIndex = 0
        val length = raw.length
        val pattern = watcher.pattern

        // Walks the pattern and advances the raw index once per position, whether or not a
        // character is kept. E.g. pattern ##-## with raw 12-34 gives 1234, and raw 12-3 gives 123.
        // Raw characters beyond the pattern length are dropped.
        for (i in pattern.indices) {
            val action = pattern[i]
            val canProcess = rawIndex < length
            rawIndex++

            if (canProcess && isHashChar(action)) {
                out.append(raw[rawIndex - 1])
            }
        }
        return out.toString()
    }

    /** The same filtered text, for callers that ask for it by its getter name. */
    @JvmName("filteredTextOf")
    fun getFilteredText(): String = getText()

    /** The filtered text as a property. */
    val text: String
        @JvmName("textValue") get() = getText()

    /** The length limit of the field; setting it replaces the length filter. */
    var maxLength: Int
        get() = maxLengthFilter?.maxLength ?: 0
        /**
         * Renamed at the JVM level to stay apart from setMaxLength(Int). The getter reads 0 when
         * no length filter is set, and the setter goes through the same clamp.
         */
        @JvmName("applyMaxLength") set(value) {
            setMaxLength(value)
        }

    /**
     * The state is read from and written to the layout, not the edit text.
     */
    var isEnabled: Boolean
        get() = inputLayout.isEnabled
        @JvmName("applyEnabled") set(value) {
            setEnabled(value)
        }

    var visibility: Int
        get() = inputLayout.visibility
        @JvmName("applyVisibility") set(value) {
            setVisibility(value)
        }

    /**
     * Null becomes the empty string, which clears the field.
     */
    fun withText(text: CharSequence?): InputItem {
        setLayoutText(text ?: "")
        return this
    }

    fun setValue(value: CharSequence?) {
        setLayoutText(value ?: "")
    }

    fun getValue(): String = getText()

    /** The edit text, under the name some callers use. */
    val inputView: TextInputEditText
        get() = editText

    /**
     * Each of these forwards to the method it names, so behaviour changes belong there.
     */
    fun addValidator(validation: BaseValidator): InputItem = addValidators(validation)

    fun addCustomValidator(validation: BaseValidator): InputItem = addValidators(validation)

    fun setMaxLengthInputFilter(max: Int): InputItem = setMaxLength(max)

    fun setInputFormat(pattern: String): InputItem = setPattern(pattern)

    /** A picked date field: the hint from the string resource, the text typed only through the picker. */
    fun setupDateInput(hintRes: Int): InputItem {
        // The hint goes through the same label lookup as setHintRes before editing is turned off.
        setHintRes(hintRes)
        setEditable(false)
        return this
    }

    /** A field that can't be typed in still takes clicks, so pickers keep working. */
    fun setEditable(editable: Boolean): InputItem {
        editText.isFocusable = editable
        editText.isFocusableInTouchMode = editable
        editText.isCursorVisible = editable
        return this
    }

    /** A font glyph as the start icon, drawn like the end icon. */
    fun setStartIcon(
        iconFont: String,
        listener: View.OnClickListener?,
        color: Int,
        iconSize: Int
    ): InputItem {
        val drawable = TextDrawable(
            context,
            iconFont,
            ResourcesCompat.getFont(context, R.font.scmfonts_10)!!,
            color
        ).setSize(iconSize)
        inputLayout.startFontIconDrawable = drawable
        inputLayout.startIconDrawable = drawable
        inputLayout.setStartIconOnClickListener(listener)
        return this
    }

    fun setEndIconCallback(
        iconFont: String,
        listener: View.OnClickListener?,
        color: Int,
        iconSize: Int
    ): InputItem = setEndIcon(iconFont, listener, color, iconSize)

    /**
     * The end icon with the theme's end icon colour and the small text size unless given;
     * iconSize and textColor name the same size and colour for the callers that use them.
     */
    fun withEndIcon(
        text: String,
        listener: View.OnClickListener? = null,
        iconColor: Int = themeEndIconColor(),
        textSize: Int = TextDrawable.smallTextSize,
        iconSize: Int = textSize,
        textColor: Int = iconColor
    ): InputItem = setEndIcon(text, listener, textColor, iconSize)

    /**
     * Returns -1 when the attribute isn't a colour, matching the default of the companion
     * withEndIcon.
     */
    private fun themeEndIconColor(): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(R.attr.endIconFontResColor, value, true)
        return if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT)
            value.data
        else
            -1
    }

    /** Runs this field's rules, shows the first failure on the field, and tells whether all passed. */
    fun validate(): Boolean {
        // Starts false, so the field counts as invalid if validateWith returns without calling
        // either callback. The result relies on the callback running before validateWith returns.
        var valid = false
        val formValidator = FormValidator(context)
        formValidator.callback = object : FormValidator.ValidationCallback {
            override fun onInvalid(list: List<String>) {
                valid = false
            }

            override fun onValid(list: List<String>) {
                valid = true
            }
        }
        formValidator.validateWith(validationManager)
        return valid
    }

    fun getRawText(): CharSequence? {
        return editText.text
    }

    fun setEnabled(it: Boolean): InputItem {
        inputLayout.isEnabled = it
        return this
    }

    /**
     * Shows no icon while the text is empty, otherwise showIcon or hideIcon according to
     * passwordVisible. The click listener is set on this item's layout each time, even when item
     * is another InputItem.
     */
    fun updateEndIcon(
        item: InputItem,
        text: String?,
        passwordVisible: Boolean
    ) {

        // Hide icon when empty
        item.inputLayout.endIconDrawable =
            if (!TextUtils.isEmpty(text))
                if (passwordVisible) showIcon else hideIcon
            else
                null

        // Toggle password visibility on click
        inputLayout.setEndIconOnClickListener {
            // The click flips the state, swaps the mask, moves the cursor to the end and redraws
            // the icon for the current text. That redraw also sets this listener again.
            item.passwordVisible = !item.passwordVisible
            item.editText.transformationMethod =
                if (item.passwordVisible)
                    HideReturnsTransformationMethod.getInstance()
                else
                    MaskedPasswordTransformation()
            item.editText.setSelection(item.editText.length())
            updateEndIcon(item, item.editText.text.toString(), item.passwordVisible)
        }
    }

    /**
     * showIcon is drawn from hideIconFont and hideIcon from showIconFont, so the glyph shown while
     * the text is visible is the one passed as hide. The end icon is set for the current text
     * before returning.
     */
    fun setToggleIcons(
        showIconFont: String,
        showIconColor: Int,
        hideIconFont: String,
        hideIconColor: Int,
        iconSize: Int
    ): InputItem {
        showIcon = TextDrawable(
            context,
            hideIconFont,
            ResourcesCompat.getFont(context, R.font.scmfonts_10)!!,
            hideIconColor
        ).apply { setTextSize(iconSize) }
        hideIcon = TextDrawable(
            context,
            showIconFont,
            ResourcesCompat.getFont(context, R.font.scmfonts_10)!!,
            showIconColor
        ).apply { setTextSize(iconSize) }

        // A mutable holder starting empty, handed to SelectionFixWatcher.
        val lastText = Ref.ObjectRef<String>()
        lastText.element = ""

        // Added through addWatcher, so clearWatchers and reset remove it.
        addWatcher(SelectionFixWatcher(lastText, this, this))

        updateEndIcon(this, editText.text.toString(), passwordVisible)

        return this
    }

    /**
     * A null listener is passed straight through and replaces any earlier end icon click action.
     */
    fun setEndIcon(
        iconFont: String,
        listener: View.OnClickListener?,
        color: Int,
        iconSize: Int
    ): InputItem {

        inputLayout.applyEndFontIcon(iconFont, iconSize)
        inputLayout.setEndIconSCMFontColor(color)
        inputLayout.setEndIconOnClickListener(listener)

        return this
    }

    /**
     * Only acts when both a length filter and a pattern exist. E.g. a limit of 10 with a
     * 12-character pattern becomes 12, while a limit of 16 stays 16.
     */
    private fun clampMaxLength() {
        val max = maxLengthFilter?.maxLength ?: return
        val pattern = patternWatcher?.pattern ?: return
        val finalMax = Math.max(max, pattern.length)
        maxLengthFilter = MaxLengthInputFilter(finalMax)
        applyFilters()
    }

    fun clearWatchers(): InputItem {
        for (w in watchers) {
            editText.removeTextChangedListener(w)
        }
        watchers.clear()
        return this
    }

    /**
     * Returns the views to a plain state so they can be bound again; the trim filter slot is not
     * among those cleared.
     */
    fun reset(): InputItem {
        maxLengthFilter = null
        rangeFilter = null
        allowedCharsFilter = null
        digitsFilter = null
        blankFilter = null
        // Filters are nulled before setInputType(1), which adds none of its own, so the edit text
        // ends with at most the trim filter.
        applyFilters()

        // Only listed watchers go here. The pattern watcher is removed separately below, and
        // validationWatcher stays.
        clearWatchers()
        setInputType(1, EditorInfo.IME_ACTION_NONE)
        clearValidators()

        infoIcon?.let { hide(it) }
        infoIcon?.setOnClickListener(null)
        inputLayout.endIconDrawable = null

        patternWatcher?.let {
            editText.removeTextChangedListener(it)
            patternWatcher = null
        }

        // Only the two transformations this class sets are cleared; any other is kept.
        if (editText.transformationMethod is MaskedPasswordTransformation ||
            editText.transformationMethod is HideReturnsTransformationMethod
        ) {
            editText.transformationMethod = null
        }

        // Undoes the multi-line setup of code 9 along with any IME options set earlier.
        editText.isSingleLine = true
        editText.imeOptions = EditorInfo.IME_NULL

        // Nothing is touched when no listener was set through setFocusChangeListener.
        if (focusChangeListener != null) {
            setFocusChangeListener(null)
        }

        setEnabled(true)
        setTag(null)

        // Text is cleared last, after the pattern watcher is gone, so the empty value isn't
        // reformatted; validationWatcher still sees it, with no rules.
        setHint("")
        setLayoutText("")
        return this
    }

    companion object {

        /**
         * Fills the range slot. The last argument is Double.MIN_VALUE, the smallest positive
         * double, not the most negative one.
         */
        fun withRange(
            item: InputItem,
            maxDigits: Int = 2,
            includeSymbol: Int = 100,
            maximum: Double = Double.MAX_VALUE
        ): InputItem {
            item.rangeFilter =
                DecimalRangeInputFilter(maxDigits, includeSymbol, maximum, Double.MIN_VALUE)
            item.applyFilters()
            return item
        }

        /**
         * Uses the allowed-characters slot, so it replaces any character set from setInputType or
         * addAllowedChars, and they replace it in turn.
         */
        fun withNoLeadingSpace(item: InputItem): InputItem {
            item.allowedCharsFilter = LetterOnlyInputFilter(true)
            item.applyFilters()
            return item
        }

        @JvmOverloads
        fun withEndIcon(
            item: InputItem,
            iconFont: String,
            listener: View.OnClickListener? = null,
            color: Int = TypedValue().let { value ->
                item.context.theme.resolveAttribute(R.attr.endIconFontResColor, value, true)
                if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT)
                    value.data
                else
                    -1
            },
            iconSize: Int = TextDrawable.smallTextSize
        ): InputItem {

            item.setEndIcon(iconFont, listener, color, iconSize)
            return item
        }
    }

    /**
     * Returning false from onCreateActionMode stops the selection action mode from starting, so no
     * copy, cut or paste menu appears.
     */
    private class NoOpActionCallback : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false
        override fun onDestroyActionMode(mode: ActionMode?) {}
    }

    /**
     * Clears the whole text after any single change that adds or removes more than one character.
     * Pasting three characters gives after 3 and count 0, a difference of 3, so the field is
     * cleared. Typing or deleting one character gives 1, and replacing two characters with two
     * gives 0, so both are kept.
     */
    private class BulkDeleteWatcher : TextWatcher {
        /**
         * Set in beforeTextChanged and read in afterTextChanged of the same change.
         */
        private var clearOnDelete: Boolean = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            clearOnDelete = abs(after - count) > 1
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (clearOnDelete && s != null) {
                s.clear()
            }
        }
    }
}
