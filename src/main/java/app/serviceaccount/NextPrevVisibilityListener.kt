/*
 * Shows the next/previous bottom bar of a LinkAccountFragment while the soft keyboard is hidden
 * and removes it while the keyboard is shown.
 */
package app.serviceaccount

import android.app.Activity
import android.widget.LinearLayout
import app.util2.KeyboardWatcher
import app.util2.setGone
import app.util2.showView as show
import com.pelnelio.tatapower.R

class NextPrevVisibilityListener(private val fragment: LinkAccountFragment) : KeyboardWatcher.KeyboardCallback {

    override fun onKeyboardVisibilityChanged(showVisible: Boolean) {
        if (!showVisible) {
            try {
                // A null focus or a non-Activity context throws here; the catch only logs it, so
                // the bar is still shown below.
                val currentFocus = (fragment.context as Activity).currentFocus!!
                currentFocus.clearFocus()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            fragment.requireView().findViewById<LinearLayout>(R.id.layNextPrevBottomLayout).show()
        } else {
            fragment.requireView().findViewById<LinearLayout>(R.id.layNextPrevBottomLayout).setGone()
        }
    }

}
