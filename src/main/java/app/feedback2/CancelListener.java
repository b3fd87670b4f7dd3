/*
 * On dialog cancel, refreshes the stop-charging fragment's status views and posts its status
 * poller to the main handler so polling runs again.
 */
package app.feedback2;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
   public final StopChargingEVFragment fragment;

   @Override
   public final void onCancel(DialogInterface dialog) {
      StopChargingEVFragment target = this.fragment;
      target.updateStatusViews();
      target.getMainHandler().post(target.statusPoller);
   }

   public CancelListener(StopChargingEVFragment fragment) {
      this.fragment = fragment;
   }
}
