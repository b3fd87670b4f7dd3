package app.observers

import app.adapter.AdapterItem
import app.adapter.ItemAdapter
import app.adapter.ItemTypeRegistry
import com.pelnelio.scm.module.services.model.TrackDetailResponse
import download.MessageAttachmentAdapterDelegate

/**
 * The attachments of a tracked request's thread, each an underlined link that opens the file.
 */
class AttachmentListDetailsAdapter(fragment: TrackRequestDetailFragment, response: TrackDetailResponse) :
    ItemAdapter<AdapterItem>(buildItems(fragment, response), ItemTypeRegistry<List<AdapterItem>>()
        .addDelegate(23, MessageAttachmentAdapterDelegate())) {

    companion object {
        /**
         * The list is built once, when the adapter is made.
         */
        private fun buildItems(fragment: TrackRequestDetailFragment, response: TrackDetailResponse): ArrayList<AdapterItem> {
            // This throws if the fragment is not attached when the adapter is made.
            val activity = fragment.requireActivity()
            val items = ArrayList<AdapterItem>()
            // No data or a null attachment list gives no items.
            for (attachment in response.data?.messageAttachmentDetails.orEmpty()) {
                items.add(MessageAttachmentAdapterDelegate.AttachmentModule.ModuleData(attachment.getAttachmentName(), activity))
            }
            return items
        }
    }
}
