/*
 * Routes a click to one of two ScheduledPaymentsCallBack methods, chosen by the kind fixed at
 * construction: kind 0 calls onHeaderIconClicked.
 */
package app.clicks3;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener{

   public final int kind ;
   public final ScheduledPaymentsAdapterDelegate.ScheduledPaymentsCallBack callBack;
  public ActionClickListener(ScheduledPaymentsAdapterDelegate.ScheduledPaymentsCallBack callBack,int kind ) {
      this.kind=kind;
      this.callBack=callBack;

  }

    @Override
   public final void onClick(View view) {
        switch (this.kind) {

            case 0 :

                    ScheduledPaymentsAdapterDelegate.ScheduledPaymentsCallBack callBack = this.callBack;
                    callBack.onHeaderIconClicked();

                return;

            // Any kind other than 0, for example 1 or -5, lands here and calls onViewAllClicked.
            default:

                    callBack =  this.callBack;
                    callBack.onViewAllClicked();

                return;
        }




    }

}
