/*
 * Fits a view model that must never receive API results; neither the tag nor the result is
 * examined before the error.
 */
package billing2;

import result.ApiResult;

import kotlin.NotImplementedError;

import viewmodel.BaseViewModel;

/**
 * Any result delivered here throws NotImplementedError.
 */
public final class ThrowingEventHandler extends BaseViewModel {
    @Override
    public final void onResult(String tag, ApiResult apiResult) {
        throw new NotImplementedError();
    }
}
