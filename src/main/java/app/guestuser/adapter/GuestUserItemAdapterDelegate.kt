/*
 * Binds each guest user row in a RecyclerView. onCreateViewHolder inflates the row layout and
 * pairs it with a holder of view fields. onBindViewHolder looks up the row's text views, fills
 * them from the GuestUser wrapped in ModuleData, and picks which fields show from the SharedUser
 * utility type. The status badge colour depends first on the expiration date and then on the
 * request status. A tap on the row hands the GuestUser to the GuestUserSelectListener given at
 * construction. isForViewType claims only list positions that hold ModuleData, so the adapter must
 * pass a List as items.
 */
package app.guestuser.adapter

import android.content.Context
import android.support.v4.media.DelegateModule
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.guest.GuestUser
import app.util2.AppUtils
import app.util2.DateUtils
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.tatapower.R
import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder

class GuestUserItemAdapterDelegate(
    var context: Context,
    var listener: GuestUserSelectListener
) :
    AdapterDelegate() {
    /**
     * This is created on first use and then reused: every ViewHolder this delegate builds receives
     * this same MyAdapterDelegateModule, so its view fields always describe whichever row was
     * bound last.
     */
    private val moduleProvider = lazy {
        MyAdapterDelegateModule()
    }

    /**
     * Casts items to List without a check, so a non-list items value throws ClassCastException,
     * and a position outside the list throws too.
     */
    override fun isForViewType(items: Any?, position: Int): Boolean {
        return (items as List<*>)[position] is MyAdapterDelegateModule.ModuleData
    }

    override fun onBindViewHolder(items: Any?, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val item = (items as List<*>)[position] as MyAdapterDelegateModule.ModuleData
        val viewHolder = holder as ViewHolder
        val module = viewHolder.module
        // The shared module is re-pointed at this holder's row before any lookup, so the
        // findViewById calls and every write below act on the row being bound rather than on an
        // earlier one.
        module.itemView = viewHolder.itemView
        module.roleText = module.itemView?.findViewById(R.id.tvGuestUserRole)
        module.nameText = module.itemView?.findViewById(R.id.tvGuestUserName)
        module.statusText = module.itemView?.findViewById(R.id.tvStatus)

        module.serviceAddressText = module.itemView?.findViewById(R.id.tvServiceAddress)

        module.serviceAddressValueText = module.itemView?.findViewById(R.id.tvServiceAddressValue)

        module.expirationDateValueText = module.itemView?.findViewById(R.id.tvExpirationDateValue)

        module.assetIdText = module.itemView?.findViewById(R.id.tvAssetID)
        module.assetValueText = module.itemView?.findViewById(R.id.tvAssetValue)
        module.invitationDateText = module.itemView?.findViewById(R.id.tvInvitationDate)
        module.invitationDateValueText = module.itemView?.findViewById(R.id.tvInvitationDateValue)
        val icMore: IconTextView? = module.itemView?.findViewById(R.id.icMore)

        module.emailText = module.itemView?.findViewById(R.id.tvEmail)
        module.emailValueText = module.itemView?.findViewById(R.id.tvEmailValue)
        module.mobileNumberText = module.itemView?.findViewById(R.id.tvMobileNumber)
        module.mobileNumberValueText = module.itemView?.findViewById(R.id.tvMobileNumberValue)

        // There are three layouts by utility type. Type four hides the service address and fills
        // asset, invitation date, email and phone. Type six fills the same four fields and shows
        // the service address. Any other type hides asset, invitation date, email and phone,
        // labels included.
        if (SharedUser.isUtilityTypeFour()) {
            module.serviceAddressText?.let { AppUtils.setGone(it) }
            module.serviceAddressValueText?.let { AppUtils.setGone(it) }
            module.assetValueText?.text = item.guestUser.assetId
            module.invitationDateValueText?.text = item.guestUser.requestDate
            module.emailValueText?.text = item.guestUser.email
            module.mobileNumberValueText?.text = item.guestUser.phoneNumber

        } else if (SharedUser.isUtilityTypeSix()) {
            module.assetValueText?.text = item.guestUser.assetId
            module.invitationDateValueText?.text = item.guestUser.requestDate
            module.emailValueText?.text = item.guestUser.email
            module.mobileNumberValueText?.text = item.guestUser.phoneNumber
            module.serviceAddressText?.let { AppUtils.showView(it) }
            module.serviceAddressValueText?.let { AppUtils.showView(it) }
        } else {
            module.assetIdText?.let { AppUtils.setGone(it) }
            module.assetValueText?.let { AppUtils.setGone(it) }
            module.invitationDateText?.let { AppUtils.setGone(it) }
            module.invitationDateValueText?.let { AppUtils.setGone(it) }
            module.emailText?.let { AppUtils.setGone(it) }
            module.mobileNumberText?.let { AppUtils.setGone(it) }
            module.emailValueText?.let { AppUtils.setGone(it) }
            module.mobileNumberValueText?.let { AppUtils.setGone(it) }
        }

        module.roleText?.text = item.guestUser.roleName
        module.nameText?.text = item.guestUser.name
        module.statusText?.text = item.guestUser.status
        module.expirationDateValueText?.text = item.guestUser.expirationDate
        // This is null when the guest has no service account, which leaves the address value text
        // empty.
        module.serviceAddressValueText?.text = item.guestUser.serviceAccount?.address
        val currentDateTime =
            DateUtils.instance.formatNowUtc("MMMM dd, yyyy")
        val endDate = item.guestUser.expirationDate

        // Expired invitations get the grey badge, otherwise the badge follows the request status
        if (endDate.isNotEmpty()) {
            // Parses the expiration with the same pattern it is displayed in, and true means the
            // date has passed. For example, an expiration of March 01, 2020 read today gives the
            // grey badge whatever requestStatus holds.
            val status = DateUtils.instance.isDateBeforeNow(
                endDate,
                "MMMM dd, yyyy"
            )
            if (status)
                module.statusText?.background =
                    context.getDrawable(R.drawable.guest_user_grey_button)
            else {
                // Only 0 (yellow) and 1 (blue) set a background; any other requestStatus leaves
                // whatever background the recycled row already had.
                when (item.guestUser.requestStatus) {
                    0 ->
                        module.statusText?.background =
                            context.getDrawable(R.drawable.service_addresses_yellow_button)

                    1 ->
                        module.statusText?.background =
                            context.getDrawable(R.drawable.guest_user_blue_button)
                }
            }
        } else {
            // With no expiration date there is no expiry check, so the badge follows requestStatus
            // alone with the same 0/1 mapping.
            when (item.guestUser.requestStatus) {
                0 ->
                    module.statusText?.background =
                        context.getDrawable(R.drawable.service_addresses_yellow_button)

                1 ->
                    module.statusText?.background =
                        context.getDrawable(R.drawable.guest_user_blue_button)
            }
        }
        module.itemView?.let { AppUtils.applyPrimaryForeground(it) }
        // A new click listener replaces the one from any earlier bind of this recycled row, so a
        // tap reports the item bound last.
        module.itemView?.setOnClickListener {
            listener.onSelect(item.guestUser)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.guest_user_item_view, parent, false)
        // attachToRoot is false above, so RecyclerView adds the view itself; the holder takes the
        // lazily shared module.
        return ViewHolder(view, moduleProvider.value)
    }

    private class ViewHolder(view: View?, val module: MyAdapterDelegateModule) : BaseViewHolder(view)

    interface GuestUserSelectListener {
        fun onSelect(guestUser: GuestUser)
    }

    /**
     * Holds nullable view references that onBindViewHolder refills on each bind. The nested
     * ModuleData is the item type this delegate recognises.
     */
    class MyAdapterDelegateModule {
        var itemView: View? = null
        var roleText: TextView? = null
        var nameText: TextView? = null
        var statusText: TextView? = null
        var serviceAddressText: TextView? = null
        var serviceAddressValueText: TextView? = null
        var expirationDateValueText: TextView? = null
        var assetIdText: TextView? = null
        var assetValueText: TextView? = null
        var invitationDateText: TextView? = null
        var invitationDateValueText: TextView? = null
        var emailText: TextView? = null
        var emailValueText: TextView? = null
        var mobileNumberText: TextView? = null
        var mobileNumberValueText: TextView? = null

        data class ModuleData(val guestUser: GuestUser) : AdapterItem
    }
}
