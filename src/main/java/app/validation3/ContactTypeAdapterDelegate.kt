/*
 * Binds the contact-type picker row of a dynamic registration form. The delegate keeps the phone
 * types and FragmentManager it was built with and passes both to the shared, lazily built module
 * on each bind. The module copies the types and reuses or creates the InputItem cached on the
 * row's edit text. It then fills the InputItem from the RegistrationField: hint, the type name
 * matching the stored code, an end icon chosen by whether the field is required, the click handler
 * and a mandatory-selection validator. ContactTypeOptionListener writes a chosen option back into
 * the field's response and the shown text.
 */
package app.validation3

import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.account.model.InputItem
import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.clicks.ClickHandler
import app.metrics.codec.UiHelpers
import app.model.PhoneType
import app.password.FormValidator
import app.ui.options.OptionSelectListener
import app.ui2.TextDrawable
import app.util2.AppUtils
import app.util2.ThemeUtils
import app.validation2.PhoneNumberValidator
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText
import com.pelnelio.tatapower.R
import registration.RegistrationField

class ContactTypeAdapterDelegate(
    var phoneTypes: ArrayList<PhoneType>, var fragmentManager: FragmentManager
) : AdapterDelegate() {

    /**
     * A single module serves all holders of this delegate; each bind overwrites its
     * fragmentManager, phone types and view fields.
     */
    private val moduleProvider: Lazy<MyAdapterDelegateModule> = lazy {
        MyAdapterDelegateModule()
    }

    override fun isForViewType(items: Any, position: Int): Boolean {
        return (items as List<*>)[position] is MyAdapterDelegateModule.ModuleData
    }

    override fun onBindViewHolder(
        items: Any,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val items = items as List<AdapterItem>
        val holder = holder as ContactTypeViewHolder
        val item = items[position] as MyAdapterDelegateModule.ModuleData
        // The delegate's current properties are passed on every bind, so changes to phoneTypes or
        // fragmentManager reach a row the next time it is bound.
        holder.module.bind(fragmentManager, phoneTypes, item, holder.itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleProvider.value
        val view =
            LayoutInflater.from(parent.context).inflate(module.getLayoutResId(), parent, false)
        return ContactTypeViewHolder(view, moduleProvider.value)
    }

    class ContactTypeViewHolder(view: View, val module: MyAdapterDelegateModule) :
        BaseViewHolder(view)

    class MyAdapterDelegateModule : AbstractObservable() {

        private var itemView: View? = null
        private var editText: ExSCMEditText? = null
        private var contentView: InputItem? = null
        var fragmentManager: FragmentManager? = null
        /**
         * The module's own list, refilled from the delegate's list on every bind.
         */
        var phoneTypes: ArrayList<PhoneType> = ArrayList(0)

        /**
         * One handler per module, so every row bound through it shares the same click action.
         */
        private val clickHandler = ClickHandler(this, 20)

        @LayoutRes
        fun getLayoutResId(): Int {
            return R.layout.cell_dynamic_form_input
        }

        fun bind(
            fragmentManager: FragmentManager,
            phoneTypes: ArrayList<PhoneType>,
            moduleData: ModuleData,
            itemView: View
        ) {
            this.fragmentManager = fragmentManager
            // Cleared and refilled rather than reassigned, so the module keeps its own ArrayList,
            // and later changes to the caller's list are not seen until the next bind.
            this.phoneTypes.clear()
            this.phoneTypes.addAll(phoneTypes)

            setItemView(itemView)
            // setItemView must run first: it resolves the contentView that the private bind fills.
            bind(moduleData)
        }

        private fun setItemView(itemView: View?) {
            this.itemView = itemView
            this.editText = this.itemView?.findViewById(R.id.eltTextField)
            // The InputItem is cached in the edit text's tag, so a recycled view reuses the
            // wrapper from its first bind.
            this.contentView = editText?.getTag(R.id.tag_item_content_view) as? InputItem
            if (contentView == null) {
                // Throws if itemView is null or the inflated layout lacks eltTextField.
                contentView = InputItem(this.itemView!!.context, editText!!)
                editText?.setTag(R.id.tag_item_content_view, contentView)
            }
        }

        private fun bind(moduleData: ModuleData) {
            val registrationData = moduleData.data
            contentView?.let { inputItem ->
                inputItem.reset()
                inputItem.setInputType(9, 1)
                inputItem.setHint(registrationData.displayName)
                inputItem.setTag(moduleData)
                inputItem.setEnabled(true)
                // The first response holds the stored code that the loop below matches against
                // masterCode.
                val responsePair = registrationData.getFirstResponse()

                var phoneTypeName = ""
                // Linear search for the first type whose masterCode equals the response parsed as
                // an int. For example, response "3" with a type of masterCode 3 shows that type's
                // name, while a non-numeric response parses to 0. No match, or a null typeName,
                // leaves the label empty.
                for (phoneType in phoneTypes) {
                    if (phoneType.masterCode == AppUtils.parseIntOrDefault(responsePair.value, 0)) {
                        phoneTypeName = phoneType.typeName ?: ""
                        break
                    }
                }
                inputItem.setLayoutText(phoneTypeName)
                // Required fields get an information icon whose click opens the help text rendered
                // from HTML (type 0); optional ones get an arrow with no click listener of its
                // own.
                if (registrationData.required) {
                    inputItem.setEndIcon(
                        UiHelpers.getResourceString(
                            GlobalAccess.companion,
                            R.string.scm_icon_information, "getString(resId)"
                        ),
                        InfoDialogClickListener(
                            inputItem,
                            registrationData,
                            0
                        ),
                        ThemeUtils.resolveColorAttr(inputItem.context, R.attr.scmTextColorPrimary),
                        TextDrawable.defaultTextSize
                    )
                } else {
                    inputItem.withEndIcon(
                        UiHelpers.getResourceString(
                            GlobalAccess.companion,
                            R.string.scm_arrow_right, "getString(resId)"
                        ),
                        null,
                        ThemeUtils.resolveColorAttr(
                            inputItem.context,
                            R.attr.scmTextColorSecondary
                        )
                    )
                }

                // A click on the row itself goes to the module's shared handler.
                inputItem.setClickAction(clickHandler)

            }

            // This runs outside the let above. When options is set a validator list is added even
            // when it is empty, which happens if the field is not mandatory.
            if (registrationData.options != null) {
                contentView?.let { inputItem ->
                    val rules: MutableList<PhoneNumberValidator> = ArrayList()

                    if (registrationData.options?.isMandatory == true) {
                        rules.add(
                            PhoneNumberValidator(
                                registrationData.options?.text ?: "Please select Contact Type.",
                                2
                            )
                        )
                    }
                    inputItem.addValidatorList(rules)
                }
            }

            if (registrationData.options?.enabled == true) {


                // Both !! operators throw if no row view was set; the public bind calls
                // setItemView before reaching this point.
                FormValidator(itemView!!.context).validateWith(contentView!!.validationManager)


            }
        }

        /**
         * Wraps the field so isForViewType can tell contact-type rows apart from the other
         * delegates' items.
         */
        data class ModuleData(
            var data: RegistrationField
        ) : AdapterItem

        /**
         * Holds the row's field and InputItem, so a selection updates both the stored response and
         * the shown text.
         */
        class ContactTypeOptionListener(
            private val moduleData: ModuleData,
            private val inputItem: InputItem
        ) : OptionSelectListener {
            override fun onOptionSelected(item: OptionItem) {
                val registrationData = moduleData.data
                // Stores the option's value, not its title, as the response, so bind later parses
                // this value to find the matching masterCode, while the user sees the title.
                registrationData.setResponse(
                    registrationData.controlId,
                    item.value
                )
                inputItem.setText(item.title)
            }
        }

    }
}
