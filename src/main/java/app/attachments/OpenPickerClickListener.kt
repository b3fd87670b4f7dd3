package app.attachments

import android.app.Activity
import android.view.View
import app.base2.SelectionCallback
import app.forms.FormField
import model.MediaItem

/**
 * The add-attachment label of a photo field: opens the picker through the listener; the first file
 * picked becomes the field's answer (its local path, uploaded when the form is sent) and the row is
 * bound again to show it.
 */
class OpenPickerClickListener(
    private val listener: SFPhotoCaptureAdapterDelegate.OpenMediaPickerListener,
    private val context: Activity,
    private val module: SFPhotoCaptureAdapterDelegate.MyAdapterDelegateModule,
    private val itemView: View,
    private val data: FormField
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The picker is opened through the listener's onError, which takes the callback that
        // receives the picked files.
        listener.onError(object : SelectionCallback {
            override fun onSelected(arrayList: ArrayList<MediaItem>) {
                // Picking nothing leaves the answer as it was. Of several files, only the first is
                // kept.
                val picked = arrayList.firstOrNull() ?: return
                data.setResponse(data.collectionId.toString(), picked.path)
                // The row is bound again with fresh data wrapping the same field, so it shows the
                // new file.
                module.bindData(SFPhotoCaptureAdapterDelegate.MyAdapterDelegateModule.ModuleData(data), listener, itemView, context)
            }
        })
    }
}
