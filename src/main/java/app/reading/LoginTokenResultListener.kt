/*
 * When a login-token request finishes, dismisses the fragment's dialog. Only if the request with
 * id USERLOGIN_GETID succeeded does it save the returned TextHolder as the pre-login token and
 * retry the request tag of the held response.
 */
package app.reading

import app.account.TextHolder
import app.model3.ApiResponse
import com.pelnelio.scm.application.utils.SharedUser
import callback.ResultCallback
import result.ApiResult

class LoginTokenResultListener(
    private val fragment: DynamicFormFragment,
    private val response: ApiResponse
) : ResultCallback {

    override fun onResult(requestId: String?, result: ApiResult<Any?>?) {
        fragment.dismissSharedDialog()
        if (result is ApiResult.Success && requestId == "USERLOGIN_GETID") {
            SharedUser.savePreLoginToken(result.data as TextHolder)
            fragment.retryRequest(response.requestTag)
        }
    }
}
