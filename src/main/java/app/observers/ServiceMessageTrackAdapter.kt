package app.observers

import app.adapter.AdapterItem
import app.adapter.ItemAdapter
import app.adapter.ItemTypeRegistry
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.module.services.model.TrackDetailResponse
import download.IncomingMessageAdapterDelegate
import download.OutgoingMessageAdapterDelegate

/**
 * The chat of a tracked request: one row per message of the detail, in the order received. A
 * message created by the signed-in user (a guest counts as user 0) is drawn as sent, any other as
 * received.
 */
class ServiceMessageTrackAdapter(fragment: TrackRequestDetailFragment, response: TrackDetailResponse) :
    ItemAdapter<AdapterItem>(buildItems(fragment, response), ItemTypeRegistry<List<AdapterItem>>()
        .addDelegate(0, OutgoingMessageAdapterDelegate())
        .addDelegate(1, IncomingMessageAdapterDelegate())) {

    companion object {
        private fun buildItems(fragment: TrackRequestDetailFragment, response: TrackDetailResponse): ArrayList<AdapterItem> {
            val activity = fragment.requireActivity()
            // A guest is compared as user "0". A signed-in user whose login data is missing gets
            // an empty id.
            val userId = if (SharedUser.isLoggedIn()) SharedUser.getLoginData()?.userId.orEmpty() else "0"
            val items = ArrayList<AdapterItem>()
            // When the detail or its message list is null, the adapter starts with no rows.
            for (message in response.data?.messageDetails.orEmpty()) {
                // createdBy is compared as text, so an id of 42 matches "42". A null createdBy
                // reads as "null" and is drawn as received.
                if (message.createdBy.toString() == userId) {
                    items.add(OutgoingMessageAdapterDelegate.OutgoingMessageModule.ModuleData(message, activity))
                } else {
                    items.add(IncomingMessageAdapterDelegate.IncomingMessageModule.ModuleData(message, activity))
                }
            }
            return items
        }
    }
}
