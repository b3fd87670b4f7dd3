/*
 * Request type whose createApi hands out one ServiceResponseParser per provider, built on first
 * use by ParserSupplier through a Lazy and reused on later calls.
 */
package app.servicerequest;

import app.api2.ApiRequest;
import app.core2.Preconditions;
import app.model3.BaseResponseParser;
import callback.ResultCallback;
import kotlin.Lazy;

public final class ParserProvider extends ApiRequest {

    public final Lazy parser;

    @Override
    public final BaseResponseParser createApi() {
        return (BaseResponseParser)this.parser.getValue();
    }

    public ParserProvider(ResultCallback resultCallback) {
        super(resultCallback);
        this.parser = (Lazy) Preconditions.lazy(ParserSupplier.INSTANCE);
    }
}
