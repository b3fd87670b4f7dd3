package result;

/**
 * The outcome of one request: Success with the parsed data, Error or Failure with a message and
 * the codes the parsers and the transport set, or Loading while it runs.
 */
public abstract class ApiResult<T> {
    public String message;
    public int httpCode;
    public int status;
    public String reasonCode;

    public String getMessage() {
        return message;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public static final class Success<T> extends ApiResult<T> {
        public T data;

        public Success(T data) {
            this.data = data;
        }

        public T getData() {
            return data;
        }
    }

    public static final class Error<T> extends ApiResult<T> {
        public String errorMessage;
        public int code;
        public int statusCode;
        public String errorCode;
        public String errorType;
        public Object errorDetails;

        public Error(String message) {
            this.message = message;
            this.errorMessage = message;
        }

        public int getCode() {
            return code;
        }
    }

    public static final class Failure<T> extends ApiResult<T> {
        public Failure(String message) {
            this.message = message;
        }
    }

    public static final class Loading<T> extends ApiResult<T> {
    }
}
