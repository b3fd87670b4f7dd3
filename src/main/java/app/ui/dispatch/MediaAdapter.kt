/*
 * Binds a grid of media thumbnails from the media list and marks the ones that are also in
 * selectedMedia, matching items by path. A full bind sets the thumbnail, the GIF badge, the
 * duration label and the selection visuals. A bind with a SelectedPayload or UnselectedPayload
 * payload touches only the selection visuals. In numbered mode the badge shows the item's 1-based
 * position in selectedMedia; otherwise a check icon is shown. Selection is read at bind time, so
 * changes to selectedMedia take effect only once the affected items are rebound.
 */
package app.ui.dispatch

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.r_2
import androidx.recyclerview.widget.RecyclerView
import com.pelnelio.tatapower.R
import picker.OnImageSelectListener
import model.MediaItem
import media.MediaPickerConfig
import compat.ColorResolver
import java.util.concurrent.TimeUnit

class MediaAdapter(context: Context, val config: MediaPickerConfig, val callback: OnImageSelectListener) : InflatingFolderAdapter<MediaAdapter.ImageViewHolder>(context) {

    val imageLoader: r_2 = r_2(17)
    /**
     * The order here sets the numbers shown, because the first entry displays 1.
     */
    val selectedMedia = ArrayList<MediaItem>()
    val media = ArrayList<MediaItem>()

    fun applySelectionOverlay(view: View, selected: Boolean) {
        // A translucent foreground tints a selected thumbnail, and null removes the tint.
        view.foreground = if (selected) ColorDrawable(ColorResolver.Impl.getColor(context, R.color.imagepicker_black_alpha_30)) else null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val itemView = inflater.inflate(R.layout.item_image, parent, false)
        // Color.parseColor throws IllegalArgumentException if the configured indicator colour is
        // not a valid colour string.
        return ImageViewHolder(itemView, config.numberedSelection, Color.parseColor(config.indicatorColor))
    }

    override fun onBindViewHolder(holder: ImageViewHolder, i: Int, payloads: List<Any>) {
        val imageViewHolder = holder
        if (payloads.isEmpty()) {
            onBindViewHolder(imageViewHolder, i)
        } else {
            // SelectedPayload is checked first, so it wins when both payloads are present; any
            // other payload falls back to a full bind.
            if (payloads.any { it is SelectedPayload }) {
                if (config.numberedSelection) {
                    val item = media[i]
                    // Example: an item that is third in selectedMedia gets index 2 and shows "3".
                    val index = selectedMedia.indexOfFirst { it.path == item.path }
                    imageViewHolder.selectedNumber.text = (index + 1).toString()
                    imageViewHolder.selectedNumber.visibility = View.VISIBLE
                    imageViewHolder.selectedIcon.visibility = View.GONE
                } else {
                    imageViewHolder.selectedIcon.visibility = View.VISIBLE
                    imageViewHolder.selectedNumber.visibility = View.GONE
                }
                applySelectionOverlay(imageViewHolder.thumbnail, true)
            } else if (payloads.any { it is UnselectedPayload }) {
                // Only the indicator used by the current mode can be visible, so only that one is
                // hidden.
                if (config.numberedSelection) {
                    imageViewHolder.selectedNumber.visibility = View.GONE
                } else {
                    imageViewHolder.selectedIcon.visibility = View.GONE
                }
                applySelectionOverlay(imageViewHolder.thumbnail, false)
            } else {
                onBindViewHolder(imageViewHolder, i)
            }
        }
    }

    /**
     * This is an empty marker class: payloads are told apart by type alone.
     */
    class SelectedPayload

    class UnselectedPayload

    class ImageViewHolder(itemView: View, isNumbered: Boolean, color: Int) : RecyclerView.ViewHolder(itemView) {

        val thumbnail: ImageView = itemView.findViewById(R.id.image_thumbnail)
        val selectedIcon: ImageView = itemView.findViewById(R.id.image_selected_icon)
        val selectedNumber: TextView = itemView.findViewById(R.id.text_selected_number)
        val gifIndicator: View = itemView.findViewById(R.id.gif_indicator)
        val duration: TextView = itemView.findViewById(R.id.duration)

        /**
         * mutate() keeps the colour change off drawable state shared with other views, and the
         * background must be a GradientDrawable or the cast throws.
         */
        init {
            (if (isNumbered) selectedNumber.background else selectedIcon.background).mutate().let { (it as GradientDrawable).setColor(color) }
        }
    }

    override fun onBindViewHolder(holder: ImageViewHolder, i: Int) {
        val item = media[i]
        val index = selectedMedia.indexOfFirst { it.path == item.path }

        // With selection disabled, no item is drawn as selected even if it is in selectedMedia.
        val isAlreadySelected = config.selectionEnabled && index != -1

        imageLoader.c(item.thumbnail, holder.thumbnail)
        applySelectionOverlay(holder.thumbnail, isAlreadySelected)

        // The extension is the text after the last dot; with no dot, lastIndexOf gives -1 and the
        // whole path is used. Example: "x/clip.GIF" gives "GIF", which matches case-insensitively.
        val extension = item.path.substring(item.path.lastIndexOf(".") + 1, item.path.length)
        holder.gifIndicator.visibility = if (extension.equals("gif", true)) View.VISIBLE else View.GONE
        holder.selectedIcon.visibility = if (isAlreadySelected && !config.numberedSelection) View.VISIBLE else View.GONE
        holder.selectedNumber.visibility = if (isAlreadySelected && config.numberedSelection) View.VISIBLE else View.GONE
        // Only items whose type equals 2 show the duration label, but the text is still set for
        // every item.
        holder.duration.visibility = if (item.type == 2) View.VISIBLE else View.GONE

        val millis = item.duration
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis - TimeUnit.HOURS.toMillis(hours))
        // Example: 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds, which becomes "1:02:05";
        // 65,000 ms becomes "01:05", since hours appear only when above zero.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes))

        holder.duration.text = StringBuilder().apply {
            if (hours > 0) append(hours).append(":")
            if (minutes < 10) append('0')
            append(minutes).append(":")
            if (seconds < 10) append('0')
            append(seconds)
        }.toString()

        // The number is written only when the numbered badge is visible.
        holder.selectedNumber.takeIf { it.visibility == View.VISIBLE }?.text = (index + 1).toString()
        // A new listener is attached on each bind, carrying the adapter, the item, its position
        // and code 0.
        holder.itemView.setOnClickListener(OtherVersionClickListener(this, item, i, 0))
    }

    override fun getItemCount(): Int = media.size
}
