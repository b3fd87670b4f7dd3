/*
 * A view model whose result hook has an empty body, so nothing happens when a result arrives.
 */
package app.efficiency;

import viewmodel.BaseViewModel;

import result.ApiResult;

public final class SilentCallback extends BaseViewModel {
    // results are ignored
    @Override
    public final void onResult(String str, ApiResult apiResult) {
    }
}
