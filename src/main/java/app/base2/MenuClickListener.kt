/*
 * Handles header clicks for a BasePickerFragment: mode 0 goes back through the activity, and any
 * other mode opens the account selection popup at the view, marks the owner's account window as
 * showing and reapplies its header.
 */
package app.base2

import android.view.View
import app.address.ServiceAddressHelper

class MenuClickListener(private val owner: BasePickerFragment, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                owner.activity?.onBackPressed()
            }
            else -> {
                val accounts = ServiceAddressHelper.getServiceAddressList()
                val selected = ServiceAddressHelper.getSelectedAddress()
                // The cast throws if the view's context is not a BaseActivity.
                AccountSelectionPopup(view.context as BaseActivity, accounts, selected, DismissListener(owner, 0))
                    .showAtAnchor(view)
                owner.accountWindowShowing = true
                owner.applyHeader()
            }
        }
    }
}
