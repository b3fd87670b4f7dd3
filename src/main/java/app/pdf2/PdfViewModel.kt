/*
 * Produces a PDF file either from base64 data delivered to onResponse or from DownloadListener
 * callbacks, and publishes the outcome through LiveData. A successful file goes to fileLiveData,
 * download progress goes to pageSizeLiveData, and failures go to events as ApiResponse values.
 * Code 101 marks a failed download and 104 an invalid file. In the base64 path, onResponse passes
 * the current fileName to decodePdfBase64, so fileName has to be set before the response arrives.
 * The data is then checked and saved on the io scheduler, and the result is posted on the ui
 * scheduler.
 */
package app.pdf2

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import net.zendezo.DownloadListener
import io.reactivex.Single
import result.ApiResult
import app.pdf.RemotePdfData
import app.data2.DataPresenter
import app.model3.ApiResponse
import scheduler.SchedulerProvider
import app.util2.AppUtils.Companion.hasValue
import viewmodel.BaseViewModel

class PdfViewModel : BaseViewModel(), DownloadListener {

    /**
     * Created on first access and given this view model.
     */
    @JvmField val delegateLazy = lazy { DataPresenter(this) }
    val fileLiveData = MutableLiveData<RemotePdfData>()
    /**
     * Holds the progress and max values exactly as onProgress receives them.
     */
    val pageSizeLiveData = MutableLiveData<Pair<Int, Int>>()


    override fun onResponse(tag: String?, it: ApiResult<out Any>) {

        // Results that are neither Success nor Error are ignored.
        when (it) {
            is ApiResult.Success -> {

                // Only the base64 tag is handled; a success under any other tag is reported as a
                // 101 failure.
                when (tag) {
                    "TAG_BASE64_DATA" -> {
                        // Throws ClassCastException if the payload is not a String.
                        val base64 = it.data as String
                        decodePdfBase64(base64, fileName)
                    }

                    else -> {
                        events.value = ApiResponse("", "File download failed", 101)
                    }
                }
            }

            is ApiResult.Error -> {
                // Forwards the request tag, message and code unchanged.
                events.value = ApiResponse(tag, it.message, it.code)
            }
            else -> {}
        }
    }


    override fun onProgress(progress: Int, max: Int) {
        pageSizeLiveData.value = Pair(progress, max)
    }

    override fun onSuccess(path: String?, message: String?) {
        // Both values must be present, otherwise a 101 failure is reported.
        if (hasValue(path) && hasValue(message)) {
            fileLiveData.value = RemotePdfData(path!!, message!!)

        } else {
            events.value = ApiResponse("", "File download failed", 101)
        }
    }

    override fun onError() {
        events.value = ApiResponse("", "File download failed", 101)
    }


    @JvmField var fileName: String = ""
    @JvmField var url: String = ""
    var title: String? = null

    fun decodePdfBase64(base64String: String, fileNameWithExt: String) {
        // Decoding throws IllegalArgumentException on malformed base64, and this happens on the
        // calling thread before the header check.
        val pdfData = Base64.decode(base64String, Base64.DEFAULT)
        if (isValidPDF(pdfData)) {
            // The subscription is tracked in compositeDisposable.
            compositeDisposable.add(
                Single.fromCallable { Utility.savePdfFromBase64(base64String, this, fileNameWithExt) }
                    .subscribeOn(SchedulerProvider.instance.io())
                    .observeOn(SchedulerProvider.instance.ui())
                    .subscribe(
                        { result ->
                            if (hasValue(result)) {
                                // Unlike onSuccess, the path slot is left empty and the saved
                                // result goes in the second field.
                                fileLiveData.value = RemotePdfData("", result!!)
                            } else {
                                events.value = ApiResponse("", "File download failed", 101)
                            }
                        },
                        {
                            // Any exception thrown while saving is reported as an invalid file
                            // (104), not as 101.
                            events.value = ApiResponse("", "File is not valid", 104)
                        }
                    )
            )
        } else {
            events.value = ApiResponse("", "File is not valid", 104)
        }

    }

    // Checks for the "%PDF-1." header at the start of the decoded bytes
    private fun isValidPDF(bytes: ByteArray?): Boolean {
        // Requires at least seven bytes, so a six-byte array fails on size before any index is
        // read.
        return bytes != null && bytes.size > 6 &&
                bytes[0] == 37.toByte() && bytes[1] == 80.toByte() && bytes[2] == 68.toByte() &&
                bytes[3] == 70.toByte() && bytes[4] == 45.toByte() && bytes[5] == 49.toByte() &&
                bytes[6] == 46.toByte()
    }
}
