/*
 * Renders track-request rows in a RecyclerView through an AdapterDelegate. isForViewType claims
 * ModuleData items, onCreateViewHolder inflates the track_request_row layout, and onBindViewHolder
 * passes each item to configureItemView. That method looks up the row's views, fills the id and
 * reason text, and formats the saved date using the TimeFormat entry of AppConfig2.configMap. It
 * also colors a status badge by matching the status string. When configMap is empty at bind time,
 * a background loader starts and the adapter is refreshed on the UI thread once the map has
 * entries. Tapping a row hands its TrackResponseList to the ItemClickListener given at
 * construction.
 */
package app.itemaction

import android.graphics.Color
import android.support.v4.media.AbstractObservable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.address.LoadDataListCallable
import app.config2.AppConfig2
import app.drawable.DrawableBuilder
import logging.ErrorLogger
import app.util2.AppUtils
import app.util2.DateUtils
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.module.services.model.TrackResponseList
import com.pelnelio.tatapower.R
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Handles only AdapterItems that are RequestRowModule.ModuleData, and calls clickListener with the
 * bound TrackResponseList when a row is tapped.
 */
class TrackRequestAdapterDelegate(val clickListener: ItemClickListener, sectionResultCount:Int) : AdapterDelegate<List<AdapterItem>>() {

    /**
     * Created on first access and then reused. Its view fields are reassigned at the start of each
     * bind, before they are read, so they reflect the most recent bind.
     */
    val modulePool by lazy { RequestRowModule() }

    /**
     * Callback for row taps; it receives the response object shown in the tapped row.
     */
    interface ItemClickListener {
        fun onItemClick(item: TrackResponseList)
    }

    /**
     * Holds the inflated row together with the RequestRowModule whose view fields
     * configureItemView fills on each bind.
     */
    class TrackRequestViewHolder(view: View, val module: RequestRowModule): BaseViewHolder(view)

    /**
     * Mutable holder for one row's views. Each field stays null until configureItemView assigns
     * it, so every use goes through a safe call.
     */
    class RequestRowModule : AbstractObservable() {
        var requestIdText: TextView? = null
        var requestTypeText: TextView? = null
        var raisedOnText: TextView? = null
        var statusText: TextView? = null
        /**
         * Set to the holder's root view at bind time; the click listener is attached through it.
         */
        var itemView: View? = null
        var statusLayout:View? = null

        /**
         * Wraps one TrackResponseList so it can sit in the adapter's AdapterItem list. As a data
         * class, two wrappers around equal responses compare equal.
         */
        data class ModuleData(val data: TrackResponseList) : AdapterItem
    }

    /**
     * Position-based type check that routes ModuleData entries to this delegate.
     */
    override fun isForViewType(items: List<AdapterItem>, position: Int)  = items[position] is RequestRowModule.ModuleData

    /**
     * Both casts assume isForViewType accepted this position and onCreateViewHolder built the
     * holder; any other item or holder type throws ClassCastException. Payloads are passed along
     * but configureItemView does not read them.
     */
    override fun onBindViewHolder(items: List<AdapterItem>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val holder = viewHolder as TrackRequestViewHolder
        val item = items[position] as RequestRowModule.ModuleData
        holder.configureItemView(item, payloads, clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val module = modulePool
        // attachToRoot is false, so the RecyclerView attaches the row itself while the parent
        // still supplies layout params.
        val view =
                LayoutInflater.from(parent.context).inflate(R.layout.track_request_row, parent, false)

        // This is the lazily created module, so every holder built here refers to that same
        // instance.
        val viewHolderModule = modulePool
        return TrackRequestViewHolder(view = view, module = viewHolderModule)
    }

    /**
     * Runs on every bind, including the rebinds that follow notifyDataSetChanged, so all lookups
     * and values are redone rather than cached.
     */
    private fun TrackRequestViewHolder.configureItemView(item: RequestRowModule.ModuleData, payloads: List<Any>, clickListener:ItemClickListener) {

        val obj = item.data
        val rowView = itemView
        module.apply {
            this.itemView = rowView
            // Lookups are stored in the module and read back through safe calls, so an id missing
            // from the layout leaves that view unset instead of throwing.
            requestIdText = rowView.findViewById(R.id.txtRequestId)
            requestTypeText = rowView.findViewById(R.id.txtRequestType)
            raisedOnText = rowView.findViewById(R.id.txtRaisedOn)
            statusText = rowView.findViewById(R.id.tvStatus)
            statusLayout = rowView.findViewById(R.id.llstatus)
            requestIdText?.text = obj.trasactionID
            requestTypeText?.text = obj.reasonName
            raisedOnText?.let { raisedOn ->
                // Nothing cached yet: run the loader on a separate thread and rebind once it is done
                if (AppConfig2.configMap.isEmpty()) {
                    val executor: ExecutorService = Executors.newSingleThreadExecutor()
                    // The loader is the first task on a single-thread executor. The waiting task
                    // queued next on the same thread can only start after the loader ends, so its
                    // future.get() returns at once or reports the loader's failure.
                    val future: Future<*> = executor.submit(LoadDataListCallable.METRIC_SYSTEM_LOADER)
                    executor.execute {
                        try {
                            // Waits on the executor thread until LoadDataListCallable finishes; an
                            // InterruptedException or ExecutionException is only logged. This bind
                            // uses the "24 Hour" default below, and the visible rows are rebound
                            // when configMap has been filled.
                            future.get()
                        } catch (e: InterruptedException) {
                            ErrorLogger.log(e)
                        } catch (e: ExecutionException) {
                            ErrorLogger.log(e)
                        }
                        rowView.post {
                            // Runs on the main thread through post. If the row has been detached,
                            // parent is no longer a RecyclerView and the safe calls skip the
                            // refresh. Only a non-empty map triggers notifyDataSetChanged, so a
                            // failed load causes no extra bind from here.
                            if (AppConfig2.configMap.isNotEmpty()) (rowView.parent as? RecyclerView)?.adapter?.notifyDataSetChanged()
                        }
                    }
                    // shutdown() stops new submissions but lets the already submitted tasks run;
                    // a fresh single-thread executor is made each time the map is still empty on
                    // bind.
                    executor.shutdown()
                }
                // A missing TimeFormat key counts as "24 Hour", and any other value selects
                // 12-hour output. For example, a stored 02:30 PM is shown as 14:30 in 24-hour mode
                // and as 02:30 PM otherwise. A null savedDate becomes the text "null" through
                // toString. When parseDateOrNull returns null, the ?.let yields null and the label
                // text is set to null.
                raisedOn.text = if ((AppConfig2.configMap["TimeFormat"] ?: "24 Hour") == "24 Hour")
                    {
                        // Only the input pattern depends on the utility type: type-four dates are
                        // read with a numeric month and unpadded day, others with a month name.
                        // Both are written out with the month name.
                        if (SharedUser.isUtilityTypeFour())
                            DateUtils.instance.parseDateOrNull(obj.savedDate.toString(), "MM d,yyyy hh:mm aa")?.let { date -> return@let  DateUtils.instance.formatDate(date, "MMMM dd, yyyy HH:mm") }
                        else
                            DateUtils.instance.parseDateOrNull(obj.savedDate.toString(),"MMMM dd, yyyy hh:mm aa")?.let { date -> return@let  DateUtils.instance.formatDate(date, "MMMM dd, yyyy HH:mm") }
                    }
                    else {
                        if (SharedUser.isUtilityTypeFour())
                            DateUtils.instance.parseDateOrNull(obj.savedDate.toString(), "MM d,yyyy hh:mm aa")?.let { date -> return@let  DateUtils.instance.formatDate(date, "MMMM dd, yyyy hh:mm aa") }
                        else
                            DateUtils.instance.parseDateOrNull(obj.savedDate.toString(), "MMMM dd, yyyy hh:mm aa")?.let { date -> return@let  DateUtils.instance.formatDate(date, "MMMM dd, yyyy hh:mm aa") }
                    }
            }
            // Set on every bind, replacing the view's previous listener, so the callback receives
            // the response currently bound to this row.
            itemView?.setOnClickListener { clickListener.onItemClick(obj) }
            // Type-four users get the larger status table, with its own colors for "Open", "New",
            // "P80 - Final Negotiation", "Installed" and "Created". The other branch sends those
            // statuses to its fallback.
            if (SharedUser.isUtilityTypeFour()) {
                // when compares with equals, so matching is exact and case-sensitive. That is why
                // "Cancelled" and "Canceled" each need a case.
                when(obj.status) {
                    "In progress" -> {
                        // Resource colors are read through the application context, not the row's
                        // themed context, so these badges do not vary with the row's theme.
                        statusLayout?.background = DrawableBuilder()
                                .rectangle()
                                .all(100)
                                .solidColor(ContextCompat.getColor(GlobalAccess.getAppContext(), R.color.maintenance))
                                .build()
                        statusText?.text = obj.status
                    }
                    "Open" -> {
                        // Open shares the default color used for in-progress and unmatched
                        // statuses.
                        statusLayout?.background = DrawableBuilder()
                                .rectangle()
                                .all(100)
                                .solidColor(ContextCompat.getColor(GlobalAccess.getAppContext(), R.color.maintenance))
                                .build()
                        statusText?.text = obj.status

                    }
                    "Cancelled" -> {
                        // With resolveRefs true, resolveAttribute follows references to the final
                        // value. If that value is a color literal, its ARGB sits in data. Any
                        // other result, including an attribute that does not resolve and leaves
                        // the type outside the color range, falls back to a white badge.
                        TypedValue().also {
                            rowView.context.theme.resolveAttribute(R.attr.scmTextColorTertiary, it, true)
                            when {
                                it.type >= TypedValue.TYPE_FIRST_COLOR_INT && it.type <= TypedValue.TYPE_LAST_COLOR_INT -> statusLayout?.background = DrawableBuilder()
                                        .rectangle()
                                        .all(100)
                                        .solidColor(it.data)
                                        .build()
                                else -> statusLayout?.background = DrawableBuilder()
                                        .rectangle()
                                        .all(100)
                                        .solidColor(Color.WHITE)
                                        .build()
                            }
                        }
                        statusText?.text = obj.status
                    }
                    "Canceled" -> {
                        // Same theme lookup as the "Cancelled" case, reached by the one-l
                        // spelling.
                        TypedValue().also {
                            rowView.context.theme.resolveAttribute(R.attr.scmTextColorTertiary, it, true)
                            when {
                                it.type >= TypedValue.TYPE_FIRST_COLOR_INT && it.type <= TypedValue.TYPE_LAST_COLOR_INT -> statusLayout?.background = DrawableBuilder()
                                        .rectangle()
                                        .all(100)
                                        .solidColor(it.data)
                                        .build()
                                else -> statusLayout?.background = DrawableBuilder()
                                        .rectangle()
                                        .all(100)
                                        .solidColor(Color.WHITE)
                                        .build()
                            }
                        }
                        statusText?.text = obj.status
                    }
                    "Closed" -> {
                        // Closed reads the border-color attribute rather than the tertiary text
                        // color used for cancellations, with the same white fallback.
                        TypedValue().also {
                            rowView.context.theme.resolveAttribute(R.attr.scmBorderColor, it, true)
                            when {
                                it.type >= TypedValue.TYPE_FIRST_COLOR_INT && it.type <= TypedValue.TYPE_LAST_COLOR_INT -> statusLayout?.background = DrawableBuilder()
                                        .rectangle()
                                        .all(100)
                                        .solidColor(it.data)
                                        .build()
                                else -> statusLayout?.background = DrawableBuilder()
                                        .rectangle()
                                        .all(100)
                                        .solidColor(Color.WHITE)
                                        .build()
                            }
                        }
                        statusText?.text = obj.status
                    }
                    "P80 - Final Negotiation" -> {
                        // This status has its own resource color; the status text is shown
                        // unchanged.
                        statusLayout?.background = DrawableBuilder()
                                .rectangle()
                                .all(100)
                                .solidColor(ContextCompat.getColor(GlobalAccess.getAppContext(), R.color.p_final_negotiation))
                                .build()
                        statusText?.text = obj.status
                    }
                    "Installed", "Created" -> {
                        // Two labels share one case and one color, and each keeps its own text.
                        statusLayout?.background = DrawableBuilder()
                                .rectangle()
                                .all(100)
                                .solidColor(ContextCompat.getColor(GlobalAccess.getAppContext(), R.color.installed))
                                .build()
                        statusText?.text = obj.status
                    }
                    "Scheduled" -> {
                        // Scheduled uses a dedicated resource color in both branches.
                        statusLayout?.background = DrawableBuilder()
                                .rectangle()
                                .all(100)
                                .solidColor(ContextCompat.getColor(GlobalAccess.getAppContext(), R.color.track_request_scheduled))
                                .build()
                        statusText?.text = obj.status
                    }
                    (if (!SharedUser.isUtilityTypeFour()) "Resolved" else "Completed") -> {
                        // This case's key is computed when the when runs: "Resolved" if
                        // isUtilityTypeFour() returns false, "Completed" if it returns true. A
                        // status equal to that key gets the dark green badge.
                        statusLayout?.background = DrawableBuilder()
                                .rectangle()
                                .all(100)
                                .solidColor(ContextCompat.getColor(GlobalAccess.getAppContext(), R.color.dark_green_color))
                                .build()
                        statusText?.text = obj.status

                    }
                    "New" -> {
                        // New uses the same default color as in-progress rows.
                        statusLayout?.background = DrawableBuilder()
                                .rectangle()
                                .all(100)
                                .solidColor(ContextCompat.getColor(GlobalAccess.getAppContext(), R.color.maintenance))
                                .build()
                        statusText?.text = obj.status
                    }
                    else -> {
                        statusLayout?.background = DrawableBuilder()
                                .rectangle()
                                .all(100)
                                .solidColor(ContextCompat.getColor(GlobalAccess.getAppContext(), R.color.maintenance))
                                .build()
                        // Unlisted statuses keep the default color. AppUtils.hasValue decides
                        // whether the status itself or the text "In progress" is shown.
                        statusText?.text = if(AppUtils.hasValue(obj.status)) obj.status else "In progress"
                    }
                }
            }else {
                // Users who are not type four get dedicated colors only for in progress, resolved
                // or completed, closed, cancelled and scheduled.
                when(obj.status) {
                    "In progress" ->
                    {
                        statusLayout?.background = DrawableBuilder()
                                .rectangle()
                                .all(100)
                                .solidColor(ContextCompat.getColor(GlobalAccess.getAppContext(), R.color.maintenance))
                                .build()
                        statusText?.text = obj.status
                    }
                    (if (!SharedUser.isUtilityTypeFour()) "Resolved" else "Completed") ->
                    {
                        // The same computed key as in the type-four branch: "Resolved" when
                        // isUtilityTypeFour() returns false, otherwise "Completed".
                        statusLayout?.background = DrawableBuilder()
                                .rectangle()
                                .all(100)
                                .solidColor(ContextCompat.getColor(GlobalAccess.getAppContext(), R.color.dark_green_color))
                                .build()
                        statusText?.text = obj.status
                    }
                    "Closed" ->
                    {
                        // Same border-color lookup and white fallback as the type-four Closed
                        // case.
                        TypedValue().also {
                            rowView.context.theme.resolveAttribute(R.attr.scmBorderColor, it, true)
                            when {
                                it.type >= TypedValue.TYPE_FIRST_COLOR_INT && it.type <= TypedValue.TYPE_LAST_COLOR_INT -> statusLayout?.background = DrawableBuilder()
                                        .rectangle()
                                        .all(100)
                                        .solidColor(it.data)
                                        .build()
                                else -> statusLayout?.background = DrawableBuilder()
                                        .rectangle()
                                        .all(100)
                                        .solidColor(Color.WHITE)
                                        .build()
                            }
                        }
                        statusText?.text = obj.status
                    }
                    "Cancelled" ->
                    {
                        // Same tertiary-text-color lookup as the type-four cancellation cases.
                        TypedValue().also {
                            rowView.context.theme.resolveAttribute(R.attr.scmTextColorTertiary, it, true)
                            when {
                                it.type >= TypedValue.TYPE_FIRST_COLOR_INT && it.type <= TypedValue.TYPE_LAST_COLOR_INT -> statusLayout?.background = DrawableBuilder()
                                        .rectangle()
                                        .all(100)
                                        .solidColor(it.data)
                                        .build()
                                else -> statusLayout?.background = DrawableBuilder()
                                        .rectangle()
                                        .all(100)
                                        .solidColor(Color.WHITE)
                                        .build()
                            }
                        }
                        statusText?.text = obj.status
                    }
                    "Canceled" ->
                    {
                        // Covers the one-l spelling with the same lookup as "Cancelled".
                        TypedValue().also {
                            rowView.context.theme.resolveAttribute(R.attr.scmTextColorTertiary, it, true)
                            when {
                                it.type >= TypedValue.TYPE_FIRST_COLOR_INT && it.type <= TypedValue.TYPE_LAST_COLOR_INT -> statusLayout?.background = DrawableBuilder()
                                        .rectangle()
                                        .all(100)
                                        .solidColor(it.data)
                                        .build()
                                else -> statusLayout?.background = DrawableBuilder()
                                        .rectangle()
                                        .all(100)
                                        .solidColor(Color.WHITE)
                                        .build()
                            }
                        }
                        statusText?.text = obj.status
                    }
                    "Scheduled" ->
                    {
                        // Scheduled rows show the status unchanged on the dedicated scheduled
                        // color.
                        statusLayout?.background = DrawableBuilder()
                                .rectangle()
                                .all(100)
                                .solidColor(ContextCompat.getColor(GlobalAccess.getAppContext(), R.color.track_request_scheduled))
                                .build()

                        statusText?.text = obj.status
                    }
                    else ->
                    {
                        // Any other status, including null and statuses such as "Open" or "New",
                        // gets the default color.
                        statusLayout?.background = DrawableBuilder()
                                .rectangle()
                                .all(100)
                                .solidColor(ContextCompat.getColor(GlobalAccess.getAppContext(), R.color.maintenance))
                                .build()

                        // Unlike the type-four fallback, this case never shows the original
                        // status. The label is always "In progress", whatever the value.
                        statusText?.text = "In progress"
                    }
                }
            }

        }



    }

}
