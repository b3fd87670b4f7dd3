/*
 * Renders time-of-use rows, one per TimeOfUseModuleData item. createViewHolder inflates the cell
 * and pairs it with the module from the lazy moduleFactory, which is shared by every holder. bind
 * reassigns the module's itemView and then draws three progress bars, one per color resource, with
 * fixed values of 60, 30 and 10. None of the values come from the item, so every row looks the
 * same.
 */
package app.ui.widgets

import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util2.ThemeUtils
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.tatapower.R
import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder

class TimeOfUseDelegate(private var listener: TimeOfUseCallback) : AdapterDelegate() {

    /**
     * The lazy value is created once and reused, so all holders share the same TimeOfUseModule.
     */
    val moduleFactory = lazy { TimeOfUseModule() }

    override fun isForViewType(items: Any, position: Int): Boolean {
        // Items must be a List, otherwise the cast throws ClassCastException.
        return (items as List<*>)[position] is TimeOfUseModule.TimeOfUseModuleData
    }

    override fun bind(items: Any, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val holderCast = holder as TimeOfUseViewHolder
        val itemCast = (items as List<*>)[position] as TimeOfUseModule.TimeOfUseModuleData
        holderCast.module.itemView = holderCast.itemView

        // also only runs this block with ThemeUtils as it. Each bar is looked up in the current
        // row by id and given its color and fixed value in order: on-peak, off-peak, then super
        // off-peak.
        ThemeUtils.also {
            it.updateProgressBar(
                ContextCompat.getColor(GlobalAccess.getAppContext(), R.color.on_peak),
                holderCast.module.itemView?.findViewById(R.id.layProgressOnPeak1), 60)
            it.updateProgressBar(
                ContextCompat.getColor(GlobalAccess.getAppContext(), R.color.off_peak),
                holderCast.module.itemView?.findViewById(R.id.layProgressOnPeak2), 30)
            it.updateProgressBar(
                ContextCompat.getColor(GlobalAccess.getAppContext(), R.color.super_off_peak),
                holderCast.module.itemView?.findViewById(R.id.layProgressOnPeak3), 10)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The holder is paired with the shared module from moduleFactory.
        return TimeOfUseViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.usage_time_of_use_cell, parent, false),
            moduleFactory.value
        )
    }

    class TimeOfUseViewHolder(itemView: View, val module: TimeOfUseModule) : BaseViewHolder(itemView)

    class TimeOfUseModule : AbstractObservable() {
        var itemView: View? = null

        data class TimeOfUseModuleData(
            var data: String = ""
        ) : AdapterItem {
            /**
             * Overridden toString with a short fixed format.
             */
            override fun toString(): String = "ModuleData(data=$data)"
        }
    }

    interface TimeOfUseCallback {}
}
