/*
 * FetchException for failures while reading an HTTP response, built either from a message or from
 * a cause under a fixed message.
 */
package app.booking.ui;

public final class HttpResponseReadException extends FetchException {
    public HttpResponseReadException(String message) {
        super(message);
    }

    public HttpResponseReadException(Throwable th) {
        super("<error reading HTTP response>", th);
    }
}
