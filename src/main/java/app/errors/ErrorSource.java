package app.errors;

/**
 * The error a failed validator reports: a string resource (errorCode, -1 for none) and/or a
 * message.
 */
public interface ErrorSource {
    /** True when a string resource is set. */
    boolean isValid();

    String getErrorMessage();

    boolean hasErrorMessage();

    /** True when either a resource or a message is set. */
    boolean hasError();

    /**
     * A value of -1 means no string resource is set, so check isValid before resolving it.
     */
    int getErrorCode();
}
