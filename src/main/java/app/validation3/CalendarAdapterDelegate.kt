/*
 * Binds a date-field row of a dynamic registration form in a RecyclerView. The delegate claims
 * list items of its own ModuleData type, inflates the calendar cell, and hands every view holder
 * the one module held by the lazy provider. On each bind the module finds the row's text field and
 * reuses or creates the InputItem cached in that field's tag. It then fills the InputItem from the
 * RegistrationField: hint, stored response, calendar end icon, click dispatcher and validators.
 * Text typed afterwards flows back through DateTextWatcher into the field's response.
 */
package app.validation3

import android.graphics.Color
import android.support.v4.media.AbstractObservable
import android.text.Editable
import android.text.TextWatcher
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
import app.listeners.ClickDispatcher
import app.password.FormValidator
import app.ui2.TextDrawable
import app.util2.ThemeUtils
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMTextView
import com.pelnelio.tatapower.R
import registration.RegistrationField

class CalendarAdapterDelegate : AdapterDelegate() {

    /**
     * Lazy returns the same module on every read, so all holders made by one delegate share one
     * module, and its view fields point at whichever row was bound last.
     */
    private val moduleProvider: Lazy<MyAdapterDelegateModule> =
        lazy { MyAdapterDelegateModule() }

    override fun isForViewType(items: Any, position: Int): Boolean {
        // Matches only this delegate's nested ModuleData class; the other form delegates here
        // declare their own ModuleData types, so their items do not match.
        return (items as List<*>)[position] is MyAdapterDelegateModule.ModuleData
    }

    override fun onBindViewHolder(
        items: Any,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val items = items as List<AdapterItem>
        // The casts assume the list holds AdapterItems and the holder came from this delegate's
        // onCreateViewHolder; a holder from another delegate would raise ClassCastException.
        val holder = holder as CalendarViewHolder
        val item = items[position] as MyAdapterDelegateModule.ModuleData
        holder.module.bind(item, holder.itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleProvider.value
        // attachToRoot is false because RecyclerView attaches item views itself.
        val view = LayoutInflater.from(parent.context).inflate(module.getLayoutResId(), parent, false)
        return CalendarViewHolder(view, moduleProvider.value)
    }

    class CalendarViewHolder(view: View, val module: MyAdapterDelegateModule) : BaseViewHolder(view)

    class MyAdapterDelegateModule : AbstractObservable() {

        private var itemView: View? = null
        private var textField: ExSCMTextView? = null
        /**
         * Replaced by setItemView on each bind; stays null until the first bind.
         */
        var contentView: InputItem? = null

        /**
         * One dispatcher per module, so every row bound through this module gets the same click
         * action.
         */
        private val dateSelectHandler = ClickDispatcher(this, 16)

        @LayoutRes
        fun getLayoutResId(): Int {
            return R.layout.cell_dynamic_form_calendar
        }

        fun bind(moduleData: ModuleData, itemView: View) {

            // Order matters: setItemView resolves the contentView that the private bind fills;
            // reversing them would fill the previous row's InputItem, or nothing before the first
            // row.
            setItemView(itemView)
            bind(moduleData)

        }

        fun setTextWatcher(inputItem: InputItem, registrationData: RegistrationField) {
            // Adds a new watcher on each call, and bind calls this on every bind of the row.
            inputItem.addWatcher(DateTextWatcher(registrationData, inputItem))

        }

        class DateTextWatcher(
            private val registrationData: RegistrationField,
            private val inputItem: InputItem
        ) : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Stores the whole current text as the field's response under the field's own
                // controlId, so the form data follows every edit.
                registrationData.setResponse(registrationData.controlId, editable.toString())
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }
        }

        private fun setItemView(itemView: View?) {
            this.itemView = itemView
            // The !! throws on a null itemView; the layout must also contain eltTextField for the
            // later textField!! to succeed.
            this.textField = itemView!!.findViewById(R.id.eltTextField)
            // The InputItem is cached in the text field's tag, so a recycled view reuses the
            // wrapper built on its first bind instead of creating another.
            this.contentView = textField?.getTag(R.id.tag_item_content_view) as? InputItem
            if(contentView==null){
                contentView= InputItem(this.itemView!!.context,textField!!)
                textField?.setTag(R.id.tag_item_content_view,contentView)
            }

        }

        private fun bind(moduleData: ModuleData) {
            val registrationData = moduleData.data
            contentView?.let { inputItem ->
                inputItem.reset()
                inputItem.setTag(moduleData)
                inputItem.setClickAction(dateSelectHandler)
                inputItem.setEndIcon(
                    ThemeUtils.getStringRes(R.string.scm_calendar),
                    null,
                    Color.parseColor(
                        ThemeUtils.themeColor
                    ),
                    TextDrawable.defaultTextSize
                )
                inputItem.setHint(registrationData.title)
                setTextWatcher(inputItem, registrationData)
                // Shows the first saved response when the row appears.
                inputItem.setText(registrationData.getFirstResponse().value)

                if (registrationData.options != null) {
                    // Requires at least one permission whenever options is set; only the rules of
                    // the permission at index 0 are added.
                    inputItem.addValidatorList(registrationData.getPermissions()[0].rules)
                }

                // Compared with == true, so a null options object or a null enabled flag skips the
                // immediate validation.
                if (registrationData.options?.enabled == true) {
                    FormValidator(itemView!!.context).validateWith(inputItem.validationManager)
                }
            }
        }

        /**
         * Carries the form field and a FragmentManager for one row; both are var, so the caller
         * can swap them without creating a new item.
         */
        data class ModuleData(
            var data: RegistrationField,
            var fragmentManager: FragmentManager
        ) : AdapterItem
    }
}
