/*
 * Two hooks for a screen: one to refresh, one to reset.
 */
package app.base2;

public interface RefreshCallback {
    void onRefresh();

    void onReset();
}
