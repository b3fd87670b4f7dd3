package app.outage2

import android.view.View
import app.model3.ApiResponse
import selection.SelectionCallback
import selection.SelectionData

/**
 * Branches of another version's merged click listener, moved out of ActionClickListener unchanged:
 * nothing calls these action types, and SelectionCallback, SelectionData and
 * OutageListFragment.myProfileViewModel exist nowhere in this app.
 */
class OtherVersionActionClickListener(val target: Any?, val payload: Any?, val actionType: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Action types other than 17 and 20 do nothing.
        when (actionType) {
            17 -> run {
                // A null callback is allowed; the selection is then dropped.
                val callback = target as SelectionCallback?
                val payload = payload as SelectionData
                // payload must still be a SelectionData, or the cast above throws before this
                // check.
                callback?.onSelected(payload.value)
            }
            20 -> run {
                val response = target as ApiResponse
                val fragment = payload as OutageListFragment
                // Only the answer with this tag shows the loader and starts the fetch. Any other
                // tag is ignored.
                if (response.requestTag == "GET_GUID_TAG") {
                    fragment.showLoader()
                    // The view model is reached through the OutageListFragment type, not the
                    // passed fragment instance.
                    OutageListFragment.myProfileViewModel.fetchSolarGuid()
                }
            }
        }
    }
}
