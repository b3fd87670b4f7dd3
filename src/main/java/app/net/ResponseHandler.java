package app.net;

/**
 * Told the response a call got.
 */
public interface ResponseHandler {
    /**
     * Gets the call together with the response it produced.
     */
    void handle(NetCall call, NetResponse response);
}
