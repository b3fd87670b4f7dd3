/*
 * One View.OnClickListener class serves many screens: each instance holds two untyped references,
 * target and payload, plus an integer action that picks a branch in onClick. Each branch casts
 * target and payload to the types it expects, then forwards the click by starting a dial or view
 * intent, calling a listener, or handing an ApiResponse's requestTag to a fragment. The creator
 * must pair each action with matching target and payload types, because nothing is checked at
 * construction and a mismatch only throws ClassCastException when the view is clicked.
 */
package app.contactsupport

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.pelnelio.scm.module.login.view.LoginActivity
import com.pelnelio.scm.module.smart_home.model.DeviceData
import app.util2.AppUtils

/**
 * The meaning of target and payload depends on action; in branches 8 and 13 target is the
 * ApiResponse and payload the fragment, the reverse of branches 9 to 12.
 */
class ClickDispatcher(
    val target: Any?,
    val payload: Any?,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Actions 2, 4, 17 to 20, 26, negative values and values above 28 have no branch of their
        // own and reach the else branch.
        when (action) {
            0 -> {
                val holder = target as ContactSupportAdapter.ContactSupportViewHolder
                @Suppress("UNCHECKED_CAST")
                val adapter = payload as ContactSupportAdapter
                val intent = Intent(Intent.ACTION_DIAL)
                // The number is the holder's billingEnquiryNumber text as currently displayed;
                // ACTION_DIAL opens the dialer with it filled in and does not place the call
                // itself.
                intent.data = Uri.parse("tel:${holder.billingEnquiryNumber.text}")
                adapter.context.startActivity(intent)
            }
            1 -> {
                val eventClickListener = target as app.clicks2.EventItemAdapterDelegate.EventClickListener
                @Suppress("UNCHECKED_CAST")
                val event = payload as app.billing.model.DrEvent
                // The listener always receives the fixed string "0" alongside the event.
                eventClickListener.onEventAction("0", event)
            }
            3 -> {
                val itemClickListener = target as app.listeners.MenuListItemDelegate.MenuItemClickListener
                @Suppress("UNCHECKED_CAST")
                val menuItem = payload as app.list.ListItem
                // Actions 3 and 24 run the same code, so either number gives the same result.
                itemClickListener.onItemClick(menuItem)
            }
            5 -> {
                val fragment = target as app.footprint2.FootPrintFragment
                val text = payload as String
                fragment.handleAction(text)
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val efficiencyList = target as java.util.ArrayList<app.billing.model.Promotion>
                val readMoreCallback = payload as app.touch.PowerSavingTipsAdapterDelegate.ReadMoreCallback
                // Only the second promotion is passed on; with a list of zero or one entries the
                // click does nothing.
                if (efficiencyList.size > 1) {
                    readMoreCallback.onReadMore(efficiencyList[1])
                }
            }
            7 -> {
                val fragment = target as app.demandresponse.AnnualGoalFragment
                @Suppress("UNCHECKED_CAST")
                val item = payload as app.billing.model.PromotionItem
                // The loader is shown and the tip stored on the fragment before the delete request
                // starts.
                fragment.showLoader()
                fragment.selectedTip = item
                // A null promotionId is sent as "0".
                fragment.viewModel.deleteSavingTip(item.promotionId ?: "0")
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val response = target as app.model3.ApiResponse
                @Suppress("UNCHECKED_CAST")
                val fragment = payload as app.demandresponse.MyApplicationFragment
                // Any other requestTag leaves the click without effect.
                if (response.requestTag == "GET_EFFICIENCY") {
                    fragment.loadApplications()
                }
            }
            9 -> {
                val fragment = target as app.demandresponse.SavingsTipDetailFragment
                @Suppress("UNCHECKED_CAST")
                val response = payload as app.model3.ApiResponse
                fragment.handleTipAction(response.requestTag)
            }
            10 -> {
                val fragment = target as app.electric_vehicle.charging.EvChargingStationsFragment
                @Suppress("UNCHECKED_CAST")
                val response = payload as app.model3.ApiResponse
                fragment.handleApiError(response.requestTag)
            }
            11 -> {
                val fragment = target as app.electric_vehicle.charging.ElectricVehicleDetailFragment
                @Suppress("UNCHECKED_CAST")
                val response = payload as app.model3.ApiResponse
                fragment.onResultReceived(response.requestTag)
            }
            12 -> {
                val fragment = target as app.electric_vehicle.charging.ElectricVehicleFragment
                @Suppress("UNCHECKED_CAST")
                val response = payload as app.model3.ApiResponse
                fragment.handleActionResult(response.requestTag)
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val response = target as app.model3.ApiResponse
                val fragment = payload as app.guestuser.GuestUserFragment
                if (response.requestTag == "GET_GUEST_USERS_TAG") {
                    fragment.loadGuestUsers()
                }
            }
            14 -> {
                val fragment = target as app.guestuser.InviteUserFragment
                @Suppress("UNCHECKED_CAST")
                val response = payload as app.model3.ApiResponse
                fragment.handleAction(response.requestTag)
            }
            15 -> {
                val fragment = target as app.weldalia.DashboardFragment
                @Suppress("UNCHECKED_CAST")
                val quickLinksData = payload as app.model4.StatusInfo
                fragment.ratingCard = quickLinksData
                // The saved flag is the inverse of isValid, so a card with isValid true sends
                // false.
                val enabled = !quickLinksData.isValid
                fragment.showLoader()
                // With no selected service address the account number is sent as an empty string.
                fragment.getViewModel().homeRepository.value.saveAddressProfile("0", enabled, "0", app.address.ServiceAddressHelper.getSelectedAddress()?.accountNumber ?: "")
            }
            16 -> {
                val bannerData = target as app.model4.Banner
                @Suppress("UNCHECKED_CAST")
                val item = payload as app.dashboard.DidYouKnowAdapterDelegate.DidYouKnowModule
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(bannerData.bannerLink))
                // The intent is started from the context of the item's dashboardImage view.
                val context = item.dashboardImage!!.context
                ContextCompat.startActivity(context, intent, Bundle())
            }
            21 -> {
                val activity = target as LoginActivity
                @Suppress("UNCHECKED_CAST")
                val response = payload as app.model3.ApiResponse
                val tag = response.requestTag
                // requestTag is asserted non-null, so a response without a tag throws here.
                activity.runTaggedTask(tag!!)
            }
            22 -> {
                val imagesDataItem = target as app.images.ImagesDataItem
                @Suppress("UNCHECKED_CAST")
                val imageView = payload as ImageView
                try {
                    // The catch covers both parsing the URL and starting the activity, for example
                    // when no installed app handles it.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(imagesDataItem.url))
                    val context = imageView.context
                    ContextCompat.startActivity(context, intent, Bundle())
                } catch (e: Exception) {
                    // Links that cannot be opened are ignored.
                }
            }
            23 -> {
                val itemView = target as View
                @Suppress("UNCHECKED_CAST")
                val fragment = payload as app.maintenance.ui.NoConnectionDialogFragment
                val context = itemView.context
                // Retry is only attempted when a network is available; the retry listener runs
                // first and the cache is cleared after it.
                if (AppUtils.isNetworkAvailable(context)) {
                    fragment.retryListener?.onRetry()
                    fragment.clearCache()
                } else {
                    // The snackbar needs the fragment's activity, which requireActivity throws for
                    // if the fragment is detached.
                    val requireActivity = fragment.requireActivity()
                    app.util2.CustomSnackbar.show(requireActivity, "Please check your internet connection and retry.")
                }
            }
            24 -> {
                val itemClickListener = target as app.listeners.MenuListItemDelegate.MenuItemClickListener
                @Suppress("UNCHECKED_CAST")
                val menuItem = payload as app.list.ListItem
                itemClickListener.onItemClick(menuItem)
            }
            25 -> {
                val fragment = target as app.message.MessageDetailFragment
                val text = payload as String
                fragment.handleAction(text)
            }
            27 -> {
                @Suppress("UNCHECKED_CAST")
                val listener = target as events.ItemEventListener?
                @Suppress("UNCHECKED_CAST")
                val attachment = payload as app.mailbox.MailAttachment
                // A null listener makes the click do nothing.
                if (listener != null) {
                    listener.onItemSelected(attachment)
                }
            }
            28 -> {
                val fragment = target as app.profile3.MyProfileFragment
                @Suppress("UNCHECKED_CAST")
                val response = payload as app.model3.ApiResponse
                val tag = response.requestTag
                fragment.onTagResult(tag)
            }
            else -> {
                // The click goes to the listener stored on the view holder; a null listener
                // ignores it.
                val holder = target as app.profile3.ProfileListAdapter.ProfileItemViewHolder
                @Suppress("UNCHECKED_CAST")
                val profileListItem = payload as profile.FieldConfig
                val listener = holder.listener
                listener?.onItemClick(profileListItem)
            }
        }
    }
}
