/*
 * Ties a registration fragment's bottom next/previous bar to the soft keyboard: the bar is hidden
 * while the keyboard is shown. When the keyboard closes, the activity's current focus is cleared
 * and the bar is shown again.
 */
package app.payment

import android.app.Activity
import android.widget.LinearLayout
import app.util2.KeyboardWatcher
import app.util2.setGone
import app.util2.showView
import com.pelnelio.tatapower.R

class BottomBarVisibilityListener(private val fragment: RegistrationStep1Fragment) :
    KeyboardWatcher.KeyboardCallback {
    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        if (visible) {
            fragment.requireView().findViewById<LinearLayout>(R.id.layNextPrevBottomLayout)
                .setGone()
        } else {
            try {
                // A context that is not an Activity, or having no focused view, throws here. The
                // catch prints the error so the bar is still shown below.
                val activity = fragment.context as Activity
                activity.currentFocus!!.clearFocus()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            fragment.requireView().findViewById<LinearLayout>(R.id.layNextPrevBottomLayout)
                .showView()
        }
    }
}
