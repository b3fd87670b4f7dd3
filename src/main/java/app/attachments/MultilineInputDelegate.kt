/*
 * Binds form fields shown as multi-line text inputs in a RecyclerView list. isForViewType claims
 * MultilineModuleData items, onCreateViewHolder inflates the input cell, and onBindViewHolder
 * configures an InputItem helper on the cell's text field from the item's FormField. The helper is
 * cached as a view tag, so rebinding a recycled cell reuses it after reset(). Edits flow back
 * through MultilineTextWatcher, which writes each new text into the FormField and then notifies
 * responseChangeListener.
 */
package app.attachments

import android.support.v4.media.BaseModule
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.account.model.InputItem
import app.adapter.ListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.clicks2.ClickListener
import app.config.AccountLengthTask
import app.forms.FormField
import logging.ErrorLogger
import app.password.FormValidator
import app.ui2.TextDrawable
import app.util2.AppUtils
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText
import com.pelnelio.tatapower.R
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

/**
 * The listener is read on each bind and handed to that bind's watcher, so replacing it affects
 * only cells bound afterwards.
 */
class MultilineInputDelegate(
    var responseChangeListener: RegistrationListener) : AdapterDelegate() {
  private val moduleFactory = lazy(MultilineModuleFactory)

  override fun isForViewType(items: List<Any?>, position: Int): Boolean {
    return items[position] is MultilineModuleData
  }

  override fun onBindViewHolder(items: List<Any?>, position: Int, holder: RecyclerView.ViewHolder,
                                payloads: List<Any>) {
    holder as MultilineInputViewHolder
    val moduleData = items[position] as MultilineModuleData
    val responseChangeListener = responseChangeListener
    val module = holder.module
    module.itemView = holder.itemView
    module.textField = module.itemView?.findViewById<ExSCMEditText?>(R.id.eltTextField)
    // The tag holds the InputItem made on an earlier bind of this view; any other tag value is
    // treated as absent, and a new helper is created and stored under the same key.
    var fieldHelper = module.textField?.getTag(R.id.tag_item_content_view)
    module.fieldHelper = if (fieldHelper is InputItem) fieldHelper else null
    if (module.fieldHelper == null) {
      // The cell layout must contain eltTextField, because the non-null assertions here require
      // both the context and the field.
      fieldHelper = InputItem(module.itemView?.context!!, module.textField!!)
      module.fieldHelper = fieldHelper
      module.textField?.setTag(R.id.tag_item_content_view, fieldHelper)
    }
    val data = moduleData.data
    module.fieldHelper?.run {
      reset()
      setInputType(9, 1)
      setHint(data.getLabel(data.mandatory))
      // The field is editable only when it is not selectable, fieldData exists with enabled true,
      // and editable is true; a null fieldData disables it.
      setEnabled(!data.selectable && data.fieldData?.enabled == true
          && data.editable)
      editText.minLines = 4
      editText.maxLines = 6
      // Account and every other type except UserName share one rule: fieldData.maxLength is
      // applied only when positive, so a value of 0 or below sets no limit here.
      when (data.fieldData?.fieldType) {
        "Account" ->
          data.fieldData?.run {
            if (maxLength > 0) {
              setMaxLength(maxLength)
            }
          }
        "UserName" -> {
          addAllowedChars("_-&+@.", true)
          // The user name length limit comes from AccountLengthTask run on a one-shot executor.
          // shutdown() lets the executor end after that task, and get() waits for its result on
          // the binding thread.
          val service = Executors.newSingleThreadExecutor()
          val future = service.submit(AccountLengthTask("UserID", "Max_Length"))
          service.shutdown()
          var response: String = ""
          try {
            response = future.get()
          } catch (e: InterruptedException) {
            ErrorLogger.log(e)
          } catch (e: ExecutionException) {
            ErrorLogger.log(e)
          }
          // On interruption or task failure the response stays empty. The parse is given 50 as its
          // default, and a result of 0 is also mapped to 50, so "30" gives a limit of 30 and "0"
          // gives 50.
          val maxLengthResponse = AppUtils.parseIntOrDefault(response, 50)
          setMaxLength(if (maxLengthResponse == 0) 50 else maxLengthResponse)
        }
        else ->
          data.fieldData?.run {
            if (maxLength > 0) {
              setMaxLength(maxLength)
            }
          }
      }
      data.fieldData?.run {
        if (numericOnly && decimalPlaces > 0) {
          // Numeric fields with decimal places get a range constraint built from decimalPlaces and
          // maxLength, added after the length limit above.
          InputItem.withRange(module.fieldHelper!!, decimalPlaces, maxLength)
        }
      }
      addBlankFilter()
      data.fieldData?.run {
        // Validation rules come from the first permission only, so data.permissions must not be
        // empty here.
        addValidatorList(data.permissions[0].rules)
      }
      if (data.fieldData?.infoCheckBox == true) {
        val infoIconString = GlobalAccess.getGlobalAppContext().resources.getString(
            R.string.scm_icon_information)
        // Theme colour of the attribute, or -1 when it does not resolve to a colour
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.scmTextColorPrimary, typedValue, true)
        val infoIconColor =
            if (typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT)
              typedValue.data else -1
        val infoIconSize = TextDrawable.defaultTextSize
        val infoClickListener = ClickListener(this, data, 26)
        // The end icon is a text glyph from a string resource, drawn at the default TextDrawable
        // size in the theme's primary text colour. Tapping it goes to a ClickListener built for
        // this helper and field.
        setEndIcon(infoIconString, infoClickListener, infoIconColor, infoIconSize)
        inputLayout.setEndIconContentDescription(
            app.metrics.codec.ResourceUtils.getString(R.string.ML_Msg_Information))
      }
      // The stored response is set before the watcher is added, so this bind's watcher does not
      // see the initial text.
      setText(data.currentResponse.value)
      addWatcher(
          MultilineTextWatcher(data, this, responseChangeListener))
      data.fieldData?.run {
        if (futureDateFlag) {
          // When futureDateFlag is set, a FormValidator from the cell's context is attached
          // through validateWith to the helper's validationManager.
          val formValidator = FormValidator(holder.itemView.context)
          formValidator.validateWith(validationManager)
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val module = moduleFactory.value
    val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.cell_dynamic_form_input, parent, false)
    val module1 = moduleFactory.value
    return MultilineInputViewHolder(view, module1)
  }

  class MultilineInputViewHolder(itemView: View, val module: MultilineInputModule) : BaseViewHolder(
      itemView)

  class MultilineInputModule : BaseModule() {
    var itemView: View? = null
    var textField: ExSCMEditText? = null
    var fieldHelper: InputItem? = null
  }

  /**
   * Wraps one FormField as a list item; isForViewType picks this delegate by this wrapper type.
   */
  data class MultilineModuleData(var data: FormField) : AdapterItem {
    override fun toString(): String = "ModuleData(data=$data)"
  }

  private class MultilineTextWatcher(private val data: FormField,
                                     fieldHelper: InputItem,
                                     private var listener: RegistrationListener)
    : TextWatcher {
    /**
     * Each change stores the whole text as the response, keyed by the field's collectionId string,
     * and then reports the field to the listener; the other two hooks do nothing.
     */
    override fun afterTextChanged(s: Editable?) {
      data.setResponse(data.collectionId.toString(), s.toString())
      listener.onRegistrationChanged(data)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
  }

  /**
   * Supplies the initializer for moduleFactory's lazy value.
   */
  private object MultilineModuleFactory : () -> MultilineInputModule {
    override fun invoke(): MultilineInputModule {
      return MultilineInputModule()
    }
  }
}
