/*
 * Shows one Promotion, passed in through the fragment arguments, as a detail screen. Its title and
 * HTML-rendered description go into text views, and its image is loaded through GlideImageLoader
 * from a URL built with an encryption key. A button is wired to a ClickRouter. The Promotion is
 * read in onViewCreated and stored in waysToSaveData, and getHeaderConfig also reads that field
 * for the toolbar title, so the header can only be built after the arguments have been read.
 */
package app.demandresponse

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.billing.model.Promotion
import app.chooser2.ClickRouter
import app.efficiency.EfficiencyViewModel
import app.image.GlideImageLoader
import app.util2.CommonHelper
import com.karumi.dexter.R as DexterR
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scmimageloadinglib.view.SCMImageView
import com.pelnelio.tatapower.R
import java.util.Locale

class EfficiencyDetailFragment : BasePickerFragment() {


    /**
     * Being lateinit, this field throws UninitializedPropertyAccessException if it is read before
     * onViewCreated assigns it, for example by getHeaderConfig.
     */
    lateinit var waysToSaveData: Promotion


    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig =
        buildToolbarHeader(waysToSaveData.title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.my_application_detail_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        view.findViewById<SCMImageView>(R.id.detailImage).contentDescription=getMlString(R.string.ML_Image).lowercase(Locale.getDefault())
        // The caller must put a Serializable Promotion under this key; a missing or differently
        // typed value makes the cast throw.
        waysToSaveData = arguments?.getSerializable("WaysToSaveData") as Promotion
        view.findViewById<SCMTextView>(DexterR.id.title)?.text = waysToSaveData.title
        // The description is treated as HTML, so tags in it are rendered rather than shown as
        // text.
        view.findViewById<SCMTextView>(R.id.description)?.text =
            CommonHelper.helper.fromHtmlCompat(waysToSaveData.description)
        val isLoggedIn = SharedUser.isLoggedIn()
        // Logged-in users get the session key and everyone else gets the pre-login key; the same
        // key is passed both to URL building and to the image loader.
        val encKey = if (isLoggedIn) SharedUser.getEncryptionKey() else SharedUser.getPreLoginEncryptionKey()
        requireActivity()
        val imageUrl = Uri.parse(
            CommonHelper.helper.buildImageUrl(
                waysToSaveData.imageUrl,
                "Efficiency",
                encKey
            )
        )
        GlideImageLoader.INSTANCE.loadUri(imageUrl, encKey, view.findViewById(R.id.detailImage), -1, -1, null, null, 2)
        view.findViewById<SCMButton>(R.id.btnStatus)?.setOnClickListener(ClickRouter(this, 4))

    }

    override fun onReset() {
    }

    override fun onRefresh() {
        val viewModel = ViewModelProvider(this)[EfficiencyViewModel::class.java]

    }


    companion object {
    }
}
