/*
 * Binds a checkbox row of a dynamic registration form. The delegate claims its own ModuleData
 * items, inflates the checkbox cell and gives each holder the single lazily built module. On bind
 * the module finds the checkbox, title text and info icon and attaches shared listener constants
 * to them. It then stores the RegistrationField in each view's tag and sets the checked state,
 * labels and info icon visibility from it.
 */
package app.validation3

import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.billing3.ActionClickListener
import app.model2.LocalizedStrings
import app.ui.toggle.CheckChangeListener
import app.util2.AppUtils
import app.util2.CommonHelper
import com.pelnelio.tatapower.R
import registration.RegistrationField

class CheckboxAdapterDelegate : AdapterDelegate() {
    /**
     * The same lazy instance serves every holder, so the module's view fields track the row bound
     * last.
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
        // Holders from another delegate would fail this cast; only holders created below are
        // expected here.
        val holder = holder as CheckboxViewHolder
        val item = items[position] as MyAdapterDelegateModule.ModuleData
        holder.module.bind(item, holder.itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleProvider.value
        val view =
            LayoutInflater.from(parent.context).inflate(module.getLayoutResId(), parent, false)
        return CheckboxViewHolder(view, moduleProvider.value)
    }

    class CheckboxViewHolder(view: View, val module: MyAdapterDelegateModule) : BaseViewHolder(view)

    class MyAdapterDelegateModule : AbstractObservable() {

        private var itemView: View? = null
        private var checkBox: CheckBox? = null
        private var titleText: TextView? = null
        private var infoIcon: TextView? = null

        @LayoutRes
        fun getLayoutResId(): Int {
            return R.layout.cell_dynamic_form_checkbox
        }

        fun bind(moduleData: ModuleData, itemView: View) {
            setItemView(itemView)
            bind(moduleData)
        }

        private fun setItemView(itemView: View?) {
            this.itemView = itemView
            checkBox = this.itemView?.findViewById(R.id.chkLabelTitle)
            titleText = this.itemView?.findViewById(R.id.txtDynamic)
            infoIcon = this.itemView?.findViewById(R.id.txtInfoIconExternal)

            // These are shared constant listeners, not per-row instances; bind stores the row's
            // RegistrationField in the tags of these same views.
            checkBox?.setOnCheckedChangeListener(CheckChangeListener.registrationToggle);
            titleText?.setOnClickListener(ActionClickListener.ACTION_SHOW_REGISTRATION_DATA);
            infoIcon?.setOnClickListener(
                app.billing5.ActionClickListener.SHOW_REGISTRATION_INFO
            )
        }

        private fun bind(moduleData: ModuleData) {
            val registrationData = moduleData.data
            infoIcon?.tag = registrationData
            checkBox?.tag = registrationData
            // Checked only when the first response is exactly "1"; any other text leaves the box
            // unchecked.
            checkBox?.isChecked =
                registrationData.getFirstResponse().value.contentEquals("1")
            checkBox?.text = CommonHelper.fromHtmlCompat(registrationData.title)

            // A controlId that does not parse as an integer counts as 0 and takes the else branch.
            // For example, "62" puts the localized accept label on the box and the HTML title
            // beside it, while "7" puts the title on the box and blanks the side text.
            titleText?.tag = registrationData
            // Control 62 puts the accept label on the checkbox and the title in the text beside it
            if (AppUtils.parseIntOrDefault(
                    registrationData.controlId,
                    0
                ) == 62
            ) {
                checkBox?.text = LocalizedStrings.getControlLabel("ML_Msg_IAccept")
                titleText?.text = CommonHelper
                    .fromHtmlCompat(registrationData.title)
            } else {
                checkBox?.text = CommonHelper
                    .fromHtmlCompat(registrationData.title)
                // Cleared so a recycled view does not keep side text from an earlier control-62
                // row.
                titleText?.text = ""
            }

            // Required fields show the info icon; optional ones set it gone, so it also takes no
            // layout space.
            if (registrationData.required) {
                infoIcon?.let { AppUtils.showView(it) }
            } else {
                infoIcon?.let { AppUtils.setGone(it) }
            }
            // Gives accessibility services a localized label for the icon.
            infoIcon?.setContentDescription(
                LocalizedStrings.getResourceText(R.string.ML_Msg_Information)
            )
        }

        /**
         * Wraps the field so isForViewType can tell checkbox rows apart from the other delegates'
         * items by type.
         */
        data class ModuleData(
            var data: RegistrationField
        ) : AdapterItem
    }
}
