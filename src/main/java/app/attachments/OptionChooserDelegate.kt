/*
 * Binds form fields shown as option choosers in a RecyclerView list: a read-only text view with a
 * chevron icon whose click is handled by RadioOptionClickListener. On bind, the field's current
 * responses, stored as JSON strings, are parsed into OptionItem values that build the displayed
 * label and a SelectTypeValidator. OptionChooserModule.updateSelection takes a list of chosen
 * items and maps them back to the field's options. It then rewrites data.responses and updates the
 * label. Finally it notifies responseChangeListener, and then selectionListener when any option
 * opens a child form.
 */
package app.attachments

import android.support.v4.media.BaseModule
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.account.model.InputItem
import app.adapter.ListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.forms.FormField
import app.forms.GarvaVioField
import app.password.FormValidator
import registration.ResponsePair
import app.ui2.TextDrawable
import app.util2.AppUtils
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.chooser.OptionItem as ChooserOptionItem
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMTextView
import com.pelnelio.scm.module.smart_form.model.OptionItem
import com.pelnelio.tatapower.R
import org.json.JSONObject

class OptionChooserDelegate(
    var fragmentManager: FragmentManager,
    var selectionListener: OnSelectionChangedListener,
    var responseChangeListener: RegistrationListener) : AdapterDelegate() {
  private val moduleFactory = lazy(OptionChooserModuleFactory)

  override fun isForViewType(items: List<Any?>, position: Int): Boolean {
    return items[position] is OptionChooserModuleData
  }

  override fun onBindViewHolder(items: List<Any?>, position: Int, holder: RecyclerView.ViewHolder,
                                payloads: List<Any>) {
    holder as OptionChooserViewHolder
    val moduleData = items[position] as OptionChooserModuleData
    val fragmentManager = fragmentManager
    val selectionListener = selectionListener
    val responseChangeListener = responseChangeListener
    val module = holder.module
    module.itemView = holder.itemView
    // The option chooser layout must contain eltTextField; the same tag key as in the multiline
    // cell caches the InputItem across rebinds.
    module.optionView = holder.itemView.findViewById<ExSCMTextView>(R.id.eltTextField)
    var fieldHelper: Any? = module.optionView?.getTag(
        R.id.tag_item_content_view)
    module.fieldHelper = if (fieldHelper is InputItem) fieldHelper else null
    if (module.fieldHelper == null) {
      fieldHelper = InputItem(module.itemView?.context!!, module.optionView!!)
      module.fieldHelper = fieldHelper
      module.optionView?.setTag(R.id.tag_item_content_view, fieldHelper)
    }
    val data = moduleData.data
    module.fieldHelper?.run {
      reset()
      setHint(data.getLabel(data.mandatory))
      setText(data.currentResponse.value)
      // The enabled rule matches the multiline cell, but here it is set on inputLayout directly.
      inputLayout.isEnabled = (!data.selectable && data.fieldData?.enabled == true
          && data.editable)
      val chevronLeftString = GlobalAccess.getGlobalAppContext().resources.getString(
          R.string.scm_arrow_right)
      // Theme colour of the attribute, or -1 when it does not resolve to a colour
      val typedValue = TypedValue()
      context.theme.resolveAttribute(R.attr.scmTextColorPrimary, typedValue, true)
      val chevronLeftColor =
          if (typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT)
            typedValue.data else -1
      val chevronLeftSize = TextDrawable.smallTextSize
      setEndIcon(chevronLeftString, null, chevronLeftColor, chevronLeftSize)
      // The click handler gets the module, the field, the helper, the fragment manager and both
      // listeners, the same values updateSelection takes apart from the item list.
      setClickAction(
          RadioOptionClickListener(module, data, this@run,
              fragmentManager, selectionListener, responseChangeListener))
      // Each stored response value is parsed as a JSON object, with an empty value read as "{}". A
      // value that is not a JSON object throws JSONException from the JSONObject constructor
      // during bind.
      val options = data.responses.map { response ->
        response.value.let { if (AppUtils.isEmptyValue(it)) "{}" else it }.let { JSONObject(it) }
            .let { OptionItem.CREATOR.fromJson(it) }
      }
      setLayoutText(GarvaVioField.FACTORY.buildOptionLabel(options))
      data.fieldData?.run {
        addValidatorList(data.permissions[0].rules)
      }
      // The error text comes from the first rule of the first permission, or is empty when none
      // exists. Unlike the addValidatorList call above, this lookup tolerates an empty permission
      // list.
      val validationString = AppUtils.trimToEmpty(
          data.permissions.firstOrNull()?.rules?.firstOrNull()?.errorMessage)
      // This repeats the label parsing to give SelectTypeValidator its own list of the current
      // selection.
      val optionItems = data.responses.map { response ->
        response.value.let { if (AppUtils.isEmptyValue(it)) "{}" else it }.let {
          JSONObject(it)
        }
            .let {
              OptionItem.CREATOR.fromJson(it)
            }
      }
      addValidators(SelectTypeValidator(ArrayList(optionItems), validationString))
      data.fieldData?.run {
        if (futureDateFlag) {
          val formValidator = FormValidator(holder.itemView.context)
          formValidator.validateWith(validationManager)
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val module = moduleFactory.value
    val view = LayoutInflater.from(parent.context).inflate(
        R.layout.cell_dynamic_form_option_chooser, parent, false)
    val module1 = moduleFactory.value
    return OptionChooserViewHolder(view, module1)
  }

  class OptionChooserViewHolder(itemView: View, val module: OptionChooserModule) : BaseViewHolder(
      itemView)

  class OptionChooserModule : BaseModule() {
    var itemView: View? = null
    var optionView: ExSCMTextView? = null
    var fieldHelper: InputItem? = null

    companion object {
      /**
       * The items list must hold ChooserOptionItem entries, since the cast inside the filter fails
       * for any other type.
       */
      fun updateSelection(module: OptionChooserModule, items: ArrayList<*>, data: FormField,
                          fieldHelper: InputItem, selectionListener: OnSelectionChangedListener,
                          responseChangeListener: RegistrationListener) {
        // This keeps the field options whose itemValue equals the value of any chosen item, in
        // option order; null options give an empty result. For example, options A, B, C with
        // chosen values C and A give [A, C].
        val selectedOptions = data.fieldData?.options?.filter { o ->
          items.any { s ->
            (s as ChooserOptionItem).value == o.itemValue
          }
        }.orEmpty()
        fieldHelper.setLayoutText(
            GarvaVioField.FACTORY.buildOptionLabel(selectedOptions))
        // Responses are replaced, not merged. Each kept option becomes ResponsePair(itemValue, its
        // JSON text or empty), the same form the bind code parses back.
        data.responses = ArrayList(selectedOptions.map { i ->
          ResponsePair(
              i.itemValue, AppUtils.trimToEmpty(i.jsonObject?.toString()))
        })
        // choosing checks all of the field's options, not only the selected ones, so a field with
        // any child-form option reports every change to selectionListener.
        val choosing = data.fieldData?.options?.any { i -> i.childFormId > 0 } ?: false
        // The response listener is always called first, and the selection listener only after it.
        responseChangeListener.onRegistrationChanged(data)
        if (choosing) {
          selectionListener.onSelectionChanged(data)
        }
      }
    }
  }

  /**
   * Wraps one FormField as a list item; isForViewType picks this delegate by this wrapper type.
   */
  data class OptionChooserModuleData(var data: FormField) : AdapterItem {
    override fun toString(): String = "ModuleData(data=$data)"
  }

  /**
   * Receives fields whose options lead to child forms after their selection changes.
   */
  interface OnSelectionChangedListener {
    fun onSelectionChanged(item: FormField)
  }

  private object OptionChooserModuleFactory : () -> OptionChooserModule {
    override fun invoke(): OptionChooserModule {
      return OptionChooserModule()
    }
  }
}
