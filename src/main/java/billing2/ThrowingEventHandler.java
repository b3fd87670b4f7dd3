package billing2;

import result.ApiResult;

import stdlib.UnimplementedError;

import viewmodel.BaseViewModel;

/**
 * Any result delivered here throws UnimplementedError.
 */
public final class ThrowingEventHandler extends BaseViewModel {
    @Override
    public final void onResult(String tag, ApiResult apiResult) {
        throw new UnimplementedError();
    }
}
