/*
 * A single no-argument callback, onCancel, that implementers use to react to a cancel.
 */
package charging.listener;

public interface CancelListener {
    void onCancel();
}
