package actions

import analytics.Analytics
import app.account.UtilityAccount
import app.address.ServiceAddressHelper
import callback.ResultCallback
import result.ApiResult

/**
 * Answer of the user settings reload the EV menu starts on event 4: picks the default account as
 * the selected address, then refreshes the header and menu whether or not the fetch succeeded.
 */
class UserSettingsListener(val fragment: MenuFragment) : ResultCallback {
    override fun onResult(tag: String, result: ApiResult<*>) {
        // The dialog is dismissed first, whether the fetch succeeded or failed.
        fragment.dismissSharedDialog()
        if (result is ApiResult.Success) {
            val accounts = result.data as ArrayList<UtilityAccount>
            // The first account flagged as default wins. With none, the previous selection stays
            // and nothing is posted to analytics.
            val defaultAccount = accounts.firstOrNull { it.isDefaultAccount() }
            if (defaultAccount != null) {
                ServiceAddressHelper.selectedAddress = defaultAccount
                Analytics.post(0)
            }
        }
        // These steps run on failure too, so the header and menu are rebuilt from whatever
        // selection was already there.
        fragment.applyHeader()
        fragment.fetchNotifications()
        fragment.bindMenuItems(fragment.buildMenuItems())
        fragment.updateInboxSubtitle()
    }
}
