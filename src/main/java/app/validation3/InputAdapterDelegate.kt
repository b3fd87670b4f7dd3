/*
 * Binds a text input row of a dynamic registration form by configuring an InputItem wrapper around
 * the row's ExSCMEditText from the RegistrationField's options. onCreateViewHolder gives every
 * holder the one lazily created InputModule. onBindViewHolder first points that module at the
 * bound row and finds or creates the InputItem cached in the edit text's tag. It then resets the
 * InputItem and applies input type, hint, text, pattern, length limit, filters, validators and an
 * optional info icon, all chosen by options.type. InputTextWatcher keeps the field's response in
 * step with the typed text.
 */
package app.validation3

import android.support.v4.media.AbstractObservable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.account.model.InputItem
import app.adapter.ListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.outage2.ActionClickListener
import app.password.FormValidator
import app.password.TextInputRules
import app.config.AccountLengthTask
import logging.ErrorLogger
import app.util2.AppUtils
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText
import com.pelnelio.tatapower.R
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import app.model2.LabelUtils
import registration.RegistrationField

class InputAdapterDelegate() : AdapterDelegate() {
    class InputModule() : AbstractObservable() {

        var itemView: View? = null
        var editText: ExSCMEditText? = null
        var helper: InputItem? = null

        // Input type codes as understood by InputItem.setInputType
        fun resolveInputType(data: RegistrationField): Int {
            // Null options and unknown types fall through to 1. EMAIL is the only type mapped to
            // 2, which onBindViewHolder checks later to allow extra characters.
            return when (data.options?.type) {
                AccountType -> 13
                PhoneType -> 3
                UserIdType -> 1
                PasswordType -> 5
                ReferalType -> 13
                EmailType -> 2
                PostcodeType -> 3
                ABNType -> 3
                SSNType -> 3
                else -> 1
            }
        }

    }

    class InputViewHolder(itemView: View, val module: InputAdapterDelegate.InputModule) : BaseViewHolder(itemView)

    data class InputModuleData(var data: RegistrationField) : AdapterItem {
        override fun toString(): String = "ModuleData(data=$data)"
    }

    private val moduleProvider = lazy { InputModule() }

    override fun isForViewType(items: List<Any?>, position: Int): Boolean {
        return items[position] is InputModuleData
    }

    override fun onBindViewHolder(items: List<Any?>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        val item = items[position] as InputModuleData
        val holder = holder as InputViewHolder
        val h = holder.module
        h.apply {

            this@apply.itemView = holder.itemView
            this@apply.editText = holder.itemView.findViewById(R.id.eltTextField)


            // The InputItem is kept in the edit text's tag, so a recycled row reuses its wrapper
            // instead of building a new one on every bind.
            this@apply.helper = this@apply.editText?.getTag(R.id.tag_item_content_view) as? InputItem
            if (helper == null) {
                // itemView and editText were just assigned from the holder, which the non-null
                // assertions below depend on.
                this@apply.itemView?.context!!.let { context ->
                    this@apply.editText!!.let { editText ->
                        InputItem(context, editText).let { inputItem ->
                            this@apply.helper = inputItem
                            this@apply.editText?.setTag(R.id.tag_item_content_view, inputItem)
                        }
                    }
                }
            }
        }
        h.run {
                item.data.run {
                    h.helper?.let { helper ->
                        helper.run {
                            reset()
                            setInputType(resolveInputType(item.data), InputType.TYPE_CLASS_TEXT)
                            setHint(displayName)
                            addWatcher(InputTextWatcher(item.data, this))
                            setText(firstResponse.value)
                            setEnabled(true)

                            // Only PHONE gets the pattern of ten '#' characters. ACCOUNT and every
                            // other type pass the same empty pattern.
                            val inputType1 = if (options?.type == AccountType) "" else if (options?.type == PhoneType) "##########" else ""
                            setPattern(inputType1)

                            if (options?.type == UserIdType){
                                // USERID rows allow the characters _-&+@. and take their maximum
                                // length from AccountLengthTask, run on a single-thread executor.
                                addAllowedChars("_-&+@.", true)
                                val executor: ExecutorService = Executors.newSingleThreadExecutor()
                                val submit = executor.submit(AccountLengthTask(UserIdValue, MaxLengthValue))
                                // shutdown stops the executor from taking new work but lets the
                                // task already submitted finish, so get() below still returns its
                                // result. get() blocks the binding thread until then.
                                executor.shutdown()
                                var num = "";
                                try {
                                    num = submit.get()
                                } catch (e: InterruptedException) {
                                    ErrorLogger.log(e);
                                } catch (e: ExecutionException) {
                                    ErrorLogger.log(e);
                                }

                                // The result is parsed with DefaultMaxLength as the fallback. A
                                // parsed 0 is replaced by DefaultMaxLength, so this branch never
                                // sets a limit of 0.
                                val parseIntOrDefault = AppUtils.parseIntOrDefault(num, DefaultMaxLength)
                                setMaxLength( if(parseIntOrDefault != 0) parseIntOrDefault else DefaultMaxLength)
                            }else {
                                // Other types apply options.maxLength only when it is positive.
                                // Null, 0 or negative values set no limit here.
                                options?.maxLength?.let {
                                    if (it > 0) {
                                        setMaxLength(it)
                                    }
                                }
                            }
                            addBlankFilter()

                            if (options != null) {
                                // Any non-null options requires permissions to be non-empty with a
                                // TextInputRules first element; otherwise the index or the cast
                                // throws.
                                addValidatorList((permissions[0] as TextInputRules).rules)
                            }
                            if (options?.enabled == true) {
                                // Validation is wired only when options.enabled is true. A false
                                // value or null options skip it.
                                FormValidator(holder.itemView.context).validateWith(validationManager)
                            }
                            // Required fields get an information end icon that routes clicks to
                            // ActionClickListener with this field, plus a content description for
                            // that icon.
                            if (required == true) {
                                AppUtils.getResourceText(R.string.scm_icon_information).let { icon ->
                                    withEndIcon(icon, ActionClickListener(helper, item.data, 6))
                                }
                                helper.inputLayout.endIconContentDescription = LabelUtils.getLabel(R.string.ML_Msg_Information)

                            }
                            // EMAIL resolves to 2, so email rows additionally accept
                            // AllowedSpecialChars.
                            if (resolveInputType(item.data) == 2) {
                                addAllowedChars(AllowedSpecialChars, true)
                            }
                        }
                    }
                }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val holder = InputViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.cell_dynamic_form_input, parent, false),
            moduleProvider.value
        )

        return holder
    }


    /**
     * After each edit, writes the InputItem's filtered text, trimmed by AppUtils.trimToEmpty, into
     * the field's response. The other two callbacks do nothing.
     */
    class InputTextWatcher(private val data: RegistrationField, private val helper: InputItem) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            data.setResponse(data.controlId, AppUtils.trimToEmpty(helper.filteredText))
        }

    }


    /**
     * Holds the options.type values compared in resolveInputType and onBindViewHolder. It also
     * holds the AccountLengthTask arguments and the fallback length used for USERID rows.
     */
    companion object {
        const val AccountType = "ACCOUNT"
        const val PhoneType = "PHONE"
        const val SSNType = "SSN"
        const val ABNType = "ABN"
        const val PostcodeType = "POSTCODE"
        const val EmailType = "EMAIL"
        const val UserIdType = "USERID"
        const val PasswordType = "PASSWORD"
        const val ReferalType = "REFERAL"
        const val DefaultMaxLength : Int= 50
        const val UserIdValue : String = "UserID"
        const val MaxLengthValue : String = "Max_Length"
        const val AllowedSpecialChars: String = "_@.+-"
    }
}
