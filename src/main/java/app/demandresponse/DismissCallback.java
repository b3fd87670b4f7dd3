/*
 * Callback interface with one no-argument onDismiss method, returning nothing.
 */
package app.demandresponse;

public interface DismissCallback {
    void onDismiss();
}
