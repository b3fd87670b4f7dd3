/*
 * Forwards a click to ToggleCallBack.onToggle with the enabled flag captured at construction, so
 * the value passed is the one from bind time.
 */
package app.clicks3;

import android.view.View;

public final class CallBackClickListener implements View.OnClickListener {

  public final DirectDebitDelegate.ToggleCallBack callBack;
  public final boolean enabled;

   public CallBackClickListener(DirectDebitDelegate.ToggleCallBack toggleCallBack, boolean enabled) {
       this.callBack = toggleCallBack;
       this.enabled = enabled;
   }


   @Override
   public final void onClick(View view) {

       DirectDebitDelegate.ToggleCallBack callBack = this.callBack;
       boolean enabled = this.enabled;
       callBack.onToggle(enabled);
   }
}
