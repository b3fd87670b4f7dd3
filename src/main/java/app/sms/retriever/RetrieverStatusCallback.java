/*
 * A binder result callback. It passes each received Status, a null and the taskSource given at
 * construction to BottomSheetController.setResult.
 */
package app.sms.retriever;

import com.google.android.gms.common.api.Status;

import n6.BottomSheetController;
import z8.ResultCallback;

public final class RetrieverStatusCallback extends ResultCallbackBase {

    public final ResultCallback taskSource;

    public RetrieverStatusCallback(ResultCallback resultCallback) {
        this.taskSource = resultCallback;
    }

    @Override
    public final void onResult(Status status) {
        BottomSheetController.setResult(status, null, this.taskSource);
    }
}
