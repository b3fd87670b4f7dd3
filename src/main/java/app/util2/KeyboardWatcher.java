/*
 * Holds the view, the screen density and the last known keyboard state read by its layout
 * listener.
 */
package app.util2;

import android.content.Context;
import android.view.View;

// Detects keyboard visibility for a root view and reports changes to a callback
public final class KeyboardWatcher {
  /**
   * Null until the first report, then the last reported state.
   */
  public Boolean keyboardOpen;

  public KeyboardLayoutListener layoutListener;
  public View view;
  public float density = 1.0f;
  public KeyboardCallback callback;

  public KeyboardWatcher(
      Context context,
      View view,
      KeyboardCallback callback) {
    super();

    this.view = view;
    // Density converts pixel heights to dp for the 200dp threshold.
    density = context.getResources().getDisplayMetrics().density;
    this.callback = callback;

    // The listener gets this object so it can read density and update keyboardOpen.
    layoutListener = new KeyboardLayoutListener(view, this, callback);
  }

  public interface KeyboardCallback {
    void onKeyboardVisibilityChanged(boolean keyboardVisible);
  }
}
