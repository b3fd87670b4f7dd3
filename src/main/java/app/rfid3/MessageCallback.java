/*
 * Callback with a single method that hands back a result message string.
 */
package app.rfid3;

public interface MessageCallback {
    void onResult(String message);
}
