/*
 * Handles the result of a pre-login token request for the Green Button download screen. A
 * successful result carrying a PreLoginTokenId is stored, and its message is saved as the
 * pre-login encryption key. The key that matches the login state then builds the download URL, and
 * storage permissions are requested with a GreenButtonDownloadListener.
 */
package app.usage.meter

import app.account.TextHolder as PreLoginTokenId
import com.pelnelio.scm.application.utils.SharedUser
import callback.ResultCallback
import result.ApiResult
import app.permission.PermissionGroups

class FetchTokenListener(
    val fragment: GreenButtonDownloadFragment
) : ResultCallback {

    override fun onResult(requestKey: String, result: ApiResult<*>) {
        if (result is ApiResult.Success) {
            val response = result.data

            val token = when (response) {
                is PreLoginTokenId -> response
                else -> null
            }

            if (token != null) {
                SharedUser.savePreLoginToken(token)
                SharedUser.savePreLoginEncryptionKey(token.message)
            }
        }

        // This step runs even when the result is not a success, so a key saved earlier is used to
        // build the URL.
        val key = if (SharedUser.isLoggedIn()) {
            SharedUser.getEncryptionKey()
        } else {
            SharedUser.getPreLoginEncryptionKey()
        }

        val url = GreenButtonDownloadFragment.buildDownloadUrl(fragment, key)
        val activity = fragment.activity
        activity?.let { act ->
            PermissionGroups.requester.requestPermissions(
                act,
                PermissionGroups.storagePermissions,
                GreenButtonDownloadListener(url, key, fragment)
            )
        }
    }

}
