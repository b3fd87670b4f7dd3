/*
 * Callback that receives one selected position as an integer index.
 */
package app.callback4;

public interface IndexCallback {
    void onPositionSelected(int i);
}
