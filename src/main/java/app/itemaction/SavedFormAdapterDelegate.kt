/*
 * Renders saved form requests as recycler rows and routes each row's edit and delete menu choices
 * to an OnItemActionListener. The adapter calls isForViewType to claim ModuleData items,
 * onCreateViewHolder to inflate a row, and onBindViewHolder to fill it. Every holder shares the
 * one lazily created MyAdapterDelegateModule, so its TextView fields are reassigned on each bind
 * and point at the most recently bound row.
 */
package app.itemaction

import android.content.Context
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelnelio.tatapower.R
import support.SavedRequest
import app.popup.HelpMenuPopup
import app.popup.MenuItem2
import app.util2.CommonHelper
import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import java.util.ArrayList

class SavedFormAdapterDelegate(
  val context: Context,
  val listener: OnItemActionListener
) : AdapterDelegate() {

  private val moduleProvider = lazy {
    MyAdapterDelegateModule(
      context = context)
  }

  override fun isForViewType(
    items: Any,
    position: Int
  ): Boolean {
    // Treats the adapter's items as a list and claims only positions holding ModuleData.
    val item = (items as List<*>)[position]
    return item is MyAdapterDelegateModule.ModuleData
  }

  override fun onBindViewHolder(
    items: Any,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) {
    val data = (items as List<*>)[position] as MyAdapterDelegateModule.ModuleData
    val viewHolder = holder as ModuleViewHolder
    val module = viewHolder.module
    val view = viewHolder.itemView
    // Rebinds the shared module's fields to this row's views before they are written below.
    module.apply {
      requestIdText = view.findViewById<View>(R.id.txtRequestId) as TextView?
      requestTypeText = view.findViewById<View>(R.id.txtRequestType) as TextView?
      raisedOnText = view.findViewById<View>(R.id.txtRaisedOn) as TextView?
      viewStatusButton = view.findViewById<View>(R.id.btnViewStatus) as TextView?
    }
    val itemList = ArrayList<MenuItem2>().apply {
      add(MenuItem2("Edit", CommonHelper.helper.getString2(R.string.ML_Edit), null, 12))
      add(MenuItem2("Delete", CommonHelper.helper.getString2(R.string.ML_Delete), null, 12))
    }
    // The popup is anchored to the view-status button, so the menu opens beside it.
    val helpMenuPopup = HelpMenuPopup(module.context, view.findViewById<View>(R.id.btnViewStatus))
    helpMenuPopup.setItems(itemList)
    // Each bind builds a new popup and handler that capture this row's data, so a menu choice acts
    // on the request shown in the row.
    helpMenuPopup.listener = ItemActionHandler(listener, data, helpMenuPopup)
    module.requestIdText?.text = data.data.transactionId
    // A reason stored as the literal text "null" is shown as an empty string.
    module.requestTypeText?.text = if (data.data.reasonName == "null") "" else data.data.reasonName
    // With 24-hour format on, the saved date is shown as stored, otherwise it is passed through
    // formatRelativeDate.
    module.raisedOnText?.text = if (CommonHelper.helper
        .is24HourFormat())
      data.data.savedDate else CommonHelper.helper.formatRelativeDate(data.data.savedDate)
    module.viewStatusButton?.setOnClickListener { helpMenuPopup.show(Gravity.END) }
  }

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    moduleProvider.value
    val view = LayoutInflater.from(parent.context).inflate(R.layout.saved_form_row, parent, false)

    // All holders receive the same module instance from the lazy provider.
    return ModuleViewHolder(view, moduleProvider.value)
  }

  class ModuleViewHolder(view: View, val module: MyAdapterDelegateModule) : BaseViewHolder(view)
  class MyAdapterDelegateModule(
    val context: Context
  ) : AbstractObservable() {
    var requestIdText: TextView? = null
    var requestTypeText: TextView? = null
    var raisedOnText: TextView? = null
    var viewStatusButton: TextView? = null

    data class ModuleData(var data: SavedRequest) : AdapterItem
  }

  interface OnItemActionListener {
    fun onEdit(item: SavedRequest)
    fun onDelete(item: SavedRequest)
  }
}
