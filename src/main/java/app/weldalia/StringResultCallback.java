package app.weldalia;

/**
 * Single-method callback that hands one String result to its implementer.
 */
public interface StringResultCallback {
    void onResult(String value);
}
