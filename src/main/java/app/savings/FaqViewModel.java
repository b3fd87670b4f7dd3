/*
 * Gives FAQ screens an ApiRequest whose responses are parsed by FaqApi, built through a lazy
 * holder that a stateless factory feeds. It adds no request methods of its own, so callers use the
 * inherited ApiRequest calls with the callback passed to the constructor.
 */
package app.savings;

import app.api2.ApiRequest;
import callback.ResultCallback;
import app.core2.Preconditions;
import app.model3.BaseResponseParser;
import app.support.types.Lazy2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FaqViewModel extends ApiRequest {

    public static final class FaqApiFactory extends Lambda implements Function0 {
        public static final FaqApiFactory INSTANCE = new FaqApiFactory();

        public FaqApiFactory() {
            super(0);
        }

        public final BaseResponseParser invoke() {
            return new FaqApi();
        }
    }

    @Override // app.api2.ApiRequest
    public final BaseResponseParser createApi() {
        return (BaseResponseParser) this.lazyApi.get();
    }

    public final Lazy2 lazyApi = Preconditions.lazy(FaqApiFactory.INSTANCE);

    public FaqViewModel(ResultCallback resultCallback) {
        super(resultCallback);
        Intrinsics.checkNotNullParameter(resultCallback, "callback");
    }
}
