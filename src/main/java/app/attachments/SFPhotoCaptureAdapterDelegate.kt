/*
 * Shows one attachment form field as a row in a RecyclerView list that is built from adapter
 * delegates. The delegate claims items of type ModuleData, inflates the row layout, and hands each
 * bind to a single MyAdapterDelegateModule that all rows share. On every bind, bindData looks up
 * the row's views, chooses a read-only or editable layout from the field's selectable flag, and
 * loads a preview from a local file, a PDF placeholder or a built URL. Clicks, deletes and picker
 * requests go back to the host through OpenMediaPickerListener, and deleting also clears the
 * field's stored response.
 */
package app.attachments

import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.support.v4.media.BaseModule
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scmimageloadinglib.view.SCMImageView
import com.pelnelio.tatapower.R
import app.forms.FormField
import app.ui2.TextDrawable
import app.model2.LabelUtils
import app.mailbox.MailAttachment
import app.profile.ProfileUtils
import app.base2.SelectionCallback
import model.MediaItem
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.ThemeUtils
import java.io.File

/**
 * The adapter shows an item with this delegate only when the item is a ModuleData; the activity is
 * passed into every ViewHolder it creates.
 */
class SFPhotoCaptureAdapterDelegate(
    val activity: Activity,
    val mediaPickerListener: OpenMediaPickerListener
) : AdapterDelegate<List<Any>>() {

    // A single module instance, created on first use and shared by every ViewHolder.
    val moduleProvider: Lazy<MyAdapterDelegateModule> = lazy { MyAdapterDelegateModule() }

    /**
     * Checks only the item type, so any ModuleData in the list is drawn by this delegate, whatever
     * field it wraps.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is MyAdapterDelegateModule.ModuleData
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The cast assumes the adapter passes back a holder made by this delegate's
        // onCreateViewHolder; a holder of any other type throws ClassCastException.
        val viewHolder = holder as ViewHolder
        val moduleData = items[position] as MyAdapterDelegateModule.ModuleData

        // Bind data and setup listeners in a single, unified call.
        // Note: payloads are not used.
        viewHolder.module.bindData(
            moduleData = moduleData,
            openMediaPickerListener = mediaPickerListener,
            itemView = viewHolder.itemView,
            context = viewHolder.context
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Reading the lazy value here and again in the constructor call gives the same module both
        // times.
        val modulize = moduleProvider.value

        val view = modulize.inflateView(
            inflater,
            parent
        )

        // A new ViewHolder is created for each view; the module instance is shared.
        return ViewHolder(view, moduleProvider.value, activity)
    }

    /**
     * Holds the item view together with the module that binds it.
     */
    class ViewHolder(
        view: View,
        val module: MyAdapterDelegateModule,
        val context: Activity
    ) : BaseViewHolder(view)

    /**
     * The Module contains the logic for binding views and setting listeners.
     */
    class MyAdapterDelegateModule : BaseModule() {


        /**
         * These view references are overwritten on every bind, so they always point at the views
         * of the row that was bound most recently, not of any fixed row.
         */
        var addAttachmentText: SCMTextView? = null
        var fileNameText: SCMTextView? = null
        var attachmentImage: SCMImageView? = null
        var attachmentContainer: LinearLayout? = null
        var deleteIcon: IconTextView? = null
        var infoIcon: IconTextView? = null
        var viewAttachmentIcon: IconTextView? = null
        var errorMessageText: SCMTextView? = null

        /**
         * Wraps the FormField that a row shows; the property is a var, so the field can be swapped
         * in place.
         */
        data class ModuleData(var data: FormField) : AdapterItem

        fun inflateView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
            return layoutInflater.inflate(R.layout.list_item_single_photo_capture, parent, false)
        }

        // Strips the text between the last '_' and the last '.' from a file name.
        fun removeUnderscoreSuffix(item: String): String {
            // For "scan_1234.jpg", startIndex is 4 and endIndex is 9, so "_1234" is cut and
            // "scan.jpg" comes back; a name with no '_' or no '.' comes back unchanged because the
            // cut is empty.
            val startIndex = if (item.contains("_", false)) item.lastIndexOf("_") else -1
            val endIndex = if (item.contains(".", false)) item.lastIndexOf(".") else -1
            val result = if (startIndex != -1 && endIndex != -1 && startIndex < endIndex) {
                item.substring(startIndex, endIndex)
            } else ""

            // replace removes every occurrence of the cut text, not only the one that was found.
            // For "a_x_x.png" the cut is "_x", which also appears earlier, so the result is
            // "a.png". If the last '.' comes before the last '_', nothing is cut.
            return item.replace(result, "", false)
        }

        fun bindData(
            moduleData: ModuleData,
            openMediaPickerListener: OpenMediaPickerListener,
            itemView: View,
            context: Activity
        ) {
            addAttachmentText = itemView.findViewById(R.id.tvAddAttachment)
            fileNameText = itemView.findViewById(R.id.tv_file_name)
            attachmentImage = itemView.findViewById(R.id.iv_attachment_file)
            attachmentContainer = itemView.findViewById(R.id.ll_attach_container)
            deleteIcon = itemView.findViewById(R.id.iv_delete)
            infoIcon = itemView.findViewById(R.id.iv_info)
            viewAttachmentIcon = itemView.findViewById(R.id.btnViewAttachment)
            errorMessageText = itemView.findViewById(R.id.tvErrorMessage)

            // When selectable is true, the row is read-only and the add action is disabled; when
            // it is false, the row can be edited, with delete, preview and a picker.
            val data: FormField = moduleData.data
            val selectable: Boolean = data.selectable
            // The picker's first chosen file is handed on as the row's selected file.
            infoIcon?.setOnClickListener {
                openMediaPickerListener.onError(object : SelectionCallback {
                    override fun onSelected(arrayList: ArrayList<MediaItem>) {
                        openMediaPickerListener.onFileSelected(MailAttachment.CREATOR.fromMediaItem(arrayList[0]))
                    }
                })
            }
            if (fileNameText != null) {
                (fileNameText as SCMTextView).setTextColor(
                    Color.parseColor(
                        ThemeUtils.getInstance().themeColor
                    )
                )
            }

            if (!selectable) {
                deleteIcon?.visibility = View.VISIBLE
                // Setting an empty click listener replaces any listener left on a recycled view by
                // an earlier row that had a file.
                if (TextUtils.isEmpty(data.getCurrentResponse().value)) {
                    fileNameText?.visibility = View.GONE
                    attachmentContainer?.visibility = View.GONE
                    attachmentImage?.setOnClickListener { }
                } else {

                    val filePath: String = data.getValueText()
                    // Writes the current value back as the response, keyed by the field type's
                    // string form, before the preview is drawn.
                    data.setResponse(data.fieldType.toString(), data.getValueText())
                    fileNameText?.visibility = View.VISIBLE
                    attachmentContainer?.visibility = View.VISIBLE
                    val file: File = File(filePath)

                    if (fileNameText != null) {
                        fileNameText!!.text = removeUnderscoreSuffix(file.name)
                    }
                    // The extension match is case-sensitive, so a ".PDF" file goes to the image
                    // branch; a PDF gets a themed text drawable instead of a thumbnail.
                    if (file.extension == "pdf") {
                        val context: Context =
                            itemView.getContext()
                        val string: String = itemView.getContext().getString(R.string.scm_document)
                        val mContext: Context = itemView.getContext()
                        // The !! throws if the font resource cannot be loaded.
                        val typeface: Typeface = ResourcesCompat.getFont(mContext, R.font.scmfonts_10)!!
                        val instance: ThemeUtils = ThemeUtils.getInstance()
                        val textDrawable: TextDrawable = TextDrawable(
                            context,
                            string,
                            typeface,
                            Color.parseColor(instance.getThemeColor())
                        )
                        textDrawable.setSize(instance.getDimenPx(R.dimen.textSize_12sp))
                        attachmentImage?.setImageDrawable(textDrawable)
                    } else {
                        // A path that exists on the device is loaded directly; any other path is
                        // treated as remote, turned into a URL by the helper, and loaded with the
                        // pre-login key or the user key, depending on login state.
                        if (file.exists()) {
                            file.let { attachmentImage?.loadFile(it) }
                        } else {
                            val path: String = AppUtils.trimToEmpty(
                                CommonHelper.getHelper().buildHelpUrl(filePath, "Notification")
                            )
                            attachmentImage?.let {
                                val uri: Uri = Uri.parse(path)
                                it.loadUri(
                                    uri,
                                    if (!SharedUser.isLoggedIn()) SharedUser.getPreLoginEncryptionKey() else SharedUser.getEncryptionKey()
                                )
                            }
                        }
                    }

                    attachmentImage?.setOnClickListener {
                        // The click hands on the raw path together with the File, whether or not
                        // that file exists locally.
                        openMediaPickerListener.onFileSelected(MailAttachment(filePath, file))
                    }
                    if (fileNameText != null) {
                        val textView: SCMTextView = fileNameText!!
                        val mText: String = textView.text.toString()
                        // The displayed text is wrapped in a new SpannableString so that the
                        // underline can be applied, and it is then assigned back so that the view
                        // shows the spanned copy.
                        val spannableString: SpannableString = SpannableString(mText)
                        ProfileUtils.setSpanToEnd(
                            textView,
                            spannableString,
                            UnderlineSpan(),
                            0,
                            0
                        )
                        textView.text = spannableString
                    }
                }
                addAttachmentText?.setEnabled(true)
                addAttachmentText?.setTextColor(
                    Color.parseColor(ThemeUtils.getInstance().themeColor)
                )
                viewAttachmentIcon?.setTextColor(
                    Color.parseColor(
                        ThemeUtils.getInstance().themeColor
                    )
                )
                addAttachmentText?.let {
                    // The label is chosen in this order: if the field data has a controlId, its
                    // control label is used; otherwise the field's own label is used, and "" is
                    // used when that label is empty or missing.
                    var controlId: String? = null
                    val garvaVioField =
                        moduleData.data.fieldData
                    if (garvaVioField != null) {
                        controlId = garvaVioField.controlId
                    }
                    if (null != garvaVioField && null != controlId) {
                        it.text = LabelUtils.getControlLabel(controlId)
                    } else {
                        var label: String? = ""
                        if (!TextUtils.isEmpty(garvaVioField?.label)) {
                            label = moduleData.data.fieldData?.label
                        }
                        it.text = LabelUtils.getControlLabel(label.toString())
                    }
                }
                // The picker listener gets the field, the row view and this shared module, so it
                // can act on the row that was clicked.
                addAttachmentText?.setOnClickListener(
                    OpenPickerClickListener(
                        openMediaPickerListener,
                        context,
                        this,
                        itemView,
                        data
                    )
                )
                // The views to hide are looked up again from this row's itemView rather than taken
                // from the shared fields, which by click time may point at another row; the
                // response is cleared to empty strings.
                deleteIcon?.setOnClickListener {
                    data.setResponse("", "")
                    itemView.findViewById<View>(R.id.tv_file_name)?.visibility = View.GONE
                    itemView.findViewById<View>(R.id.ll_attach_container)?.visibility = View.GONE
                }
            } else {
                // In the read-only branch, the fixed attachment caption is shown and the add text
                // is disabled so that it cannot open the picker.
                addAttachmentText?.setText(LabelUtils.getResourceText(R.string.ML_Notification_Lbl_Attachment))
                addAttachmentText?.setEnabled(false)
                viewAttachmentIcon?.setTextColor(
                    Color.parseColor(
                        ThemeUtils.getInstance().themeColor
                    )
                )
                addAttachmentText?.setTextColor(
                    Color.parseColor(
                        ThemeUtils.getInstance().themeColor
                    )
                )

                // An empty listener overwrites any delete handler that a recycled view kept from
                // an editable row.
                deleteIcon?.let {
                    it.visibility = View.GONE
                    it.setOnClickListener { }
                }
            }


            // Runs for both branches, so the add text is always underlined and themed after the
            // branch has set its caption.
            addAttachmentText?.let {
                val textView: SCMTextView = it
                val mText2: String = textView.text.toString()
                val spannableString2: SpannableString = SpannableString(mText2)
                ProfileUtils.setSpanToEnd(textView, spannableString2, UnderlineSpan(), 0, 0)
                textView.text = spannableString2
                viewAttachmentIcon?.setTextColor(
                    Color.parseColor(
                        ThemeUtils.getInstance().themeColor
                    )
                )
                addAttachmentText?.setTextColor(
                    Color.parseColor(
                        ThemeUtils.getInstance().themeColor
                    )
                )
            }
            infoIcon?.contentDescription = LabelUtils.getResourceText(R.string.ML_Msg_Information)
            // The error text is hidden on every bind first, so a recycled row never keeps a
            // message from another field.
            errorMessageText?.let { it2 ->
                AppUtils.setGone(
                    it2 as View
                )
            }
            // The error shows only when granted is set and the response value is empty; its text
            // is the trimmed controlIdLabel, or empty when the field data is missing.
            if (data.granted) {
                if (AppUtils.isEmptyValue(data.getCurrentResponse().value)) {
                    val errorMessageText2 = errorMessageText
                    if (errorMessageText2 != null) {
                        AppUtils.showView(errorMessageText2)
                    }
                    errorMessageText?.let {
                        it.text = AppUtils.trimToEmpty(data.fieldData?.controlIdLabel)
                    }
                } else {
                    errorMessageText?.let { it3 ->
                        AppUtils.setGone(
                            it3 as View
                        )
                    }
                }
            }
        }
    }

    /**
     * Implemented by the host screen, which receives picker requests and files chosen from this
     * row; onError receives the callback that the info icon uses to forward the picker's first
     * item.
     */
    interface OpenMediaPickerListener {

        fun onError(callback: SelectionCallback)
        fun onCaptureRequested()
        fun onFileSelected(
            attachment: MailAttachment?
        )
    }

}
