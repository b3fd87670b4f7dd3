package app.net;

/**
 * A call whose response a ResponseHandler is given.
 */
public interface NetCall {
}
