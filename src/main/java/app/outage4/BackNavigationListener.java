/*
 * When its action fires, it presses back on the fragment's activity; nothing happens if the
 * fragment has no activity.
 */
package app.outage4;

import androidx.activity.ComponentActivity;

import app.model.ActionCallback;

public final class BackNavigationListener implements ActionCallback {

  public final ReportOutageFragment fragment;

  @Override
  public void onAction() {
    ComponentActivity activity = fragment.getActivity();
    if (activity != null) {
      activity.onBackPressed();
    }
  }

  public BackNavigationListener(ReportOutageFragment fragment) {
    this.fragment = fragment;
  }
}
