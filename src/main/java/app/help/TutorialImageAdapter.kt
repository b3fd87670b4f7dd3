/*
 * Shows tutorial images from a list of ImagesDataItem entries as RecyclerView rows. Each row
 * inflates adapter_tutotial, and binding chooses an encryption key by login state, builds the URL
 * with CommonHelper, loads it with GlideImageLoader and attaches a click listener. The list is
 * held by reference, and its size sets the row count.
 */
package app.help

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.tatapower.R
import app.clicks3.ClickDispatcher
import app.util2.CommonHelper
import app.image.GlideImageLoader
import app.images.ImagesDataItem
import java.util.ArrayList

class TutorialImageAdapter(context: Context?, list: ArrayList<ImagesDataItem>) :
    RecyclerView.Adapter<TutorialImageAdapter.TutorialViewHolder>() {
    /**
     * attachToRoot is false because RecyclerView attaches the inflated row on its own.
     */
    class TutorialViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.adapter_tutotial, parent, false
        )
    ) {
        companion object {
            const val viewType = 0
        }
    }

    private val items: ArrayList<ImagesDataItem> = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TutorialViewHolder {
        return TutorialViewHolder(parent)
    }

    /**
     * Called again whenever a holder is reused, so the image load and the listener are redone for
     * the new position.
     */
    override fun onBindViewHolder(holder: TutorialViewHolder, position: Int) {
        val item = items.get(position)
        val ivTutorialImage = holder.itemView.findViewById<View>(R.id.iv_tutorial_image) as ImageView
        var url: String? = if (SharedUser.isLoggedIn()) {
            if (SharedUser.isUtilityTypeFive()) {
                "https://customerportal.example/DIST1/attachment/" + item.imagePath
            } else if (SharedUser.isUtilityTypeSix()) {
                "https://customerportal.example/DIST2/attachment/" + item.imagePath
            } else {
                "https://customerportal.example/login/attachment/" + item.imagePath
            }
        } else {
            "https://customerportal.example/login/attachment/" + item.imagePath
        }
        // fails fast when the application instance is not set
        GlobalAccess.instance!!
        try {
            // Switches between the signed-in key and the pre-login key; a null key throws at
            // assetKey!! and the row shows no image.
            val assetKey: String? = if (SharedUser.isLoggedIn()) {
                SharedUser.getEncryptionKey()
            } else {
                SharedUser.getPreLoginEncryptionKey()
            }
            val enc: String? = item.imagePath
            // An absent imagePath is replaced by an empty string, so URL building goes ahead.
            url = CommonHelper.buildImageUrl(enc ?: "", "Crousel", assetKey!!)
            GlobalAccess.instance!!
            GlobalAccess.instance!!
            // The key used for the URL goes to the loader as well, together with the Uri and the
            // row's ImageView.
            GlideImageLoader.INSTANCE.loadUri(
                Uri.parse(url),
                assetKey,
                ivTutorialImage,
                -1, -1, null, null, 2
            )
        } catch (ignored: Exception) {
        }

        // A fresh listener carries this row's item and view, which stops a recycled row from
        // acting on stale data.
        ivTutorialImage.setOnClickListener(
            ClickDispatcher(
                item,
                ivTutorialImage,
                13
            )
        )
    }

    /**
     * Reads the held list on every call, so items added later appear only after the adapter is
     * notified.
     */
    override fun getItemCount(): Int {
        return items.size
    }
}
