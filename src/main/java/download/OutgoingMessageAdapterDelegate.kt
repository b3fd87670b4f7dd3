/*
 * Binds one outgoing chat message row in the same way as the incoming delegate, but on the
 * left-side layout and with an avatar showing initials. onCreateViewHolder pairs the inflated row
 * with one shared module. onBindViewHolder looks the views up into that module, builds the nested
 * attachment list from the "|"-separated attachments string and writes a time-and-day label. It
 * then picks the initials and shows or hides the message body. When SharedUser reports a login,
 * the initials come from the profile and customerName is ignored.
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
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.module.services.model.GetMessageDetail
import com.pelnelio.tatapower.R
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class OutgoingMessageAdapterDelegate : AdapterDelegate() {

    /**
     * Holder whose module has its view fields reassigned on every bind.
     */
    class OutgoingViewHolder(view: View, val module: OutgoingMessageModule) : BaseViewHolder(view)

    /**
     * lazy yields one OutgoingMessageModule for all holders, so the view fields must be set at the
     * start of each bind, before anything reads them.
     */
    private val moduleProvider = lazy { OutgoingMessageModule() }

    /**
     * dataModel is the whole item list; a row matches when its element at index is this delegate's
     * ModuleData.
     */
    override fun isForViewType(dataModel: Any, index: Int): Boolean {
        return (dataModel as List<*>)[index] is OutgoingMessageModule.ModuleData
    }

    override fun onBindViewHolder(dataModel: Any, index: Int, holder: RecyclerView.ViewHolder, payloads: List<*>) {
        val _dataModel = dataModel as List<*>
        val _viewHolder: OutgoingViewHolder = (holder as OutgoingViewHolder)
        val item = _dataModel[index] as OutgoingMessageModule.ModuleData
        val module = _viewHolder.module

        with(module) {
            val view = _viewHolder.itemView

            // The view lookups run on every bind because the module is shared between rows.
            timeView = view.findViewById<TextView>(R.id.tvTime)
            messageView = view.findViewById<TextView>(R.id.tvMessageBody)
            containerView = view.findViewById<View>(R.id.llMessageContainer)
            initialsView = view.findViewById<TextView>(R.id.tvSCM)
            attachmentsView = view.findViewById<RecyclerView>(R.id.rvAttachmentList)


            val llBackgroundChatTopDesign =
                view.findViewById<View>(R.id.llBackgroundChatTopDesign)
            val llChat = view.findViewById<View>(R.id.llChat)
            attachmentsView?.layoutManager = LinearLayoutManager(view.context)

            val data = item.data
            // One attachment row per "|" piece, each carrying the message's activity; a new
            // registry and ItemAdapter are made on every bind, with key 23 used inside that nested
            // adapter only.
            if (data.attachments.isNotEmpty()) {
                attachmentsView?.let { AppUtils.show(it) }
                val listData = data.attachments.split("|")
                val empList: MutableList<AdapterItem> = ArrayList()
                for (name in listData) {
                    empList.add(MessageAttachmentAdapterDelegate.AttachmentModule.ModuleData(name, item.activity))
                }
                var itemTypeRegistry = ItemTypeRegistry<List<AdapterItem>>()
                itemTypeRegistry.addDelegate(23, MessageAttachmentAdapterDelegate())
                val ChatAdapter = ItemAdapter(empList, itemTypeRegistry)
                attachmentsView?.adapter = ChatAdapter
            } else {
                attachmentsView?.let { AppUtils.hide(it) }
            }

            val time = data.createdDate
            val stringTime: String
            val stringDate: String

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
            // Same year and same day of year leaves the label empty; same year with a day-of-year
            // gap of exactly 1 gives "Yesterday" (149 against today's 150); every other case gives
            // MM/dd/yyyy, including the last day of one year seen on the first day of the next.
            if (sameYear && today.get(Calendar.DAY_OF_YEAR) == givenDate.get(Calendar.DAY_OF_YEAR)) {
                currentDate = ""
            } else if (sameYear && today.get(Calendar.DAY_OF_YEAR) - givenDate.get(Calendar.DAY_OF_YEAR) == 1) {
                currentDate = "Yesterday"
            } else if (today.get(Calendar.YEAR) == givenDate.get(Calendar.YEAR)) {
                currentDate = DateUtils.instance.formatDate(date, "MM/dd/yyyy")
            } else {
                currentDate = DateUtils.instance.formatDate(date, "MM/dd/yyyy")
            }
            // Final text is the time alone for today, otherwise the time, ", " and the label.
            if (AppUtils.isEmpty(currentDate)) {
                timeView?.text = stringTime
            } else {
                timeView?.text = stringTime + ", " + currentDate
            }

            // Avatar initials: the logged-in user's names, otherwise the sender's name
            val customerName=data.customerName
            val Initials1: String
            var Initials2 = ""
            if (SharedUser.isLoggedIn()) {
                // A firstName stored as the text "NULL", in any letter case, counts as absent and
                // gives an empty first initial.
                Initials1 = if (!SharedUser.loginData?.firstName.equals(
                        "NULL",
                        true
                    )
                ) {
                    // A null or empty firstName gives an empty Initials1.
                    SharedUser.loginData?.firstName?.firstOrNull()
                        ?.toString()
                        ?.uppercase(Locale.getDefault()) ?: ""
                } else {
                    ""
                }
                // Same rule for lastName, which supplies the second initial.
                Initials2 = if (!SharedUser.loginData?.lastName.equals(
                        "NULL",
                        true
                    )
                ) {
                    SharedUser.loginData?.lastName?.firstOrNull()
                        ?.toString()
                        ?.uppercase(Locale.getDefault()) ?: ""
                } else {
                    ""
                }
            } else {
                // "CSR" and the empty name both produce "UU"; this equals is case-sensitive, so
                // "csr" goes on to the word split instead.
                if (customerName.equals("CSR") || customerName.equals("")) {
                    Initials1 = "U"
                    Initials2 = "U"
                } else {
                    // For example, "  ann   lee " splits to ["ann", "lee"] and gives "AL"; "ann"
                    // alone gives "ANN"; a name made only of spaces leaves an empty list, so no
                    // initials are shown.
                    val split: List<String> =
                        customerName.split(" ").filter { it.isNotEmpty() }
                    // Two or more words take the first letter of each of the first two. A single
                    // word is shown in full upper case, not just its first letter. Empty pieces
                    // from extra spaces are skipped.
                    if (split.size > 1) {
                        Initials1 =
                            split[0][0].toString().uppercase(Locale.getDefault())
                        Initials2 =
                            split[1][0].toString().uppercase(Locale.getDefault())
                    } else {
                        Initials1 =
                            split.getOrElse(0) { "" }.uppercase(Locale.getDefault())
                    }
                }
            }
            // Uses the upper-cased first character of userName only when logged in and both
            // profile initials came out empty.
            if (SharedUser.isLoggedIn() && Initials1.equals("") && Initials2.equals("")) {
                if (initialsView != null) {
                    initialsView?.text =
                        (SharedUser.loginData?.userName?.get(0).toString()).uppercase(
                            Locale.getDefault()
                        )
                }
            } else {
                // In every other case the two initials are joined, e.g. "J" and "D" give "JD", or
                // "U" and "U" give "UU".
                if (initialsView != null) {
                    initialsView?.text = "$Initials1$Initials2"
                }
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
     * Holds the row's views, including the initials avatar; all are reassigned on each bind.
     */
    class OutgoingMessageModule : BaseModule() {

        var timeView: TextView? = null
        var messageView: TextView? = null
        var containerView: View? = null
        var initialsView: TextView? = null
        var attachmentsView: RecyclerView? = null

        /**
         * data is the message; activity is passed to each attachment item built from it.
         */
        data class ModuleData(
            var data: GetMessageDetail,
            var activity: Activity
        ) :
            AdapterItem

    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleProvider.value
        val inflater = LayoutInflater.from(parent.context)
        // Inflates the left-side chat row without attaching it, leaving that to RecyclerView; both
        // provider reads return the same module.
        val track_trend_analysis_fragment = inflater.inflate(R.layout.track_request_user_chat_left, parent, false)
        val module2 = moduleProvider.value
        return OutgoingViewHolder(track_trend_analysis_fragment, module2)
    }
}
