/*
 * Single-method callback that takes and returns nothing; SuccessFragment keeps one as its
 * listener.
 */
package app.model;

public interface ActionCallback {
    void onAction();
}
