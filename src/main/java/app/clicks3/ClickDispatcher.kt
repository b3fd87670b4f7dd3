/*
 * Routes one view click to one of many actions, chosen by the integer kind given at construction.
 * Each branch casts target and payload to the pair of types that kind expects, then does one of
 * three things: forwards an item to a listener, edits an adapter's list and notifies it, or
 * launches an intent. Several branches instead rerun a request on a fragment or activity by
 * matching ApiResponse.requestTag. The casts are checked only when a click arrives, so a
 * mismatched pair throws ClassCastException inside onClick. The three fields are never reassigned,
 * so each instance always runs the same branch.
 */
package app.clicks3

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.attachment2.AttachmentViewHolder
import app.attachments.SFPhotoCaptureAdapterDelegate
import app.attachments.SingleAttachmentAdapter
import app.billing.model.ThermostatDevice
import app.billing4.BillRecord
import app.clicks2.IncomeDetailAdapter
import app.clicks2.WorkerViewHolder
import app.contactsupport.ContactSupportAdapter
import app.contactsupport.FaqFragment
import app.demandresponse.DemandResponseAdapter
import app.demandresponse.EfficiencyFragment
import app.demandresponse.EfficiencyRankFragment
import app.demandresponse.EfficiencyRecommendationFragment
import app.forms.FormField
import app.guestuser.adapter.GuestUserItemAdapterDelegate
import app.home.MenuFragment
import app.images.ImagesDataItem
import app.list.ListItemId
import app.listeners.MyAccountListItemDelegate
import app.mailbox.MailAttachment
import app.notifications2.QuietHoursFragment
import app.observers.TrackRequestDetailFragment
import app.observers.TrackRequestFragment2
import app.outage2.OutageMapFragment
import app.itemaction.TrackRequestAdapterDelegate
import app.serviceaccount.ServiceAccountDetailFragment
import app.smarthome.SmartDeviceAddedAdapter
import app.smarthome.SmartItemViewHolder
import electricvehicle.adapter.ChargingStationAdapter
import app.model3.ApiResponse
import app.util2.AppUtils
import payment2.CardDetailFragment
import accountinfo.ServiceAddress
import events.ItemEventListener
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMRadioButton
import com.pelnelio.scm.module.services.model.TrackResponseList
import com.pelnelio.scm.module.splash.view.SplashActivity
import com.pelnelio.tatapower.R
import support.SupportReason

// Shared click listener; kind selects which handler runs on target and payload.
class ClickDispatcher(
    val target: Any?,
    val payload: Any?,
    val kind: Int,
) : View.OnClickListener {
    /**
     * Nothing here is returned or stored; each branch acts only through the objects it was given,
     * and v is read only by kind 22.
     */
    override fun onClick(v: View?) {
        when (kind) {
            // If target is null the safe call skips the whole call, so the payload cast is never
            // evaluated either.
            0 -> (target as RequestListener?)?.onApprove(payload as BillRecord)
            3 -> {
                val adapter = target as ContactSupportAdapter
                val viewHolder = payload as ContactSupportAdapter.ContactSupportViewHolder
                // ACTION_SENDTO with a mailto URI targets email apps; the address is whatever text
                // the holder's billingSupport view shows at click time.
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:" + viewHolder.billingSupport.text)
                }
                adapter.context.startActivity(intent)
            }
            4 -> {
                val vm = target as ApiResponse
                val frgment = payload as FaqFragment
                // Only the GET_FAQ tag acts; any other tag, null included, matches no branch and
                // the click does nothing.
                when (vm.requestTag) {
                    "GET_FAQ" -> frgment.loadFaqs()
                }
            }
            6 -> {
                val dialog = target as IncomeDetailAdapter
                val viewHolder = payload as WorkerViewHolder
                // The position is read once and used for both removal and the notify; a holder
                // without a position, such as one already being removed, is ignored.
                val position = viewHolder.adapterPosition
                if (position >= 0) {
                    dialog.items.removeAt(position)
                    // Removing one row and notifying only that position lets RecyclerView animate
                    // the removal instead of rebinding the whole list.
                    dialog.notifyItemRemoved(position)
                }
            }
            7 -> {
                val adapter = target as DemandResponseAdapter
                val device = payload as ThermostatDevice
                // clickListener must be set before any click arrives, because the !! throws
                // NullPointerException when it is null.
                adapter.clickListener!!.onItemClick(device)
            }
            8 -> {
                val vm = target as ApiResponse
                val frgment = payload as EfficiencyFragment
                // Shows the loader before starting fetchSolarGuid, so the progress indicator is
                // visible while the request runs; other tags do nothing.
                when (vm.requestTag) {
                    "GET_GUID_TAG" -> {
                        frgment.showLoader()
                        frgment.profileViewModel.fetchSolarGuid()
                    }
                }
            }
            9 -> {
                val frgment = target as EfficiencyRankFragment
                val vm = payload as ApiResponse
                // Same retry pattern as kind 10: the fragment reloads only when the tag is
                // GetEfficiencyRank.
                when (vm.requestTag) {
                    "GetEfficiencyRank" -> {
                        frgment.loadEfficiencyRank()
                    }
                }
            }
            10 -> {
                val frgment = target as EfficiencyRecommendationFragment
                val vm = payload as ApiResponse
                when (vm.requestTag) {
                    "RECOMMENDATIONS" -> {
                        frgment.loadRecommendations()
                    }
                }
            }
            11 -> {
                (target as ChargingStationAdapter.StationSelectionListener?)?.onStationClick(
                    (payload as ChargingStationAdapter.ItemModule.ItemModelData).data
                )
            }
            12 -> {
                (target as GuestUserItemAdapterDelegate.GuestUserSelectListener?)?.onSelect(
                    (payload as GuestUserItemAdapterDelegate.MyAdapterDelegateModule.ModuleData).guestUser
                )
            }
            13 -> {
                val item = target as ImagesDataItem
                val imageView = payload as ImageView
                try {
                    // An empty Bundle passes no launch options; any failure, such as no app able
                    // to open the link, is swallowed, so the tap then has no visible effect.
                    val openUrlIntent= Intent(Intent.ACTION_VIEW,
                            Uri.parse(item.getLinkUrl()))
                    ContextCompat.startActivity(imageView.context, openUrlIntent, Bundle())
                } catch (e :Exception){
                }
            }
            14 -> {
                val vm = target as ApiResponse
                val frgment = payload as MenuFragment
                // GET_GUID_TAG and LOGOUT_TAG show the loader before their calls, while
                // GET_MAIL_COUNT_TAG reloads without one.
                when (vm.requestTag) {
                    "GET_GUID_TAG" -> {
                        frgment.showLoader()
                        frgment.myProfileViewModel.fetchSolarGuid()
                    }
                    "GET_MAIL_COUNT_TAG" -> {
                        frgment.loadMailCount()
                    }
                    "LOGOUT_TAG" -> {
                        frgment.showLoader()
                        frgment.myProfileViewModel.apiClient.logout()
                    }
                }
            }
            15 -> {
                (target as MyAccountListItemDelegate.MyAccountItemClickListener).onItemClick((payload as ListItemId))
            }
            17 -> {
                (target as ItemEventListener?)?.onItemSelected((payload as MailAttachment))
            }
            18 -> {
                val vm = target as ApiResponse
                val fragment = payload as QuietHoursFragment
                // UPDATE_PREFERENCE resaves the preferences and GET_TIMEZONES refetches the time
                // zone list; other tags are ignored.
                when (vm.requestTag) {
                    "UPDATE_PREFERENCE" -> {
                        fragment.savePreferences()
                    }
                    "GET_TIMEZONES" -> {
                        fragment.fetchTimeZones()
                    }
                }
            }
            20 -> {
                val fragment = target as CardDetailFragment
                payload as ApiResponse
                // Clicking btnNext programmatically reruns that button's own listener; requireView
                // throws IllegalStateException if the fragment currently has no view.
                fragment.requireView().findViewById<SCMButton>(R.id.btnNext).performClick()
            }
            21 -> {
                (target as TrackRequestAdapterDelegate.ItemClickListener).onItemClick((payload as TrackResponseList))
            }
            22 -> {
                val frgment = target as TrackRequestDetailFragment
                val chip = payload as Chip
                // The clicked view's id is matched against each pending attachment's attachmentId,
                // and the chip passed as payload is removed from chpAttachments.
                for (i in 0 until frgment.pendingAttachments.size) {
                    try {
                        if (v!!.id == frgment.pendingAttachments[i].attachmentId) {
                            frgment.pendingAttachments.remove(frgment.pendingAttachments[i])
                            frgment.requireView().findViewById<ChipGroup>(R.id.chpAttachments).removeView(
                                chip
                            )
                            // Stopping right after the removal matters: the list has shrunk, so
                            // continuing with the old size would index past its end.
                            break
                        }
                    } catch (e:Exception){
                        // Exceptions, such as a null v, are printed and the loop moves on to the
                        // next index.
                        e.printStackTrace()
                    }
                }
            }
            23 -> {
                val frgment = target as TrackRequestFragment2
                val vm = payload as ApiResponse
                // Tag matching is left to the fragment, which receives the raw requestTag,
                // possibly null.
                frgment.loadIfTagged(vm.requestTag)
            }
            25 -> {
                val adapter = target as SingleAttachmentAdapter
                val viewHolder = payload as AttachmentViewHolder
                // A null attachments list or a holder without a position skips the removal, but
                // notifyDataSetChanged still runs and redraws the full list.
                if (viewHolder.adapterPosition >= 0) adapter.attachments?.removeAt(viewHolder.adapterPosition)
                // Runs even when nothing was removed, redrawing the whole list either way.
                adapter.notifyDataSetChanged()
            }
            26 -> {
                val viewHolder = target as SFPhotoCaptureAdapterDelegate.MyAdapterDelegateModule
                val registrationData = payload as FormField
                // Hides both the file name and the attachment preview, then clears the field's
                // stored response, so the form shows no attachment.
                viewHolder.fileNameText?.visibility = View.GONE
                viewHolder.attachmentContainer?.visibility = View.GONE
                registrationData.setResponse("","")
            }
            27 -> {
                val adapter = target as SmartDeviceAddedAdapter
                val viewHolder = payload as SmartItemViewHolder
                // Single selection: only the clicked index is marked selected. With 3 devices and
                // a click at position 1, the flags become false, true, false; a holder without a
                // position (-1) clears them all.
                adapter.devices.indices.forEach {
                    adapter.devices[it].setIsSelected(viewHolder.adapterPosition == it)
                }
                adapter.notifyDataSetChanged()
            }
            28 -> {
                val activity = target as SplashActivity
                val vm = payload as ApiResponse
                // requestTag must be non-null, or !! throws; the activity receives the tag so it
                // can retry that specific request.
                activity.retryFetchSplashData(vm.requestTag!!)
            }
            else -> {
                // Every kind not listed above lands here, so any unexpected kind value is treated
                // as a service account address click.
                val frgment = target as ServiceAccountDetailFragment
                val item = payload as ServiceAddress
                frgment.loadAddressProfile(item.accountNumber,item.serviceAccountNumber,item.addressId)
            }
        }
    }
}
