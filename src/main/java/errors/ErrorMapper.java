package errors;

import result.ApiResult;

/** Turns a failure while reading a response into the error result the screens show. */
public final class ErrorMapper {
    private ErrorMapper() {
    }

    /** The exception's message, or fallback when it has none. */
    public static <T> ApiResult<T> toFailure(Exception e, String fallback) {
        String message = e.getLocalizedMessage();
        // An empty message counts as missing, so the fallback is shown instead of blank text.
        return new ApiResult.Error<>(message == null || message.isEmpty() ? fallback : message);
    }
}
