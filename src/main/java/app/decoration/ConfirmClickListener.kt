/*
 * Routes one click to one of many screen-specific actions, chosen by the integer id given at
 * construction. The target and payload are untyped and cast inside each branch, so the id must
 * match the types passed in. Most branches either hand an ApiResponse tag to a fragment method or
 * run an action and then dismiss a bottom sheet.
 */
package app.decoration

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import app.booking.StopsAdapterDelegate
import app.booking.detail.EditAccountFragment
import app.booking.detail.EvAccountFragment
import app.booking.ui.BookingFilterBinding
import app.booking3.EvseStation
import app.booking4.BookingConfirmFragment
import app.booking4.ManageBookingsFragment
import app.booking4.UpcomingBookingsFragment
import app.billing3.BillPaymentStepOneFragment
import app.billing3.NonEnergyFragment
import app.billing3.PreLoginBillingFragment
import prelogin.BillPaymentFragment
import app.callback3.ResultHandler
import app.charge.WelteRenPersonaFragment
import app.dispatch.ConnectorSelectionFragment
import app.evcharging.AddElectricVehicleFragment
import app.evcharging.EditEvFragment
import app.evcharging.ItemActionCallback
import app.feedback2.WelteRenFragment
import app.feedback2.InitiateChargingFragment
import app.feedback2.StopChargingEVFragment
import app.model3.ApiResponse
import app.paperless.WhatsAppPreferenceFragment
import app.databinding.FragmentWelteRenBinding
import app.ui.GeneralFaqFragment
import app.ui.SendEmailDialogFragment
import app.util2.ModuleNavigator
import app.util2.CustomSnackbar.SnackbarUtils
import accountinfo.ServiceAddress
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelnelio.mediapicker.widget.SnackBarView
import com.pelnelio.scm.galnotec.welteren.view.EMChargingSummaryActivity
import com.pelnelio.scm.module.login.view.LoginActivity
import com.pelnelio.tatapower.R
import contactsupport.delegates.VideoTutorialAdapterDelegate
import outage.OutageFragment

/** Click listener shared by several screens; [id] selects the action to run. */
class ConfirmClickListener(
    val target: Any?,
    val payload: Any?,
    val id: Int
) : View.OnClickListener {
    /**
     * Each branch casts with as, so a null or wrongly typed value for a non-nullable cast throws
     * at click time, not when the listener is built.
     */
    override fun onClick(view: View) {
        when (id) {
            0 -> {
                val snackBar = target as SnackBarView
                val onClickListener = payload as View.OnClickListener
                // Slides the snackbar down by its own height while fading it to half opacity over
                // 200 ms.
                ViewCompat.animate(snackBar)
                    .translationY(snackBar.height.toFloat())
                    .setDuration(200L)
                    .alpha(0.5f)
                    .withEndAction {
                        // The wrapped listener runs only from the end action, after the slide
                        // finishes, and receives the clicked view.
                        onClickListener.onClick(view)
                    }
                // Runs right after the animation is scheduled, so isShowing is already false while
                // the snackbar is still sliding out.
                snackBar.isShowing = false
            }
            1 -> {
                val self = target as NonEnergyFragment
                val res = payload as ApiResponse
                // Only the GET_CURRENT_BILL_DELHI tag triggers a refetch; any other tag does
                // nothing.
                if (res.tag == "GET_CURRENT_BILL_DELHI") self.fetchBill()
            }
            2 -> {
                val self = target as BillPaymentStepOneFragment
                val res = payload as ApiResponse
                self.handleRequestTag(res.tag)
            }
            3 -> {
                val self = target as PreLoginBillingFragment
                val res = payload as ApiResponse
                self.handleAuthAction(res.tag)
            }
            4 -> {
                val self = target as BillPaymentFragment
                val res = payload as ApiResponse
                self.onPaymentAction(res.tag)
            }
            5 -> {
                val self = target as OutageFragment
                val response = payload as String
                self.onApiResponse(response)
            }
            6 -> {
                // The listener cast is nullable, so a null target is accepted and the safe call
                // skips the callback; the payload must still be a non-null ServiceAddress.
                val listener = target as ResultHandler?
                val address = payload as ServiceAddress
                listener?.onStarted(address)
            }
            7 -> {
                val self = target as WhatsAppPreferenceFragment
                val res = payload as ApiResponse
                when (res.tag) {
                }
            }
            8 -> {
                val self = target as EditAccountFragment
                val res = payload as ApiResponse
                self.dispatchApiAction(res.tag)
            }
            9 -> {
                val self = target as EvAccountFragment
                val dialog = payload as BottomSheetDialog
                // The email request is issued before the sheet is dismissed.
                self.requestVerificationEmail()
                dialog.dismiss()
            }
            11 -> {
                val dialog = target as BottomSheetDialog
                val fragment = payload as BookingConfirmFragment
                dialog.dismiss()
                val walletDetails = fragment.walletData
                // With wallet data, the add-money module receives it plus a Paytm flag; without
                // it, a null bundle is passed.
                val bundle = if (walletDetails != null) {
                    Bundle().apply {
                        this.putParcelable("EXTRA_WALLET_DETAILS", walletDetails)
                        this.putBoolean("EXTRA_IS_PAYTM", true)
                    }
                } else null
                ModuleNavigator.openModule(fragment.requireContext(), "EV_ADD_MONEY", bundle)
            }
            12 -> {
                val self = target as ManageBookingsFragment
                val binding = payload as BookingFilterBinding
                // The comparison ignores case, so a stored tab of cancelled_bookings counts as
                // already selected and the click changes nothing.
                if (!self.selectedTab.equals("CANCELLED_BOOKINGS", true)) {
                    (binding.cancelledBookingsTab as LinearLayout).isSelected = true
                    (binding.upcomingBookingsTab as LinearLayout).isSelected = false
                    // The field and both tab views are updated before onEvent reports the switch.
                    self.selectedTab = "CANCELLED_BOOKINGS"
                    self.onEvent("CANCELLED_BOOKINGS", null)
                }
            }
            13 -> {
                val self = target as UpcomingBookingsFragment
                val dialog = payload as BottomSheetDialog
                self.cancelAdvancedBooking()
                dialog.dismiss()
            }
            14 -> {
                val binding = target as FragmentWelteRenBinding
                val self = payload as WelteRenFragment
                var isValid = true
                // When the booking-details panel is visible, only the booking info is fetched, and
                // none of the checks or charging calls below run.
                if (binding.llBookingDetails.visibility == View.VISIBLE) {
                    self.fetchAdvanceBookingInfo()
                } else {
                    val isFree = self.tariff?.isFree()
                    // A null tariff or a null isFree result counts as not free, so both checks
                    // apply; only an explicitly free tariff skips them.
                    if (isFree == null || isFree != true) {
                        // Charge type is checked first; if it is empty, the calculate check is not
                        // reached, so at most one snackbar shows per click.
                        if (self.chargeType.length == 0) {
                            val activity = self.requireActivity()
                            val errorInfo = self.getLabel(R.string.ML_Charge_type_Error_Info)
                            SnackbarUtils.show(activity, errorInfo)
                            isValid = false
                        } else if (!self.isCalculated) {
                            val activity = self.requireActivity()
                            val pleaseClick = self.getLabel(R.string.ML_Please_Click_Calculate)
                            SnackbarUtils.show(activity, pleaseClick)
                            isValid = false
                        }
                    }
                    if (isValid) {
                        // The comparison ignores case, and a null walletId compares unequal, so a
                        // missing payment selection goes to startCharging.
                        if (self.selectedPayment?.walletId.equals("Paytm", true)) {
                            self.checkPaytmBalance()
                        } else self.startCharging()
                    }
                }
            }
            15 -> {
                val self = target as EMChargingSummaryActivity
                val res = payload as ApiResponse
                self.retryRequest(res.tag)
            }
            16 -> {
                val self = target as InitiateChargingFragment
                val dialog = payload as BottomSheetDialog
                self.submitChargingRequest()
                dialog.dismiss()
            }
            17 -> {
                val self = target as StopChargingEVFragment
                val dialog = payload as BottomSheetDialog
                self.stopCharging()
                dialog.dismiss()
            }
            18 -> {
                val fragment = target as WelteRenPersonaFragment
                val response = payload as ApiResponse
                fragment.onAction(response.tag)
            }
            19 -> {
                val dialog = target as BottomSheetDialog
                val fragment = payload as ConnectorSelectionFragment
                dialog.dismiss()
                // The hosting activity must be an AppCompatActivity, or the cast throws.
                val activity = fragment.requireActivity() as AppCompatActivity
                val intent = Intent(activity, LoginActivity::class.java).apply {
                    // NEW_TASK together with CLEAR_TASK removes the task's existing activities,
                    // leaving LoginActivity as the only screen.
                    this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                activity.startActivity(intent)
            }
            20 -> {
                val self = target as ConnectorSelectionFragment
                val res = payload as ApiResponse
                // Only the GET_ADVANCE_BOOKING_INFO tag resubmits the selection; other tags are
                // ignored.
                if (res.tag == "GET_ADVANCE_BOOKING_INFO") self.submitSelection()
            }
            21 -> {
                val listener = target as VideoTutorialAdapterDelegate.VideoTutorialListener?
                val data = payload as VideoTutorialAdapterDelegate.VideoTutorialModule.VideoTutorialModuleData
                // As in branch 6, a null listener silently skips the callback.
                listener?.onVideoTutorialSelected(data.videoTutorial)
            }
            23 -> {
                val self = target as GeneralFaqFragment
                val res = payload as ApiResponse
                if (res.tag == "GET_FAQ_GENERAL_LIST") self.fetchGeneralFaqs()
            }
            25 -> {
                val self = target as SendEmailDialogFragment
                val res = payload as ApiResponse
                self.sendForAction(res.tag)
            }
            26 -> {
                val listener = target as ItemActionCallback?
                val connectorDetails = payload as EvseStation
                listener?.onTertiary(connectorDetails)
            }
            27 -> {
                val listener = target as StopsAdapterDelegate.StopsListener?
                val stopDisplayItem = payload as StopsAdapterDelegate.MyAdapterDelegateModule.ModuleData
                listener?.onChargingStationClick(stopDisplayItem.chargingStation)
            }
            28 -> {
                val fragment = target as AddElectricVehicleFragment
                val res = payload as ApiResponse
                fragment.retryAction(res.tag)
            }
            else -> {
                // Every id without its own branch, including 10, 22 and 24, lands here, so such
                // listeners need an EditEvFragment target and a BottomSheetDialog payload.
                val self = target as EditEvFragment
                val dialog = payload as BottomSheetDialog
                self.deleteVehicle()
                dialog.dismiss()
            }
        }
    }

}
