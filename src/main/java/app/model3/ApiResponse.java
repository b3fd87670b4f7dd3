package app.model3;

/**
 * What a screen's live data carries back from a request: the request's tag (read under several
 * names), the message, the codes and the data. The constructors fill every name of a field.
 */
public class ApiResponse {
    public String tag;
    public String requestTag;
    public String requestType;
    public String requestName;
    public String apiName;
    public String action;
    public String message;
    public String errorMessage;
    public int code;
    public int statusCode;
    public int errorCode;
    /** The result's "Status" from the server, carried over from ApiResult.status. */
    public int status;
    public String errorType;
    public Object data;
    public Object errorDetails;

    /**
     * Every name of the tag gets the same value. Message and data stay null, and the codes stay 0.
     */
    public ApiResponse(String tag) {
        this.tag = tag;
        this.requestTag = tag;
        this.requestType = tag;
        this.requestName = tag;
        this.apiName = tag;
        this.action = tag;
    }

    public ApiResponse(String tag, String message, int code) {
        // setMessage fills message and errorMessage alike.
        this(tag);
        setMessage(message);
        this.code = code;
        this.statusCode = code;
    }

    /**
     * Same as (tag, message, code), with the last two arguments swapped.
     */
    public ApiResponse(String tag, int code, String message) {
        this(tag, message, code);
    }

    public ApiResponse(String tag, String message, int code, String errorType) {
        this(tag, message, code);
        this.errorType = errorType;
    }

    public ApiResponse(String tag, String message, int code, String errorType, Object errorDetails) {
        this(tag, message, code, errorType);
        this.errorDetails = errorDetails;
    }

    public ApiResponse(String tag, String message, String errorCode, Object errorDetails) {
        this(tag, message, errorCode);
        this.errorDetails = errorDetails;
    }

    public ApiResponse(String tag, String message, String errorCode) {
        this(tag);
        setMessage(message);
        // toCode trims before parsing, so " 42 " gives 42 and "E42" gives 0. code and statusCode
        // stay 0 here.
        this.errorCode = toCode(errorCode);
    }

    /** The server's error code as a number; a missing or non-numeric code is 0. */
    private static int toCode(String errorCode) {
        try {
            return errorCode == null ? 0 : Integer.parseInt(errorCode.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public ApiResponse(String tag, String message, String errorCode, String errorType) {
        this(tag, message, errorCode);
        this.errorType = errorType;
    }

    public ApiResponse(String tag, String message, String errorCode, int statusCode, Object errorDetails) {
        this(tag, message, errorCode);
        // code and statusCode both come from statusCode; errorCode comes from the parsed string.
        this.code = statusCode;
        this.statusCode = statusCode;
        this.errorDetails = errorDetails;
    }

    /**
     * With a String as data, a (String, String, String) call picks the (tag, message, errorCode)
     * constructor. Cast data to Object to reach this one.
     */
    public ApiResponse(String tag, Object data, String message) {
        this(tag);
        this.data = data;
        setMessage(message);
    }

    /**
     * With a String as data, (String, String, int) picks the (tag, message, code) constructor
     * instead.
     */
    public ApiResponse(String tag, Object data, int code) {
        this(tag);
        this.data = data;
        this.code = code;
        this.statusCode = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
        this.errorMessage = message;
    }

    public Object getData() {
        return data;
    }
}
