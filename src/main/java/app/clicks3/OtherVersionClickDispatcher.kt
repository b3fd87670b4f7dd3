package app.clicks3

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.attachment.SortBottomSheet
import app.attachment2.AttachmentViewHolder
import app.attachments.SFPhotoCaptureAdapterDelegate
import app.attachments.SingleAttachmentAdapter
import app.billing.model.ThermostatDevice
import app.billing4.BillRecord
import app.clicks2.IncomeDetailAdapter
import app.clicks2.ItemListAdapter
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
import app.message.AttachmentSheet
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
import download.ServiceTopicAdapterDelegate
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
class OtherVersionClickDispatcher(
    val target: Any?,
    val payload: Any?,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only kinds 1, 2, 5, 16, 19 and 24 are handled; any other kind ignores the click.
        when (kind) {
            // With a null target the ?. call is skipped, and then the payload is never cast.
            1 -> (target as Preconditions.ItemClickListener?)?.onItemClick((payload as Preconditions.ItemViews.ItemData).item)
            2 -> {
                val accTypeRadio = target as SCMRadioButton
                val bottomsheet = payload as SortBottomSheet
                // isSelected, not isChecked, drives the toggle, and both flags are set together so
                // the two stay in step.
                if (accTypeRadio.isSelected) {
                    accTypeRadio.isChecked = false
                    accTypeRadio.isSelected = false
                } else {
                    accTypeRadio.isChecked = true
                    accTypeRadio.isSelected = true
                }
                // Id 7 marks the "all" radio; any other radio being toggled means "all" can no
                // longer stay selected, so child 0 is unchecked.
                if (accTypeRadio.id == 7) {
                    // Here the other radios are left for onAllSelected to update.
                    bottomsheet.onAllSelected()
                } else {
                    (bottomsheet.accountTypeLayout!!.getChildAt(0) as SCMRadioButton).isSelected = false
                    (bottomsheet.accountTypeLayout!!.getChildAt(0) as SCMRadioButton).isChecked = false
                }
                // chkAll becomes true only if every radio after index 0 is checked; it is cleared
                // and the loop exits at the first unchecked one.
                var chkAll = false
                // Index 0 is the "all" radio, so the scan starts at 1; with one or fewer account
                // types the loop never runs and chkAll stays false.
                for (i in 1 until bottomsheet.accountTypeList.size) {
                    // Child i is taken to be the radio for accountTypeList[i]. The list size
                    // bounds the scan, not the layout's child count.
                    if (!(bottomsheet.accountTypeLayout!!.getChildAt(i) as SCMRadioButton).isChecked) {
                        chkAll = false
                        break
                    }
                    chkAll = true
                }
                // When every individual type ends up checked, the "all" radio at child 0 is
                // checked again to match.
                if (chkAll) {
                    (bottomsheet.accountTypeLayout!!.getChildAt(0) as SCMRadioButton).isSelected = true
                    (bottomsheet.accountTypeLayout!!.getChildAt(0) as SCMRadioButton).isChecked = true
                }
            }
            // Unlike kind 1, a null target here throws.
            5 -> (target as ItemListAdapter.ClickListener).onItemClick((payload as ItemListAdapter.ItemViews.ItemData).item)
            16 -> {
                val dialog = target as AttachmentSheet
                val callback = payload as AttachmentSheet.AttachmentSheetCallback?
                AppUtils.hideKeyboard(dialog.bottomSheetView)
                callback?.onAttachmentInfoClicked()
            }
            19 -> {
                val vm = target as ApiResponse
                val frgment = payload as OutageMapFragment
                // Only the GET_GUID_TAG response does anything; other request tags are ignored.
                when (vm.requestTag) {
                    "GET_GUID_TAG" -> {
                        // The loader is shown before the fetch starts.
                        frgment.showLoader()
                        // The view model here is reached through OutageMapFragment itself, not
                        // through the frgment instance.
                        OutageMapFragment.profileViewModel.fetchSolarGuid()
                    }
                }
            }
            24 -> {
                (target as ServiceTopicAdapterDelegate.ItemClickListener).onItemClick(
                    (payload as SupportReason)
                )
            }
        }
    }
}
