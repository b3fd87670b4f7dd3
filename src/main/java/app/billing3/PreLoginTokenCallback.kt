/*
 * Saves the pre-login token and its message as the encryption key when the call succeeds with a
 * token holder. It then always asks the delegate to request the receipt PDF with the extras.
 */
package app.billing3

import result.ApiResult
import com.pelnelio.scm.application.utils.SharedUser
import app.account.TextHolder as PreLoginTokenId
import callback.ResultCallback
import java.util.HashMap

class PreLoginTokenCallback(
    val delegate: BillPaymentStepOneFragment.ReceiptHandler,
    val extras: HashMap<String, Any>,
) : ResultCallback {

    override fun onResult(requestTag: String?, apiResult: ApiResult<*>) {
        if (apiResult is ApiResult.Success) {
            val holder = apiResult.data
            if (holder is PreLoginTokenId) {
                SharedUser.savePreLoginToken(holder)
                SharedUser.savePreLoginEncryptionKey(
                    (apiResult.data as PreLoginTokenId).message
                )
            }
        }
        // This runs for every result, including failures and other payload types, so the receipt
        // request never depends on the token being saved.
        delegate.requestReceiptPdf(extras)
    }
}
