package actions

import android.view.View

/**
 * Header click of the EV menu: action 0 opens the profile selection sheet.
 */
class ActionClickListener(val owner: MenuFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only action 0 does anything. Other values ignore the click.
        when (action) {
            0 -> owner.showProfileSelectionSheet()
        }
    }
}
