/*
 * Binds a password input row of a dynamic registration form. It uses the same cell layout as plain
 * inputs but adds password characters, a length limit, a visibility toggle, an info icon and a
 * password strength view. onCreateViewHolder gives every holder one shared InputPasswordModule.
 * onBindViewHolder points that module at the bound row, finds or creates the InputItem cached in
 * the edit text's tag, configures it from the RegistrationField and finally calls
 * setupSecureInput. InputPasswordTextWatcher copies each edit into the field's response.
 */
package app.validation3

import android.support.v4.media.AbstractObservable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.account.model.InputItem
import app.adapter.ListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.metrics.codec.ResourceUtils
import app.password.FormValidator
import app.password.TextInputRules
import app.util2.AppUtils
import app.util2.CommonHelper
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText
import com.pelnelio.tatapower.R
import registration.RegistrationField

class InputPasswordAdapterDelegate() : AdapterDelegate() {
    /**
     * One instance serves every holder, so after each bind these references describe the row bound
     * most recently.
     */
    class InputPasswordModule() : AbstractObservable() {
        var itemView: View? = null
        var editText: ExSCMEditText? = null
        var helper: InputItem? = null
        var hintContainer: LinearLayout? = null

    }

    class InputPasswordViewHolder(itemView: View, val module: InputPasswordModule) : BaseViewHolder(itemView)

    data class InputPasswordModuleData(var data: RegistrationField) : AdapterItem {
        override fun toString(): String = "ModuleData(data=$data)"
    }

    private val moduleProvider = lazy { InputPasswordModule() }

    override fun isForViewType(items: List<Any?>, position: Int): Boolean {
        return items[position] is InputPasswordModuleData
    }

    override fun onBindViewHolder(items: List<Any?>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val item = items[position] as InputPasswordModuleData
        val holder = holder as InputPasswordViewHolder
        val h = holder.module
        h.apply {

            this@apply.itemView = holder.itemView
            this@apply.editText = holder.itemView.findViewById(R.id.eltTextField)


            // A recycled row keeps its InputItem through this tag, and a new one is built only
            // when the tag holds none.
            this@apply.helper = this@apply.editText?.getTag(R.id.tag_item_content_view) as? InputItem
            val passwordStrengthContainer = this@apply.itemView?.findViewById<View>(R.id.layPasswordStrength)
            val passwordStrengthPlaceholder = this@apply.itemView?.findViewById<LinearLayout>(R.id.passwordStrengthItemPlaceholder)
            this@apply.hintContainer = this@apply.itemView?.findViewById(R.id.hintContainer)

            if (helper == null) {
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
                        // The info icon carries this row's field in its tag.
                        infoIcon?.tag = item.data
                        reset()
                        setHint(title)
                        addWatcher(InputPasswordTextWatcher(item.data, this, h))
                        setText(firstResponse.value)
                        CommonHelper.helper.run {
                            // Password rows accept the characters in PasswordAllowedSpecialChars
                            // and use the limit from getPasswordMaxLength.
                            addAllowedChars(PasswordAllowedSpecialChars, true)

                            setMaxLength(getPasswordMaxLength())
                            setTag(item.data)
                            setInputType(5, InputType.TYPE_CLASS_TEXT)
                            setText(firstResponse.value)

                            // Show and hide toggle icons are added to every password row except
                            // one whose controlName is CPassword, compared ignoring case.
                            if (!controlName.equals(PasswordValue, ignoreCase = true)) {

                                setToggleIcons(getStringResource(R.string.scm_show_password_icon), ResourceUtils.getTextColorPrimary(helper.context), getStringResource(R.string.scm_hide_password_icon), ResourceUtils.getTextColorPrimary(helper.context), GlobalAccess.globalAppContext.resources.getDimension(R.dimen.textSize_22sp).toInt())
                            }
                            // The edit text keeps a reference to its row view under
                            // tag_convert_view.
                            helper.editText.setTag(R.id.tag_convert_view, holder.itemView)

                            if(options!=null) {
                                // Requires permissions to be non-empty with a TextInputRules first
                                // element; otherwise the index or the cast throws.
                                val permission = (permissions[0] as TextInputRules).rules
                                helper.addValidatorList(permission)
                            }
                            // Validation is wired only when options.enabled is true.
                            if(options?.enabled == true) {
                                FormValidator(holder.itemView.context).validateWith(helper.validationManager)
                            }

                            // Required rows show the info icon, wire it to InfoDialogClickListener
                            // and draw the password strength view into hintContainer. The strength
                            // view is skipped when the layout has no hintContainer.
                            if (required) {
                                val clickListener = InfoDialogClickListener(helper, item.data, 0)
                                infoIcon?.let { AppUtils.showView(it) }
                                infoIcon?.setText(R.string.scm_icon_information)
                                infoIcon?.setOnClickListener(clickListener)
                                hintContainer?.let {
                                    CommonHelper.helper.showPasswordStrengthView(helper,
                                        it,
                                            true
                                    )
                                }
                            } else {
                                // Optional rows hide the icon and clear its listener, so a
                                // recycled row does not keep the listener from a required field it
                                // showed before.
                                infoIcon?.let { AppUtils.setGone(it) }
                                infoIcon?.setOnClickListener(null)
                            }
                        }

                    }


                }


            }
        }
        // Runs after all the configuration above, and only when an InputItem was found or created.
        h.helper?.setupSecureInput()

    }


    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return InputPasswordViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.cell_dynamic_form_input, parent, false),
            moduleProvider.value
        )
    }

    class InputPasswordTextWatcher(private val data: RegistrationField, private val helper: InputItem, private val h: InputPasswordModule) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * Unlike the plain input watcher, this stores the raw editable text with no filtering or
         * trimming.
         */
        override fun afterTextChanged(s: Editable?) {
            data.setResponse(data.controlId, s.toString())


        }

    }

    /**
     * PasswordValue is the controlName whose row gets no visibility toggle.
     */
    companion object {
        const val PasswordValue = "CPassword"
        const val PasswordAllowedSpecialChars = "@#$%&*!_-&+"
    }
}
