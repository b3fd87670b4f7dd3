/*
 * Renders a multi-photo attachment form field. Its add button opens a media picker, and a nested
 * RecyclerView lists the chosen attachments through a SingleAttachmentAdapter. On bind, the
 * delegate stores the cell's views in the holder's MultiPhotoModule, then branches on the field's
 * selectable flag. When the flag is false, the button is enabled, themed and wired to an
 * AttachmentClickListener, and the nested list shows attachment actions; when it is true, the
 * button is disabled and actions are hidden. The nested adapter is created once per holder and
 * reused on later binds, and both paths end by underlining the button text.
 */
package app.attachments

import android.app.Activity
import android.graphics.Color
import android.support.v4.media.AbstractObservable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterItem
import app.adapter.ListAdapterDelegate as BaseAdapterDelegate
import app.adapter.BaseViewHolder
import app.clicks.ClickHandler
import app.forms.FormField
import resources.TextResources
import app.profile.ProfileUtils
import app.util2.AppUtils
import app.util2.FileUtils
import app.util2.ThemeUtils
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R

class MultiPhotoAdapterDelegate(
    val recyclerView: RecyclerView,
    val activity: Activity,
    private val openMediaPickerListener: PickerCallback
) : BaseAdapterDelegate() {

    /**
     * Each holder from this delegate gets its own MultiPhotoModule; each bind rewrites that
     * holder's view references.
     */
    private val moduleProvider = lazy { MultiPhotoModule() }

    class MultiPhotoViewHolder(
        view: View,
        val module: MultiPhotoModule,
        val context: Activity,
        val recyclerView: RecyclerView
    ) : BaseViewHolder(view)

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is MultiPhotoModule.ModuleData

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView = layoutInflater.inflate(R.layout.sf_multi_photo, parent, false)
        return MultiPhotoViewHolder(
            itemView,
            MultiPhotoModule(),
            activity,
            recyclerView
        )
    }

    override fun bindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val moduleData: MultiPhotoModule.ModuleData = items[position] as MultiPhotoModule.ModuleData
        val viewHolder: MultiPhotoViewHolder = holder as MultiPhotoViewHolder
        val openMedia = openMediaPickerListener
        val module = viewHolder.module
        val activity = viewHolder.context
        val recyclerView = viewHolder.recyclerView
        module.addAttachmentButton = viewHolder.itemView.findViewById(R.id.tvAddAttachment)
        val allowedFileList = viewHolder.itemView.findViewById<SCMTextView>(R.id.error_message)
        module.photoList = viewHolder.itemView.findViewById(R.id.photoList)
        module.infoIcon = viewHolder.itemView.findViewById<IconTextView>(R.id.iv_info)
        module.viewAttachmentButton =
            viewHolder.itemView.findViewById<IconTextView>(R.id.btnViewAttachment)
        val registrationData = moduleData.data
        // disabled takes the field's selectable flag, so a selectable field goes to the locked
        // branch below and a non-selectable one to the editable branch.
        val disabled = registrationData.selectable

        if (module.infoIcon != null) {
            // The info icon is wired to a ClickHandler built from the picker callback and a fixed
            // code.
            module.infoIcon?.setOnClickListener(
                ClickHandler(
                    openMedia,
                    27
                )
            )
        }

        if (!disabled) {
            module.addAttachmentButton?.isEnabled = true
            module.addAttachmentButton?.apply {
                // The label key is chosen in order: controlId if non-null, else the label if
                // non-empty, else an empty string. For example, a null controlId with label
                // "Photos" looks up "Photos".
                text = TextResources.getControlLabel(
                    moduleData.data.fieldData?.controlId
                        ?: (if (!TextUtils.isEmpty(moduleData.data.fieldData?.label))
                            moduleData.data.fieldData?.label
                        else "").toString()
                )
            }
            module.addAttachmentButton?.apply {
                // A new listener is set on every bind and replaces the previous one, so taps act
                // on this position's FormField and ModuleData.
                setOnClickListener(
                    AttachmentClickListener(
                        moduleData.data,
                        viewHolder.itemView,
                        openMediaPickerListener,
                        module,
                        recyclerView,
                        moduleData
                    )
                )
            }
            module.addAttachmentButton?.apply {
                // Color.parseColor throws IllegalArgumentException if themeColor is not a valid
                // color string.
                setTextColor(
                    Color.parseColor(
                        ThemeUtils.themeColor
                    )
                )
            }
            module.viewAttachmentButton?.apply {
                setTextColor(
                    Color.parseColor(
                        ThemeUtils.themeColor
                    )
                )
            }

            // An existing adapter means this holder was bound before, so it is updated in place
            // instead of rebuilt. Attachments are shown only when the first response has a value;
            // a single empty placeholder response clears the list by setting null.
            if (module.photoList?.adapter != null) {
                (module.photoList?.adapter as SingleAttachmentAdapter).showAttachActions =
                    true
                if (!moduleData.data.responses.isEmpty() &&
                    AppUtils.hasValue(moduleData.data.responses[0].value)
                ) {
                    (module.photoList?.adapter as SingleAttachmentAdapter).attachments =
                        moduleData.data.responses
                } else {
                    (module.photoList?.adapter as SingleAttachmentAdapter).attachments = null
                }
                // notifyDataSetChanged redraws every row because the attachment list may have been
                // swapped wholesale.
                module.photoList?.adapter?.notifyDataSetChanged()
            } else if (!moduleData.data.responses.isEmpty() &&
                AppUtils.hasValue(moduleData.data.responses[0].value)
            ) {
                // Reached only on a first bind with real attachments; with no valued response, the
                // list stays without an adapter until a later bind supplies one.
                module.photoList?.apply {
                    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                }
                // Disabling nested scrolling lets the outer form list handle scroll gestures for
                // the inner list.
                module.photoList?.isNestedScrollingEnabled = false
                module.photoList?.apply {
                    val attachments = moduleData.data.responses
                    val attachmentUrl = moduleData.data.responses[0].value
                    // Classifies the first attachment's file type; the results are not used here.
                    if (!AppUtils.isEmpty(attachmentUrl)) {
                        if (!FileUtils.INSTANCE.isImageUrl(attachmentUrl) && !FileUtils.INSTANCE.isVideoUrl(attachmentUrl)) {
                            FileUtils.INSTANCE.isPdfUrl(attachmentUrl)
                        }
                    }
                    // The adapter receives the responses list itself, the delegate's outer
                    // RecyclerView and the picker callback.
                    adapter = SingleAttachmentAdapter(
                        recyclerView,
                        attachments,
                        openMediaPickerListener
                    )
                }
            }
        } else {
            // In the locked branch, the button shows a fixed attachment label and is disabled,
            // keeping any click listener an earlier bind attached. No adapter is created here, so
            // a holder first bound in this state shows no attachments.
            module.addAttachmentButton?.text =
                TextResources.getResourceText(
                    R.string.ML_Notification_Lbl_Attachment
                )
            module.addAttachmentButton?.isEnabled = false

            if (module.photoList?.adapter != null) {
                (module.photoList?.adapter as SingleAttachmentAdapter).showAttachActions =
                    false
                module.photoList?.adapter?.notifyDataSetChanged()
            }
        }
        // Runs after both branches because it wraps whatever text was just set; the span is
        // applied via ProfileUtils.setSpanToEnd and the spanned copy is written back.
        module.addAttachmentButton?.let {
            val content: String? = it.text.toString()
            val spannableContent = SpannableString(content)
            ProfileUtils.setSpanToEnd(
                it,
                spannableContent,
                UnderlineSpan(),
                0, 0
            )
            it.text = spannableContent
        }
    }

    class MultiPhotoModule : AbstractObservable() {
        /**
         * These view references are refilled on every bind, and AttachmentClickListener receives
         * this module along with the field.
         */
        var addAttachmentButton: SCMTextView? = null
        var photoList: RecyclerView? = null
        var infoIcon: IconTextView? = null
        var viewAttachmentButton: IconTextView? = null

        data class ModuleData(
            var data: FormField,
            var activity: Activity
        ) :
            AdapterItem
    }
}
