/*
 * Binds a phone-number row of a dynamic registration form: a contact-type picker, a country-code
 * picker and a number entry, each backed by an InputItem wrapper cached on its view's tag so a
 * recycled cell reuses it. On bind the delegate finds the three views, resets and configures each
 * wrapper, fills it from the row's RegistrationContact, and sets validators when the field has
 * options. The nested listeners and the text watcher write user changes into that contact's JSON
 * and store the serialized result as the field's response. Every holder gets the same PhoneModule,
 * so its view fields describe whichever row was bound last.
 */
package app.validation3

import app.billing3.ActionClickListener
import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.support.v4.media.AbstractObservable
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.clicks2.ClickListener
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMTextView
import com.pelnelio.scm.module.registration.model.ContactType
import com.pelnelio.scm.module.registration.model.Country
import com.pelnelio.tatapower.R
import app.ui2.TextDrawable
import app.util2.CommonHelper
import app.account.model.InputItem
import app.base2.ItemClickListener
import app.ui.options.OptionSelectListener
import registration.RegistrationContact
import registration.RegistrationField
import app.password.FormValidator

class PhoneAdapterDelegate : AdapterDelegate() {

    /**
     * Built lazily on first use and then shared by every PhoneViewHolder this delegate creates.
     */
    private val moduleProvider by lazy { PhoneModule() }

    override fun isForViewType(items: Any, position: Int): Boolean = (items as List<*>)[position] is PhoneModule.ModuleData

    /**
     * The holder must be a PhoneViewHolder and the item at position a ModuleData, or the casts
     * throw; payloads is not consulted.
     */
    override fun onBindViewHolder(items: Any, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val itemList = items as List<Any>
        val textViewHolder = holder as PhoneViewHolder
        val functor = itemList[position] as PhoneModule.ModuleData

        val module = textViewHolder.module

        // These writes go into the shared module, so each later bind overwrites them.
        module.itemView = textViewHolder.itemView
        module.phoneNumberField = textViewHolder.itemView.findViewById<com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText?>(R.id.eltPhoneNumber)
        // The wrapper is cached in the view's tag under tag_item_content_view: a recycled view
        // yields its existing wrapper, while a fresh view, or one tagged with something else, gets
        // a new wrapper that is stored back.
        val phoneItemContent = module.phoneNumberField?.getTag(R.id.tag_item_content_view)
        module.phoneItemContent = phoneItemContent as? InputItem

        if (module.phoneItemContent == null) {
            module.phoneItemContent = InputItem(module.itemView?.context!!, module.phoneNumberField!!).also {
                module.phoneNumberField?.setTag(R.id.tag_item_content_view, it)
            }
        }

        module.contactTypeField = module.itemView?.findViewById<com.pelnelio.scm.application.widget.text_input_layout.ExSCMTextView?>(R.id.eltContactType).also {
            module.contactTypeField = it

        }

        val contactTypeContent = module.contactTypeField?.getTag(R.id.tag_item_content_view)
        module.contactTypeItemContent = contactTypeContent as? InputItem

        if (module.contactTypeItemContent == null) {
            module.contactTypeItemContent = InputItem(module.itemView?.context!!, module.contactTypeField!!).also {
                module.contactTypeField?.setTag(R.id.tag_item_content_view, it)
            }
        }

        module.countryCodeField = module.itemView?.findViewById<com.pelnelio.scm.application.widget.text_input_layout.ExSCMTextView?>(R.id.eltCountryCode)

        val countryCodeContent = module.countryCodeField?.getTag(R.id.tag_item_content_view)
        module.countryCodeItemContent = countryCodeContent as? InputItem

        // The !! operators throw if the layout lacks any of the three ids, since no wrapper can be
        // built without its view; the contact-type and country-code views use the same caching as
        // the number field.
        if (module.countryCodeItemContent == null) {
            module.countryCodeItemContent = InputItem(module.itemView?.context!!, module.countryCodeField!!).also {
                module.countryCodeField?.setTag(R.id.tag_item_content_view, it)
            }
        }


        val data = functor.data
        val phoneRegistrationData = functor.state


        // reset() runs before anything else is applied to the wrapper, and the displayed value is
        // bound last, from the row's current contact state.
        if(module.contactTypeItemContent != null) {
            module.contactTypeItemContent?.apply {
                reset()
                // defaults is the contact-type picker's click action, while the country-code
                // picker below uses style.
                setClickAction(module.defaults)
                setHint("Contact Type")
                setTag(functor)
                val arrowIcon = GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_arrow_right)
                // Primary text colour from the theme, or -1 when the attribute is not a colour
                val value = TypedValue()
                context.theme.resolveAttribute(R.attr.scmTextColorPrimary, value, true)
                val iconColor = if (value.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) value.data else -1
                withEndIcon(arrowIcon, iconColor = iconColor, textSize = TextDrawable.smallTextSize)
                // Shows the stored contact type's value, or an empty string when none has been
                // chosen.
                functor.bindContactType(this)
            }
        }

        if(module.countryCodeItemContent != null) {
            module.countryCodeItemContent?.apply {
                reset()
                setClickAction(module.style)
                setHint("Country Code")
                setTag(functor)
                val arrowIcon = GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_arrow_right)
                val value = TypedValue()
                context.theme.resolveAttribute(R.attr.scmTextColorPrimary, value, true)
                val iconColor = if (value.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) value.data else -1
                withEndIcon(arrowIcon, iconColor = iconColor, textSize = TextDrawable.smallTextSize)
                // Shows the selected country's full name, or an empty string when none is set.
                functor.bindCountry(this)
            }
        }


        if(module.phoneItemContent != null) {
            module.phoneItemContent?.apply {
                reset()
                setInputType(6, 1)
                setPattern("##########")
                setTag(functor)
                setHint(data.displayName)
                // The watcher is attached before setText restores the number held in the row's
                // contact state.
                addWatcher(PhoneModule.PhoneTextWatcher(data, this))
                setText(functor.state.text)

                // Only required fields get the information icon, whose click goes to a
                // ClickListener built from this wrapper, the field and the value 20.
                if (data.required) {
                    val infoIcon = GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_icon_information)
                    val value = TypedValue()
                    context.theme.resolveAttribute(R.attr.scmTextColorPrimary, value, true)
                    val iconColor = if (value.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) value.data else -1
                    setEndIcon(infoIcon, ClickListener(this, data, 20), iconColor, TextDrawable.defaultTextSize)

                }

            }
        }

        // With options present, both pickers get empty validator lists and the number gets the
        // field's validators from CommonHelper; with options null, the validators the wrappers
        // already hold are left in place.
        if(data.options != null) {
            module.contactTypeItemContent?.clearValidators()?.addValidatorList(arrayListOf())
            module.countryCodeItemContent?.clearValidators()?.addValidatorList(arrayListOf())
            module.phoneItemContent?.clearValidators()?.addValidatorList(CommonHelper.getFieldValidators(data))
        }
        // Validation runs only for an enabled options object, with one FormValidator per wrapper.
        // The !! cannot fail here, because all three wrappers were created above or the bind
        // already threw.
        if(data.options?.enabled == true) {
            val contactTypeValidator = FormValidator(textViewHolder.itemView.context)
            contactTypeValidator.validateWith(module.contactTypeItemContent!!.validationManager)


            val countryValidator = FormValidator(textViewHolder.itemView.context)
            countryValidator.validateWith(module.countryCodeItemContent!!.validationManager)


            val phoneValidator = FormValidator(textViewHolder.itemView.context)
            phoneValidator.validateWith(module.phoneItemContent!!.validationManager)
        }

    }

    /**
     * Inflates the phone cell without attaching it to parent, which RecyclerView does itself, and
     * pairs it with the shared module.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleProvider
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.cell_dynamic_form_phone, parent, false)
        return PhoneViewHolder(itemView, moduleProvider)
    }

    class PhoneViewHolder(itemView: View, val module: PhoneModule) : BaseViewHolder(itemView)

    class PhoneModule : AbstractObservable() {
        var itemView: View? = null
        var contactTypeField: ExSCMTextView? = null
        var contactTypeItemContent: InputItem? = null

        var countryCodeField: ExSCMTextView? = null
        var countryCodeItemContent: InputItem? = null

        var phoneNumberField: ExSCMEditText? = null
        var phoneItemContent: InputItem? = null

        val defaults = ItemClickListener.ACTION_7
        val style = ActionClickListener.ACTION_SHOW_CONTACT_PICKER

        /**
         * Row item pairing the form field with a FragmentManager; the contact state is derived
         * from the field on demand.
         */
        data class ModuleData(var data: RegistrationField, var fragmentManager: FragmentManager) : AdapterItem {
            /**
             * A getter with no backing field: each read calls getPhoneData(data) again, so the
             * listeners below keep one instance in a local while they change and save it.
             */
            val state: RegistrationContact
                get() = CommonHelper.getPhoneData(data)

            fun bindContactType(itemContentView: InputItem) {
                itemContentView.setLayoutText(state.contactType?.value ?: "")
            }

            fun bindCountry(itemContentView: InputItem) {
                itemContentView.setLayoutText(state.country?.fullName ?: "")
            }
        }

        /**
         * Picker callback for contact types; the item must be a ContactType, or the cast throws.
         */
        class ContactTypeSelectedListener(private val moduleData: ModuleData, private val itemContent: InputItem) : OptionSelectListener {
            override fun onOptionSelected(item: OptionItem) {
                val userRegistrationData = moduleData.state
                userRegistrationData.contactType = item as ContactType
                // Saves the choice under contactType and stores the whole serialized contact as
                // the field's response; bindContactType then reads state afresh, so the label
                // shows what getPhoneData derives after that save.
                userRegistrationData.putSafely(userRegistrationData.json, "contactType", item.getJsonObject())
                moduleData.data.setResponse(moduleData.data.controlId, userRegistrationData.json.toString())
                moduleData.bindContactType(itemContent)
            }
        }

        class CountrySelectedListener(private val moduleData: ModuleData, private val itemContent: InputItem) : OptionSelectListener {
            override fun onOptionSelected(item: OptionItem) {
                val userRegistrationData = moduleData.state
                userRegistrationData.country = item as Country
                userRegistrationData.putSafely(userRegistrationData.json, "country", item.getJsonObject())
                moduleData.data.setResponse(moduleData.data.controlId, userRegistrationData.json.toString())
                // The wrapper's text becomes the full calling code, and bindCountry then sets its
                // layout text to the country's full name.
                itemContent.setText(item.getcountryCallingCodeFull())
                moduleData.bindCountry(itemContent)
            }
        }

        class PhoneTextWatcher(private val data: RegistrationField, private val itemContent: InputItem) : TextWatcher {

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                // The edit text's tag must be the row's ModuleData; any other value, null
                // included, makes this cast throw.
                val userRegistrationData = (itemContent.editText.tag as ModuleData).state
                // Each edit rewrites phoneNumber with the filtered text and saves the full JSON
                // again, so the response always holds the whole contact object, not just the
                // number.
                userRegistrationData.text = itemContent.getFilteredText()
                userRegistrationData.putSafely(userRegistrationData.json, "phoneNumber", userRegistrationData.text)
                data.setResponse(data.controlId, userRegistrationData.json.toString())
            }
        }


    }


}
