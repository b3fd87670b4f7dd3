/*
 * Binds one incoming chat message row in a RecyclerView whose data is a List of items.
 * onCreateViewHolder inflates the right-side chat layout and pairs it with a module object that
 * holds the row's views. onBindViewHolder looks those views up again, then fills in the message
 * body, a time-and-day label and a nested list of attachment links. The nested list gets its own
 * ItemAdapter, driven by MessageAttachmentAdapterDelegate, with one entry per "|"-separated
 * attachment name. A row is handled here only when its element is
 * IncomingMessageModule.ModuleData.
 */
package download

import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.adapter.ItemAdapter
import app.adapter.ItemTypeRegistry
import android.app.Activity
import android.support.v4.media.BaseModule
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppUtils
import app.util2.DateUtils
import com.pelnelio.scm.module.services.model.GetMessageDetail
import com.pelnelio.tatapower.R
import java.util.ArrayList
import java.util.Calendar

class IncomingMessageAdapterDelegate : AdapterDelegate() {

    /**
     * Holder that carries the module whose view fields onBindViewHolder fills before using them.
     */
    class IncomingViewHolder(view: View, val module: IncomingMessageModule) : BaseViewHolder(view)

    /**
     * lazy returns the same IncomingMessageModule on every access, so every holder this delegate
     * creates shares one module; onBindViewHolder reassigns all of its view fields before reading
     * them, so they refer to the row being bound.
     */
    private val moduleProvider = lazy { IncomingMessageModule() }

    /**
     * dataModel is the whole item list, so a non-List dataModel throws ClassCastException; a row
     * matches only when its element at index is this delegate's ModuleData.
     */
    override fun isForViewType(dataModel: Any, index: Int): Boolean {
        return (dataModel as List<*>)[index] is IncomingMessageModule.ModuleData
    }

    override fun onBindViewHolder(dataModel: Any, index: Int, holder: RecyclerView.ViewHolder, payloads: List<*>) {
        val _dataModel = dataModel as List<*>
        val _viewHolder: IncomingViewHolder = (holder as IncomingViewHolder)
        val item = _dataModel[index] as IncomingMessageModule.ModuleData
        val module = _viewHolder.module

        // Views are looked up on each bind rather than kept from creation, because one module is
        // shared by all rows.
        with(module) {
            val view = _viewHolder.itemView
            messageView = view.findViewById<TextView>(R.id.tvMessageBody)
            timeView = view.findViewById<TextView>(R.id.tvTime)
            containerView = view.findViewById<View>(R.id.llMessageContainer)
            attachmentsView = view.findViewById<RecyclerView>(R.id.rvAttachmentList)
            attachmentsView?.layoutManager = LinearLayoutManager(view.context)

            val data = item.data
            // A new registry and adapter are built on every bind; "a.pdf|b.png" gives two link
            // rows, and a string ending in "|" also yields an empty last name, since Kotlin's
            // split keeps trailing empty pieces.
            if (data.attachments.isNotEmpty()) {
                attachmentsView?.let { AppUtils.show(it) }
                val listData = data.attachments.split("|")
                val empList: MutableList<AdapterItem> = ArrayList()
                for (name in listData) {
                    empList.add(MessageAttachmentAdapterDelegate.AttachmentModule.ModuleData(name, item.activity))
                }
                var itemTypeRegistry = ItemTypeRegistry<List<AdapterItem>>()
                // Key 23 is the view type the attachment delegate is registered under inside this
                // nested adapter only.
                itemTypeRegistry.addDelegate(23, MessageAttachmentAdapterDelegate())
                val ChatAdapter = ItemAdapter(empList, itemTypeRegistry)
                attachmentsView?.adapter = ChatAdapter
            } else {
                attachmentsView?.let { AppUtils.hide(it) }
            }

            val time = data.createdDate
            var stringTime: String
            var stringDate: String

            // The time text comes straight from createdDate; the date goes through a US-format
            // string and back to a Date so it can be compared by calendar fields.
            stringTime = DateUtils.instance.convertDateFormat(time, "yyyy-MM-dd'T'HH:mm:ss", "HH:mm aa", false)
            stringDate = DateUtils.instance.convertIsoToUsDate(time)
            val date = DateUtils.instance.parseDateUs(stringDate, "MM/dd/yyyy")
            val givenDate = Calendar.getInstance()
            givenDate.time = date
            val today = Calendar.getInstance()
            var currentDate = ""
            val sameYear = today.get(Calendar.YEAR) == givenDate.get(Calendar.YEAR)
            // Same year and same day of year leaves the label empty; same year and exactly one day
            // of year earlier (149 against today's 150) gives "Yesterday"; any other case gives
            // MM/dd/yyyy, including the last day of a year seen on the first day of the next.
            if (sameYear && today.get(Calendar.DAY_OF_YEAR) == givenDate.get(Calendar.DAY_OF_YEAR)) {
                currentDate = ""
            } else if (sameYear && today.get(Calendar.DAY_OF_YEAR) - givenDate.get(Calendar.DAY_OF_YEAR) == 1) {
                currentDate = "Yesterday"
            } else if (today.get(Calendar.YEAR) == givenDate.get(Calendar.YEAR)) {
                currentDate = DateUtils.instance.formatDate(date, "MM/dd/yyyy")
            } else {
                currentDate = DateUtils.instance.formatDate(date, "MM/dd/yyyy")
            }
            // Shows the time alone for today, otherwise the time, ", " and the day label.
            if (AppUtils.isEmpty(currentDate)) {
                timeView?.text = stringTime
            } else {
                timeView?.text = stringTime + ", " + currentDate
            }

            // An empty commentBody hides the message container; the attachment list is shown or
            // hidden separately above.
            if (data.commentBody.isEmpty()) {
                containerView?.let { AppUtils.hide(it) }
            } else {
                containerView?.let { AppUtils.show(it) }
                messageView?.text = data.commentBody
            }
        }
    }

    /**
     * Holds references to the row's views, reassigned on each bind.
     */
    class IncomingMessageModule : BaseModule() {

        var timeView: TextView? = null
        var messageView: TextView? = null
        var containerView: View? = null
        var attachmentsView: RecyclerView? = null

        /**
         * data is the message; activity is handed on to each attachment entry built from it.
         */
        data class ModuleData(
            var data: GetMessageDetail,
            val activity: Activity
        ) :
            AdapterItem
    }

    /**
     * attachToRoot is false so RecyclerView attaches the row itself; both provider reads return
     * the same module.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleProvider.value
        val inflater = LayoutInflater.from(parent.context)
        val track_trend_analysis_fragment = inflater.inflate(R.layout.track_request_user_chat_right, parent, false)
        val module2 = moduleProvider.value
        return IncomingViewHolder(track_trend_analysis_fragment, module2)
    }
}
