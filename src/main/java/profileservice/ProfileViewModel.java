package profileservice;

import app.api2.ApiRequest;
import app.core2.Preconditions;
import app.model3.BaseResponseParser;

import callback.ResultCallback;

import kotlin.Lazy;

public final class ProfileViewModel extends ApiRequest {
    /**
     * The repository is created lazily on first use and then reused for every request.
     */
    public final Lazy repository$delegate = (Lazy) Preconditions.lazy(RepositoryFactory.INSTANCE);

    public ProfileViewModel(ResultCallback callback) {
        super(callback);
    }

    @Override
    public final BaseResponseParser createApi() {
        return (BaseResponseParser) this.repository$delegate.getValue();
    }
}
