/*
 * Shows video tutorials in a RecyclerView as titled cards. isForViewType claims
 * VideoTutorialModuleData items. onCreateViewHolder inflates the cell with the delegate's shared
 * VideoTutorialModule, and onBindViewHolder hands the item to VideoTutorialViewHolder.bind. bind
 * checks that the cell's required views exist, sets the title, and makes the whole card report the
 * tutorial to VideoTutorialListener when tapped.
 */
package contactsupport.delegates

import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.faq.VideoTutorial
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R

class VideoTutorialAdapterDelegate(var listener: VideoTutorialListener) :
    AdapterDelegate() {

    /**
     * Created once on first use and passed to every holder this delegate creates.
     */
    val moduleProvider = lazy { VideoTutorialModule() }

    override fun isForViewType(items: List<*>, position: Int): Boolean {
        return items[position] is VideoTutorialModule.VideoTutorialModuleData
    }

    override fun onBindViewHolder(items: List<*>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<*>) {
        // Throws ClassCastException if the holder was not created by this delegate; payloads are
        // ignored, so each bind is a full one.
        val viewHolder = holder as VideoTutorialViewHolder
        val videoTutorialModuleData = items[position] as VideoTutorialModule.VideoTutorialModuleData

        viewHolder.bind(videoTutorialModuleData, listener)
    }

    class VideoTutorialViewHolder(view: View, val module: VideoTutorialModule) :
        BaseViewHolder(view) {
        fun bind(data: VideoTutorialModule.VideoTutorialModuleData, listener: VideoTutorialListener) {
            // missingViewId tracks which view is being looked up, so if either lookup returns null
            // the exception names that view rather than always the first one.
            var missingViewId = R.id.itvDownArrow
            if (ViewBindings.findChildViewById(itemView, R.id.itvDownArrow) as IconTextView? != null) {
                missingViewId = R.id.tvVideoTitle
                val tvVideoTitle = ViewBindings.findChildViewById(itemView, R.id.tvVideoTitle) as SCMTextView?
                if (tvVideoTitle != null) {
                    // the cell's root view is expected to be a CardView
                    itemView as CardView
                    tvVideoTitle.text = data.videoTutorial.title
                    // The whole card is the tap target; the lambda captures this bind's data, so a
                    // recycled cell reports the item it was most recently bound to.
                    itemView.setOnClickListener {
                        listener.onVideoTutorialSelected(data.videoTutorial)
                    }
                    return
                }
            }
            // Reached only when a required child view is missing from the inflated layout.
            val resourceName = itemView.resources.getResourceName(missingViewId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.em_video_tutorial_item_cell, parent, false)

        return VideoTutorialViewHolder(view, moduleProvider.value)
    }

    class VideoTutorialModule : AbstractObservable() {
        data class VideoTutorialModuleData(val videoTutorial: VideoTutorial) : AdapterItem {
            override fun toString(): String = "ModuleData(videoTutorial=$videoTutorial)"
        }
    }

    interface VideoTutorialListener {
        fun onVideoTutorialSelected(videoTutorial: VideoTutorial)
    }
}
