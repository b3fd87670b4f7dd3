/*
 * Singleton editor-action listener: on the keyboard's Done action it hides the keyboard for that
 * text view and reports the event handled. Any other action returns false, so default handling
 * still runs.
 */
package app.wallet;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.util2.AppUtils;

public final class DoneActionListener implements TextView.OnEditorActionListener {
   public static final DoneActionListener INSTANCE = new DoneActionListener();

   @Override
   public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
      boolean handled;
      if (actionId == EditorInfo.IME_ACTION_DONE) {
         textView.getContext();
         AppUtils.hideKeyboard(textView);
         handled = true;
      } else {
         handled = false;
      }
      return handled;
   }
}
