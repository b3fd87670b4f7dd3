package app.attachments

import androidx.recyclerview.widget.RecyclerView
import app.base2.SelectionCallback
import app.forms.FormField
import app.util2.AppUtils
import model.MediaItem
import registration.ResponsePair

/**
 * Receives the files picked for an attachment row: each becomes a response of the field, after
 * those already held, and the form list is redrawn so the row shows them.
 */
class AttachmentListCallback(
    private val registrationData: FormField,
    private val module: MultiPhotoAdapterDelegate.MultiPhotoModule,
    private val recyclerView: RecyclerView,
    private val openMediaPickerListener: PickerCallback,
    private val data: MultiPhotoAdapterDelegate.MultiPhotoModule.ModuleData
) : SelectionCallback {

    override fun onSelected(arrayList: ArrayList<MediaItem>) {
        // An empty response only stands for "nothing attached yet", so it is not kept.
        val responses = ArrayList(registrationData.responses.filter { AppUtils.hasValue(it.value) })
        for (item in arrayList) {
            // Each picked file becomes a response keyed by the field's collection id, with the
            // file's local path as its value.
            responses.add(ResponsePair(registrationData.collectionId.toString(), item.path))
        }
        registrationData.setResponses(responses)
        // The whole list is redrawn because the row's position is not known here. A list with no
        // adapter is left alone.
        recyclerView.adapter?.notifyDataSetChanged()
    }
}
