package app.net;

/**
 * The response a ResponseHandler is given for a call.
 */
public interface NetResponse {
}
