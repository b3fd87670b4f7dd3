/*
 * Renders projected-usage rows, one per ProjectedUsageModuleData item. createViewHolder inflates
 * the cell and hands it the module from the lazy moduleFactory. That module is shared by every
 * holder, so bind resets its itemView each time. bind then draws one progress bar with a fixed
 * value; nothing from the item's data is shown.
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

class ProjectedUsageDelegate(private var listener: ProjectedUsageCallback) : AdapterDelegate() {

    /**
     * Lazy returns the same module for every holder this delegate creates.
     */
    val moduleFactory = lazy { ProjectedUsageModule() }

    override fun isForViewType(items: Any, position: Int): Boolean {
        return (items as List<*>)[position] is ProjectedUsageModule.ProjectedUsageModuleData
    }

    override fun bind(items: Any, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val holderCast = holder as ProjectedUsageViewHolder
        val itemCast = (items as List<*>)[position] as ProjectedUsageModule.ProjectedUsageModuleData
        holderCast.module.itemView = holderCast.itemView

        // The color is resolved from the application context. The value 10 is fixed, and the
        // findViewById result may be null if the layout has no layProgress.
        ThemeUtils.also {
            it.updateProgressBar(
                ContextCompat.getColor(GlobalAccess.getAppContext(), R.color.projected_usage),
                holderCast.module.itemView?.findViewById(R.id.layProgress), 10)
       }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ProjectedUsageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.usage_projected_usage_cell, parent, false),
            moduleFactory.value
        )
    }

    class ProjectedUsageViewHolder(itemView: View, val module: ProjectedUsageModule) : BaseViewHolder(itemView)

    class ProjectedUsageModule : AbstractObservable() {
        var itemView: View? = null

        data class ProjectedUsageModuleData(
            var data: String = ""
        ) : AdapterItem {
            /**
             * Overridden toString with a short fixed format.
             */
            override fun toString(): String = "ModuleData(data=$data)"
        }
    }

    interface ProjectedUsageCallback {}
}
