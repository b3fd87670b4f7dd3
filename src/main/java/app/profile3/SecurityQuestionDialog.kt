/*
 * A full-screen dialog for choosing one of the user's two security questions and entering its
 * answer, then sending both question and answer pairs to ProfileViewModel. onViewCreated reads the
 * arguments and builds the question list, leaving out the question already used in the other slot.
 * It turns each question into a radio button, sets up the toolbar, and builds both input fields,
 * with answer limits fetched through blocking AccountLengthTask calls. Next validates both fields
 * and then calls updateClick. The fields and profileViewModel exist only after onViewCreated, so
 * the click handlers depend on it having run.
 */
package app.profile3

import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.account.model.InputItem
import app.base2.BaseDialogFragment
import app.base2.ToolbarViews
import app.billing5.ObserverRouter
import app.config2.PreferenceStore
import app.brameza.FilterCheckedChangeListener
import app.footprint2.ResponseObserver
import app.model.SecurityQuestion
import app.model2.AppUtils
import app.util2.CommonHelper
import app.util2.parseIntOrDefault
import app.validation2.LengthRangeValidator
import app.validation2.PhoneNumberValidator
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.application.chooser.OptionItemImpl
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMTextView
import com.pelnelio.tatapower.R
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import app.config.AccountLengthTask
import logging.ErrorLogger
import profile.UserDetail
import profile.viewmodel.ProfileViewModel

class SecurityQuestionDialog : BaseDialogFragment() {

    /**
     * Views looked up by id. It is cleared in onDestroyView so that it never hands out views from
     * a destroyed layout.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    private fun findCachedView(id: Int): View? {
        // Returns the cached view, or else looks the id up in the current root view and caches the
        // result only if it is not null. An id with no view is therefore searched again on every
        // call, and before the view exists the lookup gives null.
        return viewCache[id] ?: view?.findViewById<View?>(id)?.also {
            viewCache[id] = it
        }
    }
    var listener: OnAnswerSelectedListener? = null
    /**
     * True edits the first question and answer, false the second. It decides which user fields are
     * read and which half of the update call gets the new values.
     */
    private var isPrimary: Boolean = true
    private var userDetail: UserDetail? = null
    private var securityQuestions: ArrayList<SecurityQuestion> = arrayListOf()
    private var title: String = ""
    /**
     * Saved question id for the edited slot. It stays -1 without a user detail, and updateClick
     * rewrites it from selectedOption.
     */
    private var selectedId: Int = -1
    /**
     * Built in onViewCreated. An option's index in this list is also the id of its radio button.
     */
    private val options = arrayListOf<OptionItem>()

    /**
     * Option whose id matches selectedId, or null. Its title fills the question field and its id
     * is sent on update.
     */
    var selectedOption: OptionItem? = null

    /**
     * Typed answer. When it is empty, updateClick falls back to the stored answer.
     */
    @JvmField var hintsAnswer: String = ""
    var questionField: InputItem? = null
    var answerField: InputItem? = null
    private lateinit var profileViewModel: ProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.security_question_dialog, container,
            false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // "IS_PRIMARY_KEY" defaults to true, but "SecurityQuestions" must be present because the
        // !! throws without it.
        arguments?.let {
            isPrimary = it.getBoolean("IS_PRIMARY_KEY", true)
            userDetail = it.getParcelable("UserDetail")
            securityQuestions = it.getParcelableArrayList("SecurityQuestions")!!
            userDetail?.let { user ->
                selectedId = if (isPrimary) user.securityQuestionId else user.securityQuestionId2
            }
        }

        title = if (isPrimary) AppUtils.getResourceText(R.string.ML_SecurityQues1) else AppUtils.getResourceText(
            R.string.ML_SecurityQues2
        )

        // A question already used as the other security question is not offered again
        securityQuestions.forEach { q ->
            val skip = if(isPrimary) {
                // For example, with securityQuestionId2 of 7, question 7 is left out of the
                // primary list. Without a user detail, no question is skipped.
                userDetail != null && q.securityQuestionId == userDetail!!.securityQuestionId2
            }
            else{
                userDetail != null && q.securityQuestionId == userDetail!!.securityQuestionId
            }
            if (skip) {
                // Works as a continue: it moves to the next question without adding this one.
                return@forEach
            }
            // The option id is the numeric question id written as text.
            options.add(OptionItemImpl(q.securityQuestionId.toString(), q.securityQuestionText, ""))
        }

        // Compares the ids as text. A selectedId of -1, or one that was skipped above, matches
        // nothing and leaves selectedOption null.
        for (i in 0 until options.size) {
            if (selectedId.toString().equals(options.get(i).getId(), true)) {
                selectedOption = options.get(i)
            }
        }
        (findCachedView(R.id.security_ques_rg) as RadioGroup?)?.removeAllViews()
        if (options.isNotEmpty()) {
            for (i in 0 until options.size) {
                val rbView = LayoutInflater.from(context)
                    .inflate(R.layout.cell_ques_radio_group_item, null)
                val rbOptionItem: RadioButton =
                    rbView.findViewById(R.id.rbOptionItem)
                rbOptionItem.text = options[i].getTitle()
                // The button id is the list index, so ids run from 0 to size-1. The tag carries
                // the option itself.
                rbOptionItem.id = i
                (findCachedView(R.id.security_ques_rg) as RadioGroup?)?.addView(rbView)


                // When selectedOption is null, the null-safe equals gives false, so no button
                // starts checked.
                if (selectedOption?.getId().equals(options[i].getId(), false)) {
                    rbOptionItem.isChecked = true
                }
                rbOptionItem.tag = options[i]
                rbOptionItem.setOnCheckedChangeListener(FilterCheckedChangeListener(this, 5))
            }
        }

        // The view model is scoped to this fragment. The observers are tied to the view lifecycle,
        // so they stop when the view is destroyed.
        profileViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        profileViewModel.securityQuestionUpdate.observe(viewLifecycleOwner, ResponseObserver(this, 18))
        profileViewModel.errorResponse.observe(viewLifecycleOwner, ObserverRouter(this, 25))

        //To setup toolbar as header, pass the toolbar title and back arrow click event
        val toolbarConfig = ToolbarViews.ToolbarConfig()
        toolbarConfig.withLeftIcon(
            GlobalAccess.appContext.getString(R.string.scm_arrow_left),
            OnClickListenerImpl(this, OnClickListenerImpl.Type.ON_BACK),
            1,
            GlobalAccess.appContext.resources.getString(R.string.go_back)
        )
        toolbarConfig.withCenterText(title)
        toolbarConfig.withToolbarDescription(title)

        // The toolbar header is applied only when the context is an Activity.
        if (context is Activity) {
            ToolbarViews.layoutHelper.applyToolbarToView(
                context as Activity, toolbarConfig, view
            )
        }

        context?.let {
            questionField = InputItem(it, findCachedView(R.id.eltSecurityQuestion) as ExSCMTextView).apply {
                setInputType(9, 1)
                val arrowDown = CommonHelper.helper.getStringResource(R.string.scm_arrow_down)
                // Secondary text color of the theme, -1 when the attribute is not a color
                val typedValue = TypedValue()
                // Passing true follows references through to the final value before the type check
                // below.
                it.theme.resolveAttribute(R.attr.scmTextColorSecondary, typedValue, true)
                withEndIcon(
                    arrowDown,
                    null,
                    if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) typedValue.data else -1
                )
                setHint(
                    CommonHelper.helper.getString2(if (isPrimary) R.string.ML_SecurityQues1 else R.string.ML_SecurityQues2)
                )
                // With no selected option, the field starts empty.
                setLayoutText(if(selectedOption?.getTitle() != null) selectedOption?.getTitle().toString() else "")
                var minLengthMsg = CommonHelper.helper.getLocalizedString(if (isPrimary) R.string.ML_SecurityQues1 else R.string.ML_SecurityQues2)
                // The validator gets the localized question label for its message.
                addValidators(QuestionSelectionValidator(this@SecurityQuestionDialog, minLengthMsg))
                // Tapping the question field shows or hides the radio group.
                setClickAction(OnClickListenerImpl(this@SecurityQuestionDialog, OnClickListenerImpl.Type.ON_QUESTION))

                // Each AccountLengthTask runs on its own single-thread executor. Calling shutdown
                // right after submit still lets the queued task finish, and get() then blocks
                // onViewCreated until it does. On interruption or failure the error is logged and
                // the value stays empty.
                val min_length = AccountLengthTask("Question","Min_Length")
                val executor = Executors.newSingleThreadExecutor()
                val future = executor.submit(min_length)
                executor.shutdown() // Always shutdown the executor
                var min_length_val = ""

                try {
                    min_length_val = future.get() as String // This will block until the result is available
                } catch (e: InterruptedException) {
                    ErrorLogger.logException(e)
                } catch (e: ExecutionException) {
                    ErrorLogger.logException(e)
                }

                // Falls back to 2, and a fetched "0" is also turned into 2. The result then passes
                // through getQuestionMinLength before it is used.
                var minLength = min_length_val.parseIntOrDefault(2)
                if(minLength==0)
                    minLength =2
                minLength = CommonHelper.helper.getQuestionMinLength(minLength)

                val max_length = AccountLengthTask("Question","Max_Length")
                val executor_maxLength = Executors.newSingleThreadExecutor()
                val future_maxLength = executor_maxLength.submit(max_length)
                executor_maxLength.shutdown() // Always shutdown the executor
                var max_length_val = ""

                try {
                    max_length_val = future_maxLength.get() as String // This will block until the result is available
                } catch (e: InterruptedException) {
                    ErrorLogger.logException(e)
                } catch (e: ExecutionException) {
                    ErrorLogger.logException(e)
                }

                // A fetched "0" or a missing value gives 25, while "30" gives 30.
                val maxLength = max_length_val.parseIntOrDefault(25).takeIf { it != 0 } ?: 25
                val max_Length = maxLength
                // Fetches the same key again. Its value wins, and max_Length is used only as the
                // fallback. For example, with 30 from the first fetch, a zero or failed second
                // fetch still gives 30.
                val max_Length_val = AccountLengthTask("Question","Max_Length")
                val executor_1 = Executors.newSingleThreadExecutor()
                val future_1 = executor_1.submit(max_Length_val)
                executor_1.shutdown() // Always shutdown the executor
                var max_length1_val = ""

                try {
                    max_length1_val = future_1.get() as String // This will block until the result is available
                } catch (e: InterruptedException) {
                    ErrorLogger.logException(e)
                } catch (e: ExecutionException) {
                    ErrorLogger.logException(e)
                }

                val maxLength1 = max_length1_val.parseIntOrDefault(max_Length).takeIf { it != 0 } ?: max_Length

                // Created only inside the context block. Without a context, answerField stays null
                // and Next never passes validation.
                answerField = InputItem(it, findCachedView(R.id.eltSecurityAnswer) as ExSCMEditText).apply {
                    setInputType(5, 1)
                    // The same maxLength1 is the upper bound of the range validator below, so the
                    // input limit and the validation agree.
                    setMaxLength(maxLength1)
                    addWatcher(OwnerTextWatcher(this@SecurityQuestionDialog))
                    val controlText= AppUtils.getControlText(GlobalAccess.appContext.getString(if(isPrimary)R.string.ML_SecurityAns1 else R.string.ML_SecurityAns2))
                    addValidators(
                        PhoneNumberValidator( controlText, 2)
                    )
                    // The key is "InvalidErrorMessage" plus the upper-cased language code from
                    // PreferenceStore, defaulting to "EN", for example "InvalidErrorMessageEN".
                    val errorMessage = AccountLengthTask("Question",StringBuilder()
                        .append("InvalidErrorMessage")
                        .append((PreferenceStore.get("com.pelnelio.scm.language_code", "EN") as String).uppercase(Locale.ROOT))
                        .toString())

                    val executor_error = Executors.newSingleThreadExecutor()
                    val future_error = executor_error.submit(errorMessage)
                    executor_error.shutdown() // Always shutdown the executor
                    var error_val: String = ""
                    try {
                        error_val = future_error.get() as String // This will block until the result is available
                    } catch (e: InterruptedException) {
                        ErrorLogger.logException(e)
                    } catch (e: ExecutionException) {
                        ErrorLogger.logException(e)
                    }
                    // Checks the answer length from minLength to maxLength1. If the message fetch
                    // failed, the message text is empty.
                    addValidators(LengthRangeValidator(minLength, maxLength1, error_val,true))
                    setHint(AppUtils.getResourceText(if(isPrimary)R.string.ML_SecurityAns1 else R.string.ML_SecurityAns2))
                }
            }
        }
        answerField?.setLayoutText("1234567890")
        (findCachedView(R.id.btnNext) as SCMButton?)?.text =
            AppUtils.getResourceText(R.string.ML_ACCOUNT_Button_Update)
        selectedOption = selectedOption
        (findCachedView(R.id.btnNext) as SCMButton?)?.setOnClickListener(OnClickListenerImpl(this, OnClickListenerImpl.Type.ON_NEXT))
        (findCachedView(R.id.btnCancel) as SCMButton?)?.setOnClickListener(OnClickListenerImpl(this, OnClickListenerImpl.Type.ON_CANCEL))
    }

    /**
     * Shows progress and sends the selected question and the answer to the view model.
     */
    fun updateClick() {
        // Progress is shown before the request is made.
        showProgressDialog()
        // Without a typed answer the stored answer is sent again
        if (hintsAnswer.isEmpty()) {
            hintsAnswer = if (isPrimary) {
                userDetail?.hintsAns.toString()
            } else {
                userDetail?.hintsAns2.toString()
            }
        }
        // With no selected option, the id sent is -1.
        selectedId = selectedOption?.getId().parseIntOrDefault(-1)
        // For the primary slot the new pair fills the first id and answer arguments and the second
        // pair passes through unchanged. The secondary slot reverses this. Without a user detail,
        // nothing is sent.
        if (isPrimary) {
            userDetail?.let {
                profileViewModel.updateSecurityQuestions(
                    it, selectedId.toString(),
                    hintsAnswer, it.securityQuestionId2.toString(),
                    it.hintsAns2
                )
            }
        }
        else {
            userDetail?.let {
                profileViewModel.updateSecurityQuestions(
                    it, it.securityQuestionId.toString(),
                    it.hintsAns, selectedId.toString(),
                    hintsAnswer
                )
            }
        }
    }

    /**
     * dialog click listener
     */
    private class OnClickListenerImpl(
        private val dialog: SecurityQuestionDialog,
        private val type: Type
    ) :
        View.OnClickListener {

        /**
         * Picks which action a shared listener instance performs.
         */
        enum class Type {
            ON_BACK, ON_NEXT, ON_CANCEL, ON_QUESTION
        }

        /**
         * On Click Listener.
         *
         * @param v View.
         */
        override fun onClick(v: View) {
            when (type) {
                Type.ON_BACK -> dialog.dismiss()
                Type.ON_NEXT ->
                    if (dialog.questionField?.validate() == true && dialog.answerField?.validate() == true) {
                        dialog.updateClick()
                    }
                Type.ON_CANCEL -> dialog.dismiss()
                Type.ON_QUESTION -> {
                    val group = dialog.findCachedView(R.id.security_ques_rg) as RadioGroup?
                    group?.visibility = if (group?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
            }
        }
    }

    interface OnAnswerSelectedListener {
        fun onSelected(isPrimary: Boolean, selectedId: Int, selectedOption: String, selectedOption2: String)
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, when the dialog window exists, so the dialog fills the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    companion object {
        const val ZERO = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the cached views along with the destroyed layout, so a recreated view gets fresh
        // lookups.
        viewCache.clear()
    }
}
