/*
 * Handles the pre-login token response, then fetches a receipt with the stored request data. A
 * successful TextHolder result saves the token and its message as the encryption key; other
 * results save nothing.
 */
package app.billing5

import com.pelnelio.scm.application.utils.SharedUser
import app.account.TextHolder
import callback.ResultCallback
import result.ApiResult
import java.util.HashMap

class PreLoginTokenCallback(
    private val listener: PayBillStepOneFragment.ReceiptDownloader,
    private val resultData: HashMap<String, Any>
) : ResultCallback {
    override fun onResult(type: String?, result: ApiResult<*>) {
        // Save pre-login token and its encryption key
        when (result) {
            is ApiResult.Success<*> -> {
                result.data?.let { data ->
                    if (data is TextHolder) {
                        SharedUser.savePreLoginToken(data)
                        SharedUser.savePreLoginEncryptionKey(data.message)
                    }

                }
            }
            else -> { /* ignore token failure, still proceed */ }
        }
        // Called whether or not a token was saved.
        listener.fetchReceipt(resultData)
    }
}
