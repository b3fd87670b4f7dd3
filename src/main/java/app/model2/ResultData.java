package app.model2;

/**
 * Marker type for results handed to Listener.onResult.
 */
public interface ResultData {
}
