package callback;

import result.ApiResult;

/** Receives the result of a request, with the tag the request was sent under. */
public interface ResultCallback {
    /**
     * tag lets one callback tell apart several requests it sent.
     */
    void onResult(String tag, ApiResult result);
}
