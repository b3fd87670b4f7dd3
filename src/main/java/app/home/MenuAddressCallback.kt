/*
 * Handles the reply to a user settings request. On success, the first account flagged as default
 * becomes the selected service address. Then, whether or not it succeeded, the fragment's header,
 * mail count, menu list and inbox badge are refreshed.
 */
package app.home

import app.account.UtilityAccount
import app.address.ServiceAddressHelper
import analytics.Analytics
import callback.ResultCallback
import result.ApiResult

class MenuAddressCallback(val fragment: MenuFragment) : ResultCallback {
    override fun onResult(tag: String, result: ApiResult<*>) {
        fragment.dismissSharedDialog()
        if (result is ApiResult.Success) {
            val accounts = result.data as ArrayList<UtilityAccount>
            // If no account is flagged as default, the previous selection is left unchanged.
            val defaultAccount = accounts.firstOrNull { it.isDefaultAccount() }
            if (defaultAccount != null) {
                ServiceAddressHelper.selectedAddress = defaultAccount
                Analytics.post(0)
            }
        }
        fragment.applyHeader()
        fragment.loadMailCount()
        fragment.bindMenuList(fragment.buildMenuItems())
        fragment.refreshInboxBadge()
    }
}
