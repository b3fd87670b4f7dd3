/*
 * Binds security question rows of a registration form and tracks which questions are already
 * picked, so other rows do not offer them again. Marks are kept in expandedStates, keyed by
 * question id: select adds a mark, and getItems drops the given row's own mark and returns the
 * questions still free. onBindViewHolder points each row's module at this delegate as its
 * listener, reuses or builds the InputItem wrappers kept on view tags, fills in hints, text and
 * end icons, and attaches validators. Answer edits and option choices write into the row's
 * ResponseRecord JSON and save it on the RegistrationField through setResponse.
 */
package app.validation3

import app.adapter.ItemListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.support.v4.media.AbstractObservable
import android.text.Editable
import android.text.TextWatcher
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ClickHandler
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMTextView
import com.pelnelio.tatapower.R
import app.password.FormValidator
import app.ui2.TextDrawable
import app.validation.BaseValidator
import app.account.model.InputItem
import app.model2.LabelUtils
import registration.RegistrationField
import registration.ResponseRecord
import app.ui.options.BackPressedCallback
import app.ui.options.OptionSelectListener
import app.model.SecurityQuestion
import app.util2.AppUtils
import app.util2.CommonHelper
import app.validation2.LengthRangeValidator
import validators.RequiredFieldValidator

/**
 * items is the full question pool that getItems filters, and fragmentManager is copied into each
 * row's module on every bind.
 */
class FormSectionState(
    var items: ArrayList<SecurityQuestion>,
    var fragmentManager: FragmentManager
) : AdapterDelegate(), ItemListSource {
    private val moduleLazy = lazy { SecurityQuestionModule() }
    /**
     * Acts as a set of picked question ids: select stores the value 1 under an id, and getItems
     * removes an entry only when its value is 1.
     */
    private val expandedStates = SparseIntArray()
    override fun select(state: Int) {
        // The mark is added only when the id is absent, so selecting an id that is already marked
        // changes nothing.
        if (expandedStates.indexOfKey(state) < 0) expandedStates.put(state, 1)
    }

    // Unmarks the given question, then lists the questions not marked as selected elsewhere.
    override fun getItems(state: Int): ArrayList<SecurityQuestion> {
        if (expandedStates.indexOfKey(state) >= 0)
            expandedStates.indexOfKey(state).takeIf { i -> i >= 0 }?.run {
                if (1 == expandedStates.valueAt(this)) expandedStates.removeAt(this)
            }

        // Example: with ids 3 and 5 marked, getItems(3) removes the mark on 3 and returns every
        // question except 5, while getItems(8) removes nothing and returns all but 3 and 5.
        return with(ArrayList<SecurityQuestion>()) {
            for (item in items) {
                if ((expandedStates.indexOfKey(item.securityQuestionId) >= 0 && item.securityQuestionId == state)
                    || (expandedStates.indexOfKey(item.securityQuestionId) < 0)
                )
                    add(item)
            }
            this
        }
    }

    override fun isForViewType(items: List<AdapterItem>, position: Int) =
        items[position] is SecurityQuestionModule.SecurityQuestionModuleData

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val viewHolder = holder as SecurityQuestionViewHolder
        val moduleData = items[position] as SecurityQuestionModule.SecurityQuestionModuleData
        val fm = fragmentManager
        val module = viewHolder.module
        val itemView = viewHolder.itemView

        // Each holder has its own module, so every bind overwrites these fields. The fields then
        // describe the row this holder currently shows.
        module.fragmentManager = fm
        // Option and back-press listeners call select through this reference, so their marks land
        // in this delegate's expandedStates.
        module.listener = this
        module.itemView = itemView
        module.questionView = itemView.findViewById(R.id.eltSecurityQuestion)
        // The wrapper is cached on the view under tag_item_content_view, so a recycled row reuses
        // the same InputItem instead of building a new one on each bind.
        module.questionContent =
            module.questionView?.getTag(R.id.tag_item_content_view) as? InputItem
        if (null == module.questionContent) {
            // The !! makes binding throw if the inflated layout has no eltSecurityQuestion view.
            val content = InputItem(module.itemView?.context!!, module.questionView!!)
            module.questionContent = content
            module.questionView?.setTag(R.id.tag_item_content_view, content)
        }

        module.answerView = module.itemView?.findViewById(R.id.eltSecurityAnswer)
        module.answerContent =
            module.answerView?.getTag(R.id.tag_item_content_view) as? InputItem
        if (null == module.answerContent) {
            val content = InputItem(module.itemView?.context!!, module.answerView!!)
            module.answerContent = content
            module.answerView?.setTag(R.id.tag_item_content_view, content)
        }

        val registration = moduleData.data
        module.questionContent?.apply {
            reset()
            setInputType(9, 1)
            setHint(registration.displayName)
            setTag(moduleData)
            setEnabled(true)
            // message holds the chosen question's text, which SecurityQuestionOptionListener
            // writes into the record.
            setText(moduleData.securityState.message)

            // Required fields get an information icon in the primary text color that opens
            // InfoDialogClickListener; other fields get a right arrow in the secondary text color.
            if (registration.required) {
                val icon = GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_icon_information)
                val typedValue = TypedValue()
                context.theme.resolveAttribute(R.attr.scmTextColorPrimary, typedValue, true)
                // The resolved attribute is used only when it is a plain color int; any other
                // resolved type gives -1.
                val iconColor =
                    if (typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) typedValue.data else -1
                setEndIcon(icon, InfoDialogClickListener(this, registration, 2), iconColor, TextDrawable.defaultTextSize)
            } else {
                val icon = GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_arrow_right)
                val typedValue = TypedValue()
                context.theme.resolveAttribute(R.attr.scmTextColorSecondary, typedValue, true)
                val iconColor =
                    if (typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) typedValue.data else -1
                withEndIcon(icon, iconColor = iconColor)
            }
            // Clicking the question row goes to the module's expandHandler.
            setClickAction(module.expandHandler)
        }

        module.answerContent?.apply {
            reset()
            setHint(LabelUtils.getControlLabel(registration.securityAnswer))
            setTag(moduleData)
            // The watcher reads the row data back from the edit text's tag, so that tag must hold
            // a SecurityQuestionModuleData when text changes.
            addWatcher(SecurityQuestionModule.SecurityAnswerTextWatcher(registration, this))
            setEnabled(true)
            // detail holds the saved answer, which SecurityAnswerTextWatcher writes on each edit.
            setText(moduleData.securityState.detail)
        }

        // Validators are attached only when the field has options; without options neither input
        // gets any.
        if (registration.options != null) {
            module.questionContent?.let { content ->
                val validators = ArrayList<BaseValidator>()
                // The field's own options text is the question's required message, with a fixed
                // fallback when it is null.
                val message = registration.options?.text ?: "Please select question."
                validators.add(RequiredFieldValidator(message, 2))
                content.addValidatorList(validators)
            }
            module.answerContent?.let { content ->
                val validators = ArrayList<BaseValidator>()
                val label = GlobalAccess.getGlobalAppContext()
                    .getString(R.string.ML_CustomerRegistration_Txt_Answers1)
                validators.add(RequiredFieldValidator(LabelUtils.formatMessage(label), 2))
                val options = registration.options
                // A length rule is added only when a maximum length is configured
                if (options != null && options.maxLength != 0) {
                    // Example: minLength 4 and maxLength 20 add a range rule that uses
                    // options.errorMessage or the default text, while maxLength 0 leaves only the
                    // required rule.
                    validators.add(
                        LengthRangeValidator(
                            options.minLength,
                            options.maxLength,
                            options.errorMessage ?: "Please enter valid Security Answer.",
                            options.isMandatory
                        )
                    )
                }
                content.addValidatorList(validators)
            }
        }

        if (registration.options?.enabled == true) {
            // Runs only when options.enabled is true. The !! holds because both contents were
            // assigned earlier in this bind.
            FormValidator(itemView.context).validateWith(module.questionContent!!.validationManager)
            FormValidator(itemView.context).validateWith(module.answerContent!!.validationManager)
        }
    }

    /**
     * Inflates without attaching to parent, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        SecurityQuestionViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_dynamic_security_question, parent, false),
            SecurityQuestionModule()
        )

    class SecurityQuestionViewHolder(view: View, val module: SecurityQuestionModule) :
        BaseViewHolder(view)

    class SecurityQuestionModule : AbstractObservable() {
        var itemView: View? = null
        var questionContent: InputItem? = null
        var questionView: ExSCMTextView? = null
        var answerContent: InputItem? = null
        var answerView: ExSCMEditText? = null
        // Reading this before the first bind throws UninitializedPropertyAccessException.
        lateinit var fragmentManager: FragmentManager
        var listener: ItemListSource? = null
        // Created once per module with the module itself, and set as the question row's click
        // action in onBindViewHolder.
        val expandHandler = ClickHandler(this, 21)

        class SecurityAnswerDismissListener(
            private val module: SecurityQuestionModule,
            private val moduleData: SecurityQuestionModuleData
        ) :
            BackPressedCallback {

            // Marks again the question id stored in the record's errorCode. Because select ignores
            // ids that are already marked, repeated back presses add nothing.
            override fun onBackPressed() {
                module.listener?.select(moduleData.securityState.errorCode)
            }

        }

        class SecurityAnswerTextWatcher(
            private val module: RegistrationField,
            private val content: InputItem
        ) : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The cast throws ClassCastException if the edit text's tag is not this row's
                // data.
                val record = (content.editText.tag as SecurityQuestionModuleData).securityState
                val answer = content.filteredText
                record.detail = answer
                // The answer goes into both detail and the record's JSON under "answer", and the
                // whole JSON string is then saved as the field's response for its controlId.
                record.putSafely(record.json, "answer", answer)
                module.setResponse(module.controlId, record.json.toString())
            }

        }

        data class SecurityQuestionModuleData(var data: RegistrationField) :
            AdapterItem {
            /**
             * Each read calls CommonHelper.toResponseRecord on data again. The watcher and the
             * option listener each take the record once, change it, and store its JSON through
             * setResponse.
             */
            val securityState: ResponseRecord
                get() = CommonHelper.toResponseRecord(data)

            override fun toString() = "ModuleData(data=$data)"
        }


        class SecurityQuestionOptionListener(
            private val moduleData: SecurityQuestionModuleData,
            private val inputItem: InputItem,
            private val module: SecurityQuestionModule
        ) : OptionSelectListener {

            /**
             * Example: an item with id "7" and title "First pet?" sets errorCode to 7 and message
             * to that title, adds questionId 7 and questionText to the JSON, saves it, shows the
             * title in the input and marks 7.
             */
            override fun onOptionSelected(item: OptionItem) {
                val record = moduleData.securityState
                // A non-numeric id parses to 0, which is then stored and marked like any other id.
                val questionId = AppUtils.parseIntOrDefault(item.id, 0)
                record.errorCode = questionId
                record.putSafely(record.json, "questionId", questionId)
                val questionText = item.title
                record.message = questionText
                record.putSafely(record.json, "questionText", questionText)
                val registration = moduleData.data
                registration.setResponse(registration.controlId, record.json.toString())
                inputItem.setText(item.title)
                // Once marked, this id is left out of the lists getItems builds for other rows'
                // states.
                module.listener?.select(AppUtils.parseIntOrDefault(item.id, 0))
            }

        }

    }

}
