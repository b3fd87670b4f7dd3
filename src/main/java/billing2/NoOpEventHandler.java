/*
 * View model whose onResult ignores every tag and every result.
 */
package billing2;

import result.ApiResult;

import viewmodel.BaseViewModel;

public final class NoOpEventHandler extends BaseViewModel {
    @Override
    public final void onResult(String tag, ApiResult apiResult) {
    }
}
