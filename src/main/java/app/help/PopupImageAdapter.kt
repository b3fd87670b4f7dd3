/*
 * Shows a list of ImagesDataItem entries as RecyclerView rows inside an image popup, where each
 * row holds one image and a close control. onCreateViewHolder inflates a row, and onBindViewHolder
 * chooses an encryption key by login state, builds the image URL through CommonHelper and hands
 * both to GlideImageLoader. It then attaches one listener for image clicks and one for closing.
 * The list and the ImageSliderDialogFragment are kept for the adapter's whole life, and
 * getItemCount reads the live list size, so changes to that list need a matching notify call.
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
import app.clicks3.ClickDispatcher as ImageClickListener
import app.chooser2.ClickRouter
import app.util2.CommonHelper
import app.image.GlideImageLoader
import app.images.ImagesDataItem
import java.util.ArrayList

class PopupImageAdapter(
    context: Context?,
    items: ArrayList<ImagesDataItem>,
    customImagePopUpDialog: ImageSliderDialogFragment
) :
    RecyclerView.Adapter<PopupImageAdapter.PopupViewHolder>() {
    /**
     * Inflates adapter_popup with attachToRoot false because RecyclerView adds the row itself, and
     * a view that already has a parent would make that add throw.
     */
    class PopupViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.adapter_popup, parent, false
        )
    ) {
        companion object {
            const val viewType = 0
        }
    }

    private val items: ArrayList<ImagesDataItem> = items
    /**
     * Kept so that every row's close listener receives the same dialog instance.
     */
    private val dialog: ImageSliderDialogFragment = customImagePopUpDialog

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopupViewHolder {
        return PopupViewHolder(parent)
    }

    /**
     * Runs for every visible position, including recycled holders, so each view state set here
     * must be set again on each bind.
     */
    override fun onBindViewHolder(holder: PopupViewHolder, position: Int) {
        val item = items.get(position)
        val ivTutorialImage = holder.itemView.findViewById<View>(R.id.iv_tutorial_image) as ImageView
        val ivClose = holder.itemView.findViewById<View>(R.id.ivClose) as ImageView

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
            // A signed-in user gets the account key and anyone else gets the pre-login key; a null
            // key throws at assetKey!! and the catch leaves the image unloaded.
            val assetKey: String? = if (SharedUser.isLoggedIn()) {
                SharedUser.getEncryptionKey()
            } else {
                SharedUser.getPreLoginEncryptionKey()
            }
            val enc: String? = item.imagePath
            // A null imagePath becomes an empty string instead of throwing, so the URL is still
            // built.
            url = CommonHelper.buildImageUrl(enc ?: "", "Crousel", assetKey!!)
            GlobalAccess.instance!!
            GlobalAccess.instance!!
            // Receives the same key that built the URL, together with the parsed Uri and the
            // target ImageView.
            GlideImageLoader.INSTANCE.loadUri(
                Uri.parse(url),
                assetKey,
                ivTutorialImage,
                -1, -1, null, null, 2
            )
        } catch (ignored: Exception) {
        }

        // Rebuilt on each bind with this row's item and ImageView, so a recycled row never keeps a
        // listener for an earlier item.
        ivTutorialImage.setOnClickListener(
            ImageClickListener(
                item,
                ivTutorialImage,
                13
            )
        )
        // Bound again on each bind, and every row gets the dialog held by this adapter.
        ivClose.setOnClickListener(
            ClickRouter(
                dialog,
                24
            )
        )
    }

    /**
     * Row count follows the list directly; with an empty list no rows are bound.
     */
    override fun getItemCount(): Int {
        return items.size
    }
}
