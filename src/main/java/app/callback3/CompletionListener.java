/*
 * Callback interface with a single no-argument, no-result completion method.
 */
package app.callback3;

public interface CompletionListener {
    void onComplete();
}
