package app.feedback2;

import android.content.DialogInterface;

/**
 * When the dialog is cancelled, it resets the stop screen and posts its refresh runnable again so
 * polling resumes.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
   public final StopChargingFragment fragment;

   @Override
   public final void onCancel(DialogInterface dialog) {
      StopChargingFragment target = this.fragment;
      target.resetState();
      target.getRefreshHandler().post(target.refreshRunnable);
   }

   public CancelListener(StopChargingFragment fragment) {
      this.fragment = fragment;
   }
}
