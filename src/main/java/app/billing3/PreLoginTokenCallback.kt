package app.billing3

import result.ApiResult
import com.pelnelio.scm.application.utils.SharedUser
import entities.PreLoginTokenId
import callback.ResultCallback
import java.util.HashMap

class PreLoginTokenCallback(
    val delegate: BillPaymentStepOneFragment.ReceiptHandler,
    val extras: HashMap<String, Any?>,
) : ResultCallback {

    override fun onEvent(requestTag: String, apiResult: ApiResult<Any?>) {
        if (apiResult is ApiResult.Success) {
            val holder = apiResult.data
            // Only a PreLoginTokenId payload is saved; its message is stored as the encryption
            // key.
            if (holder is PreLoginTokenId) {
                SharedUser.savePreLoginToken(holder)
                SharedUser.savePreLoginEncryptionKey(
                    (apiResult.data as PreLoginTokenId).message
                )
            }
        }
        // The receipt fetch runs whatever the token result, including on failure.
        delegate.fetchReceiptPdf(extras)
    }
}
